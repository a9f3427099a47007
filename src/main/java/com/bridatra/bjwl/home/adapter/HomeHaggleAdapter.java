/*
 * Shows haggle items in a RecyclerView, one image per item, from a list shared with the caller.
 * refreshHaggleData replaces that list's contents in place and requests a full redraw. Each bind
 * loads the item's image, or a default drawable, and attaches a click handler that reports the
 * row's current position to the registered listener.
 */
package com.bridatra.bjwl.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.main.bean.HaggleInfo;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class HomeHaggleAdapter extends RecyclerView.Adapter<HomeHaggleAdapter.ViewHolder> {

   private Context mContext;

   private List<HaggleInfo> mHaggleList;

   private OnHaggleItemClickListener mOnHaggleItemClickListener;

   public HomeHaggleAdapter(Context context, List<HaggleInfo> haggleList) {
      this.mContext = context;
      this.mHaggleList = haggleList;
   }

   /**
    * Clears and refills the list object given to the constructor rather than swapping references,
    * so getHaggleList and the caller both see the new items.
    */
   public void refreshHaggleData(List<HaggleInfo> haggleList) {
      mHaggleList.clear();
      mHaggleList.addAll(haggleList);
      notifyDataSetChanged();
   }

   public List<HaggleInfo> getHaggleList() {
      return mHaggleList;
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_haggle_item, parent, false);
      return new ViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      String picUrl = mHaggleList.get(position).getHaggleImg();
      // Null and empty addresses both fall back to the default drawable, so a recycled row never
      // keeps the previous item's picture.
      if (picUrl != null && !TextUtils.isEmpty(picUrl)) {
         picUrl += String.format(mContext.getString(R.string.foods_pic_format), "110", "90");
         PicUtil.loadStorePicByGlide(mContext, picUrl, holder.mImageHaggle);
      } else {
         holder.mImageHaggle.setImageResource(R.drawable.ic_default_foods);
      }
      // getAdapterPosition is read at click time, so the listener gets the row's current position
      // even after items have moved; register the listener before rows can be clicked.
      holder.itemView.setOnClickListener(v -> {
         mOnHaggleItemClickListener.onHaggleItemClick(v, holder.getAdapterPosition());
      });
   }

   @Override
   public int getItemCount() {
      return mHaggleList.size();
   }

   public void setOnHaggleItemClickListener(OnHaggleItemClickListener itemClickListener) {
      this.mOnHaggleItemClickListener = itemClickListener;
   }

   static class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.image_haggle)
      ImageView mImageHaggle;

      public ViewHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }
   }

   public interface OnHaggleItemClickListener {
      void onHaggleItemClick(View view, int position);
   }
}
