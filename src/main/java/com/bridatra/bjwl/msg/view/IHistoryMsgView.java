/*
 * Screen callbacks the history presenter uses to set its adapter and report loading, emptiness and
 * end of data.
 */
package com.bridatra.bjwl.msg.view;

import com.bridatra.bjwl.msg.adapter.MsgAdapter;

/**
 * 历史消息列表View接口
 */

public interface IHistoryMsgView {
    void setHistoryMsgAdapter(MsgAdapter adapter);
    void loadFinished();
    void onEmptyData(boolean isEmpty);
    void noMoreData();
}
