/*
 * Requests the list of people for one group-goods id.
 */
package com.bridatra.bjwl.group.presenter;

public interface GroupFoodInfoPresenter {

    void getGroupPeopleList(String groupGoodsId);

}
