/*
 * Shows a dimmed, focusable popup holding a two-column grid of canteens and passes item taps to
 * the caller's listener. The constructor binds the views before initViews uses the RecyclerView. A
 * tap on the float view dismisses the popup.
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
import com.bridatra.bjwl.home.adapter.StoreCanteensAdapter;
import com.bridatra.bjwl.main.bean.CanteensInfo;

import java.util.List;

public class CanteenPopupWindow extends PopupWindow {
    private Context mContext;
    @BindView(R.id.canteen_recy)
    RecyclerView mCanteenRecyclerView;
    private List<CanteensInfo> canteensInfos;
    StoreCanteensAdapter storeCanteensAdapter;

    public CanteenPopupWindow(Context context, View view,List<CanteensInfo> canteensInfos,
                              int width, int height, StoreCanteensAdapter.OnCanteensClickListener canteensClickListener) {
        super(view,width,height);
        mContext = context;
        this.canteensInfos = canteensInfos;
        ButterKnife.bind(this, view);
        setContentView(view);
        // Outside touch and focus let a tap outside the popup or the back key dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        // Half-transparent black backdrop (alpha 0x80) that dims what lies under the popup.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        initViews(canteensClickListener);
    }

    @OnClick(R.id.view_coupon_float)
    public void onViewClick(){
        this.dismiss();
    }

    private void initViews(StoreCanteensAdapter.OnCanteensClickListener canteensClickListener) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        mCanteenRecyclerView.setLayoutManager(gridLayoutManager);
        // With a null list no adapter is created, so the grid stays empty and getAdapter returns
        // null.
        if (canteensInfos != null){
            storeCanteensAdapter = new StoreCanteensAdapter(mContext,canteensInfos,true);
            mCanteenRecyclerView.setAdapter(storeCanteensAdapter);
            storeCanteensAdapter.setCanteensClickListener(canteensClickListener);
        }
    }

    /**
     * Returns the adapter's data, which needs the adapter to have been built from a non-null list.
     */
    public List<CanteensInfo> getData(){
        return storeCanteensAdapter.getData();
    }

    public StoreCanteensAdapter getAdapter(){
        return storeCanteensAdapter;
    }
}
