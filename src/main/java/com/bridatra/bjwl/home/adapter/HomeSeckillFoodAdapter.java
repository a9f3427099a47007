/*
 * Supplies a list-based widget with one row per seckill food item from the caller's list. getView
 * inflates a row only when no recycled view is given and caches a ViewHolder in the view's tag. It
 * then fills the image, name, selling price and struck-through original price from the item at
 * that position.
 */
package com.bridatra.bjwl.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.seckill.bean.SeckillFoodInfo;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class HomeSeckillFoodAdapter extends BaseAdapter {

   private List<SeckillFoodInfo> mSeckillFoodList;

   private Context mContext;

   public HomeSeckillFoodAdapter(List<SeckillFoodInfo> seckillFoodList, Context context) {
      this.mSeckillFoodList = seckillFoodList;
      this.mContext = context;
   }

   @Override
   public int getCount() {
      return mSeckillFoodList.size();
   }

   @Override
   public Object getItem(int position) {
      return mSeckillFoodList.get(position);
   }

   @Override
   public long getItemId(int position) {
      // Ids equal positions, so they shift when items are added or removed.
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder = null;
      // Reuse relies on every convertView having been inflated here, since its tag is cast
      // straight back to ViewHolder.
      if (convertView == null) {
         convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_seckill_food, parent, false);
         holder = new ViewHolder(convertView);
         convertView.setTag(holder);
      } else {
         holder = (ViewHolder) convertView.getTag();
      }
      SeckillFoodInfo seckillFoodInfo = mSeckillFoodList.get(position);
      // A null entry leaves the row untouched, so a recycled view keeps the previous item's
      // picture, name and prices.
      if (seckillFoodInfo != null) {
         // The two values fill the foods_pic_format string, and the result is appended to the
         // image address.
         String picUrl = seckillFoodInfo.getImage() + String.format(mContext.getString(R.string.foods_pic_format), "240", "180");
         PicUtil.loadGroupPicByGlide(mContext, picUrl, holder.mImageFood);
         holder.mTextFoodName.setText(seckillFoodInfo.getGoodsName());
         // Both prices get a ¥ prefix before the value returned by DataUtil.formatPrice.
         holder.mTextSellerPrice.setText("¥" + DataUtil.formatPrice(seckillFoodInfo.getSellPrice()));
         holder.mTextFoodPrice.setText("¥" + DataUtil.formatPrice(seckillFoodInfo.getOriginalPrice()));
         // Runs on every bind. Strike-through is added to the current paint flags, keeping the
         // others.
         holder.mTextFoodPrice.setPaintFlags(holder.mTextFoodPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      }
      return convertView;
   }

   static class ViewHolder {
      @BindView(R.id.image_food)
      ImageView mImageFood;
      @BindView(R.id.text_food_name)
      TextView mTextFoodName;
      @BindView(R.id.text_seller_price)
      TextView mTextSellerPrice;
      @BindView(R.id.text_food_price)
      TextView mTextFoodPrice;

      public ViewHolder(View itemView) {
         ButterKnife.bind(this, itemView);
      }
   }
}
