/*
 * Connects the views of StandardsDialog's layout to its fields and routes taps on the minus, plus,
 * add and close views to onViewClick; unbind undoes both.
 */
package com.bridatra.bjwl.standards;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class StandardsDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private StandardsDialog target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View view7f09004d;
    private View view7f09003c;
    private View view7f090847;
    private View view7f090299;

    /**
     * Binds against the dialog window's decor view, whereas ButterKnife.bind(this, root) in
     * StandardsDialog supplies its inflated root instead.
     */
    public StandardsDialog_ViewBinding(StandardsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public StandardsDialog_ViewBinding(final StandardsDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view has another type, so a layout change shows up at binding time.
        target.mStandardRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_standard, "field 'mStandardRecycleView'", RecyclerView.class);
        target.mTextFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'mTextFoodName'", TextView.class);
        target.mTextStandardsDesc = Utils.findRequiredViewAsType(source, R.id.text_standards_desc, "field 'mTextStandardsDesc'", TextView.class);
        target.mImageFood = Utils.findRequiredViewAsType(source, R.id.image_food, "field 'mImageFood'", ImageView.class);
        target.mTextTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'mTextTotalPrice'", TextView.class);
        target.mLinearShopAction = Utils.findRequiredViewAsType(source, R.id.linear_shop_action, "field 'mLinearShopAction'", LinearLayout.class);
        // Views with both a field and a click handler are found once, cast for the field and then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.action_reduce, "field 'mImageActionReduce' and method 'onViewClick'");
        target.mImageActionReduce = Utils.castView(view, R.id.action_reduce, "field 'mImageActionReduce'", ImageView.class);
        view7f09004d = view;
        // DebouncingOnClickListener ignores further taps until its posted re-enable step has run
        // on the main thread, which limits rapid repeat calls to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_add, "field 'mImageActionAdd' and method 'onViewClick'");
        target.mImageActionAdd = Utils.castView(view, R.id.action_add, "field 'mImageActionAdd'", ImageView.class);
        view7f09003c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTextFoodCount = Utils.findRequiredViewAsType(source, R.id.foods_count, "field 'mTextFoodCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_shop_action, "field 'mTextShopAction' and method 'onViewClick'");
        target.mTextShopAction = Utils.castView(view, R.id.text_shop_action, "field 'mTextShopAction'", TextView.class);
        view7f090847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTextSinglePrice = Utils.findRequiredViewAsType(source, R.id.text_single_price, "field 'mTextSinglePrice'", TextView.class);
        // The close view gets only the click route, with no field.
        view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
        view7f090299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Clears the dialog's view fields and then detaches every click listener. A second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        StandardsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStandardRecycleView = null;
        target.mTextFoodName = null;
        target.mTextStandardsDesc = null;
        target.mImageFood = null;
        target.mTextTotalPrice = null;
        target.mLinearShopAction = null;
        target.mImageActionReduce = null;
        target.mImageActionAdd = null;
        target.mTextFoodCount = null;
        target.mTextShopAction = null;
        target.mTextSinglePrice = null;

        view7f09004d.setOnClickListener(null);
        view7f09004d = null;
        view7f09003c.setOnClickListener(null);
        view7f09003c = null;
        view7f090847.setOnClickListener(null);
        view7f090847 = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
    }
}
