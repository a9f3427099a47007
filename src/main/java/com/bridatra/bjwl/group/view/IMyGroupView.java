/*
 * Callbacks for a group list view: adapter delivery, load completion, and an empty-state toggle.
 */
package com.bridatra.bjwl.group.view;

import com.bridatra.bjwl.group.adapter.MyGroupListAdapter;

public interface IMyGroupView {

    void setMyGroupListAdapter(MyGroupListAdapter adapter);

    void loadFinished();

    void onEmptyData(boolean empty);
}
