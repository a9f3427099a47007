package com.bridatra.bjwl.order.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseBottomSheetDialog;

/**
 * Bottom sheet that shows a content string in one text view, set up by the first constructor.
 */
public class PromotionRuleDialog extends BaseBottomSheetDialog {
    @BindView(R.id.content)
    TextView mTextContent;

    public PromotionRuleDialog(Context context, String content) {
        super(context);
        setContentView(R.layout.layout_promotion_rule);
        ButterKnife.bind(this);
        mTextContent.setText(content);
    }

    public PromotionRuleDialog(Context context, int theme) {
        // Only applies the theme. No content view is set and mTextContent stays unbound.
        super(context, theme);
    }
}
