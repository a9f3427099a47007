/*
 * Shows the agreement text from the app assets in a dialog sized to the screen, loading the text
 * off the main thread once the layout is bound. The two buttons record the user's choice in
 * ApiCache's first-run flag and report it to an optional listener. On refusal the cache is also
 * cleared.
 */
package com.bridatra.bjwl.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.util.ScreenUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.network.ApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Non-cancelable dialog showing the agreement text; confirm closes it and reports agree, cancel
 * reports refuse and leaves closing to the listener.
 */
public class AgreementDialog extends Dialog {
    /**
     * Asset file name passed to ApiDataFactory.readFromAssets.
     */
    private static final String AGREEMENT = "agreement.txt";
    @BindView(R.id.text_content)
    TextView mTextContent;
    private Context mContext;
    private OnAgreementActionListener mOnAgreementActionListener;

    public AgreementDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initViews();
    }

    public void setOnAgreementActionListener(OnAgreementActionListener listener) {
        this.mOnAgreementActionListener = listener;
    }

    private void initViews() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_agreement_view, null);
        setContentView(v);
        // Binding happens before readAgreement, so mTextContent is already set when the
        // asynchronous text arrives.
        ButterKnife.bind(this,v);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int height = ScreenUtil.getScreenHeight(mContext);
        // Height is half the screen plus 200 pixels, e.g. a 1920-pixel screen gives 1160.
        params.height = height / 2 + 200;
        getWindow().setAttributes(params);
        // Back presses and outside touches are ignored, so closing is left to the confirm branch
        // or the listener.
        setCancelable(false);

        readAgreement();
    }

    @OnClick({R.id.text_confirm, R.id.text_cancel})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.text_confirm:
                // Confirm clears the first-run flag and closes the dialog before notifying, so the
                // listener sees it already cancelled.
                ApiCache.getInstance().putIsFirst(false);
                cancel();
                if (mOnAgreementActionListener != null) {
                    mOnAgreementActionListener.onAgreementAction(true);
                }
                break;
            case R.id.text_cancel:
                // Refusal sets the first-run flag to true and then calls clear on ApiCache, all
                // before the listener is told.
                ApiCache.getInstance().putIsFirst(true);
                ApiCache.getInstance().clear();
                if(mOnAgreementActionListener !=null){
                    mOnAgreementActionListener.onAgreementAction(false);
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void readAgreement() {
        // The asset read runs on the io scheduler, and the text view is updated on the main
        // thread.
        Flowable.just(AGREEMENT).subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<String>>) s -> Flowable.just(ApiDataFactory.readFromAssets(s)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mTextContent.setText(s);
                });
    }

    /**
     * isAgree is true for confirm and false for cancel.
     */
    public interface OnAgreementActionListener{
        void onAgreementAction(boolean isAgree);
    }
}
