/*
 * Declares the callbacks a home screen implementation accepts: school and canteen lists and the
 * default school, the module and store adapters, guess-you-like stores, and banner, label and
 * coupon data. It also takes the message count and the payment, card and share results. Paging is
 * signalled through noMoreData and loadMoreFinished, and failures through loadError with a
 * message. The interface fixes no call order.
 */
package com.bridatra.bjwl.home.view;

import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.home.adapter.HomeModuleAdapter;
import com.bridatra.bjwl.home.adapter.HomeStoreAdapter;
import com.bridatra.bjwl.home.bean.HomeBannerConfigInfo;
import com.bridatra.bjwl.home.bean.RechargeShareInfo;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.main.bean.CanteensInfo;
import com.bridatra.bjwl.main.bean.HappyCardBean;
import com.bridatra.bjwl.main.bean.LabelInfo;
import com.bridatra.bjwl.main.bean.SchoolErrandsConfig;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.take.bean.TakeInfo;

import java.util.List;

public interface ILastHomeView {
    void setSchoolList(List<SchoolInfo> list);              //学校列表
    void setDefaultSchool(SchoolInfo schoolInfo);           //默认学校
    void setHomeModuleAdapter(HomeModuleAdapter adapter);   //首页模块
    void setHomeStoreAdapter(HomeStoreAdapter adapter);     //展示商铺
    void noMoreData(boolean hasMore);                       //没有更多数据
    void setGuessLikeStore(List<StoreListInfo> list);       //猜你喜欢
    void setHomeBannerConfigInfo(HomeBannerConfigInfo configInfo);
    void setMsgCount(int count);                            //设置消息数目
    /**
     * Carries the payment outcome as a result string plus separate success and cancel flags, so an
     * implementation can tell a cancelled payment from a failed one.
     */
    void setChinaPayResult(String result,boolean isSuccess,boolean isCancel);//银联支付结果
    void setChinaPayShareData(int shareMoney);
    void setRechargeShareInfo(RechargeShareInfo info);
    void setSchoolErrandsConfig(SchoolErrandsConfig config,boolean isPop);          //校内配送相关配置
    void setLabelList(List<LabelInfo> list);
    void setCouponList(List<CouponInfo> list);              //优惠券列表
    void loadError(String message);
    void loadMoreFinished();
    void setHappyCardBean(HappyCardBean bean);              //快乐卡返回的状态
    void setTakeInfo(TakeInfo takeInfo);
    void setYcCardResult(boolean isSuccess);
    void setCanteenList(List<CanteensInfo> list);           //食堂列表
}
