/*
 * Declares the binding type for the sports_activity_create_group layout. The constructor stores
 * eighteen view references in public final fields. There are two bindable slots: a
 * CreateGroupViewModel and a click proxy type nested in SportsCreateGroupActivity. Static inflate
 * and bind factories are keyed to that layout id. A concrete subclass supplies the views and
 * implements setVm and setClick. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrono.sports.R;
import com.ralrono.sports.ui.activity.SportsCreateGroupActivity;
import com.ralrono.sports.ui.viewmodel.CreateGroupViewModel;

public abstract class SportsActivityCreateGroupBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout7;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ConstraintLayout sportClCreateGroupInfo;

    @NonNull
    public final EditText sportGroupCreateEtDesc;

    @NonNull
    public final EditText sportGroupCreateEtName;

    @NonNull
    public final ImageView sportGroupCreateIvChoosePic;

    @NonNull
    public final RadioButton sportGroupCreateRbPrivate;

    @NonNull
    public final RadioButton sportGroupCreateRbPublic;

    @NonNull
    public final RadioGroup sportGroupCreateRgPrivacy;

    @NonNull
    public final Button sportGroupCreateSubmit;

    @NonNull
    public final SwitchCompat sportGroupCreateSwitchVerify;

    @NonNull
    public final TextView sportGroupCreateTvDescNum;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView27;

    @NonNull
    public final TextView textView28;

    @NonNull
    public final TextView textView32;

    @NonNull
    public final TextView textView34;

    @NonNull
    public final TextView textView49;

    /**
     * This stays null until setVm runs, and getVm returns whatever was stored last.
     */
    @Bindable
    protected CreateGroupViewModel mVm;

    /**
     * Holds the click handlers the layout's expressions can call. It is written only through the
     * subclass's setClick.
     */
    @Bindable
    protected SportsCreateGroupActivity.CreateGroupClickProxy mClick;

    /**
     * The arguments are positional, and several types repeat: two ConstraintLayouts, two
     * ImageViews, two EditTexts, two RadioButtons and six TextViews. Swapping two arguments of the
     * same type still compiles but wires the wrong view to the field.
     */
    protected SportsActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintLayout7, ImageView imageView6,
        ConstraintLayout sportClCreateGroupInfo, EditText sportGroupCreateEtDesc,
        EditText sportGroupCreateEtName, ImageView sportGroupCreateIvChoosePic,
        RadioButton sportGroupCreateRbPrivate, RadioButton sportGroupCreateRbPublic,
        RadioGroup sportGroupCreateRgPrivacy, Button sportGroupCreateSubmit,
        SwitchCompat sportGroupCreateSwitchVerify, TextView sportGroupCreateTvDescNum,
        TextView textView20, TextView textView27, TextView textView28, TextView textView32,
        TextView textView34, TextView textView49) {
        // _localFieldCount tells the base class how many observable field slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout7 = constraintLayout7;
        this.imageView6 = imageView6;
        this.sportClCreateGroupInfo = sportClCreateGroupInfo;
        this.sportGroupCreateEtDesc = sportGroupCreateEtDesc;
        this.sportGroupCreateEtName = sportGroupCreateEtName;
        this.sportGroupCreateIvChoosePic = sportGroupCreateIvChoosePic;
        this.sportGroupCreateRbPrivate = sportGroupCreateRbPrivate;
        this.sportGroupCreateRbPublic = sportGroupCreateRbPublic;
        this.sportGroupCreateRgPrivacy = sportGroupCreateRgPrivacy;
        this.sportGroupCreateSubmit = sportGroupCreateSubmit;
        this.sportGroupCreateSwitchVerify = sportGroupCreateSwitchVerify;
        this.sportGroupCreateTvDescNum = sportGroupCreateTvDescNum;
        this.textView20 = textView20;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView32 = textView32;
        this.textView34 = textView34;
        this.textView49 = textView49;
    }

    /**
     * This setter is abstract so the implementation can flag the view model as changed and request
     * a rebind.
     */
    public abstract void setVm(@Nullable CreateGroupViewModel vm);

    @Nullable
    public CreateGroupViewModel getVm() {
        return mVm;
    }

    /**
     * Like setVm, this is left to the subclass, which decides how a new click proxy triggers a
     * rebind.
     */
    public abstract void setClick(@Nullable SportsCreateGroupActivity.CreateGroupClickProxy click);

    @Nullable
    public SportsCreateGroupActivity.CreateGroupClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static SportsActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SportsActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component object is passed through untouched. The layout id decides which binding
        // inflateInternal returns.
        return ViewDataBinding.<SportsActivityCreateGroupBinding>inflateInternal(inflater, R.layout.sports_activity_create_group, root, attachToRoot, component);
    }
    @NonNull
    public static SportsActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SportsActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false for attach returns a detached root that has no parent layout
        // params.
        return ViewDataBinding.<SportsActivityCreateGroupBinding>inflateInternal(inflater, R.layout.sports_activity_create_group, null, false, component);
    }
    @NonNull
    public static SportsActivityCreateGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SportsActivityCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a sports_activity_create_group layout for the cast to this
        // type to hold.
        return (SportsActivityCreateGroupBinding)bind(component, view, R.layout.sports_activity_create_group);
    }
}
