/*
 * Shows refund images in a list, where an entry whose image string equals DEFAULT_IMAGE stands for
 * the add-picture cell rather than a real picture. getView reuses a ViewHolder kept in the row tag
 * and shows either the placeholder or the loaded image. It forwards delete taps, with their entry,
 * to the ItemDeleteListener. The adapter itself never changes the list, so removing an entry and
 * refreshing falls to whoever owns the listener.
 */
package com.bridatra.bjwl.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.order.bean.RefundImageInfo;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class RefundImageAdapter extends BaseAdapter {
    /**
     * Marker value compared with each entry's image string. A matching entry renders as the
     * take-picture placeholder with no delete icon.
     */
    private static final String DEFAULT_IMAGE = "default_image";
    private Context mContext;
    private List<RefundImageInfo> mImageInfoList;
    private ItemDeleteListener mItemDeleteListener;

    public RefundImageAdapter(Context context, List<RefundImageInfo> imageInfoList) {
        mContext = context;
        mImageInfoList = imageInfoList;
    }

    @Override
    public int getCount() {
        return mImageInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mImageInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_refund_image, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RefundImageInfo imageInfo = mImageInfoList.get(position);
        if (TextUtils.equals(DEFAULT_IMAGE, imageInfo.getImage())) {
            // Clearing the drawable first stops a recycled cell from still showing an earlier
            // picture on top of the placeholder background.
            holder.mImagePic.setImageDrawable(null);
            holder.mImagePic.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_take_picture));
            holder.mImageDelete.setVisibility(View.GONE);
        } else {
            holder.mImageDelete.setVisibility(View.VISIBLE);
            // Real entries show the delete icon again, since a recycled placeholder cell may have
            // left it GONE.
            PicUtil.loadHttpPicByGlide(mContext, imageInfo.getImage(), holder.mImagePic);
        }
        // Also set on placeholder cells, where the icon is GONE and cannot be tapped. With no
        // listener set, taps are ignored.
        holder.mImageDelete.setOnClickListener(view -> {
            if (mItemDeleteListener != null) {
                mItemDeleteListener.onItemDelete(imageInfo);
            }
        });

        return convertView;
    }

    public void setItemDeleteListener(ItemDeleteListener deleteListener) {
        mItemDeleteListener = deleteListener;
    }

    static class ViewHolder {
        @BindView(R.id.image_pic)
        ImageView mImagePic;
        @BindView(R.id.image_delete)
        ImageView mImageDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemDeleteListener {
        void onItemDelete(RefundImageInfo imageInfo);
    }
}
