/*
 * Wires the eight views of a FoodsListRecyclerAdapter row into its ViewHolder fields and later
 * detaches them. ButterKnife.bind in the holder's constructor creates this object with the holder
 * and its item view. The constructor looks up each view by id, and unbind clears the same fields,
 * once only.
 */
package com.bridatra.bjwl.seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class FoodsListRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private FoodsListRecyclerAdapter.ViewHolder target;

    @UiThread
    public FoodsListRecyclerAdapter$ViewHolder_ViewBinding(FoodsListRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if source has no view
        // with that id, or if the view is not of the given class. So a layout lacking any of these
        // eight ids fails when the holder is created rather than at first use.
        target.mImageActionAdd = Utils.findRequiredViewAsType(source, R.id.action_add, "field 'mImageActionAdd'", ImageView.class);
        target.mImageActionReduce = Utils.findRequiredViewAsType(source, R.id.action_reduce, "field 'mImageActionReduce'", ImageView.class);
        target.mTextFoodsName = Utils.findRequiredViewAsType(source, R.id.text_foods_name, "field 'mTextFoodsName'", TextView.class);
        target.mTextFoodsPrice = Utils.findRequiredViewAsType(source, R.id.text_foods_price, "field 'mTextFoodsPrice'", TextView.class);
        target.mImageFoods = Utils.findRequiredViewAsType(source, R.id.image_foods, "field 'mImageFoods'", ImageView.class);
        target.mLinearTabTitle = Utils.findRequiredViewAsType(source, R.id.linear_tab_title, "field 'mLinearTabTitle'", LinearLayout.class);
        target.mTextSubName = Utils.findRequiredViewAsType(source, R.id.text_sub_name, "field 'mTextSubName'", TextView.class);
        target.mTextFoodCount = Utils.findRequiredViewAsType(source, R.id.foods_count, "field 'mTextFoodCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodsListRecyclerAdapter.ViewHolder target = this.target;
        // target is cleared before the fields are nulled, so any second call fails here instead of
        // touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views. Any later access
        // through the holder then gets null.
        target.mImageActionAdd = null;
        target.mImageActionReduce = null;
        target.mTextFoodsName = null;
        target.mTextFoodsPrice = null;
        target.mImageFoods = null;
        target.mLinearTabTitle = null;
        target.mTextSubName = null;
        target.mTextFoodCount = null;
    }
}
