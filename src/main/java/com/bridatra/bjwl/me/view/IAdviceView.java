/*
 * Receives the outcome of a feedback submission as success or failure.
 */
package com.bridatra.bjwl.me.view;

public interface IAdviceView {
    /**
     * 意见反馈
     */
    void onAdviceResult(boolean isSuccess);
}
