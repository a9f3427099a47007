/*
 * Declares the binding type for the sports_activity_appeal layout. It holds three view references
 * handed in by a subclass constructor and a bindable AppealViewModel slot. Every static factory
 * ends in ViewDataBinding's inflateInternal or bind with that layout id. The overloads that take
 * no component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that do take one.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrono.sports.R;
import com.ralrono.sports.ui.viewmodel.AppealViewModel;

public abstract class SportsActivityAppealBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout7;

    @NonNull
    public final ConstraintLayout sportClCreateGroupInfo;

    @NonNull
    public final EditText sportGroupCreateEtDesc;

    /**
     * Only a subclass's setVm writes this field, so getVm returns null until a view model has been
     * set.
     */
    @Bindable
    protected AppealViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register.
     * The views arrive in whatever order the subclass pulls them from its bindings array.
     */
    protected SportsActivityAppealBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintLayout7, ConstraintLayout sportClCreateGroupInfo,
        EditText sportGroupCreateEtDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout7 = constraintLayout7;
        this.sportClCreateGroupInfo = sportClCreateGroupInfo;
        this.sportGroupCreateEtDesc = sportGroupCreateEtDesc;
    }

    /**
     * This setter is abstract so the implementation can mark its own dirty bits and request a
     * rebind, not just store the value.
     */
    public abstract void setVm(@Nullable AppealViewModel vm);

    @Nullable
    public AppealViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static SportsActivityAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the new view is measured against the
        // parent's layout params but not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SportsActivityAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SportsActivityAppealBinding>inflateInternal(inflater, R.layout.sports_activity_appeal, root, attachToRoot, component);
    }
    @NonNull
    public static SportsActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SportsActivityAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the returned root is detached and has no parent
        // layout params.
        return ViewDataBinding.<SportsActivityAppealBinding>inflateInternal(inflater, R.layout.sports_activity_appeal, null, false, component);
    }
    @NonNull
    public static SportsActivityAppealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SportsActivityAppealBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a sports_activity_appeal layout for the cast to the result
        // type to hold.
        return (SportsActivityAppealBinding)bind(component, view, R.layout.sports_activity_appeal);
    }
}
