/*
 * Shows a promotion dialog that cannot be cancelled, plays a HappyCardBean's image as a GIF, and
 * passes the bean back when the view-path text is tapped. initViews inflates the layout and binds
 * it through ButterKnife before loading, because the target ImageView is only set by that bind.
 * onViewClick handles both bound ids: close only dismisses, while the view-path text notifies the
 * optional listener and then dismisses.
 */
package com.bridatra.bjwl.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.commonlibrary.util.Kits;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;
import com.bridatra.bjwl.main.bean.HappyCardBean;

public class HappyCardDialog extends BaseDialog {

    @BindView(R.id.image_action_confirm)
    ImageView mImageActionConfirm;
    private Context mContext;
    HappyCardBean happyCardBean;
    OnDialogClickListener onDialogClickListener;

    public HappyCardDialog(Context context,HappyCardBean happyCardBean,
                           OnDialogClickListener onDialogClickListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.happyCardBean = happyCardBean;
        this.onDialogClickListener = onDialogClickListener;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_haappy_card_dialog_view, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(false);
        String url = happyCardBean.getPromotionImage();
        if (!Kits.Empty.check(url)) {
            // Decodes the image as a GIF and caches the decoded resource on disk; an empty url
            // skips loading and leaves the image blank.
            RequestBuilder requestBuilder = Glide.with(mContext).asGif().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            requestBuilder.load(url).into(mImageActionConfirm);
        }

    }

    @OnClick({R.id.image_close, R.id.tv_view_path})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.image_close) {
            dismiss();
        } else if (id == R.id.tv_view_path) {
            // The listener is told before dismiss and is skipped when none was given.
            if (onDialogClickListener != null) {
                onDialogClickListener.onViewClick(happyCardBean);
            }
            dismiss();
        }
    }

    public interface OnDialogClickListener {

        void onViewClick(HappyCardBean happyCardBean);
    }


}
