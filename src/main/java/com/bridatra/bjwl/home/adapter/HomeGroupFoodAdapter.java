/*
 * Supplies a list-based widget with one row per group-buy food item, reading from the list passed
 * to the constructor rather than a copy. getView inflates a row only when no recycled view is
 * offered and stores a new ViewHolder in that view's tag. On reuse it reads the holder back from
 * the tag, then fills all six views from the item at that position.
 */
package com.bridatra.bjwl.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.group.bean.GroupFoodInfo;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class HomeGroupFoodAdapter extends BaseAdapter {

   private List<GroupFoodInfo> mGroupFoodList;

   private Context mContext;

   public HomeGroupFoodAdapter(List<GroupFoodInfo> groupFoodList, Context context) {
      this.mGroupFoodList = groupFoodList;
      this.mContext = context;
   }

   @Override
   public int getCount() {
      return mGroupFoodList.size();
   }

   @Override
   public Object getItem(int position) {
      return mGroupFoodList.get(position);
   }

   @Override
   public long getItemId(int position) {
      // The position doubles as the id, so ids follow positions and change when items are inserted
      // or removed.
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder = null;
      // A null convertView means there is nothing to recycle; any recycled view was inflated here
      // first, so its tag is always a ViewHolder.
      if (convertView == null) {
         convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_group_food, parent, false);
         holder = new ViewHolder(convertView);
         convertView.setTag(holder);
      } else {
         holder = (ViewHolder) convertView.getTag();
      }
      GroupFoodInfo groupFoodInfo = mGroupFoodList.get(position);
      int ratePrice = groupFoodInfo.getRatePrice();
      int groupNum = groupFoodInfo.getGoodsNum();
      // The joined count shown below is goods number minus last number; for example, 20 and 5 give
      // 15, followed by the suffix text.
      int surplusNum = groupFoodInfo.getLastNum();
      // 拼团价格
      holder.mTextRatePrice.setText(DataUtil.formatPrice(ratePrice) + "元拼团");
      // 已拼团人数
      holder.mTextSellerAmount.setText((groupNum - surplusNum) + "人已拼团");
      // 设置图片
      String picUrl = groupFoodInfo.getGoodsPic() + String.format(mContext.getString(R.string.foods_pic_format), "240", "180");
      // The two values are filled into the foods_pic_format string, and the result is appended to
      // the picture address before it is loaded.
      PicUtil.loadGroupPicByGlide(mContext, picUrl, holder.mImageFood);
      // 分数
      float score = groupFoodInfo.getScore() / 10f;
      // The score is stored in tenths: a stored 45 becomes 4.5 here.
      holder.mTextScore.setText(String.valueOf(score));
      // 月销
      holder.mTextMonthSale.setText("月销:" + groupFoodInfo.getMonthSale());
      holder.mTextStoreName.setText(groupFoodInfo.getStoreName());
      return convertView;
   }

   static class ViewHolder {
      @BindView(R.id.text_rate_price)
      TextView mTextRatePrice;
      @BindView(R.id.text_seller_amount)
      TextView mTextSellerAmount;
      @BindView(R.id.image_food)
      ImageView mImageFood;
      @BindView(R.id.text_score)
      TextView mTextScore;
      @BindView(R.id.text_month_sale)
      TextView mTextMonthSale;
      @BindView(R.id.text_store_name)
      TextView mTextStoreName;

      public ViewHolder(View itemView) {
         ButterKnife.bind(this, itemView);
      }
   }
}
