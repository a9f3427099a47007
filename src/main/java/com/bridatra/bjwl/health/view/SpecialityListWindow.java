/*
 * Bottom sheet listing the given SpecialityInfo entries through SpecialityListAdapter, reusing the
 * college dialog layout with its own title. A row tap records the speciality, reports it to the
 * SpecialityClickListener and closes the sheet. Confirm reports the recorded speciality or shows a
 * warning toast when none is recorded; close only dismisses.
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
import com.bridatra.bjwl.health.adapter.SpecialityListAdapter;
import com.bridatra.bjwl.health.bean.SpecialityInfo;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * Function: 专业列表弹窗
 */
public class SpecialityListWindow extends BaseBottomSheetDialog {

    /**
     * Shows the specialities despite its name; the list_data id comes from the shared college
     * layout.
     */
    @BindView(R.id.list_data)
    ListView mCollegeListView;
    @BindView(R.id.text_title)
    TextView mTextTitle;

    private Context mContext;
    private SpecialityClickListener mSpecialityClickListener;
    private List<SpecialityInfo> mSpecialityList;
    /**
     * Last tapped speciality; null until a row is tapped, and the confirm branch checks it.
     */
    private SpecialityInfo mSpecialityInfo;

    public SpecialityListWindow(Context context, List<SpecialityInfo>list,
                                SpecialityClickListener mSpecialityClickListener) {
        super(context);
        this.mContext = context;
        this.mSpecialityClickListener = mSpecialityClickListener;
        this.mSpecialityList = list;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_college_dialog,null);
        // Binding before setContentView works because the lookups run on the inflated view, not on
        // the window.
        ButterKnife.bind(this,view);
        setContentView(view);
        mTextTitle.setText("选择所学专业");
        SpecialityListAdapter adapter = new SpecialityListAdapter(mContext,mSpecialityList);
        mCollegeListView.setAdapter(adapter);
        mCollegeListView.setOnItemClickListener((adapterView, view1, position, l)-> {
            // The cast requires SpecialityListAdapter.getItem to return SpecialityInfo objects, or
            // it throws ClassCastException.
            mSpecialityInfo = (SpecialityInfo) adapterView.getAdapter().getItem(position);
            mSpecialityClickListener.onItemSpecialityClick(mSpecialityInfo);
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
                // A row tap already dismisses the sheet, so this branch finds a speciality only
                // when the same instance is shown again after a tap.
                if (mSpecialityInfo != null){
                    mSpecialityClickListener.onItemSpecialityClick(mSpecialityInfo);
                    dismiss();
                }else {
                    Toasty.warning(mContext,"请选择专业").show();
                }
                break;
        }
    }


    public interface SpecialityClickListener{
        void onItemSpecialityClick(SpecialityInfo info);
    }

}
