/*
 * Shows the bargain-rules layout in the CustomDialog style; tapping its close text dismisses the
 * dialog.
 */
package com.bridatra.bjwl.bargain;

import android.content.Context;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;

/**
 * 砍价规则
 */
public class BargainRuleDialog extends BaseDialog {

    public BargainRuleDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.layout_bargain_rule_dialog);
        findViewById(R.id.text_close_action).setOnClickListener(v -> dismiss());
    }
}
