/*
 * Wires SeckillFoodActivity's annotated fields and click handlers to views in a layout, and undoes
 * that wiring on unbind. The constructor looks up each required view by id and casts it into the
 * matching activity field. It also puts debouncing click listeners on the back and share images,
 * and these listeners forward to onViewClick. The two clickable views are kept so unbind can
 * detach their listeners after it clears the fields.
 */
package com.bridatra.bjwl.seckill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.ScrollRecyclerView;
import com.zhangxq.refreshlayout.QRefreshLayout;

public class SeckillFoodActivity_ViewBinding implements Unbinder {
    private SeckillFoodActivity target;

    /**
     * Held only so unbind can remove the listeners set on the back and share images.
     */
    private View view7f09028b;
    private View view7f0902ca;

    public SeckillFoodActivity_ViewBinding(SeckillFoodActivity target) {
        // Without an explicit source view, the lookups search the activity's whole window through
        // its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SeckillFoodActivity_ViewBinding(final SeckillFoodActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the id is missing or the view has the wrong type. The
        // quoted text names the field or method in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", QRefreshLayout.class);
        target.mFoodListView = Utils.findRequiredViewAsType(source, R.id.food_list_view, "field 'mFoodListView'", ListView.class);
        target.mTextSeckillTimeDesc = Utils.findRequiredViewAsType(source, R.id.text_seckill_time_desc, "field 'mTextSeckillTimeDesc'", TextView.class);
        target.mTimeSlotRecycleView = Utils.findRequiredViewAsType(source, R.id.time_slot_recycle_view, "field 'mTimeSlotRecycleView'", ScrollRecyclerView.class);
        target.mTextHour = Utils.findRequiredViewAsType(source, R.id.text_hour, "field 'mTextHour'", TextView.class);
        target.mTextMinute = Utils.findRequiredViewAsType(source, R.id.text_minute, "field 'mTextMinute'", TextView.class);
        target.mTextSecond = Utils.findRequiredViewAsType(source, R.id.text_second, "field 'mTextSecond'", TextView.class);
        target.mLinearTimer = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'mLinearTimer'", LinearLayout.class);
        target.mRelativeEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'mRelativeEmptyView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
        view7f09028b = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on back or
        // share runs onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_share, "method 'onViewClick'");
        view7f0902ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SeckillFoodActivity target = this.target;
        // Because target is nulled below, a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mFoodListView = null;
        target.mTextSeckillTimeDesc = null;
        target.mTimeSlotRecycleView = null;
        target.mTextHour = null;
        target.mTextMinute = null;
        target.mTextSecond = null;
        target.mLinearTimer = null;
        target.mRelativeEmptyView = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view7f09028b.setOnClickListener(null);
        view7f09028b = null;
        view7f0902ca.setOnClickListener(null);
        view7f0902ca = null;
    }
}
