package com.bridatra.bjwl.msg.presenter;

/**
 * 历史信息presenter接口
 */

public interface HistoryMsgPresenter {
    /**
     * 获取历史消息列表
     */
    void getHistoryMsgList();

    /**
     * 刷新历史消息列表
     */
    void refreshHistoryMsgList();

    /**
     * 加载更多历史消息列表
     */
    void loadMoreHistoryMsgList();

    /**
     * 查看消息，设置消息为已读
     *
     * @param clientType 客户端类型
     */
    void readMsg(String clientType);
}
