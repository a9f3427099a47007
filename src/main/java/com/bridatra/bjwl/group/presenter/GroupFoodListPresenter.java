/*
 * Initial load, refresh and load-more of group food, each keyed by school.
 */
package com.bridatra.bjwl.group.presenter;

public interface GroupFoodListPresenter {

    void getGroupFoodList(String school);

    void refreshGroupFoodList(String school);

    void loadMoreGroupFoodList(String school);

}
