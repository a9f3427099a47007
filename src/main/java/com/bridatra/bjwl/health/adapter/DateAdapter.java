/*
 * Styles a grid of day cells from DateBean items. A cell's look depends on today's position, the
 * item's month value, whether it has data, its flag, and whether its weekday is in a configured
 * array. setNowDay stores the reference year, month and day and rebinds all cells.
 * setCardWeekDaysArray limits which weekdays may be highlighted. convert runs three styling passes
 * in order, and each later pass overwrites the background and text color set by an earlier one.
 */
package com.bridatra.bjwl.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bridatra.bjwl.R;
import com.example.commonlibrary.bean.DateBean;
import com.bridatra.bjwl.util.DataUtil;

import java.util.List;

public class DateAdapter extends CommonRecyclerAdapter<DateBean> {
    private int year;
    private int month;
    private Context mContext;
    /**
     * Boxed and assigned only by setNowDay, while convert unboxes it on every bind, so setNowDay
     * must run before any cell is bound.
     */
    private Integer nowDay;
    private String[] mCardWeekDaysArray;

    public DateAdapter(Context context, List<DateBean> datas) {
        super(context, R.layout.item_date, datas);
        mContext = context;
        nowYear = Integer.parseInt(DataUtil.timeInMillsTrasToDate(2));
        nowMonth = Integer.parseInt(DataUtil.timeInMillsTrasToDate(3));
    }

    public void setCardWeekDaysArray(String[] cardWeekDaysArray) {
        this.mCardWeekDaysArray = cardWeekDaysArray;
    }

    /**
     * Linear scan with string equality; the caller passes the week as a string and must first make
     * sure the array is non-null, as convert does.
     */
    private boolean getIsCardWeek(String week) {
        for (int i = 0; i < mCardWeekDaysArray.length; i++) {
            if (mCardWeekDaysArray[i].equals(week)) return true;
        }
        return false;
    }

    private int nowYear;
    private int nowMonth;

    public void setNowDay(int year, int month, int day) {
        nowDay = day;
        this.year = year;
        this.month = month;
        // Rebinds every cell so the today label and the position-up-to-nowDay highlights move
        // together.
        notifyDataSetChanged();
    }

    @Override
    public void convert(RecyclerHolder holder, DateBean dateBean, int position) {
        TextView view = holder.getView(R.id.item_number);
        view.setText(String.valueOf(dateBean.getDay()));
        // The cell whose adapter position equals nowDay gets a fixed label instead of its number:
        // with nowDay 15 it is the cell at index 15, whatever its day value.
        if (!(position == nowDay)) view.setText(String.valueOf(dateBean.getDay()));
        else view.setText("今");

        if (position == nowDay) {
            // Joins year, a hyphen and month with no zero padding, and compares the result with
            // DataUtil's result for argument 1. On a match, the today cell gets date_unsel_shape
            // and white text.
            String nowDate = year + "-" + month;
            if (nowDate.equals(DataUtil.timeInMillsTrasToDate(1))) {
                view.setBackgroundResource(R.drawable.date_unsel_shape);
                view.setTextColor(Color.WHITE);
            } else {
                view.setTextColor(ContextCompat.getColor(mContext, R.color.home_food_default_color));
            }
        } else {
            view.setBackgroundResource(0);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.home_food_default_color));
            // Month values 0 and 2 get a fixed parsed text color; any other value keeps the
            // default color.
            if (dateBean.getMonth() == 0
                    || dateBean.getMonth() == 2) {
                view.setTextColor(Color.parseColor("#CDCDCD"));
            } else {
                view.setTextColor(ContextCompat.getColor(mContext, R.color.home_food_default_color));
            }
        }


        // Only items with data can be highlighted, and only at positions up to nowDay. Flagged
        // items take date_sel_shape; otherwise items with month value 1 take date_unsel_shape.
        // With nowDay 15 and a non-empty array, a flagged item at position 10 is filled only if
        // its week is in the array, and an item at position 16 is cleared.
        if ((dateBean.getHasData())) {
            if (mCardWeekDaysArray != null && mCardWeekDaysArray.length > 0) {
                if (dateBean.isFlag() && (position <= nowDay)) {
                    if (getIsCardWeek(String.valueOf(dateBean.getWeek()))) {
                        view.setBackgroundResource(R.drawable.date_sel_shape);
                        view.setTextColor(Color.WHITE);
                    } else {
                        view.setBackgroundResource(0);
                        view.setTextColor(ContextCompat.getColor(mContext, R.color.home_food_default_color));
                    }
                }
                else if (dateBean.getMonth() == 1 && (position <= nowDay)) {
                    if (getIsCardWeek(String.valueOf(dateBean.getWeek()))) {
                        view.setBackgroundResource(R.drawable.date_unsel_shape);
                        view.setTextColor(Color.WHITE);
                    } else {
                        view.setBackgroundResource(0);
                        view.setTextColor(ContextCompat.getColor(mContext, R.color.home_food_default_color));
                    }
                }

                else {
                    view.setBackgroundResource(0);
                    view.setTextColor(ContextCompat.getColor(mContext, R.color.home_food_default_color));
                }
            } else {
                if (dateBean.isFlag() && (position <= nowDay)) {
                    view.setBackgroundResource(R.drawable.date_sel_shape);
                    view.setTextColor(Color.WHITE);
                }
                else if (dateBean.getMonth() == 1 && (position <= nowDay)) {
                    view.setBackgroundResource(R.drawable.date_unsel_shape);
                    view.setTextColor(Color.WHITE);
                } else {
                    view.setBackgroundResource(0);
                    view.setTextColor(ContextCompat.getColor(mContext, R.color.home_food_default_color));
                }
            }
        } else {
            // This pass runs after the today styling, so it also clears the today cell's
            // background when that item has no data.
            view.setBackgroundResource(0);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.home_food_default_color));
        }
    }

    /**
     * Flips the item's flag and restyles the cell in place to match, without a rebind.
     */
    private void onClick(DateBean dateBean, TextView view) {

        if (dateBean.isFlag()) {
            dateBean.setFlag(false);
            view.setBackgroundResource(0);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.mainTextColor));
        } else {
            dateBean.setFlag(true);
            view.setBackgroundResource(R.drawable.date_sel_shape);
            view.setTextColor(Color.WHITE);
        }
    }
}
