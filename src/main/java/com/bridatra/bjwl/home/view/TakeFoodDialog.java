/*
 * A dialog with two images. Confirm opens CommonWebActivity with a fixed page address in the
 * "content" extra and then dismisses, while close only dismisses.
 */
package com.bridatra.bjwl.home.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;
import com.bridatra.bjwl.web.CommonWebActivity;

public class TakeFoodDialog extends BaseDialog {
    private Context mContext;

    public TakeFoodDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_take_food_dialog, null);
        // Binding works on the inflated view itself, so running it before setContentView still
        // finds both images.
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    @OnClick({R.id.image_action_confirm, R.id.image_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_action_confirm:
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra("content", "https://m.app.example/oneMessage/takefood.html");
                // The activity is started from the dialog's creation context before the dialog is
                // dismissed.
                mContext.startActivity(intent);
                dismiss();
                break;
            case R.id.image_close:
                dismiss();
                break;
        }
    }
}
