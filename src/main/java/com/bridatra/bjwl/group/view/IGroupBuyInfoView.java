/*
 * Declares the single callback through which a view receives a GroupInfo to show.
 */
package com.bridatra.bjwl.group.view;

import com.bridatra.bjwl.group.bean.GroupInfo;

public interface IGroupBuyInfoView {
      void setGroupInfo(GroupInfo groupInfo);
}
