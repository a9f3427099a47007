/*
 * Connects the activity's annotated fields and its click handler to views found under a root view,
 * and undoes this on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. For the six clickable views it installs a DebouncingOnClickListener that forwards
 * to onViewClick, and it keeps those views so unbind can detach them. unbind clears the fields and
 * listeners, and it can run only once.
 */
package com.bridatra.bjwl.shopper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;

public class ShopperInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already cleared,
     * and a second unbind then throws.
     */
    private ShopperInfoActivity target;

    /**
     * Each clickable view is held here so unbind can remove its listener; the image_back view is
     * held too, though it has no target field.
     */
    private View view2131296316;
    private View view2131296333;
    private View view2131296973;
    private View view2131298168;
    private View view2131296971;
    private View view2131296907;

    public ShopperInfoActivity_ViewBinding(ShopperInfoActivity target) {
        // The activity's decor view is the search root, so every id must be found within its
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public ShopperInfoActivity_ViewBinding(final ShopperInfoActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails if the id is absent or the view has the wrong type; the quoted
        // text names the field in that failure.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.content_list_view, "field 'mListView'", NoScrollListView.class);
        target.mTextFoodsName = Utils.findRequiredViewAsType(source, R.id.text_foods_name, "field 'mTextFoodsName'", TextView.class);
        target.mTextSellPrice = Utils.findRequiredViewAsType(source, R.id.text_foods_sell_price, "field 'mTextSellPrice'", TextView.class);
        target.mTextFoodPrice = Utils.findRequiredViewAsType(source, R.id.text_food_price, "field 'mTextFoodPrice'", TextView.class);
        target.mTextMouthSale = Utils.findRequiredViewAsType(source, R.id.text_mouth_sale, "field 'mTextMouthSale'", TextView.class);
        target.mTextFoodDesc = Utils.findRequiredViewAsType(source, R.id.text_food_desc, "field 'mTextFoodDesc'", TextView.class);
        target.mImageFoodPic = Utils.findRequiredViewAsType(source, R.id.image_food_pic, "field 'mImageFoodPic'", ImageView.class);
        // Clickable views use findRequiredView and then castView, so the same view fills the field
        // and also receives the listener.
        view = Utils.findRequiredView(source, R.id.action_add, "field 'mImageActionAdd' and method 'onViewClick'");
        target.mImageActionAdd = Utils.castView(view, R.id.action_add, "field 'mImageActionAdd'", ImageView.class);
        view2131296316 = view;
        // DebouncingOnClickListener drops a click that arrives immediately after another one, so a
        // rapid double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_reduce, "field 'mImageActionReduce' and method 'onViewClick'");
        target.mImageActionReduce = Utils.castView(view, R.id.action_reduce, "field 'mImageActionReduce'", ImageView.class);
        view2131296333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_standards, "field 'mImageStandards' and method 'onViewClick'");
        target.mImageStandards = Utils.castView(view, R.id.image_standards, "field 'mImageStandards'", ImageView.class);
        view2131296973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mLinearShopAction = Utils.findRequiredViewAsType(source, R.id.linear_shop_action, "field 'mLinearShopAction'", LinearLayout.class);
        target.mTextStandardsPointCount = Utils.findRequiredViewAsType(source, R.id.text_standards_point_count, "field 'mTextStandardsPointCount'", TextView.class);
        target.mTextTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'mTextTotalPrice'", TextView.class);
        target.mTextMiniFee = Utils.findRequiredViewAsType(source, R.id.text_mini_fee, "field 'mTextMiniFee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_confirm, "field 'mTextConfirm' and method 'onViewClick'");
        target.mTextConfirm = Utils.castView(view, R.id.text_confirm, "field 'mTextConfirm'", TextView.class);
        view2131298168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTextDeliveryFee = Utils.findRequiredViewAsType(source, R.id.text_delivery_fee, "field 'mTextDeliveryFee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_shop_car, "field 'mImageShopCar' and method 'onViewClick'");
        target.mImageShopCar = Utils.castView(view, R.id.image_shop_car, "field 'mImageShopCar'", ImageView.class);
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTextCarCount = Utils.findRequiredViewAsType(source, R.id.text_car_count, "field 'mTextCarCount'", TextView.class);
        target.mRelativeMain = Utils.findRequiredViewAsType(source, R.id.relative_main, "field 'mRelativeMain'", RelativeLayout.class);
        // mViewFloat is a plain View, so it needs no cast.
        target.mViewFloat = Utils.findRequiredView(source, R.id.view_float, "field 'mViewFloat'");
        target.mTextFoodCount = Utils.findRequiredViewAsType(source, R.id.foods_count, "field 'mTextFoodCount'", TextView.class);
        // image_back only gets the listener; onViewClick handles it by finishing the activity.
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
        view2131296907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopperInfoActivity target = this.target;
        // A second unbind fails here instead of running again on the cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the view tree.
        target.mListView = null;
        target.mTextFoodsName = null;
        target.mTextSellPrice = null;
        target.mTextFoodPrice = null;
        target.mTextMouthSale = null;
        target.mTextFoodDesc = null;
        target.mImageFoodPic = null;
        target.mImageActionAdd = null;
        target.mImageActionReduce = null;
        target.mImageStandards = null;
        target.mLinearShopAction = null;
        target.mTextStandardsPointCount = null;
        target.mTextTotalPrice = null;
        target.mTextMiniFee = null;
        target.mTextConfirm = null;
        target.mTextDeliveryFee = null;
        target.mImageShopCar = null;
        target.mTextCarCount = null;
        target.mRelativeMain = null;
        target.mViewFloat = null;
        target.mTextFoodCount = null;

        // Each listener is removed so the view no longer calls back into the activity.
        view2131296316.setOnClickListener(null);
        view2131296316 = null;
        view2131296333.setOnClickListener(null);
        view2131296333 = null;
        view2131296973.setOnClickListener(null);
        view2131296973 = null;
        view2131298168.setOnClickListener(null);
        view2131298168 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;
        view2131296907.setOnClickListener(null);
        view2131296907 = null;
    }
}
