/*
 * Shows a popup image for a FoodHomePouBean that cannot be cancelled, and reports a tap on the
 * image to the caller's listener. The constructor stores the bean and listener, then builds the
 * view in initViews, so the bean must be non-null when constructed. The image's height is sized
 * from the screen width. Tapping the image calls the listener, if any, and then dismisses. The
 * close image only dismisses.
 */
package com.bridatra.bjwl.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.PicUtil;
import com.example.commonlibrary.util.ScreenUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;
import com.bridatra.bjwl.databinding.LayoutFoodHomeDialogBinding;
import com.bridatra.bjwl.mvvm.FoodHomePouBean;

public class FoodHomeDialog extends BaseDialog {
    LayoutFoodHomeDialogBinding mBinding;
    private Context mContext;
    FoodHomePouBean foodHomePouBean;
    OnDialogClickListener onDialogClickListener;

    public FoodHomeDialog(Context context,FoodHomePouBean foodHomePouBean,
                          OnDialogClickListener onDialogClickListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.foodHomePouBean = foodHomePouBean;
        this.onDialogClickListener = onDialogClickListener;
        initViews();
    }

    private void initViews() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_food_home_dialog,null,false);
        setContentView(mBinding.getRoot());
        // Back press and outside taps no longer close the dialog; only the image or the close
        // button do.
        setCancelable(false);
        String url = foodHomePouBean.getImageUrl();
        // Width is the screen width minus 76dp, and height is 1.5 times that, truncated: on a
        // 1080px screen where 76dp is 228px, width 852 gives height 1278.
        int width = ScreenUtil.getScreenWidth(mContext)- ScreenUtil.dip2px(mContext, 76) ;
        int height = (int) (width*1.5);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.foodHomePopuImg.getLayoutParams();
        // A width of 0 in a ConstraintLayout lets the constraints set the width, so only the
        // computed height takes effect.
        layoutParams.width = 0;
        layoutParams.height =height;
        mBinding.foodHomePopuImg.setLayoutParams(layoutParams);
        // An empty url leaves the image unloaded, while the sized area still shows.
        if (!Kits.Empty.check(url)) {
            PicUtil.loadCornersPicByGlide(url,mBinding.foodHomePopuImg,20);
        }
        mBinding.foodHomePopuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; without it a tap only dismisses.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onViewClick(foodHomePouBean);
                }
                dismiss();
            }
        });
        mBinding.imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface OnDialogClickListener {
        void onViewClick(FoodHomePouBean foodHomePouBean);
    }
}
