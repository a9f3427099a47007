/*
 * Single callback that delivers a list of DistributionInfo recipients to the screen.
 */
package com.bridatra.bjwl.errands.view;

import com.bridatra.bjwl.errands.bean.DistributionInfo;

import java.util.List;

public interface IExpressInfoView {
     /**
      * 设置数据地址列表
      * @param list 收货人列表
      */
     void setExpressAddressList(List<DistributionInfo> list);
}
