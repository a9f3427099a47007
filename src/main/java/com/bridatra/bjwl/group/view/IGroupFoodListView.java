/*
 * Callbacks for a food list view: adapter delivery, load completion, and an empty-state toggle.
 */
package com.bridatra.bjwl.group.view;

import com.bridatra.bjwl.group.adapter.GroupListFoodAdapter;

public interface IGroupFoodListView {

    void setGroupFoodAdapter(GroupListFoodAdapter adapter);

    void loadFinished();

    void onEmptyData(boolean empty);
}
