/*
 * Renders groups of options: each row shows a group name and a nested, flow-laid-out list whose
 * adapter is a new StandardAdapter over that group's values. A tap on an option inside a group is
 * forwarded to the IsSelectedListener as two indexes, the group's row position and the option's
 * position within it. Each holder gets its spacing decoration and FlowLayoutManager once, when it
 * is created, while the nested adapter is replaced on every bind.
 */
package com.bridatra.bjwl.standards.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.seller.bean.StandardInfo;
import com.bridatra.bjwl.seller.bean.SubStandardInfo;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.List;

public class SubStandardAdapter extends RecyclerView.Adapter<SubStandardAdapter.SubStandardHolder> {

    private List<SubStandardInfo> mSubStandardList;

    private Context mContext;

    private IsSelectedListener mIsSelectedListener;

    public SubStandardAdapter(List<SubStandardInfo> standardInfoList, Context context) {
        this.mSubStandardList = standardInfoList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public SubStandardHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_sub_standerd, viewGroup, false);
        return new SubStandardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubStandardHolder subStandardHolder, int pos) {
        final int position = pos;
        SubStandardInfo subStandardInfo = mSubStandardList.get(position);
        subStandardHolder.mTextSubName.setText(subStandardInfo.getName());

        List<StandardInfo> dataList = subStandardInfo.getValue();
        // Only a non-empty option list installs a nested adapter; for a null or empty list the
        // nested list's adapter is cleared.
        if(dataList != null && dataList.size() > 0) {
            // A new StandardAdapter on each bind makes the nested list redraw from the group's
            // current isCheck flags whenever this row is rebound.
            StandardAdapter stdAdapter = new StandardAdapter(dataList, mContext);
            // Bridges the two listener levels: a tap on option 2 in the group at row 1 calls
            // isSelected(1, 2).
            stdAdapter.setIsSelectedListener(childPos -> {
                mIsSelectedListener.isSelected(position, childPos);
            });

            subStandardHolder.mRecyclerStandardView.setAdapter(stdAdapter);
        } else {
            subStandardHolder.mRecyclerStandardView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return mSubStandardList.size();
    }

    class SubStandardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_sub_name)
        TextView mTextSubName;
        @BindView(R.id.recycle_standard_item)
        NestedRecyclerView mRecyclerStandardView;

        public SubStandardHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Done in the constructor rather than on bind, so a recycled holder does not collect
            // another 10dp decoration.
            mRecyclerStandardView.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
            FlowLayoutManager layoutManager = new FlowLayoutManager();
            mRecyclerStandardView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Scales dp by the display density and truncates the float result, so 10dp at density 1.5
     * gives 15 pixels.
     */
    private int dp2px(float dipValue) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, dm);
    }

    public interface IsSelectedListener {
        void isSelected(int position, int childPos);
    }

    public void setIsSelectedListener(IsSelectedListener listener) {
        this.mIsSelectedListener = listener;
    }
}
