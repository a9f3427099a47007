/*
 * Shows a popup list of records from which one can be picked, then reports the pick or a cancel to
 * a listener. The constructor inflates and binds the layout before wiring the list, because the
 * list view field is only filled by binding. Each item click leaves exactly one entry checked and
 * remembers it. The confirm button hands that entry to the listener and closes the popup, while
 * cancel notifies the listener and closes.
 */
package com.bridatra.bjwl.take.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.take.adapter.CanTakeRecordAdapter;
import com.bridatra.bjwl.take.bean.CanTakeRecordInfo;

import java.util.List;

public class CanTakeRecordWindow extends PopupWindow {
    /**
     * The caller's list is kept by reference, so the checked flags set on click change the
     * caller's own entries too.
     */
    private List<CanTakeRecordInfo> mCanTakeRecordList;
    private Context mContext;
    private OnTakeRecordClickListener mTakeRecordClickListener;
    /**
     * Last clicked entry; it stays null until an item is tapped, which keeps confirm from acting.
     */
    private CanTakeRecordInfo mCanTakeRecordInfo;
    @BindView(R.id.list_record_view)
    ListView mListRecordView;

    public CanTakeRecordWindow(Context context, List<CanTakeRecordInfo>list) {
        super(context);
        mContext=context;
        mCanTakeRecordList=list;
        // initViews must run first, because it binds mListRecordView, which initData then
        // dereferences.
        initViews();
        initData();
    }

    private void initViews() {
        View contentView= LayoutInflater.from(mContext).inflate(R.layout.layout_can_take_record_window,null);
        setContentView(contentView);
        ButterKnife.bind(this,contentView);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.pop_enter_exit_style);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
    }

    private void initData() {
        CanTakeRecordAdapter adapter=new CanTakeRecordAdapter(mContext,mCanTakeRecordList);
        mListRecordView.setAdapter(adapter);
        // For a tap at position 2 in a list of 4, entry 2 is checked and stored, entries 0, 1 and
        // 3 are unchecked, and the adapter redraws.
        mListRecordView.setOnItemClickListener((parent, view, position, id) -> {
            for (int i=0;i<mCanTakeRecordList.size();i++){
                if (position==i){
                    mCanTakeRecordInfo=mCanTakeRecordList.get(i);
                    mCanTakeRecordInfo.setChecked(true);
                }else{
                    mCanTakeRecordList.get(i).setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.text_action_cancel, R.id.text_action_confirm})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.text_action_cancel :
                // The listener is used without a null check, so it must be set before either
                // button is pressed.
                mTakeRecordClickListener.onItemTakeCancel();
                dismiss();
                break;
            case R.id.text_action_confirm :
                // With no entry picked yet, confirm does nothing and the popup stays open.
                if (mCanTakeRecordInfo!=null){
                    mTakeRecordClickListener.onItemTakeConfirm(mCanTakeRecordInfo);
                    dismiss();
                }
                break;
        }
    }

    public interface OnTakeRecordClickListener{
        void onItemTakeCancel();
        void onItemTakeConfirm(CanTakeRecordInfo canTakeRecordInfo);
    }

    public void setOnTakeRecordClickListener(OnTakeRecordClickListener listener){
        mTakeRecordClickListener=listener;
    }
}
