/*
 * Submits a batch of rating entries to the server and passes the outcome to the scoring view.
 * commendOrder wraps the list in a map and hands it to ApiDataFactory with this presenter as the
 * callback. onSuccess or onFail then run the base handling and forward the result to the view.
 */
package com.bridatra.bjwl.score.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.score.bean.CommendParams;
import com.bridatra.bjwl.score.presenter.ScorePresenter;
import com.bridatra.bjwl.score.view.IScoreView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评分控制层实现类
 */
public class ScorePresenterImpl extends BasePresenter<IScoreView>
        implements ScorePresenter {

    /**
     * Request type sent with the call; the callbacks below do not check it, so any result
     * delivered to this presenter is treated as the scoring result.
     */
    private static final int SCORE_CODE = 101;

    public ScorePresenterImpl(Context context, IScoreView view) {
        super(context, view);
    }

    @Override
    public void commendOrder(List<CommendParams> params) {
        // The whole list goes under the single key "formList", so a capacity of 1 is enough.
        Map<String,List<CommendParams>> dataMaps = new HashMap<>(1);
        dataMaps.put("formList",params);
        ApiDataFactory.commendOrder(SCORE_CODE, dataMaps, this);
    }

    @Override
    public void onSuccess(int requestType, Object data) {
        super.onSuccess(requestType, data);
        view.onScoreSuccess();
    }

    @Override
    public void onFail(int requestType, int responseCode, String errorMsg) {
        super.onFail(requestType, responseCode, errorMsg);
        view.onScoreFail(errorMsg);
    }
}
