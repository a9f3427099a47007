/*
 * Bottom sheet with two actions, styled by CustomDialog: the report history entry tells the
 * ReportRecordListener and closes the sheet, and cancel only closes it.
 */
package com.bridatra.bjwl.health.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseBottomSheetDialog;

/**
 * Function: 上报历史弹窗
 */
public class ReportHistoryWindow extends BaseBottomSheetDialog {
    private Context mContext;
    private ReportRecordListener mReportRecordListener;

    public ReportHistoryWindow(Context context,ReportRecordListener reportRecordListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mReportRecordListener = reportRecordListener;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_report_history_window,null);
        setContentView(view);
        // Binds against the inflated view; the layout must contain text_report_history and
        // text_cancel or binding throws.
        ButterKnife.bind(this,view);
    }

    @OnClick({R.id.text_report_history, R.id.text_cancel})
    public void onVewClick(View view) {
        switch (view.getId()){
            case R.id.text_report_history:
                // The listener is called before dismiss, so it runs while the sheet is still
                // showing.
                mReportRecordListener.onReportRecordClick();
                dismiss();
                break;
            case R.id.text_cancel:
                dismiss();
                break;
        }
    }

    /**
     * No argument is passed; the listener only learns that the history was asked for.
     */
    public interface ReportRecordListener{
        void onReportRecordClick();
    }
}
