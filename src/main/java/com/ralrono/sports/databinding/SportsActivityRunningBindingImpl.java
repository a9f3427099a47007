/*
 * Concrete binding for sports_activity_running: it finds its views by walking the inflated tree
 * once, then runs an empty rebind cycle. A static table maps each view id to a slot, and
 * mapBindings fills a 20-slot array with slot 0 as the root. The private constructor casts each
 * slot to the field type the parent constructor expects. With no variables or observed fields, the
 * dirty flag only records whether a rebind is pending, and executeBindings simply clears it.
 */
package com.ralrono.sports.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrono.sports.R;

public class SportsActivityRunningBindingImpl extends SportsActivityRunningBinding {

    /**
     * No included layouts, so mapBindings has no include tags to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because mapBindings reserves slot 0 for the root view. The highest
        // slot, 19, plus the root gives the 20 passed to mapBindings, so adding a view id means
        // extending both.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sports_mapView_parents, 1);
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.constraintLayout3, 3);
        sViewsWithIds.put(R.id.sports_tv_running_type, 4);
        sViewsWithIds.put(R.id.textView3, 5);
        sViewsWithIds.put(R.id.textView5, 6);
        sViewsWithIds.put(R.id.textView6, 7);
        sViewsWithIds.put(R.id.sports_tv_sportmile, 8);
        sViewsWithIds.put(R.id.cm_passtime, 9);
        sViewsWithIds.put(R.id.sports_tv_speed, 10);
        sViewsWithIds.put(R.id.sports_button_stop, 11);
        sViewsWithIds.put(R.id.animation_center_view_bg, 12);
        sViewsWithIds.put(R.id.sports_center_iv_view, 13);
        sViewsWithIds.put(R.id.sports_uploading_iv, 14);
        sViewsWithIds.put(R.id.sport_running_iv_lock_button, 15);
        sViewsWithIds.put(R.id.tv_gps_status, 16);
        sViewsWithIds.put(R.id.animation_view, 17);
        sViewsWithIds.put(R.id.sport_cl_lock_view, 18);
        sViewsWithIds.put(R.id.sport_slide_unlock_view, 19);
    }

    public SportsActivityRunningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so that the bindings array exists before the super constructor runs, which has
        // to be the first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SportsActivityRunningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.Chronometer) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.amap.api.maps.MapView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (com.ralrono.sports.widget.SlideUnlockView) bindings[19]
            , (com.ralrono.sports.widget.LongPressToFinishButton) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the root, so sportsFreeRunningContainer is the layout's outermost view. Its
        // layout tag is cleared before setRootTag stores this binding on the root, which lets
        // DataBindingUtil.getBinding find the binding from that view.
        this.sportsFreeRunningContainer.setTag(null);
        setRootTag(root);
        // Field initializers have already set every dirty bit; this narrows them to one bit and
        // schedules the first, empty, pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this binding uses. Any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int bindingId, Object listener, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions to evaluate and no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
