/*
 * Feeds a ListView of stores. Each row shows the store's name, its distance, a logo loaded by
 * Glide, and a nested non-scrolling list of the store's goods built with PeripheryCouponAdapter.
 * Rows are recycled: the holder is stored in the row's tag when the row is inflated and read back
 * on reuse. The list is kept by reference and must not be null, because getCount reads its size
 * directly.
 */
package com.bridatra.bjwl.periphery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class PeripheryAdapter extends BaseAdapter {
    private Context mContext;
    private List<StoreListInfo> mPeripheryInfoList;

    public PeripheryAdapter(Context context, List<StoreListInfo> list) {
        this.mContext = context;
        this.mPeripheryInfoList = list;
    }

    @Override
    public int getCount() {
        return mPeripheryInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPeripheryInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            // The row is inflated against its parent for layout params but not attached, because
            // the ListView attaches rows itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_periphery_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The nested list is disabled on every bind, including recycled rows, so a reused row
        // never keeps an enabled coupon list.
        viewHolder.mCouponListView.setClickable(false);
        viewHolder.mCouponListView.setEnabled(false);
        StoreListInfo storeListInfo = mPeripheryInfoList.get(position);
        viewHolder.mTextStoreName.setText(storeListInfo.getName());
        // The distance is shown exactly as the bean supplies it, with a fixed text prefix and no
        // unit conversion.
        viewHolder.mTextDistance.setText("距您"+storeListInfo.getDistance());
        // The store_pic_format resource is filled with two arguments, both "40", and the result is
        // appended to the logo URL before loading.
        String storeImageUrl = storeListInfo.getLogo()
                + String.format(mContext.getString(R.string.store_pic_format), "40", "40");
        PicUtil.loadStorePicByGlide(mContext, storeImageUrl, viewHolder.mImageStore);

        List<FoodListInfo> peripheryCouponList = storeListInfo.getGoodsList();
        // A null or empty goods list hides the divider and clears the nested list's adapter.
        if (peripheryCouponList != null && peripheryCouponList.size() > 0) {
            viewHolder.mViewSplit.setVisibility(View.VISIBLE);
            // A new coupon adapter is built on every bind, even for a recycled row that showed the
            // same store.
            PeripheryCouponAdapter peripheryCouponAdapter = new PeripheryCouponAdapter(mContext, peripheryCouponList);
            viewHolder.mCouponListView.setAdapter(peripheryCouponAdapter);
        } else {
            viewHolder.mViewSplit.setVisibility(View.GONE);
            viewHolder.mCouponListView.setAdapter(null);
        }

        return view;
    }

    /**
     * Holds the row's views so getView avoids a view lookup on each bind. ButterKnife.bind fills
     * the fields from the row's root view.
     */
    static class ViewHolder {
        @BindView(R.id.image_store)
        ImageView mImageStore;
        @BindView(R.id.text_store_name)
        TextView mTextStoreName;
        @BindView(R.id.text_distance)
        TextView mTextDistance;
        @BindView(R.id.view_split)
        View mViewSplit;
        @BindView(R.id.list_coupon_view)
        NoScrollListView mCouponListView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
