/*
 * Requests one group record's detail and starts a share with a title.
 */
package com.bridatra.bjwl.group.presenter;

public interface GroupBuyInfoPresenter {

    void getGroupDetail(String groupRecordId);

    void actionShare(String title);


}
