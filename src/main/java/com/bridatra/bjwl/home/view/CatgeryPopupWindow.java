/*
 * Shows a dimmed, focusable popup with a two-column grid of string-based tab items and forwards
 * taps to the caller's listener. Tapping the float view dismisses it. It uses the same
 * RecyclerView and float view ids as the canteen popup, so its layout must carry those ids.
 */
package com.bridatra.bjwl.home.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.home.adapter.StringPopuAdapter;
import com.bridatra.bjwl.mvvm.StringPopuBean;

import java.util.List;

public class CatgeryPopupWindow extends PopupWindow {
    private Context mContext;
    @BindView(R.id.canteen_recy)
    RecyclerView mCanteenRecyclerView;
    private List<StringPopuBean> tabList;
    StringPopuAdapter stringPopuAdapter;

    public CatgeryPopupWindow(Context context, View view, List<StringPopuBean> tabList,
                              int width, int height, StringPopuAdapter.OnStringPopuClickListener tabClickListener) {
        super(view,width,height);
        mContext = context;
        this.tabList = tabList;
        // The views are bound before initViews needs the RecyclerView.
        ButterKnife.bind(this, view);
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        // Semi-transparent black backdrop. Together with outside touch, it lets a tap outside the
        // popup close it.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        initViews(tabClickListener);
    }

    @OnClick(R.id.view_coupon_float)
    public void onViewClick(){
        this.dismiss();
    }

    private void initViews(StringPopuAdapter.OnStringPopuClickListener tabClickListener) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        mCanteenRecyclerView.setLayoutManager(gridLayoutManager);
        // A null tab list leaves the adapter null, so getData and getAdapter depend on a list
        // having been passed.
        if (tabList != null){
            stringPopuAdapter = new StringPopuAdapter(mContext,tabList);
            mCanteenRecyclerView.setAdapter(stringPopuAdapter);
            stringPopuAdapter.setStringPopuClickListener(tabClickListener);
        }
    }

    public List<StringPopuBean> getData(){
        return stringPopuAdapter.getData();
    }

    public StringPopuAdapter getAdapter(){
        return stringPopuAdapter;
    }
}
