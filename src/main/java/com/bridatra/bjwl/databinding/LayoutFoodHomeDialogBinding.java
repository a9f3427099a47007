/*
 * Declares the typed handle for the food home dialog layout: two public ImageView fields, plus
 * static factories that inflate or bind that layout and return the generated subclass. The
 * factories without a component argument fetch the default component from DataBindingUtil and
 * forward to the deprecated variants. Those variants call the runtime with the layout resource id.
 */
package com.bridatra.bjwl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFoodHomeDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView foodHomePopuImg;
    @NonNull
    public final android.widget.ImageView imageClose;
    /**
     * Only the generated subclass calls this, after mapBindings has found both views.
     */
    protected LayoutFoodHomeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView foodHomePopuImg
        , android.widget.ImageView imageClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foodHomePopuImg = foodHomePopuImg;
        this.imageClose = imageClose;
    }

    @NonNull
    public static LayoutFoodHomeDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFoodHomeDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. In either case the returned
        // binding wraps the layout's own root view.
        return ViewDataBinding.<LayoutFoodHomeDialogBinding>inflateInternal(inflater, com.bridatra.bjwl.R.layout.layout_food_home_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutFoodHomeDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFoodHomeDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and a false attach flag leave the views detached, so the caller must add
        // the binding's root to a parent itself.
        return ViewDataBinding.<LayoutFoodHomeDialogBinding>inflateInternal(inflater, com.bridatra.bjwl.R.layout.layout_food_home_dialog, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutFoodHomeDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFoodHomeDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view of this layout that is already inflated. The cast relies on the runtime
        // having matched the view to layout_food_home_dialog.
        return (LayoutFoodHomeDialogBinding)bind(bindingComponent, view, com.bridatra.bjwl.R.layout.layout_food_home_dialog);
    }
}
