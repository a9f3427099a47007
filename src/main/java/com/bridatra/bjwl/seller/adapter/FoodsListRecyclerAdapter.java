/*
 * Shows a list of FoodListInfo entries as rows inflated from layout_goods_recycler_item, one row
 * per entry and no header. onBindViewHolder fills the name, price, section title, sub-name,
 * picture and count. It also hooks the add and reduce buttons to the listener given through
 * setOnItemClickListener, which must be set before any button is tapped. The constructor keeps the
 * caller's list reference, so the caller's changes to that list show only once the adapter is
 * notified.
 */
package com.bridatra.bjwl.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class FoodsListRecyclerAdapter extends RecyclerView.Adapter<FoodsListRecyclerAdapter.ViewHolder> {

	private List<FoodListInfo> mFoodListList;
	private Context mContext;
	private OnItemClickListener onItemClickListener;
	/**
	 * When false, onBindViewHolder skips loading the picture. Changing it does not rebind rows
	 * already on screen.
	 */
	private boolean isScroll = true;


	public FoodsListRecyclerAdapter(List<FoodListInfo> foodList, Context context) {
		this.mFoodListList = foodList;
		this.mContext = context;
	}

	public void setScrollStateChanged(boolean state) {
		isScroll = state;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.text_foods_name)
		TextView mTextFoodsName;
		@BindView(R.id.text_foods_price)
		TextView mTextFoodsPrice;
		@BindView(R.id.image_foods)
		ImageView mImageFoods;
		@BindView(R.id.action_add)
		ImageView mImageActionAdd;
		@BindView(R.id.action_reduce)
		ImageView mImageActionReduce;
        @BindView(R.id.linear_tab_title)
        LinearLayout mLinearTabTitle;
        @BindView(R.id.text_sub_name)
        TextView mTextSubName;
		@BindView(R.id.foods_count)
        TextView mTextFoodCount;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(mContext)
				.inflate(R.layout.layout_goods_recycler_item, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// The adapter position is the list index directly, since this adapter has no header row.
		FoodListInfo item = mFoodListList.get(position);
		holder.mTextFoodsName.setText(item.getName());
		holder.mTextFoodsPrice.setText(String.valueOf(item.getPrice()));
		// GONE rather than INVISIBLE, so a row without a section title reserves no space for it.
		holder.mLinearTabTitle.setVisibility(item.isShowTabTitle()? View.VISIBLE: View.GONE);
		holder.mTextSubName.setText(item.getSubName());
		if (isScroll) {
			PicUtil.loadHttpPicByGlide(mContext, item.getPicture(), holder.mImageFoods);
		}
		// Listeners are reset on every bind because holders are recycled. The lambdas capture the
		// position of this bind.
		onClickItem(holder, position, item);
		//显示数量
		holder.mTextFoodCount.setText(String.valueOf(item.getCount()));
		// Both branches set visibility because a recycled holder may still show the previous row's
		// state. INVISIBLE keeps the space so the row layout does not shift. For example, count 0
		// hides the reduce button and count, while count 2 shows both with "2".
		if(item.getCount() > 0){
			holder.mImageActionReduce.setVisibility(View.VISIBLE);
			holder.mTextFoodCount.setVisibility(View.VISIBLE);
		}else{
			holder.mImageActionReduce.setVisibility(View.INVISIBLE);
			holder.mTextFoodCount.setVisibility(View.INVISIBLE);
		}

	}

	private void onClickItem(ViewHolder holder, int position, FoodListInfo item) {
		// Action type 1 is sent for the add button and 2 for reduce, each with the position
		// captured when the row was bound.
		holder.mImageActionAdd.setOnClickListener((v) -> onItemClickListener.onItemClick(1, v, position));
		holder.mImageActionReduce.setOnClickListener((v) -> onItemClickListener.onItemClick(2, v, position));
	}

	@Override
	public int getItemCount() {
		return mFoodListList.size();
	}

	/**
	 * actionType is 1 for add or 2 for reduce. position is the list index of the tapped row.
	 */
	public interface OnItemClickListener {
		void onItemClick(int actionType, View view, int position);
	}


	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
