/*
 * Contract for submitting feedback built from an AdviceParams object.
 */
package com.bridatra.bjwl.me.resenter;

import com.bridatra.bjwl.me.bean.AdviceParams;

/**
 * 意见建议
 */
public interface AdvicePresenter {
    void submitAdvice(AdviceParams params);
}
