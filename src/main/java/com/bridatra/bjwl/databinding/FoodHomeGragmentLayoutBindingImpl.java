/*
 * Binds the food home screen layout. A static table gives each id'd view, plus the one included
 * layout, a fixed slot. The public constructor has the data-binding runtime fill those slots from
 * the inflated view tree, and the private constructor casts each slot into the typed fields of the
 * parent class. The shown code sets no variables and writes no view, so a rebind only clears dirty
 * bits and runs the included shop-type binding. Dirty state is kept in mDirtyFlags under a lock on
 * this. Invalidation, the pending check, the lifecycle owner and field changes are all passed on
 * to the include.
 */
package com.bridatra.bjwl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The typed fields all live in the parent class. This class only maps views to slots and relays
 * rebinding to the include.
 */
public class FoodHomeGragmentLayoutBindingImpl extends FoodHomeGragmentLayoutBinding {

    /**
     * Tells mapBindings that one view holds an include, which slot receives the include's binding,
     * and which layout that include is. The included tree is then bound as a nested binding rather
     * than captured as plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings while it walks the tree. A view whose id is not listed
     * here, and that carries no binding tag, is not captured.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 66 slots: root at 0, the AppBarLayout at 1, the include's binding at 2, and id'd views
        // at 3 to 65. This must equal the count passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(66);
        // Slot 1 is the view holding the include, cast to AppBarLayout in the constructor, and
        // slot 2 receives the LayoutHomeIncludeShopTypeItemBinding. The three arrays are parallel,
        // with one entry per include inside that view.
        sIncludes.setIncludes(1, 
            new String[] {"layout_home_include_shop_type_item"},
            new int[] {2},
            new int[] {com.bridatra.bjwl.R.layout.layout_home_include_shop_type_item});
        // Maps each view id to its slot. Slots must be unique and below 66, and every cast in the
        // constructor relies on these exact numbers. Moving one gives a ClassCastException or the
        // wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        // The order of these puts does not matter; only the id and slot pairs do. For example, a
        // view found with id food_home_notice_tv lands at bindings[14] and is later cast to
        // TextView.
        sViewsWithIds.put(com.bridatra.bjwl.R.id.relative_title, 3);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.text_school, 4);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.imageView12, 5);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.image_msg, 6);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.view_msg_count, 7);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.swipe_refresh_view, 8);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.scroll_view, 9);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_search_view, 10);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_scane, 11);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.foodHomeBanner, 12);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_notice_view_parents, 13);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_notice_tv, 14);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_recommend_view_parents, 15);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_recommend_recycle, 16);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_single_view_parents, 17);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_single_iv_parents, 18);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_single_iv_events, 19);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_single_iv_title, 20);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_single_iv_cut, 21);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_single_multi_data_parents, 22);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_single_multi_data_title, 23);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_single_multi_data_cut, 24);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_single_multi_data_recycle, 25);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_parents, 26);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_1_parents, 27);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_1_iv_parents, 28);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_1_iv_events, 29);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_1_iv_events_title, 30);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_1_iv_events_cut, 31);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_1_multi_data_parents, 32);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_1_multi_data_title, 33);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_1_multi_data_cut, 34);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_1_multi_data_recycle, 35);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_2_iv_parents, 36);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_2_iv_events, 37);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_2_iv_events_title, 38);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_2_iv_events_cut, 39);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_2_multi_data_parents, 40);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_2_multi_data_title, 41);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_2_multi_data_cut, 42);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_double_view_2_multi_data_recycle, 43);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_view_parents, 44);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_1_iv_events, 45);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_1_tv_tab, 46);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_1_cut, 47);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_2_iv_view_parents, 48);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_2_iv_view, 49);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_2_iv_tab, 50);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_2_iv_cut, 51);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_2_multi_data_parents, 52);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_2_multi_data_tab, 53);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_2_multi_data_recycle, 54);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_3_iv_view_parents, 55);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_3_iv_view, 56);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_3_iv_tab, 57);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_3_iv_cut, 58);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_3_multi_data_parents, 59);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_3_multi_data_tab, 60);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.food_home_treble_3_multi_data_recycle, 61);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.appbar_tab_layout, 62);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.custom_scroll_view, 63);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.store_recycle_view, 64);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.appbar_tab_layout_indicator, 65);
    }

    /**
     * Called by the runtime after inflation. The binding component may be null.
     */
    public FoodHomeGragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills one array of 66 entries in a single pass over the view tree. The size must agree
        // with sIncludes above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and gives every captured view to the parent's fields in a
     * single super call.
     */
    private FoodHomeGragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the first is
        // bindings[1] and the second is bindings[62]. The leading 1 is the local field count,
        // which gives one observable field, id 0, used by onFieldChange for the include. A slot
        // left null because its view was not found passes through its cast as null.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[62]
            , (androidx.core.widget.NestedScrollView) bindings[63]
            , (com.youth.banner.Banner) bindings[12]
            , (android.widget.ImageView) bindings[29]
            , (com.example.commonlibrary.widget.CountDownView) bindings[31]
            , (com.noober.background.view.BLTextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.example.commonlibrary.widget.CountDownView) bindings[34]
            , (com.noober.background.view.BLConstraintLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (com.noober.background.view.BLTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[37]
            , (com.example.commonlibrary.widget.CountDownView) bindings[39]
            , (com.noober.background.view.BLTextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.example.commonlibrary.widget.CountDownView) bindings[42]
            , (com.noober.background.view.BLConstraintLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (com.noober.background.view.BLTextView) bindings[41]
            , (android.widget.LinearLayout) bindings[26]
            , (com.bridatra.bjwl.databinding.LayoutHomeIncludeShopTypeItemBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (com.noober.background.view.BLLinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (com.noober.background.view.BLLinearLayout) bindings[10]
            , (com.example.commonlibrary.widget.CountDownView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.noober.background.view.BLTextView) bindings[20]
            , (com.example.commonlibrary.widget.CountDownView) bindings[24]
            , (com.noober.background.view.BLConstraintLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.noober.background.view.BLTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (com.example.commonlibrary.widget.CountDownView) bindings[47]
            , (android.widget.ImageView) bindings[45]
            , (com.noober.background.view.BLTextView) bindings[46]
            , (android.widget.TextView) bindings[51]
            , (com.noober.background.view.BLTextView) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (com.noober.background.view.BLConstraintLayout) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (com.noober.background.view.BLTextView) bindings[53]
            , (android.widget.TextView) bindings[58]
            , (com.noober.background.view.BLTextView) bindings[57]
            , (android.widget.ImageView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (com.noober.background.view.BLConstraintLayout) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (com.noober.background.view.BLTextView) bindings[60]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[65]
            );
        // Clears the tags the runtime used to locate these two tagged views, leaving their view
        // tags free for other code.
        this.appbarScrollingViewBehavior.setTag(null);
        this.foodHomeLlParents.setTag(null);
        // Records this binding on the root view, so that a later bind or getBinding on that root
        // returns this instance instead of creating another.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x2 is the full-rebind bit, and any pending 0x1
                // is covered because executeBindings does the same work whichever bit is set.
                mDirtyFlags = 0x2L;
        }
        foodHomeIncludeFilterLayout.invalidateAll();
        // Defers executeBindings to a later frame instead of running it now, so several
        // invalidations in a row cost only one pass.
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are set or if the include still has
     * bindings to run. The lock is released before the include is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (foodHomeIncludeFilterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and value, stores nothing, and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The parent call applies the owner to this binding; the second line gives the same owner to
     * the include, so both observe LiveData against one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        foodHomeIncludeFilterLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the runtime when an observed local field changes. localFieldId 0 is the include,
     * registered through the local field count of 1; any other id returns false, which requests no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFoodHomeIncludeFilterLayout((com.bridatra.bjwl.databinding.LayoutHomeIncludeShopTypeItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind; any other field id
     * returns false. Example: the include reports fieldId 0, mDirtyFlags goes from 0 to 0x1, and
     * the next executeBindings clears it back to 0 and runs the include.
     */
    private boolean onChangeFoodHomeIncludeFilterLayout(com.bridatra.bjwl.databinding.LayoutHomeIncludeShopTypeItemBinding FoodHomeIncludeFilterLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps a pending full rebind: 0x2 | 0x1 = 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes no view of this layout, so the only work on a rebind pass is running the include's
     * bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the include runs. A change that arrives
            // during executeBindingsOn therefore sets a fresh bit and gets its own rebind instead
            // of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the include inside this pass, so executing this binding also brings the include up
        // to date.
        executeBindingsOn(foodHomeIncludeFilterLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): foodHomeIncludeFilterLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
