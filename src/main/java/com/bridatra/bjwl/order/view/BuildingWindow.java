/*
 * Popup that loads the buildings of one school and reports the one the user taps. The constructor
 * creates the adapter over mBuildingList; initViews then binds and styles the popup, and loadData
 * installs the click handler and requests the list with an inline callback. A successful response
 * is re-serialised, parsed into a list off the main thread and copied into mBuildingList on the
 * main thread. On a 401 failure the error body is parsed and may show a session-timeout warning.
 */
package com.bridatra.bjwl.order.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.IPresenter;
import com.bridatra.bjwl.common.ResponseModel;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.adapter.UserBuildingAdapter;
import com.bridatra.bjwl.school.bean.SchoolBuildingInfo;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BuildingWindow extends PopupWindow {

    private static final int BUILDING_LIST_REQUEST = 101;

    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.list_school_view)
    ListView mListBuildingView;
    @BindView(R.id.text_title)
    TextView mTextTitle;

    /**
     * Given to the adapter in the constructor and indexed by position in the click handler, so it
     * is refilled in place rather than replaced.
     */
    private List<SchoolBuildingInfo> mBuildingList = new ArrayList<>();
    private Context mContext;
    private BuildingItemClickListener mBuildingItemClickListener;
    private UserBuildingAdapter mBuildingAdapter;
    private String mSchoolId;

    public BuildingWindow(Context context, BuildingItemClickListener listener, String schoolId) {
        super(context);
        this.mContext = context;
        this.mBuildingItemClickListener = listener;
        mBuildingAdapter = new UserBuildingAdapter(context, mBuildingList);
        this.mSchoolId = schoolId;
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(mContext).
                inflate(R.layout.layout_school_window, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Full width and content height, with a transparent background drawable so that only the
        // layout's own background is drawn.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.pop_enter_exit_style);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTextTitle.setText(mContext.getResources().getString(R.string.hint_building));
        mListBuildingView.setAdapter(mBuildingAdapter);
        // The search box in this layout is hidden here, and the title is set to the building
        // prompt.
        mEditSearch.setVisibility(View.GONE);
        loadData();
    }

    private void loadData() {
        mListBuildingView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Position i is looked up in mBuildingList itself, the list the adapter was
            // constructed with, and the popup closes after reporting the building.
            SchoolBuildingInfo buildingInfo = mBuildingList.get(i);
            if (mBuildingItemClickListener != null) {
                mBuildingItemClickListener.onCurrentBuilding(buildingInfo);
            }
            dismiss();
        });
        ApiDataFactory.getBuildingList(BUILDING_LIST_REQUEST, mSchoolId, new IPresenter() {
            @Override
            public void onSuccess(int requestCode, Object object) {
                if (object != null) {
                    String value = ApiCache.gson.toJson(object);
                    resolveBuilding(value);
                }
            }

            @Override
            public void onFail(int requestCode, int errorCode, String errorBody) {
                // 401: the server rejected the token
                if (errorCode == 401) {
                    resolveFail(errorBody);
                }
            }

            @Override
            public void onSuccess(int requestCode, String value) {

            }
        });
    }

    private void resolveBuilding(String value) {
        Flowable.just(value)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    // The TypeToken keeps the element type, so Gson builds SchoolBuildingInfo
                    // objects rather than generic maps.
                    List<SchoolBuildingInfo> list = ApiCache.gson.fromJson(s,
                            new TypeToken<List<SchoolBuildingInfo>>() {
                            }.getType());
                    // Gson can return null here, and RxJava 2 rejects null items, so an empty list
                    // is emitted instead and the popup simply shows no buildings.
                    if (list == null) {
                        return Flowable.<List<SchoolBuildingInfo>>just(new ArrayList<>());
                    }
                    return Flowable.just(list);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(buildingList -> {
                    // Clearing before adding replaces the previous result instead of appending to
                    // it.
                    mBuildingList.clear();
                    mBuildingList.addAll(buildingList);
                    mBuildingAdapter.notifyDataSetChanged();
                });
    }

    private void resolveFail(String errorBody) {
        Flowable.just(errorBody)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> Flowable.just(ApiCache.gson.fromJson(s, ResponseModel.class)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseModel -> {
                    // Only the error code SYS.0006 in the parsed body produces the token-timeout
                    // toast; any other code is ignored.
                    if (TextUtils.equals(responseModel.getErrorCode(), "SYS.0006")) {
                        Toasty.warning(mContext, mContext.getString(R.string.token_time_out)).show();
                    }
                }, throwable -> {
                    // An empty or unreadable error body shows nothing.
                });
    }

    public interface BuildingItemClickListener {
        void onCurrentBuilding(SchoolBuildingInfo buildingInfo);
    }
}
