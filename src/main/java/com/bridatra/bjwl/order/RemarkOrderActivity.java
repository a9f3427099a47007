/*
 * Lets the user write an order remark, either by typing or by tapping preset phrases in a grid,
 * and returns it to the calling screen. onCreate sets the layout, status bar and ButterKnife
 * bindings, then initViews fills the grid from the remark string array and attaches the text
 * watcher that keeps the "n/50" counter current. Tapping a phrase appends it to the edit box. The
 * base class's action button then checks the trimmed text and hands it back as the "remark" extra.
 */
package com.bridatra.bjwl.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.order.adapter.RemarkAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemarkOrderActivity extends BaseActivity {

    @BindView(R.id.remark_grid)
    GridView mRemarkGridView;
    @BindView(R.id.edit_remark)
    EditText mEditRemark;
    @BindView(R.id.text_limit)
    TextView mTextLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_order);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and initViews uses the bound fields.
        ButterKnife.bind(this);
        initToolBar(true);
        initViews();
    }

    private void initViews() {
        mTitle.setText("备注");
        mTextAction.setText("完成");
        mTextLimit.setText("0/50");
        mEditRemark.addTextChangedListener(mTextWatcher);
        String[] remarks = getResources().getStringArray(R.array.remark);
        // The resource array is copied into an ArrayList, which the adapter and the click handler
        // below share.
        List<String> remarkList = new ArrayList(Arrays.asList(remarks));
        RemarkAdapter remarkAdapter = new RemarkAdapter(this, remarkList);
        mRemarkGridView.setAdapter(remarkAdapter);
        mRemarkGridView.setOnItemClickListener((parent, view, position, id) -> {
            String text = mEditRemark.getText().toString().trim();
            // Existing text gets the tapped phrase appended after a full-width comma: "A" plus a
            // tapped "B" gives "A，B". An empty or all-blank box is replaced by the phrase instead.
            if (!TextUtils.isEmpty(text)) {
                text = text + "，" + remarkList.get(position);
                mEditRemark.setText(text);
            } else {
                mEditRemark.setText(remarkList.get(position));
            }
            // Moves the cursor to the end, so further typing continues after the inserted phrase.
            mEditRemark.setSelection(mEditRemark.length());
        });
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter reads the full, untrimmed text, so "hi " shows "3/50".
            String text = mEditRemark.getText().toString();
            mTextLimit.setText(text.length() + "/50");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onActionBtnClick() {
        String text = mEditRemark.getText().toString().trim();
        // A blank or whitespace-only remark shows a warning and leaves the screen open without
        // setting a result.
        if (TextUtils.isEmpty(text)) {
            showWarning(getString(R.string.text_hint_remark));
            return;
        }

        // Reuses the launching intent as the result, so any extras the caller passed come back
        // together with "remark".
        Intent intent = getIntent();
        intent.putExtra("remark", text);
        setResult(RESULT_OK, intent);
        finish();
    }
}
