/*
 * Popup window listing arrival time slots, with a "default" row and optional today/tomorrow tabs.
 * The constructors copy the caller's today list into mArriveTimeInfoList, which backs the adapter,
 * so clearing it on a tab switch leaves the caller's list intact. Tomorrow's slots are requested
 * through ArriveTimeListener.getTomorrowData and cached when setData is called with isTomorrow
 * true. Picking a slot or the default row dismisses the window and reports through onArriveTime,
 * with a null slot for the default row.
 */
package com.bridatra.bjwl.errands.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.util.DateUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.ScreenUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.errands.adapter.ArriveTimeAdapter;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;

import java.util.ArrayList;
import java.util.List;

public class FoodArriveTimeWindow extends PopupWindow {
    @BindView(R.id.list_time_view)
    ListView mTimeListView;
    @BindView(R.id.image_state)
    ImageView mImageState;
    @BindView(R.id.text_today)
    RadioButton mTextToday;
    @BindView(R.id.text_tomorrow)
    RadioButton mTextTomorrow;
    @BindView(R.id.arrive_time_rg)
    RadioGroup mArriveTimeRg;
    @BindView(R.id.tv_default_str)
    TextView mTvDefaultStr;
    @BindView(R.id.relative_default)
    RelativeLayout mRelativeDefault;

    private Context mContext;
    /**
     * Backs the list adapter and is a separate list, so clear() here never empties the today or
     * tomorrow source lists.
     */
    private List<ArriveTimeInfo> mArriveTimeInfoList = new ArrayList<>();
    private ArriveTimeInfo mArriveTimeInfo;
    private ArriveTimeAdapter mArriveTimeAdapter;
    private ArriveTimeListener mArriveTimeListener;
    /**
     * True while the default row is the selection; set false when a slot is preset or tapped.
     */
    private boolean isDefault = true;
    /**
     * Cached tomorrow slots, filled only by setData with isTomorrow true; null or empty means they
     * still have to be requested.
     */
    private List<ArriveTimeInfo> mTomorrowArriveTimeInfoList;
    private List<ArriveTimeInfo> mTodayArriveTimeInfoList;
    /**
     * When true, full slots can't be picked and the default row stays hidden.
     */
    private boolean isLimit;
    private StoreInfo storeInfo;
    private boolean isSupportTomorrow;

    public FoodArriveTimeWindow(Context context, List<ArriveTimeInfo> arriveTimeInfoList,
                                ArriveTimeInfo arriveTimeInfo, boolean isLimit, StoreInfo storeInfo) {
        // Fields are stored before initViews, which reads the list, the preset slot and the store.
        // isSupportTomorrow stays false here, so this constructor never shows the tomorrow tab.
        super(context);
        mContext = context;
        mTodayArriveTimeInfoList = arriveTimeInfoList;
        mArriveTimeInfoList.clear();
        mArriveTimeInfoList.addAll(arriveTimeInfoList);
        mArriveTimeInfo = arriveTimeInfo;
        this.isLimit = isLimit;
        this.storeInfo = storeInfo;
        initViews();
        // Runs after initViews because the default row is only bound then; the row is hidden for
        // limited slots or a store that is not working.
        if (isLimit) {
            mRelativeDefault.setVisibility(View.GONE);
        }
        if (storeInfo != null && !storeInfo.getWorking()) {
            mRelativeDefault.setVisibility(View.GONE);
        }
    }

    public FoodArriveTimeWindow(Context context, List<ArriveTimeInfo> arriveTimeInfoList,
                                ArriveTimeInfo arriveTimeInfo, boolean isLimit, StoreInfo storeInfo, boolean isSupportTomorrow) {
        super(context);
        mContext = context;
        mTodayArriveTimeInfoList = arriveTimeInfoList;
        mArriveTimeInfoList.clear();
        mArriveTimeInfoList.addAll(arriveTimeInfoList);
        this.isSupportTomorrow = isSupportTomorrow;
        mArriveTimeInfo = arriveTimeInfo;
        this.isLimit = isLimit;
        this.storeInfo = storeInfo;
        initViews();
        if (isLimit) {
            mRelativeDefault.setVisibility(View.GONE);
        }
        if (storeInfo != null && !storeInfo.getWorking()) {
            mRelativeDefault.setVisibility(View.GONE);
        }
    }


    /**
     * Returns this so it can be chained right after construction.
     */
    public FoodArriveTimeWindow setDefaultGONE() {
        mRelativeDefault.setVisibility(View.GONE);

        return this;
    }

    public FoodArriveTimeWindow setDefaultStr(String defaultStr) {
        mTvDefaultStr.setText(defaultStr);
        return this;
    }

    /**
     * Hides only the today button; the list keeps today's slots until setData replaces them.
     */
    public void setOnlyTomorrow() {
        mTextToday.setVisibility(View.GONE);
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_time_window, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Fixed height of 260dp, converted to pixels for this screen, at full width.
        setHeight(ScreenUtil.dip2px(mContext, 260));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.pop_enter_exit_style);
        // Half-transparent black background, from the 0x80 alpha byte of the ARGB color.
        setBackgroundDrawable(new ColorDrawable(0x80000000));


        if (mArriveTimeInfoList != null) {
            if (mArriveTimeInfo != null) {
                // Checks only the slot whose appointment time equals the preset one;
                // TextUtils.equals also treats two null times as equal.
                for (ArriveTimeInfo slot : mArriveTimeInfoList) {
                    if (TextUtils.equals(mArriveTimeInfo.getAppointTime(), slot.getAppointTime())) {
                        slot.setCheck(true);
                    } else {
                        slot.setCheck(false);
                    }
                }
            }

            mArriveTimeAdapter = new ArriveTimeAdapter(mContext, mArriveTimeInfoList);
            mTimeListView.setAdapter(mArriveTimeAdapter);
        }

        // With no preset slot, the default row starts selected with the dark check icon.
        if (mArriveTimeInfo == null) {
            mImageState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_check_dark));
        } else {
            isDefault = false;
            mImageState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_check_default));
        }
        mTextToday.setText("今天(" + DateUtil.getWeekDay() + ")");
        // The tomorrow tab needs all three: this flag from the six-argument constructor, a store,
        // and the store's next-day booking flag.
        if (isSupportTomorrow && storeInfo != null && storeInfo.getNextDayBook()) {

            mTextTomorrow.setVisibility(View.VISIBLE);
            mTextTomorrow.setText("明天(" + DateUtil.getNextWeekDay() + ")");

            mArriveTimeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The list is emptied first so the old day's slots disappear while tomorrow's
                    // may still be loading.
                    mArriveTimeInfoList.clear();
                    mArriveTimeAdapter.notifyDataSetChanged();
                    if (checkedId == R.id.text_today) {
                        // The default row returns only for today, and only when neither condition
                        // the constructors use to hide it holds.
                        if (!isLimit && (storeInfo == null || storeInfo.getWorking())) {
                            mRelativeDefault.setVisibility(View.VISIBLE);
                        }
                        setData(mTodayArriveTimeInfoList, false);
                    } else if (checkedId == R.id.text_tomorrow) {
                        mRelativeDefault.setVisibility(View.GONE);
                        // With no cached tomorrow slots the list stays empty until the caller
                        // passes them to setData with isTomorrow true.
                        if (Kits.Empty.check(mTomorrowArriveTimeInfoList)) {
                            if (mArriveTimeListener != null) {
                                mArriveTimeListener.getTomorrowData();
                            }
                        } else {
                            setData(mTomorrowArriveTimeInfoList, true);
                        }
                    }
                }
            });
        } else {
            mTextTomorrow.setVisibility(View.GONE);
        }
        mTimeListView.setOnItemClickListener((AdapterView<?> parent, View itemView, int position, long id) -> {
            // Taps only act while slots are shown. With isLimit, a slot whose current count equals
            // its maximum returns before any check or dismiss, so the window stays open.
            if (mArriveTimeInfoList != null && mArriveTimeInfoList.size() > 0) {
                mArriveTimeInfo = mArriveTimeInfoList.get(position);
                if (isLimit) {
                    if (mArriveTimeInfo.getMax() == mArriveTimeInfo.getNow()) {
                        return;
                    }
                }

                isDefault = false;
                // Clears the default row's icon, since a real slot is now the choice.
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

            if (mArriveTimeListener != null) {
                dismiss();
                // The tag is the "today" label when the slot's appointment time falls on the
                // current date, and the "tomorrow" label otherwise.
                String dateStr = "";
                if (Kits.Date.isToday(Kits.Date.getMills(mArriveTimeInfo.getAppointTime()))) {
                    dateStr = "今天";
                } else {
                    dateStr = "明天";
                }
                mArriveTimeListener.onArriveTime(mArriveTimeInfo, dateStr);
            }
        });
    }

    /**
     * Replaces the shown slots; the today tab calls it with the saved today list, and tomorrow's
     * data comes in through it.
     */
    public void setData(List<ArriveTimeInfo> arriveTimeInfoList, boolean isTomorrow) {
        mArriveTimeInfoList.clear();
        mArriveTimeAdapter.notifyDataSetChanged();
        if (isTomorrow) {
            // Only tomorrow's data is cached here; today's list is kept from construction.
            mTomorrowArriveTimeInfoList = arriveTimeInfoList;
        }
        mArriveTimeInfoList.addAll(arriveTimeInfoList);
        if (mArriveTimeInfoList != null) {
            // Keeps the earlier chosen slot checked when its appointment time appears in the new
            // list.
            if (mArriveTimeInfo != null) {
                for (ArriveTimeInfo slot : mArriveTimeInfoList) {
                    if (TextUtils.equals(mArriveTimeInfo.getAppointTime(), slot.getAppointTime())) {
                        slot.setCheck(true);
                    } else {
                        slot.setCheck(false);
                    }
                }
            }
            // initViews always creates the adapter, so after construction the refilled list is
            // handed to the existing adapter.
            if (mArriveTimeAdapter == null) {
                mArriveTimeAdapter = new ArriveTimeAdapter(mContext, mArriveTimeInfoList);
                mTimeListView.setAdapter(mArriveTimeAdapter);
            } else {
                mArriveTimeAdapter.setData(mArriveTimeInfoList);
            }
        }
    }

    @OnClick({R.id.relative_default})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.relative_default:
                // Tapping the default row toggles its icon. In both cases it unchecks every slot
                // and reports a null slot with an empty tag.
                if (isDefault) {
                    mImageState.setBackground(null);
                    isDefault = false;
                } else {
                    isDefault = true;
                    mImageState.setBackgroundResource(R.drawable.ic_check_dark);
                }

                if (mArriveTimeInfo != null && mArriveTimeInfoList != null) {
                    if (mArriveTimeInfoList.size() > 0) {
                        for (int i = 0; i < mArriveTimeInfoList.size(); i++) {
                            mArriveTimeInfoList.get(i).setCheck(false);
                        }
                        mArriveTimeAdapter.notifyDataSetChanged();
                    }
                }

                if (mArriveTimeListener != null) {
                    dismiss();
                    mArriveTimeListener.onArriveTime(null, "");
                }
                break;
            default:
                break;
        }
    }

    public void setArriveTimeListener(ArriveTimeListener arriveTimeListener) {
        mArriveTimeListener = arriveTimeListener;
    }

    /**
     * onArriveTime receives the chosen slot, or null for the default row, with a day tag;
     * getTomorrowData asks the caller to load tomorrow's slots.
     */
    public interface ArriveTimeListener {
        void onArriveTime(ArriveTimeInfo arriveTimeInfo, String tag);
        void getTomorrowData();
    }
}
