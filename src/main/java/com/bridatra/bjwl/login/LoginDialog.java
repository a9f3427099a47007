/*
 * Shows a full-width dialog asking the user to log in, with a login button that opens
 * LoginActivity and a close button. The constructor inflates the layout and binds it with
 * ButterKnife, so the fields and the click handler are ready as soon as the dialog is constructed.
 */
package com.bridatra.bjwl.login;

import android.view.ViewGroup;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;

public class LoginDialog extends BaseDialog {

  private Context mContext;

  @BindView(R.id.text_notation_desc)
  TextView mTextDesc;

  @BindView(R.id.text_login)
  TextView mTextLogin;


  public LoginDialog(Context context) {
    super(context);
    mContext=context;
    initViews();
  }

  private void initViews() {
    // Inflated with a null parent, so the root's own layout params are not applied; the window
    // size is set explicitly below.
    View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_login_notation_dialog,null);
    if(getWindow()!=null){
      getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
      getWindow().getDecorView().setPadding(0,-1,0,-1);
      // The transparent decor lets the layout's own background show.
      getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    setContentView(contentView);
    ButterKnife.bind(this,contentView);
  }

  @OnClick({R.id.text_login,R.id.image_close})
  public void onViewClick(View view){
    // Dismissing before the switch makes both buttons close the dialog, so the image_close branch
    // dismisses an already-dismissed dialog.
    dismiss();
    switch (view.getId()){
      case R.id.image_close:
        dismiss();
        break;
      case R.id.text_login:
        //跳转至登录界面
        mContext.startActivity(new Intent(mContext,LoginActivity.class));
        break;
    }
  }
}
