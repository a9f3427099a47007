/*
 * Presents a canteen list in a popup and reports the tapped canteen to a listener before closing.
 * The constructor builds and binds the layout first, then attaches the adapter to the now-bound
 * list. The layout's search box is hidden and its title replaced, so the popup works as a plain
 * pick list.
 */
package com.bridatra.bjwl.take.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.main.bean.CanteensInfo;
import com.bridatra.bjwl.take.adapter.CanteenListAdapter;

import java.util.List;

public class CanteenListDialog extends PopupWindow {
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.list_school_view)
    ListView mListView;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    private OnCanteenItemListener mCanteenItemListener;
    private Context mContext;

    public CanteenListDialog(Context context, List<CanteensInfo> canteens) {
        super(context);
        mContext=context;
        initViews();
        // Runs after initViews because mListView is null until ButterKnife binds it.
        CanteenListAdapter adapter = new CanteenListAdapter(mContext, canteens);
        mListView.setAdapter(adapter);
    }

    private void initViews() {
        View contentView= LayoutInflater.from(mContext).inflate(R.layout.layout_school_window,null);
        setContentView(contentView);
        ButterKnife.bind(this,contentView);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.pop_enter_exit_style);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mTextTitle.setText("请选择餐厅");
        mEditSearch.setVisibility(View.GONE);
        // A tap only acts when a listener is set; otherwise nothing happens and the popup stays
        // open. The item is read back from the list's own adapter at the tapped position and cast
        // to CanteensInfo.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (mCanteenItemListener!=null){
                CanteensInfo canteensInfo=(CanteensInfo)parent.getAdapter().getItem(position);
                mCanteenItemListener.onCanteenItemClick(canteensInfo);
                dismiss();
            }
        });
    }

    public void setCanteenItemListener(OnCanteenItemListener listener){
        mCanteenItemListener=listener;
    }
    public interface OnCanteenItemListener{
        void onCanteenItemClick(CanteensInfo canteensInfo);
    }
}
