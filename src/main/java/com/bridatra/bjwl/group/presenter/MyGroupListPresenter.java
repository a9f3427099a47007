/*
 * Initial load, refresh and load-more of one user's group list.
 */
package com.bridatra.bjwl.group.presenter;

public interface MyGroupListPresenter {

    void getMyGroupList(String user);

    void refreshMyGroupList(String user);

    void loadMoreMyGroupList(String user);

}
