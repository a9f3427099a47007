/*
 * Wires the ten views of a MyAdapter item row into a MyAdapter.Holder and later detaches them.
 * ButterKnife.bind in Holder's constructor creates this object with the holder and its item view.
 * The constructor resolves each field by view id, and unbind nulls them again; unbind can succeed
 * only once.
 */
package com.bridatra.bjwl.seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class MyAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. unbind sets it to null, which marks the bindings as cleared.
     */
    private MyAdapter.Holder target;

    @UiThread
    public MyAdapter$Holder_ViewBinding(MyAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
        // the view has another class. This holder needs text_unit and relative_action in the same
        // layout, on top of the eight ids that FoodsListRecyclerAdapter's holder uses.
        target.mImageActionAdd = Utils.findRequiredViewAsType(source, R.id.action_add, "field 'mImageActionAdd'", ImageView.class);
        target.mImageActionReduce = Utils.findRequiredViewAsType(source, R.id.action_reduce, "field 'mImageActionReduce'", ImageView.class);
        target.mTextFoodsName = Utils.findRequiredViewAsType(source, R.id.text_foods_name, "field 'mTextFoodsName'", TextView.class);
        target.mTextFoodsPrice = Utils.findRequiredViewAsType(source, R.id.text_foods_price, "field 'mTextFoodsPrice'", TextView.class);
        target.mImageFoods = Utils.findRequiredViewAsType(source, R.id.image_foods, "field 'mImageFoods'", ImageView.class);
        target.mLinearTabTitle = Utils.findRequiredViewAsType(source, R.id.linear_tab_title, "field 'mLinearTabTitle'", LinearLayout.class);
        target.mTextSubName = Utils.findRequiredViewAsType(source, R.id.text_sub_name, "field 'mTextSubName'", TextView.class);
        target.mTextFoodCount = Utils.findRequiredViewAsType(source, R.id.foods_count, "field 'mTextFoodCount'", TextView.class);
        target.mTextUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'mTextUnit'", TextView.class);
        target.mRelativeAction = Utils.findRequiredViewAsType(source, R.id.relative_action, "field 'mRelativeAction'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAdapter.Holder target = this.target;
        // target is cleared first, so a second call throws here and leaves the holder untouched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all ten fields drops the holder's references to the row's views.
        target.mImageActionAdd = null;
        target.mImageActionReduce = null;
        target.mTextFoodsName = null;
        target.mTextFoodsPrice = null;
        target.mImageFoods = null;
        target.mLinearTabTitle = null;
        target.mTextSubName = null;
        target.mTextFoodCount = null;
        target.mTextUnit = null;
        target.mRelativeAction = null;
    }
}
