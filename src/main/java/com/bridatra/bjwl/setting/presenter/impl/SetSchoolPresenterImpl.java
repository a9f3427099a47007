package com.bridatra.bjwl.setting.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.setting.adapter.SetSchoolAdapter;
import com.bridatra.bjwl.setting.presenter.SetSchoolPresenter;
import com.bridatra.bjwl.setting.view.ISetSchoolView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SetSchoolPresenterImpl extends BasePresenter<ISetSchoolView> implements SetSchoolPresenter {
    private static final int SCHOOL_LIST_REQUEST = 0x71;
    private static final int SCHOOL_MATCH_REQUEST = 0x72;
    private static final int SET_SCHOOL_REQUEST = 0x73;
    private final String mMySchoolId;

    public SetSchoolPresenterImpl(Context context, ISetSchoolView view, String mySchoolId) {
        super(context, view);
        mMySchoolId = mySchoolId;
    }

    @Override
    public void getSchoolList() {
        ApiDataFactory.getSchoolList(SCHOOL_LIST_REQUEST, this);
    }

    @Override
    public void matchSchool(double lat, double lng) {
        ApiDataFactory.matchSchool(SCHOOL_MATCH_REQUEST, lat, lng, this);
    }

    @Override
    public void setSchool(String schoolId) {
        ApiDataFactory.setUserSchool(SET_SCHOOL_REQUEST, schoolId, this);
    }

    @Override
    public void onSuccess(int tag, Object result) {
        if (tag == SET_SCHOOL_REQUEST) {
            view.setSchoolResult(true, null);
            return;
        }
        List<SchoolInfo> list = ApiCache.gson.fromJson(ApiCache.gson.toJson(result), new TypeToken<List<SchoolInfo>>() {
        }.getType());
        if (list == null) list = new ArrayList<>();
        for (SchoolInfo info : list) info.setCheck(TextUtils.equals(info.getId(), mMySchoolId));
        if (tag == SCHOOL_LIST_REQUEST) {
            view.setSchoolList(list);
            view.setSchoolAdapter(new SetSchoolAdapter(context, list));
        } else if (tag == SCHOOL_MATCH_REQUEST) {
            view.setMatchSchoolAdapter(new SetSchoolAdapter(context, list));
        }
    }

    @Override
    public void onSuccess(int tag, String result) {
        if (tag == SET_SCHOOL_REQUEST) view.setSchoolResult(true, result);
    }

    @Override
    public void onFail(int tag, int code, String msg) {
        if (tag == SET_SCHOOL_REQUEST) view.setSchoolResult(false, msg);
        else if (!TextUtils.isEmpty(msg)) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
