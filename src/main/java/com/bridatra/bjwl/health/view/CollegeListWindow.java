/*
 * Bottom sheet listing the given CollegeInfo entries through CollegeListAdapter under the
 * college_title string. Tapping a row records that college, reports it straight to the
 * CollegeClickListener and closes the sheet. Confirm reports the recorded college again if one
 * exists and otherwise shows a warning toast; close only dismisses.
 */
package com.bridatra.bjwl.health.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseBottomSheetDialog;
import com.bridatra.bjwl.health.adapter.CollegeListAdapter;
import com.bridatra.bjwl.health.bean.CollegeInfo;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * Function: 学院列表弹窗
 */
public class CollegeListWindow extends BaseBottomSheetDialog {

    @BindView(R.id.list_data)
    ListView mCollegeListView;
    @BindView(R.id.text_title)
    TextView mTextTitle;

    private Context mContext;
    private CollegeClickListener mCollegeClickListener;
    private List<CollegeInfo> mCollegeInfoList;
    /**
     * Last tapped college; stays null until a row is tapped, which is what the confirm branch
     * checks.
     */
    private CollegeInfo mCollegeInfo;

    public CollegeListWindow(Context context,
                             List<CollegeInfo> list,
                             CollegeClickListener collegeClickListener) {
        super(context);
        this.mContext = context;
        this.mCollegeClickListener = collegeClickListener;
        this.mCollegeInfoList = list;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_college_dialog,null);
        setContentView(view);
        // Binds against the inflated view itself, so the lookups do not depend on the window's
        // content.
        ButterKnife.bind(this,view);
        mTextTitle.setText(mContext.getString(R.string.college_title));
        CollegeListAdapter adapter = new CollegeListAdapter(mContext,mCollegeInfoList);
        mCollegeListView.setAdapter(adapter);
        mCollegeListView.setOnItemClickListener((adapterView, view1, position, l)-> {
            // The adapter item is cast to CollegeInfo, so CollegeListAdapter.getItem must return
            // CollegeInfo objects or this throws ClassCastException.
            mCollegeInfo = (CollegeInfo) adapterView.getAdapter().getItem(position);
            mCollegeClickListener.onItemCollegeClick(mCollegeInfo);
            dismiss();
        });
    }

    @OnClick({R.id.text_confirm, R.id.image_close})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.image_close:
                dismiss();
                break;
            case R.id.text_confirm:
                // A row tap already dismisses the sheet, so confirm finds a non-null college only
                // when the same instance is shown again after a tap.
                if (mCollegeInfo != null){
                    mCollegeClickListener.onItemCollegeClick(mCollegeInfo);
                    dismiss();
                }else {
                    Toasty.warning(mContext,"请选择专业").show();
                }
                break;
        }
    }

    /**
     * Fired with the chosen college from both the row tap and the confirm button.
     */
    public interface CollegeClickListener{
        void onItemCollegeClick(CollegeInfo info);
    }

}
