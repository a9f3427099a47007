/*
 * Lets the user pick a 24-hour time within bounds and hands it to a listener as a zero-padded
 * "HH:mm" string. Setup reaches into the platform TimePicker for its hour and minute NumberPickers
 * and narrows the hour range. It then re-limits the minute range whenever either picker changes. A
 * time-change listener caches the formatted string. On confirm that cache is used, or, if the time
 * was never changed, the string is built from the picker's current values.
 */
package com.bridatra.bjwl.take.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

public class TimeDialog extends Dialog {

    @BindView(R.id.time_picker)
    TimePicker mTimePicker;
    private Context mContext;
    private TimePickerListener mTimePickerListener;
    /**
     * Formatted time from the last picker change; null until the user moves the picker.
     */
    private String mCurrentTime;
    private String minutes[]={"00","10","20","30","40","50"};
    /**
     * Values below this have one digit and get a leading zero when formatted.
     */
    private static final int SPLIT_TIME=10;

    /**
     * A bound of 0 for minHour or maxHour leaves the picker's own hour limit in place.
     */
    public TimeDialog(Context context, int minHour,int maxHour,int minMinute,int maxMinute) {
        super(context, R.style.CustomDialog);
        mContext=context;
        initViews(minHour,maxHour,minMinute,maxMinute);
    }

    private void initViews(int minHour, int maxHour,int minMinute,int maxMinute) {
        View contentView= LayoutInflater.from(mContext).inflate(R.layout.layout_custom_time,null);
        setContentView(contentView);
        ButterKnife.bind(this,contentView);
        mTimePicker.setIs24HourView(true);
        Resources system = Resources.getSystem();
        // Looks up the platform's internal ids of the hour and minute spinners inside TimePicker
        // so their ranges can be set directly.
        int hourId =  system.getIdentifier("hour","id","android");
        int minuteId =  system.getIdentifier("minute","id","android");
        NumberPicker hourPicker = mTimePicker.findViewById(hourId);
        NumberPicker minutePicker =  mTimePicker.findViewById(minuteId);
        // Example: minHour 8 and maxHour 20 restrict the hour spinner to 8 through 20.
        if (minHour!=0){
            hourPicker.setMinValue(minHour);
        }
        if (maxHour!=0){
            hourPicker.setMaxValue(maxHour);
        }
        // The minute range follows the hour. At maxHour it is 0 to maxMinute, at minHour it is
        // minMinute to 59, and otherwise it is 0 to 59.
        IntConsumer limitMinutes = hour -> {
            // maxHour is checked first, so when minHour equals maxHour the range is 0 to maxMinute
            // and minMinute is not applied.
            if (hour==maxHour){
                minutePicker.setMaxValue(maxMinute);
                minutePicker.setMinValue(0);
            }else if (hour==minHour){
                minutePicker.setMaxValue(59);
                minutePicker.setMinValue(minMinute);
            }else {
                minutePicker.setMaxValue(59);
                minutePicker.setMinValue(0);
            }
        };
        // Before any hour change, the range follows the hour shown at opening.
        limitMinutes.accept(hourPicker.getValue());
        minutePicker.setClipChildren(false);
        // An hour change re-limits the minutes for the new hour; a minute change re-applies the
        // limits for the current hour.
        hourPicker.setOnValueChangedListener((numberPicker, oldVal, newVal) -> limitMinutes.accept(newVal));
        minutePicker.setOnValueChangedListener((numberPicker, oldVal, newVal) -> limitMinutes.accept(hourPicker.getValue()));
        // Worked examples: hour 9 with minute 5 gives "09:05", hour 14 with minute 30 gives
        // "14:30", and hour 14 with minute 7 gives "14:07".
        mTimePicker.setOnTimeChangedListener((timePicker,hour,minute)->{
            if (minute>=SPLIT_TIME){
                if (hour>=SPLIT_TIME){
                    mCurrentTime=hour+":"+minute;
                }else {
                    mCurrentTime="0"+hour+":"+minute;
                }
            }else {
                if (hour>=SPLIT_TIME){
                    mCurrentTime=hour+":"+"0"+minute;
                }else {
                    mCurrentTime="0"+hour+":0"+minute;
                }
            }
        });
    }

    @OnClick({R.id.text_cancel, R.id.text_confirm})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.text_cancel :
                // Cancel closes without calling the listener.
                dismiss();
                break;
            case R.id.text_confirm :
                // Without a listener, confirm neither reports nor closes the dialog.
                if (mTimePickerListener!=null){
                    // If the picker was never moved, no change event has set the string, so it is
                    // built from the picker's current values with the same padding rules.
                    if (mCurrentTime==null){
                        if (mTimePicker.getMinute()>=SPLIT_TIME){
                            if (mTimePicker.getHour()>=SPLIT_TIME){
                                mCurrentTime=mTimePicker.getHour()+":"+mTimePicker.getMinute();
                            }else {
                                mCurrentTime="0"+mTimePicker.getHour()+":"+mTimePicker.getMinute();
                            }
                        }else {
                            if (mTimePicker.getHour()>=SPLIT_TIME){
                                mCurrentTime=mTimePicker.getHour()+":"+"0"+mTimePicker.getMinute();
                            }else {
                                mCurrentTime="0"+mTimePicker.getHour()+":0"+mTimePicker.getMinute();
                            }
                        }
                    }
                    // The cached string persists, so a later confirm reuses it unless the picker
                    // has changed again.
                    mTimePickerListener.setCurrentTime(mCurrentTime);
                    dismiss();
                }
                break;
        }
    }

    public void setTimePickerListener(TimePickerListener listener){
        mTimePickerListener=listener;
    }

    /**
     * Exposes the bound picker so code outside the dialog can read or set its values.
     */
    public TimePicker getTimePicker(){
        return mTimePicker;
    }

    public interface TimePickerListener{
        void setCurrentTime(String currentTime);
    }

    /**
     * 查找NumberPicker
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup){
        List<NumberPicker> numberPickers = new ArrayList<>();
        View child;
        if(null != viewGroup){
            for(int i = 0; i < viewGroup.getChildCount();i++){
                child = viewGroup.getChildAt(i);
                if(child instanceof NumberPicker){
                    numberPickers.add((NumberPicker)child);
                }else if(child instanceof LinearLayout){
                    List<NumberPicker> result = findNumberPicker((ViewGroup)child);
                    if(result.size() > 0){
                        return result;
                    }
                }
            }
        }
        return numberPickers;
    }

    /**
     * 将分钟NumberPicker改为按minutes中的值显示
     */
    private void setMinuteDisplayedValues(ViewGroup viewGroup) {
        List<NumberPicker> numberPickerList = findNumberPicker(viewGroup);
        for(NumberPicker numberPicker :numberPickerList) {
            if (numberPicker.toString().contains("id/minute")){
                numberPicker.setMinValue(0);
                numberPicker.setMaxValue(minutes.length-1);
                numberPicker.setDisplayedValues(minutes);
            }
        }
    }
}
