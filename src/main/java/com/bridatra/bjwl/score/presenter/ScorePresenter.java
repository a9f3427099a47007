package com.bridatra.bjwl.score.presenter;

import com.bridatra.bjwl.score.bean.CommendParams;

import java.util.List;

/**
 * 评分控制层
 */
public interface ScorePresenter {

    /**
     * 评分操作
     */
    void commendOrder(List<CommendParams> params);
}
