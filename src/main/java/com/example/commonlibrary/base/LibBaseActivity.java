/*
 * Activity base class that removes the title bar and can gray out the whole window. It wires a
 * shared toolbar layout to overridable click hooks, shows toasts for network-type callbacks and
 * manages one reusable progress dialog. Subclasses call initToolBar after setting a layout that
 * holds the toolbar ids, then override onBackButtonClick, onActionBtnClick or onImageActionClick
 * to handle taps.
 */
package com.example.commonlibrary.base;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.example.commonlibrary.R;
import com.example.commonlibrary.global.ApiCache;
import com.example.commonlibrary.widget.MyProgressDialog;
import com.yirong.library.annotation.NetworkListener;

import es.dmoral.toasty.Toasty;

public class LibBaseActivity extends AppCompatActivity {
    public MyProgressDialog mProgressDialog;
    protected Toolbar mToolbar;
    protected TextView mTitle;
    protected ImageView mImageBack;
    protected TextView mTextAction;
    protected ImageView mImageAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires window features to be requested before content is added, so
        // subclasses must set their layout only after super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//关闭顶部标题栏
        if(ApiCache.getInstance().isBlackSkin()){
            initBlackSkin();
        }
    }

    /**
     * Draws the decor view through a hardware layer whose paint filters colors to zero saturation,
     * so every view in the window appears gray. Unlike the dialog versions, this does not check
     * for null, because an activity's window exists by onCreate.
     */
    protected void initBlackSkin(){
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE,paint);
    }

    protected void initToolBar(boolean showBack){
        // Each lookup expects its id in the current layout. A missing id leaves the field null,
        // and the setter calls below then throw.
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setFitsSystemWindows(true);
        mTitle = findViewById(R.id.title);
        mImageBack = findViewById(R.id.image_back);
        mTextAction = findViewById(R.id.text_action);
        mImageAction = findViewById(R.id.image_action);

        if(showBack){
            mImageBack.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the back button's space, so the toolbar's spacing
            // is the same whether or not it is shown.
            mImageBack.setVisibility(View.INVISIBLE);
        }
        mImageBack.setOnClickListener((v) -> onBackButtonClick());
        mTextAction.setOnClickListener(view->onActionBtnClick());
        mImageAction.setOnClickListener(view->onImageActionClick());
    }

    protected void initStatusBarColor(){
        int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(flag);
    }

    protected void initStatusBarWhite(){
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().getDecorView().setSystemUiVisibility(flag);
    }
    /**
     * These lifecycle overrides only forward to super and add no behavior of their own.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @NetworkListener
    public void networkAction(String networkType) {
        // AUTO, WIFI and CMNET show the connected toast and NONE shows the network-error warning.
        // Any other value is ignored.
        switch (networkType) {
            case "AUTO":
            case "WIFI":
            case "CMNET":
                showSuccess(getString(R.string.text_net_work_connect));
                break;
            case "NONE":
                showWarning(getString(R.string.text_network_error));
                break;
        }
    }

    /**
     * The text-action and image-action hooks are empty by default, so toolbar taps do nothing
     * until a subclass overrides them.
     */
    protected void onImageActionClick(){

    }

    protected void onActionBtnClick(){


    }

    /**
     * By default a back-button tap behaves like the system back press.
     */
    protected void onBackButtonClick() {
        onBackPressed();
    }

    protected void showSuccess(String message){
        // Posting through runOnUiThread lets background threads call this. The color is the theme
        // color normally and order_no_color in black-skin mode.
        runOnUiThread(() -> {
            if(ApiCache.getInstance().isBlackSkin()){
                Toasty.custom(this, message, null, ContextCompat.getColor(this, R.color.order_no_color), Toasty.LENGTH_SHORT, false, true).show();
            }else{
                Toasty.custom(this, message, null, ContextCompat.getColor(this, R.color.main_theme_color), Toasty.LENGTH_SHORT, false, true).show();
            }
        });
    }

    protected void showWarning(String message){
        runOnUiThread(() -> Toasty.custom(this, message, null, ContextCompat.getColor(this, R.color.order_no_color), Toasty.LENGTH_SHORT, false, true).show());
    }

    public void showProgressDialog(String msg,boolean showCancel) {
        try {
            // The dialog is built lazily and reused, so while it exists a later call keeps the
            // first message and cancel setting. Any failure while building or showing it is
            // printed and swallowed.
            if (mProgressDialog == null) {
                mProgressDialog = new MyProgressDialog(this);
                mProgressDialog.initDialog(showCancel, msg);
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
