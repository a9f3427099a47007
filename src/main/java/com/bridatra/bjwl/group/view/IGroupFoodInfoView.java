/*
 * Declares callbacks that give a view its GroupPeopleInfo list and, separately, the
 * GroupPeopleAdapter that displays such entries.
 */
package com.bridatra.bjwl.group.view;

import com.bridatra.bjwl.group.adapter.GroupPeopleAdapter;
import com.bridatra.bjwl.group.bean.GroupPeopleInfo;

import java.util.List;

public interface IGroupFoodInfoView {

    void setGroupPeopleList(List<GroupPeopleInfo> groupPeopleList);

    void setGroupPeopleAdapter(GroupPeopleAdapter adapter);
}
