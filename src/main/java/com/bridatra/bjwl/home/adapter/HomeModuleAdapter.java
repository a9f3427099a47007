/*
 * Shows home modules in a RecyclerView from a list fixed at construction. Each bind sets the
 * module's name, picks a top icon by the module's type, and shows a tag image only for type 8. It
 * also attaches a click handler that passes the type, not the position, to an optional listener
 * set through setModuleItemClickListener.
 */
package com.bridatra.bjwl.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.home.bean.HomeModuleInfo;

import java.util.List;

public class HomeModuleAdapter extends RecyclerView.Adapter<HomeModuleAdapter.ViewHolder> {

   private final Context mContext;

   private final List<HomeModuleInfo> mHomeModuleInfoList;

   private OnModuleItemClickListener mModuleItemClickListener;

   public HomeModuleAdapter(Context context, List<HomeModuleInfo> homeModuleInfoList) {
      this.mContext = context;
      this.mHomeModuleInfoList = homeModuleInfoList;
   }

   /**
    * Returns the same list the adapter reads from, so edits made through it change what is drawn
    * once the caller notifies the adapter.
    */
   public List<HomeModuleInfo> getHomeModuleInfoList() {
      return mHomeModuleInfoList;
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_module_item, parent, false);
      return new ViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      holder.mTextModuleName.setText(mHomeModuleInfoList.get(position).getName());
      // Held in a final local so the click lambda keeps this row's type; every bind replaces the
      // handler, so a reused holder reports its new item.
      final int moduleType = mHomeModuleInfoList.get(position).getType();
      holder.itemView.setOnClickListener(v -> {
         // Clicks that arrive before a listener is registered are ignored.
         if (mModuleItemClickListener != null) {
            mModuleItemClickListener.onModuleItemClick(moduleType);
         }
      });

      // Both branches load into the tag view, so a recycled row's new request replaces any earlier
      // one. Visibility is set on every bind, so a tag shown for type 8 is hidden again when the
      // holder is reused for another type.
      if (moduleType == 8) {
         holder.ivNewTagIcon.setVisibility(View.VISIBLE);
         Glide.with(mContext).load(R.drawable.icon_new_tag).into(holder.ivNewTagIcon);
      } else {
         Glide.with(mContext).load(R.drawable.shape_cancel).into(holder.ivNewTagIcon);
         holder.ivNewTagIcon.setVisibility(View.GONE);
      }

      // Types 1 to 8 each set a top drawable on the name. Any other type sets none, so the text
      // keeps whatever icon its recycled holder last had.
      switch (moduleType) {
         case 1:
            holder.mTextModuleName.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(mContext, R.drawable.ic_home_food), null, null);
            break;
         case 2:
            holder.mTextModuleName.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(mContext, R.drawable.ic_home_meal), null, null);
            break;
         case 3:
            holder.mTextModuleName.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(mContext, R.drawable.icon_home_favor), null, null);
            break;
         case 4:
            holder.mTextModuleName.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(mContext, R.drawable.ic_home_errands), null, null);
            break;
         case 5:
            holder.mTextModuleName.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(mContext, R.drawable.ic_home_periphery), null, null);
            break;
         case 6:
            holder.mTextModuleName.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(mContext, R.drawable.ic_home_bicycle), null, null);
            break;
         case 7:
            holder.mTextModuleName.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(mContext, R.drawable.ic_home_secondhand), null, null);
            break;
         case 8:
            holder.mTextModuleName.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(mContext, R.drawable.ic_sports), null, null);
            break;
      }
   }

   public void setModuleItemClickListener(OnModuleItemClickListener itemClickListener) {
      this.mModuleItemClickListener = itemClickListener;
   }

   @Override
   public int getItemCount() {
      return mHomeModuleInfoList.size();
   }

   public interface OnModuleItemClickListener {
      void onModuleItemClick(int type);
   }

   public static class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.text_module_name)
      TextView mTextModuleName;
      @BindView(R.id.iv_new_tag_icon)
      ImageView ivNewTagIcon;

      public ViewHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }
   }
}
