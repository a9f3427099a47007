/*
 * Feeds a list of flash-sale food items into a list view, using one recycled row layout per item.
 * getView fills in the name, the remaining count, the struck-out original price and the sale price
 * with a smaller currency sign. It then picks which action control and overlay to show from the
 * scene type given by setSceneType. A click on an action control passes the scene type and that
 * row's item to the listener set by setSeckillFoodActionListener, if one is set.
 */
package com.bridatra.bjwl.seckill.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.seckill.bean.SeckillFoodInfo;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

/**
 * 限时秒杀商品信息适配器
 */
public class SeckillFoodAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * getView compares this against WAIT, ING and END; left unset (null), it matches none of them.
     */
    private String mSceneType;

    private List<SeckillFoodInfo> mSeckillFoodList;
    private SeckillFoodActionListener mSeckillFoodActionListener;

    /**
     * The list is kept by reference, so getCount and getView read whatever the caller's list holds
     * at that moment.
     */
    public SeckillFoodAdapter(Context mContext, List<SeckillFoodInfo> mSeckillFoodList) {
        this.mContext = mContext;
        this.mSeckillFoodList = mSeckillFoodList;
    }

    public void setSceneType(String mSceneType) {
        this.mSceneType = mSceneType;
    }

    @Override
    public int getCount() {
        return mSeckillFoodList.size();
    }

    @Override
    public Object getItem(int i) {
        return mSeckillFoodList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        try {
            ViewHolder viewHolder;
            // A new row is inflated only when the list view has none to recycle. Its holder rides
            // in the view tag, so a recycled row skips the id lookups.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_seckill_food_item, viewGroup, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            final SeckillFoodInfo seckillFoodInfo = mSeckillFoodList.get(i);

            viewHolder.mTextFoodName.setText(seckillFoodInfo.getGoodsName());
            int totalAmount = seckillFoodInfo.getAmount();
            int saleAmount = seckillFoodInfo.getSoldAmount();
            // Remaining is the total amount minus the sold amount, e.g. 10 and 3 give 仅剩7份.
            viewHolder.mTextRemainCount.setText("仅剩" + (totalAmount - saleAmount) + "份");
            //原价
            viewHolder.mTextOldPrice.setText("¥" + DataUtil.formatPrice(seckillFoodInfo.getOriginalPrice()));
            //秒杀价
            viewHolder.mTextSellPrice.setText("¥" + DataUtil.formatPrice(seckillFoodInfo.getSellPrice()));
            //食品图标：100*100
            String foodPicUrl = seckillFoodInfo.getImage() + String.format(mContext.getString(R.string.store_pic_format), "100", "100");
            PicUtil.loadFoodPicByGlide(mContext, foodPicUrl, viewHolder.mImageFood);

            //加中划线
            viewHolder.mTextOldPrice.getPaint().setFlags(viewHolder.mTextOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            //秒杀价格变小符号
            SpannableString spanString = new SpannableString(viewHolder.mTextSellPrice.getText().toString());
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(34);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.mTextSellPrice.setText(spanString);

            //不同场景下显示不同的操作动作
            if (TextUtils.equals(mSceneType, "WAIT")) {
                viewHolder.mTextActionWait.setVisibility(View.VISIBLE);
                viewHolder.mImageOverFloat.setVisibility(View.GONE);
                viewHolder.mTextActionIng.setVisibility(View.GONE);
                viewHolder.mTextActionEnd.setVisibility(View.GONE);
            } else if (TextUtils.equals(mSceneType, "ING")) {
                viewHolder.mTextActionIng.setVisibility(View.VISIBLE);
                viewHolder.mTextActionWait.setVisibility(View.GONE);
                viewHolder.mTextActionEnd.setVisibility(View.GONE);
                //判断商品是否被抢完
                if (seckillFoodInfo.isSellOut()) {
                    viewHolder.mTextActionIng.setBackground(ContextCompat.getDrawable(mContext, R.drawable.over_seckill_bg));
                    viewHolder.mTextActionIng.setText("已抢光");
                    viewHolder.mImageOverFloat.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTextActionIng.setBackground(ContextCompat.getDrawable(mContext, R.drawable.activity_action_bg));
                    viewHolder.mTextActionIng.setText("马上抢");
                    viewHolder.mImageOverFloat.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals(mSceneType, "END")) {
                viewHolder.mTextActionEnd.setVisibility(View.VISIBLE);
                viewHolder.mImageOverFloat.setVisibility(View.GONE);
                viewHolder.mTextActionIng.setVisibility(View.GONE);
                viewHolder.mTextActionWait.setVisibility(View.GONE);
            }

            //等待状态-场景的点击监听
            viewHolder.mTextActionWait.setOnClickListener((View view1) -> {
                // The waiting control ignores sold-out items, while the other two forward every
                // click.
                if (mSeckillFoodActionListener != null && (!seckillFoodInfo.isSellOut())) {
                    mSeckillFoodActionListener.seckillFoodAction(mSceneType, seckillFoodInfo);
                }
            });

            //进行状态-场景的点击监听
            viewHolder.mTextActionIng.setOnClickListener((View view1) -> {
                if (mSeckillFoodActionListener != null) {
                    mSeckillFoodActionListener.seckillFoodAction(mSceneType, seckillFoodInfo);
                }
            });

            //结束状态-场景的点击监听
            viewHolder.mTextActionEnd.setOnClickListener((View view1) -> {
                if (mSeckillFoodActionListener != null) {
                    mSeckillFoodActionListener.seckillFoodAction(mSceneType, seckillFoodInfo);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * 设置动作监听
     */
    public void setSeckillFoodActionListener(SeckillFoodActionListener seckillFoodActionListener) {
        // Passing null stops clicks from being forwarded, since every handler checks for it.
        this.mSeckillFoodActionListener = seckillFoodActionListener;
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields from the row in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.image_food)
        ImageView mImageFood;
        @BindView(R.id.text_food_name)
        TextView mTextFoodName;
        @BindView(R.id.text_remain_count)
        TextView mTextRemainCount;
        @BindView(R.id.text_sell_price)
        TextView mTextSellPrice;
        @BindView(R.id.text_old_price)
        TextView mTextOldPrice;
        @BindView(R.id.text_action_scene_ing)
        TextView mTextActionIng;
        @BindView(R.id.text_action_scene_wait)
        TextView mTextActionWait;
        @BindView(R.id.text_action_scene_end)
        TextView mTextActionEnd;
        @BindView(R.id.image_over_float)
        ImageView mImageOverFloat;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the scene type current at click time and the clicked row's item.
     */
    public interface SeckillFoodActionListener {
        void seckillFoodAction(String sceneType, SeckillFoodInfo seckillFoodInfo);
    }
}
