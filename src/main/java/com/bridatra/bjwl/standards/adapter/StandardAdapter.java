/*
 * Shows a list of StandardInfo options as tappable labels in a RecyclerView and reports taps by
 * index. Each row inflates layout_standerd_item, binds its TextView through ButterKnife, and is
 * styled as focused or default from the item's isCheck flag. The adapter never changes isCheck
 * itself; a tap only calls the listener given to setIsSelectedListener, so the owner must update
 * the data and rebind for the highlight to move.
 */
package com.bridatra.bjwl.standards.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.seller.bean.StandardInfo;

import java.util.List;

public class StandardAdapter extends RecyclerView.Adapter<StandardAdapter.StandardHolder> {

    /**
     * Kept by reference, and getItemCount and binding read it directly, so changes to the list
     * need a matching notify call.
     */
    private List<StandardInfo> mStandardList;

    private Context mContext;

    private IsSelectChildListener mSelectChildListener;

    public StandardAdapter(List<StandardInfo> standardList, Context context) {
        this.mStandardList = standardList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public StandardHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_standerd_item, viewGroup,false);
        return new StandardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StandardHolder standardHolder, int index) {
        final int position = index;

        StandardInfo standardInfo = mStandardList.get(position);

        standardHolder.mTextStandardName.setText(standardInfo.getLabel());

        // Checked options get the theme color on the focus background and all others the title
        // color on the default background, so a recycled row never keeps an earlier row's styling.
        if(standardInfo.isCheck()) {
            standardHolder.mTextStandardName.setTextColor(ContextCompat.getColor(mContext, R.color.main_theme_color));

            standardHolder.mTextStandardName.setBackground(ContextCompat.getDrawable(mContext,R.drawable.standard_focus_bg));
        } else {
            standardHolder.mTextStandardName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.standard_default_bg));

            standardHolder.mTextStandardName.setTextColor(ContextCompat.getColor(mContext, R.color.home_store_title_color));
        }

        // The listener receives the position captured at bind time, not the holder's current
        // adapter position.
        standardHolder.itemView.setOnClickListener(view -> {
            mSelectChildListener.isChildSelected(position);
        });
    }

    @Override
    public int getItemCount() {
        return mStandardList.size();
    }

    public void setIsSelectedListener(IsSelectChildListener listener) {
        this.mSelectChildListener = listener;
    }

    /**
     * Package-private, so only classes in this package, such as SubStandardAdapter, can implement
     * it.
     */
    interface IsSelectChildListener {
        void isChildSelected(int pos);
    }

    static class StandardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.standard_name)
        TextView mTextStandardName;

        public StandardHolder(@NonNull final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
