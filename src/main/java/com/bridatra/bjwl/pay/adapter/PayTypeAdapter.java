/*
 * Feeds an AdapterView with one row per PayTypeInfo, drawing each row's icon, display name, check
 * mark and description from the item. getView reuses recycled rows through a ViewHolder kept in
 * the row's tag, then resets every bound view from the current item, so nothing carries over from
 * the row's earlier use. The pay name is upper-cased once, and that key drives the label lookup in
 * ApiCache, the icon choice and whether a check mark appears.
 */
package com.bridatra.bjwl.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.pay.bean.PayTypeInfo;

import java.util.List;

public class PayTypeAdapter extends BaseAdapter {
    /**
     * The list is held by reference, not copied, so the caller's later edits show once the adapter
     * is refreshed.
     */
    private final List<PayTypeInfo> mPayTypeList;
    private final Context mContext;

    public PayTypeAdapter(List<PayTypeInfo> payList, Context context) {
        mPayTypeList = payList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mPayTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPayTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so one is inflated and its
        // ViewHolder is attached as the tag, which the else branch relies on.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_pay_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PayTypeInfo payTypeInfo = mPayTypeList.get(position);
        // Upper-casing makes a name such as "wechat" match the "WECHAT" branches below.
        String payName = payTypeInfo.getName().toUpperCase();
        boolean showAcDesc = payTypeInfo.isShowAcDesc();
        viewHolder.mTextName.setText(ApiCache.getInstance().getPayName(payName));
        viewHolder.mTextAcDesc.setText(payTypeInfo.getAcDesc());
        if (TextUtils.equals(payName, "WECHAT")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_wx_pay);
        } else if (TextUtils.equals(payName, "ALIPAY")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_ali_pay);
        } else if (TextUtils.equals(payName, "CHINAPAY")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_cloud_pay);
        } else if (TextUtils.equals(payName, "BOC")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_boc_pay);
        } else if (TextUtils.equals(payName, "PSBC")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_postal_pay);
        } else if (TextUtils.equals(payName, "QPAY")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_qq_pay);
        } else if (TextUtils.equals(payName, "BESTPAY")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_bestpay_pay);
        } else if (TextUtils.equals(payName, "EPAY")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_epay_pay);
        } else if (TextUtils.equals(payName, "CMPAY")) {
            //中国移动支付
            viewHolder.mImageLab.setImageResource(R.drawable.ic_cmpay_pay);
        } else {
            // Resource 0 clears the icon, so a recycled row that last showed a known pay type does
            // not keep its old image.
            viewHolder.mImageLab.setImageResource(0);
        }
        if (TextUtils.equals(payName, "EPAY") || TextUtils.equals(payName, "CMPAY")) {
            //EPAY 和 中国移动支付 不显示选中图标
            viewHolder.mImageArrow.setImageResource(0);
        } else {
            // Check state is read from the item on every bind; the adapter itself stores no
            // selection.
            viewHolder.mImageArrow.setImageResource(payTypeInfo.isChecked() ? R.drawable.ic_check_dark : R.drawable.ic_check_default);
        }
        if (showAcDesc) {
            viewHolder.mTextAcDesc.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the description's layout space, so the row does not
            // shift when it is hidden.
            viewHolder.mTextAcDesc.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.image_lab)
        ImageView mImageLab;
        @BindView(R.id.text_name)
        TextView mTextName;
        @BindView(R.id.image_arrow)
        ImageView mImageArrow;
        @BindView(R.id.text_ac_desc)
        TextView mTextAcDesc;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
