/*
 * Fills a list of purchasable foods, one row per FoodListInfo, and turns taps on each row into
 * callbacks. getView reuses rows through a tagged ViewHolder, then sets the name, monthly sales,
 * specs, the picture and the quantity controls from the item's count. It also shows a
 * struck-through retail price when that price differs from the sell price. onClickItem rebinds the
 * add, reduce, picture and standards handlers on every bind so they carry the current position and
 * item, and refreshFoodAdapter replaces the list contents in place and redraws.
 */
package com.bridatra.bjwl.shopper.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class ShopFoodAdapter extends BaseAdapter {
    private List<FoodListInfo> mFoodListList;
    private Context mContext;
    /**
     * Set through setOnItemClickListener; every row handler calls it without a null check, so it
     * must be set before the list can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public ShopFoodAdapter(List<FoodListInfo> foodListList, Context context) {
        this.mFoodListList = foodListList;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Empties the adapter's list in place and copies the new items into it, so the list passed to
     * the constructor is changed too; list must not be that same object, or clear would empty it
     * before addAll reads it.
     */
    public void refreshFoodAdapter(List<FoodListInfo> list) {
        mFoodListList.clear();
        mFoodListList.addAll(list);
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only new rows are inflated and bound; a recycled row gives back its holder from the tag,
        // which saves view lookups while scrolling.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_shop_food_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FoodListInfo item = mFoodListList.get(position);
        String standards = item.getStandards();
        // standards chooses the row's control: without it the inline add and reduce controls
        // appear, with it only the standards image, whose tap goes to standardAction.
        if (standards == null || TextUtils.isEmpty(standards)) {
            viewHolder.mImageStandards.setVisibility(View.GONE);
            viewHolder.mLinearShopAction.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLinearShopAction.setVisibility(View.GONE);
            viewHolder.mImageStandards.setVisibility(View.VISIBLE);
        }

        // The count is read once here and used later for the badge over the standards image.
        int foodCount = item.getCount();
        int monthSale = item.getMonthSale();
        viewHolder.mTextFoodsName.setText(item.getName());
        // Builds the monthly sales label from the count and the unit; for example, 12 and unit kg
        // give 月销 12/kg.
        viewHolder.mTextMouthSale.setText("月销 " + monthSale + "/" + item.getUnit());
        String specs = item.getSpecs();
        if (specs == null || TextUtils.isEmpty(specs)) {
            viewHolder.mTextFoodBrand.setVisibility(View.GONE);
        } else {
            viewHolder.mTextFoodBrand.setVisibility(View.VISIBLE);
            // Specs and unit are joined with a slash, so specs 500g and unit kg show 500g/kg; an
            // empty specs hides the line.
            viewHolder.mTextFoodBrand.setText(specs + "/" + item.getUnit());
        }
        int price = item.getPrice();//零售价
        int sellPrice = item.getSellPrice();//售价
        // For example, a price of 1000 with a sellPrice of 800 shows the retail price struck
        // through beside the sell price, while equal values hide the retail price view.
        if (price != sellPrice) {
            viewHolder.mTextFoodsPrice.setVisibility(View.VISIBLE);
            viewHolder.mTextFoodsPrice.setText("¥ " + DataUtil.formatPrice(price));
            TextPaint textPaint = viewHolder.mTextFoodsPrice.getPaint();
            // OR keeps the paint's existing flags and adds the strike-through line that marks the
            // retail price as the old price.
            textPaint.setFlags(textPaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            viewHolder.mTextFoodsPrice.setVisibility(View.GONE);
        }

        String foodPic = item.getPicture();
        // The picture is requested on each bind, so a recycled image view is given this item's
        // picture.
        PicUtil.loadFoodPicByGlide(mContext, foodPic, viewHolder.mImageFoods);

        String sellPriceText = "¥ " + DataUtil.formatPrice(sellPrice);
        SpannableString spannableString = new SpannableString(sellPriceText);
        // The span covers only index 0 to 1, the ¥ sign, giving it an absolute size of 35 pixels
        // while the digits keep the TextView's own size.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(35);
        spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.mTextFoodsSellPrice.setText(spannableString);

        // Handlers are reattached on every bind, so a recycled row's buttons report this row's
        // position and item rather than the previous row's.
        onClickItem(viewHolder, position, item);

        // The badge shows the count only when dbStandards is set and the count is not zero;
        // INVISIBLE rather than GONE keeps its space in the layout.
        String dbStandards = item.getDbStandards();
        if (dbStandards == null || TextUtils.isEmpty(dbStandards)) {
            viewHolder.mTextStandardsPointCount.setVisibility(View.INVISIBLE);
        } else {
            if (foodCount != 0) {
                viewHolder.mTextStandardsPointCount.setText(String.valueOf(foodCount));
                viewHolder.mTextStandardsPointCount.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTextStandardsPointCount.setVisibility(View.INVISIBLE);
            }
        }
        // A count of 0 or less hides the reduce button and the count but keeps their space, so the
        // add button does not shift; a count of 3 shows 3 and the reduce button.
        viewHolder.mTextFoodCount.setText(String.valueOf(item.getCount()));
        if (item.getCount() > 0) {
            viewHolder.mImageActionReduce.setVisibility(View.VISIBLE);
            viewHolder.mTextFoodCount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mImageActionReduce.setVisibility(View.INVISIBLE);
            viewHolder.mTextFoodCount.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * 处理加减操作事件
     *
     * @param viewHolder 视图
     * @param position   当前item position
     * @param item       item 值
     */
    private void onClickItem(ViewHolder viewHolder, int position, FoodListInfo item) {
        // Action codes sent to onItemClick are 1 for add, 2 for reduce and -1 for a tap on the
        // food picture, each with this row's position; the standards image sends the item itself
        // to standardAction.
        viewHolder.mImageActionAdd.setOnClickListener(v -> {
            onItemClickListener.onItemClick(1, v, position);
        });

        viewHolder.mImageActionReduce.setOnClickListener(v -> {
            onItemClickListener.onItemClick(2, v, position);
        });

        viewHolder.mImageFoods.setOnClickListener(v -> {
            onItemClickListener.onItemClick(-1, v, position);
        });

        viewHolder.mImageStandards.setOnClickListener(v -> {
            onItemClickListener.standardAction(item);
        });
    }

    /**
     * Receives row events: onItemClick carries the action code, the tapped view and the row
     * position, and standardAction carries the row's FoodListInfo.
     */
    public interface OnItemClickListener {
        void onItemClick(int action, View view, int position);

        void standardAction(FoodListInfo foodListInfo);
    }

    static class ViewHolder {
        @BindView(R.id.action_add)
        ImageView mImageActionAdd;
        @BindView(R.id.action_reduce)
        ImageView mImageActionReduce;
        @BindView(R.id.text_foods_name)
        TextView mTextFoodsName;
        @BindView(R.id.text_foods_price)
        TextView mTextFoodsPrice;
        @BindView(R.id.text_foods_sell_price)
        TextView mTextFoodsSellPrice;
        @BindView(R.id.image_foods)
        ImageView mImageFoods;
        @BindView(R.id.text_mouth_sale)
        TextView mTextMouthSale;
        @BindView(R.id.relative_action)
        RelativeLayout mRelativeAction;
        @BindView(R.id.linear_shop_action)
        LinearLayout mLinearShopAction;
        @BindView(R.id.text_standards_point_count)
        TextView mTextStandardsPointCount;
        @BindView(R.id.foods_count)
        TextView mTextFoodCount;
        @BindView(R.id.image_standards)
        ImageView mImageStandards;
        @BindView(R.id.text_food_brand)
        TextView mTextFoodBrand;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
