/*
 * Declares the typed handle for the shop type item layout. The food home binding embeds this
 * layout as an include, and the static inflate and bind factories also let it be used on its own.
 * Seven public final fields hold the ConstraintLayout root, a RadioGroup, two RadioButtons, two
 * TextViews and an ImageView, all set once in the constructor. The factories without a component
 * argument supply the default component from DataBindingUtil and forward to the deprecated ones,
 * which name the layout resource.
 */
package com.bridatra.bjwl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHomeIncludeShopTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLayoutShopType;
    @NonNull
    public final android.widget.ImageView homeIvCanteenIcon;
    @NonNull
    public final android.widget.RadioButton homeRbMonth;
    @NonNull
    public final android.widget.RadioButton homeRbScore;
    @NonNull
    public final android.widget.RadioGroup homeRgSecondTab;
    @NonNull
    public final android.widget.TextView homeTvCanteen;
    @NonNull
    public final android.widget.TextView homeTvCategory;
    /**
     * Called by the generated subclass with views already cast from its slot array; the subclass
     * passes 0 for _localFieldCount.
     */
    protected LayoutHomeIncludeShopTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clLayoutShopType
        , android.widget.ImageView homeIvCanteenIcon
        , android.widget.RadioButton homeRbMonth
        , android.widget.RadioButton homeRbScore
        , android.widget.RadioGroup homeRgSecondTab
        , android.widget.TextView homeTvCanteen
        , android.widget.TextView homeTvCategory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLayoutShopType = clLayoutShopType;
        this.homeIvCanteenIcon = homeIvCanteenIcon;
        this.homeRbMonth = homeRbMonth;
        this.homeRbScore = homeRbScore;
        this.homeRgSecondTab = homeRgSecondTab;
        this.homeTvCanteen = homeTvCanteen;
        this.homeTvCategory = homeTvCategory;
    }

    /**
     * When attachToRoot is false, root only supplies the layout params for the inflated root.
     */
    @NonNull
    public static LayoutHomeIncludeShopTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeIncludeShopTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Resolves the binding class for layout_home_include_shop_type_item and returns it under
        // this abstract type.
        return ViewDataBinding.<LayoutHomeIncludeShopTypeItemBinding>inflateInternal(inflater, com.bridatra.bjwl.R.layout.layout_home_include_shop_type_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHomeIncludeShopTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeIncludeShopTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the new root gets no parent layout params until the caller
        // adds it.
        return ViewDataBinding.<LayoutHomeIncludeShopTypeItemBinding>inflateInternal(inflater, com.bridatra.bjwl.R.layout.layout_home_include_shop_type_item, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutHomeIncludeShopTypeItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeIncludeShopTypeItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already-inflated view of this layout. The cast relies on the runtime matching
        // the view to layout_home_include_shop_type_item.
        return (LayoutHomeIncludeShopTypeItemBinding)bind(bindingComponent, view, com.bridatra.bjwl.R.layout.layout_home_include_shop_type_item);
    }
}
