/*
 * Bottom sheet that shows the rules string passed to its constructor in a single text view. Its
 * close image dismisses it.
 */
package com.bridatra.bjwl.order.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseBottomSheetDialog;

public class PeripheryRuleDialog extends BaseBottomSheetDialog {

    @BindView(R.id.text_content)
    TextView mTextContent;
    private Context mContext;

    public PeripheryRuleDialog(Context context, String rules) {
        super(context);
        this.mContext = context;
        initViews(rules);

    }

    private void initViews(String rules) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_periphery_rule_item, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // The string is shown as given. The content and binding are set first so that mTextContent
        // exists here.
        mTextContent.setText(rules);
    }

    @OnClick(R.id.image_close)
    public void onViewClick() {
        dismiss();
    }
}
