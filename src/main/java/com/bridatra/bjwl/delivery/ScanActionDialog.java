/*
 * Bottom sheet offering one action on a scan result plus a cancel option; the caller supplies what
 * the action does through setScanActionListener, and either choice closes the sheet.
 */
package com.bridatra.bjwl.delivery;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseBottomSheetDialog;

public class ScanActionDialog extends BaseBottomSheetDialog {

    /**
     * Stays null until set; the action then only dismisses.
     */
    private ScanActionListener mScanActionListener;

    public ScanActionDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_scan_action_dialog);
        // Binding after setContentView lets the click handlers find their views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.text_action, R.id.text_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                dismiss();
                break;
            // The listener runs before dismiss, so it acts while the dialog is still showing.
            case R.id.text_action:
                if (mScanActionListener != null) {
                    mScanActionListener.onScanAction();
                }
                dismiss();
                break;
        }
    }


    public void setScanActionListener(ScanActionListener scanActionListener) {
        mScanActionListener = scanActionListener;
    }

    public interface ScanActionListener {
        void onScanAction();
    }

}
