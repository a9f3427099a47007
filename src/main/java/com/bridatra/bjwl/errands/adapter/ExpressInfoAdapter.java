/*
 * Supplies list rows, one per ExpressParams entry, showing the place, name and pickup code, plus a
 * phone section that is shown only when a phone exists. getView inflates a row only when no
 * recycled view is passed in. It then keeps a ViewHolder in the view's tag so later reuse skips
 * the view lookup. The adapter keeps the caller's list reference rather than a copy. getCount and
 * getView read that list on every call, so the list must not shrink between the count and the row
 * requests.
 */
package com.bridatra.bjwl.errands.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.errands.bean.ExpressParams;

import java.util.List;

public class ExpressInfoAdapter extends BaseAdapter {
    private List<ExpressParams> mExpressParamsList;
    private Context mContext;

    public ExpressInfoAdapter(List<ExpressParams> expressParamsList, Context context) {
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
        // The position doubles as the id, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // holder is bound once and stored as the tag. Otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_express_info_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ExpressParams expressParams = mExpressParamsList.get(position);
        holder.mTextExpressAddress.setText(expressParams.getPlace());
        holder.mTextExpressCode.setText("取件码" + expressParams.getCode());
        holder.mTextExpressType.setText(expressParams.getName());
        String phone = expressParams.getPhone();
        // Both branches set visibility because a recycled row keeps the previous item's state.
        // Without the VISIBLE branch, a row hidden for a phoneless item would stay hidden for a
        // later item that has a phone. In the empty case mTextTel keeps stale text, but it sits
        // inside the hidden section.
        if (phone == null || TextUtils.isEmpty(phone)) {
            holder.mLinearPhone.setVisibility(View.GONE);
        } else {
            holder.mTextTel.setText(phone);
            holder.mLinearPhone.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.text_express_address)
        TextView mTextExpressAddress;
        @BindView(R.id.text_express_type)
        TextView mTextExpressType;
        @BindView(R.id.text_express_code)
        TextView mTextExpressCode;
        @BindView(R.id.text_tel)
        TextView mTextTel;
        @BindView(R.id.linear_phone)
        LinearLayout mLinearPhone;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
