package com.bridatra.bjwl.score.view;

/**
 * 评分交互接口
 */
public interface IScoreView {

    /**
     * 评价成功
     */
    void onScoreSuccess();

    /**
     * 评价失败
     */
    void onScoreFail(String message);
}
