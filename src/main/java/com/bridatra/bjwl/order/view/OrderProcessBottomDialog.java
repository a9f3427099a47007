/*
 * Shows a list of order process entries in a bottom sheet, which the constructor builds from the
 * list passed in. The list goes to an OrderProcessAdapter on the bound ListView, and the close
 * image dismisses the sheet.
 */
package com.bridatra.bjwl.order.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.order.adapter.OrderProcessAdapter;
import com.bridatra.bjwl.order.bean.OrderProcessInfo;

import java.util.List;

public class OrderProcessBottomDialog extends BottomSheetDialog {
    @BindView(R.id.process_list_view)
    ListView mProcessListView;
    private Context mContext;
    private List<OrderProcessInfo> mOrderProcessInfoList;

    public OrderProcessBottomDialog(Context context, List<OrderProcessInfo> data) {
        super(context);
        this.mOrderProcessInfoList = data;
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_order_process, null);
        setContentView(view);
        // Binds against the inflated view rather than the window, so the lookups find the layout's
        // views directly.
        ButterKnife.bind(this, view);
        mProcessListView.setAdapter(new OrderProcessAdapter(mOrderProcessInfoList, mContext));
    }

    @OnClick({R.id.image_close})
    public void onViewClick() {
        dismiss();
    }

}
