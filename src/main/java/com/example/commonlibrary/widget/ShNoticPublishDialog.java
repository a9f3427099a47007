/*
 * Shows a confirmation dialog with a terms checkbox and cancel and confirm actions. The
 * constructor stores the listener, inflates and binds the layout, and plays a scale animation on
 * the content; clicks then arrive in onViewClick. Cancel always closes the dialog and then
 * notifies the listener if one is set. Confirm closes the dialog and notifies the listener only
 * when the checkbox is ticked; otherwise it shows a toast asking for agreement.
 */
package com.example.commonlibrary.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.R;
import com.example.commonlibrary.R2;
import com.example.commonlibrary.base.BaseDialog;

import es.dmoral.toasty.Toasty;

public class ShNoticPublishDialog extends BaseDialog {

  private final DialogClickListener mDialogClickListener;
  private Context mContext;

  public ShNoticPublishDialog(Context context,
      final DialogClickListener dialogClickListener) {
    super(context, R.style.CustomDialog);
    mContext = context;
    mDialogClickListener = dialogClickListener;
    // setView runs after mContext is assigned, because inflation and the animation load both use
    // it.
    setView();
  }

  @BindView(R2.id.cb_checked)
  CheckBox cbChecked;

  private void setView() {
    View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_sh_publis_dialog, null);
    setContentView(rootView);
    ButterKnife.bind(this, rootView);
    Animation am = AnimationUtils.loadAnimation(mContext, R.anim.standard_dialog_scale);
    rootView.setAnimation(am);
    am.start();
  }

  @OnClick({R2.id.text_action_cancel, R2.id.text_action_confirm})
  public void onViewClick(View view) {
    if (view.getId() == R.id.text_action_cancel) {
      dismiss();
      if (mDialogClickListener != null) {
        mDialogClickListener.actionCancel();
      }
    } else if (view.getId() == R.id.text_action_confirm) {
      // With no listener, a confirm click does nothing at all: no dismissal and no toast.
      if (mDialogClickListener != null) {
        if (cbChecked.isChecked()) {
          dismiss();
          mDialogClickListener.actionConfirm();
        } else {
          Toasty.normal(mContext, "是否同意以上条款").show();
        }
      }
    }
  }

  /**
   * 按钮回调
   */
  public interface DialogClickListener {

    void actionConfirm();

    void actionCancel();
  }
}
