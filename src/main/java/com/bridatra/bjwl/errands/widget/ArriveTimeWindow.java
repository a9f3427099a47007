/*
 * Bottom sheet that lets the user pick an arrival time slot for an errand, or keep a default row,
 * and reports the choice through ArriveTimeListener. The constructor binds the views, sets the
 * default row's icon from any earlier slot and starts the slot request. The response is parsed off
 * the main thread into a list, the earlier slot is re-checked by appointment time, and the list
 * feeds the adapter. Taps on a slot or on the default row update the check flags in that shared
 * list and isDefault; if a listener is set, they then dismiss the sheet and report the slot or
 * null.
 */
package com.bridatra.bjwl.errands.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.util.DateUtil;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseBottomSheetDialog;
import com.bridatra.bjwl.common.IPresenter;
import com.bridatra.bjwl.errands.adapter.ArriveTimeAdapter;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.network.ApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ArriveTimeWindow extends BaseBottomSheetDialog {

    private Context mContext;
    @BindView(R.id.list_time_view)
    ListView mTimeListView;
    @BindView(R.id.image_state)
    ImageView mImageState;
    @BindView(R.id.text_today)
    RadioButton mTextToday;
    @BindView(R.id.relative_default)
    RelativeLayout mRelativeDefault;
    private List<ArriveTimeInfo> mArriveTimeInfoList;
    private ArriveTimeAdapter mArriveTimeAdapter;

    /**
     * True while the default row is the selection. It starts true unless an earlier time slot was
     * given, and is cleared when a time slot is tapped.
     */
    private boolean isDefault = true;

    private static final int TIME_CODE = 0x65;

    private ArriveTimeListener mArriveTimeListener;
    /**
     * The selected slot: first the one passed in, later the tapped one, with null meaning none was
     * given. Tapping the default row does not reset it.
     */
    private ArriveTimeInfo mArriveTimeInfo;

    /**
     * Order matters here. The content view must be set before binding, and mArriveTimeInfo must be
     * stored before initViews reads it and before the response handler compares against it.
     */
    public ArriveTimeWindow(Context context, ArriveTimeInfo arriveTimeInfo) {
        super(context);
        mContext = context;
        setContentView(R.layout.layout_time_window);
        ButterKnife.bind(this);
        mArriveTimeInfo = arriveTimeInfo;
        initViews();
        getTimeList();
    }

    private void initViews() {
        // With no earlier slot the default row shows ic_check_dark. With one, isDefault is cleared
        // and ic_check_default is shown.
        if (mArriveTimeInfo == null) {
            mImageState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_check_dark));
        } else {
            isDefault = false;
            mImageState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_check_default));
        }
        // The label is today's text followed by DateUtil's weekday in parentheses.
        mTextToday.setText("今天(" + DateUtil.getWeekDay() + ")");
        // Only the tapped row stays checked: each item is set or cleared by index, the default
        // icon is removed and the adapter is refreshed. For example, tapping position 2 of four
        // slots leaves items 0, 1 and 3 unchecked.
        mTimeListView.setOnItemClickListener((parent, view, position, id) -> {
            if (mArriveTimeInfoList != null && mArriveTimeInfoList.size() > 0) {
                mArriveTimeInfo = mArriveTimeInfoList.get(position);
                isDefault = false;
                mImageState.setBackground(null);
                for (int i = 0; i < mArriveTimeInfoList.size(); i++) {
                    ArriveTimeInfo arriveTimeInfo = mArriveTimeInfoList.get(i);
                    if (position == i) {
                        arriveTimeInfo.setCheck(true);
                    } else {
                        arriveTimeInfo.setCheck(false);
                    }
                }
                mArriveTimeAdapter.notifyDataSetChanged();
            }
            // Without a listener the sheet stays open and only the check marks change.
            if (mArriveTimeListener != null) {
                dismiss();
                mArriveTimeListener.onArriveTime(mArriveTimeInfo);
            }
        });
    }

    /**
     * The default row toggles isDefault and its icon, but it always reports null to the listener,
     * so in either state the caller receives no slot.
     */
    @OnClick(R.id.relative_default)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.relative_default:
                if (isDefault) {
                    mImageState.setBackground(null);
                    isDefault = false;
                } else {
                    isDefault = true;
                    mImageState.setBackgroundResource(R.drawable.ic_check_dark);
                }
                // Slot checks are cleared only while mArriveTimeInfo is non-null, which holds
                // after any slot tap or when an earlier slot was given.
                if (mArriveTimeInfo != null) {
                    if (mArriveTimeInfoList != null && mArriveTimeInfoList.size() > 0) {
                        for (int i = 0; i < mArriveTimeInfoList.size(); i++) {
                            mArriveTimeInfoList.get(i).setCheck(false);
                        }
                        mArriveTimeAdapter.notifyDataSetChanged();
                    }
                }
                if (mArriveTimeListener != null) {
                    dismiss();
                    mArriveTimeListener.onArriveTime(null);
                }
                break;
        }
    }

    private void getTimeList() {
        ApiDataFactory.getFoodAppointTime(TIME_CODE, null, "ERRANDS", "", new IPresenter() {
            @Override
            public void onSuccess(int requestID, Object jsonData) {
                if (jsonData != null) {
                    // The response object is turned back into JSON so that resolveData can parse
                    // it into typed ArriveTimeInfo items through a TypeToken.
                    String jsonValue = ApiCache.gson.toJson(jsonData);
                    resolveData(jsonValue);
                }
            }

            @Override
            public void onSuccess(int requestID, String stringData) {

            }

            @Override
            public void onFail(int requestID, int error, String errorMsg) {

            }
        });
    }


    private void resolveData(String data) {
        // Parsing runs on an io thread. The list field and the adapter are touched only after
        // observeOn switches back to the main thread.
        Flowable.just(data)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<List<ArriveTimeInfo>>>) s -> {
                    List<ArriveTimeInfo> arriveTimeInfoList = ApiCache.gson.fromJson(s, new TypeToken<List<ArriveTimeInfo>>() {
                    }.getType());
                    // Gson yields null for a JSON null, so an empty list is substituted and the
                    // adapter is still built.
                    if (arriveTimeInfoList == null) {
                        arriveTimeInfoList = new ArrayList<>();
                    }
                    return Flowable.just(arriveTimeInfoList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arriveTimeInfoList -> {
                    mArriveTimeInfoList = arriveTimeInfoList;
                    // The earlier slot is matched by appointment time with null-safe equals. With
                    // slots A, B and C and an earlier slot B, only B ends up checked. With no
                    // earlier slot, the items keep their parsed check flags.
                    if (mArriveTimeInfo != null && arriveTimeInfoList != null) {
                        for (ArriveTimeInfo arriveTimeInfo : arriveTimeInfoList) {
                            if (TextUtils.equals(mArriveTimeInfo.getAppointTime(), arriveTimeInfo.getAppointTime())) {
                                arriveTimeInfo.setCheck(true);
                            } else {
                                arriveTimeInfo.setCheck(false);
                            }
                        }
                    }
                    // The adapter wraps the same list object that the click handlers change, so
                    // notifyDataSetChanged shows their check updates.
                    mArriveTimeAdapter = new ArriveTimeAdapter(mContext, arriveTimeInfoList);
                    mTimeListView.setAdapter(mArriveTimeAdapter);
                });
    }


    public void setArriveTimeListener(ArriveTimeListener arriveTimeListener) {
        mArriveTimeListener = arriveTimeListener;
    }


    /**
     * Receives the tapped slot, or null when the default row is tapped.
     */
    public interface ArriveTimeListener {
        void onArriveTime(ArriveTimeInfo arriveTimeInfo);
    }
}
