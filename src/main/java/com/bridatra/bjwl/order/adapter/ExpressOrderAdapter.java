/*
 * Lists express parcels, one row per ExpressParams, showing its place, code, name and phone.
 * getView inflates a row only when none is recycled and keeps a ViewHolder in the view's tag. It
 * then writes every field from the item at that position, so nothing from a recycled row's
 * previous item remains. The list is kept by reference, so edits to it appear only after the
 * adapter is refreshed.
 */
package com.bridatra.bjwl.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.errands.bean.ExpressParams;

import java.util.List;

/********************************
 * 快件订单 Adapter
 */
public class ExpressOrderAdapter extends BaseAdapter {
    /**
     * The caller's list, read on every getCount, getItem and getView call.
     */
    private List<ExpressParams> mExpressParamsList;
    private Context mContext;

    public ExpressOrderAdapter(List<ExpressParams> expressParamsList, Context context) {
        mExpressParamsList = expressParamsList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mExpressParamsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mExpressParamsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_express_order_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            // Tagging lets a recycled view reuse its holder without new lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ExpressParams expressParams = mExpressParamsList.get(position);
        viewHolder.mTextExpressAddress.setText(expressParams.getPlace());
        viewHolder.mTextExpressCode.setText(expressParams.getCode());
        // The type field shows the item's name.
        viewHolder.mTextExpressType.setText(expressParams.getName());
        String phone = expressParams.getPhone();
        // A null or empty phone clears the field, so a recycled row does not keep the previous
        // item's number.
        if (phone != null && !TextUtils.isEmpty(phone)) {
            viewHolder.mTextExpressPhone.setText(phone);
        } else {
            viewHolder.mTextExpressPhone.setText("");
        }

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.text_express_address)
        TextView mTextExpressAddress;
        @BindView(R.id.text_express_type)
        TextView mTextExpressType;
        @BindView(R.id.text_express_code)
        TextView mTextExpressCode;
        @BindView(R.id.text_express_phone)
        TextView mTextExpressPhone;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
