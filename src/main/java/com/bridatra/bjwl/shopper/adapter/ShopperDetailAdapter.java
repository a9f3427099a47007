/*
 * Shows shopper detail entries as a list of images, one row per ShopperDetailInfo. Each entry's
 * content value is passed to PicUtil as the image source for the row's only view. Rows are
 * recycled through a ViewHolder kept in the view tag, and the list is kept by reference, so the
 * caller's edits show once the list refreshes.
 */
package com.bridatra.bjwl.shopper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.shopper.bean.ShopperDetailInfo;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class ShopperDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<ShopperDetailInfo> mShopperDetailList;

    public ShopperDetailAdapter(Context context, List<ShopperDetailInfo> shopperDetailList) {
        this.mContext = context;
        this.mShopperDetailList = shopperDetailList;
    }

    @Override
    public int getCount() {
        return mShopperDetailList.size();
    }

    @Override
    public Object getItem(int position) {
        return mShopperDetailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and binding happen only for new rows; a recycled row gives back its holder
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_shopper_detail_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ShopperDetailInfo item = mShopperDetailList.get(position);
        // content is used as the picture source, not shown as text, and the load is requested
        // again on every bind, so a recycled image view is given this entry's picture.
        String content = item.getContent();
        PicUtil.loadDefaultByGlide(mContext, content, viewHolder.mImageDesc);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image_desc)
        ImageView mImageDesc;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
