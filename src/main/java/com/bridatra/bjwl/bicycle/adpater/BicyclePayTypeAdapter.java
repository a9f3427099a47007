/*
 * Fills a list of bike payment-method rows from a list of PayTypeInfo, one row per entry in list
 * order. getView reuses a recycled row when one is offered, keeping its ViewHolder in the view
 * tag. It then sets the display name from ApiCache, an icon chosen by the upper-cased name, a
 * check image and the visibility of the description. The adapter reads the caller's list directly
 * and takes no copy of it.
 */
package com.bridatra.bjwl.bicycle.adpater;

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

/**
 * 单车支付方式适配器
 */
public class BicyclePayTypeAdapter extends BaseAdapter {

    private final List<PayTypeInfo> mPayTypeList;
    private final Context mContext;

    public BicyclePayTypeAdapter(List<PayTypeInfo> payTypeList, Context context) {
        mPayTypeList = payTypeList;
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
        // The item id is just the position, so ids shift if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered. The holder is stored in the
        // tag so later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bicycle_pay, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PayTypeInfo payTypeInfo = mPayTypeList.get(position);
        // The name must not be null here. Upper-casing makes the comparisons below ignore case, so
        // a name of "wechat" still matches "WECHAT" and gets ic_wx_pay.
        String name = payTypeInfo.getName().toUpperCase();
        boolean showAcDesc = payTypeInfo.isShowAcDesc();
        // The shown name comes from ApiCache, keyed by the upper-cased name, not from payTypeInfo
        // itself.
        viewHolder.mTextName.setText(ApiCache.getInstance().getPayName(name));
        viewHolder.mTextAcDesc.setText(payTypeInfo.getAcDesc());
        if (TextUtils.equals(name, "WECHAT")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_wx_pay);
        } else if (TextUtils.equals(name, "ALIPAY")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_ali_pay);
        } else if (TextUtils.equals(name, "CHINAPAY")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_cloud_pay);
        } else if (TextUtils.equals(name, "BOC")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_boc_pay);
        } else if (TextUtils.equals(name, "PSBC")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_postal_pay);
        } else if (TextUtils.equals(name, "QPAY")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_qq_pay);
        } else if (TextUtils.equals(name, "BESTPAY")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_bestpay_pay);
        } else if (TextUtils.equals(name, "EPAY")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_epay_pay);
        } else if (TextUtils.equals(name, "CMPAY")) {
            viewHolder.mImageLab.setImageResource(R.drawable.ic_cmpay_pay);
        } else {
            // An unknown name sets resource 0, which clears the icon. Without this, a recycled row
            // would keep the icon of the payment type it showed before.
            viewHolder.mImageLab.setImageResource(0);
        }

        // BESTPAY, EPAY and CMPAY rows show no check image at all. Every other row shows
        // ic_check_dark when checked and ic_check_default otherwise. Both branches set the image
        // on every bind, so recycled rows stay correct.
        if (TextUtils.equals(name, "BESTPAY") || TextUtils.equals(name, "EPAY") || TextUtils.equals(name, "CMPAY")) {
            viewHolder.mImageArrow.setImageResource(0);
        } else {
            viewHolder.mImageArrow.setImageResource(payTypeInfo.isChecked() ? R.drawable.ic_check_dark : R.drawable.ic_check_default);
        }

        if (showAcDesc) {
            viewHolder.mTextAcDesc.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, so the description still takes its space and every row keeps
            // the same layout.
            viewHolder.mTextAcDesc.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img_lab)
        ImageView mImageLab;
        @BindView(R.id.txt_name)
        TextView mTextName;
        @BindView(R.id.img_bicycle_arrow)
        ImageView mImageArrow;
        @BindView(R.id.txt_ac_desc)
        TextView mTextAcDesc;
        @BindView(R.id.txt_bicycle)
        TextView mTextBicycle;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
