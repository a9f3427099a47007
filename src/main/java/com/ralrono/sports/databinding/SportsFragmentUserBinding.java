/*
 * Declares the typed view fields and the two bindable variables, vm and click, of the user layout,
 * together with the static factories that inflate that layout or bind a view already inflated from
 * it. The variables live in protected fields returned by getVm and getClick, while their setters
 * are abstract, so the concrete subclass can record each change and schedule a binding pass.
 * Inflate and bind overloads without a component supply the default one and forward to the
 * deprecated overloads that name R.layout.sports_fragment_user.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrono.sports.R;
import com.ralrono.sports.ui.fragment.SportsUserFragment;
import com.ralrono.sports.ui.viewmodel.SportsHomeViewModel;

/**
 * Typed holder for the views of R.layout.sports_fragment_user, plus the layout variables vm and click.
 */
public abstract class SportsFragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @Bindable
  protected SportsHomeViewModel mVm;

  /**
   * The proxy that taps are routed to; while it is null, the subclass ignores taps.
   */
  @Bindable
  protected SportsUserFragment.SportsMineClickProxy mClick;

  protected SportsFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2,
      TextView textView14,
      TextView textView15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.textView14 = textView14;
    this.textView15 = textView15;
  }

  /**
   * The subclass stores the value, marks dirty bit 0x1 and requests a rebind.
   */
  public abstract void setVm(@Nullable SportsHomeViewModel vm);

  @Nullable
  public SportsHomeViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass stores the proxy and marks dirty bit 0x2; no listener is reattached, because taps
   * look the proxy up when they happen.
   */
  public abstract void setClick(@Nullable SportsUserFragment.SportsMineClickProxy click);

  @Nullable
  public SportsUserFragment.SportsMineClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static SportsFragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsFragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The four-argument form takes an explicit component; the overloads without one land here with
    // DataBindingUtil's default.
    return ViewDataBinding.<SportsFragmentUserBinding>inflateInternal(inflater, R.layout.sports_fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static SportsFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsFragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<SportsFragmentUserBinding>inflateInternal(inflater, R.layout.sports_fragment_user, null, false, component);
  }

  public static SportsFragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportsFragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (SportsFragmentUserBinding)bind(component, view, R.layout.sports_fragment_user);
  }
}
