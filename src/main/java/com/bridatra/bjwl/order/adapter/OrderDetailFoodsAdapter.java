/*
 * Lists the foods of an order, one recycled row per OrderFoodListInfo, with name, thumbnail, sell
 * price, optional spec text and amount. getView inflates a row only when none is recycled and
 * keeps a ViewHolder in the view's tag. It then binds each shown field from the item at that
 * position. The thumbnail address is built from the food picture plus a format resource and loaded
 * through PicUtil.
 */
package com.bridatra.bjwl.order.adapter;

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
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class OrderDetailFoodsAdapter extends BaseAdapter {

    /**
     * The caller's list, held by reference and read on every getCount, getItem and getView call.
     */
    private List<OrderFoodListInfo> mFoodListList;
    private Context mContext;

    public OrderDetailFoodsAdapter(Context context, List<OrderFoodListInfo> foodListList) {
        mContext = context;
        mFoodListList = foodListList;
    }

    @Override
    public int getCount() {
        return mFoodListList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFoodListList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_order_foods_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OrderFoodListInfo info = mFoodListList.get(position);
        String foodAttr = info.getAttr();
        viewHolder.mTextFoodName.setText(info.getFoodName());
        ///缩略图
        String pic = info.getFoodPic() + String.format(mContext.getString(R.string.foods_pic_format), "110", "90");
        PicUtil.loadFoodPicByGlide(mContext, pic, viewHolder.mImageFood);
        ///售卖价格
        viewHolder.mTextSellPrice.setText("¥"+DataUtil.formatPrice(info.getFoodPrice()));

        //规格描述，有规格时显示
        if (foodAttr != null && !TextUtils.isEmpty(foodAttr)) {
            // Visibility is set in both branches, so a recycled row hides an earlier item's spec
            // when this item has none.
            viewHolder.mTextStandardsDesc.setVisibility(View.VISIBLE);
            viewHolder.mTextStandardsDesc.setText(foodAttr);
        }else{
            viewHolder.mTextStandardsDesc.setVisibility(View.GONE);
        }

        // The amount gets a leading " x ", so an amount of 2 shows " x 2".
        viewHolder.mTextCount.setText(" x " + info.getAmount());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image_foods)
        ImageView mImageFood;
        @BindView(R.id.text_food_name)
        TextView mTextFoodName;
        @BindView(R.id.text_food_price)
        TextView mTextPrice;
        @BindView(R.id.text_food_count)
        TextView mTextCount;
        @BindView(R.id.text_food_sell_price)
        TextView mTextSellPrice;
        @BindView(R.id.text_standards_desc)
        TextView mTextStandardsDesc;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
