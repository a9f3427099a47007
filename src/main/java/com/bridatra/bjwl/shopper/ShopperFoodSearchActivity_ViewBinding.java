/*
 * Connects ShopperFoodSearchActivity to five views of its layout and sends taps on the search,
 * clear and back views to its onViewClick. The constructor finds, casts and assigns each view
 * under a root view and attaches a debouncing listener to the three clickable ones. unbind clears
 * the activity's fields and those listeners, and it may run only once.
 */
package com.bridatra.bjwl.shopper;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ShopperFoodSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and a second unbind then throws.
   */
  private ShopperFoodSearchActivity target;

  /**
   * None of these three clickable views has a field on the activity, so these are the only
   * references unbind can use to detach their listeners.
   */
  private View textSearchView;

  private View imageClearView;

  private View imageBackView;

  public ShopperFoodSearchActivity_ViewBinding(ShopperFoodSearchActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShopperFoodSearchActivity_ViewBinding(final ShopperFoodSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecycleHistoryView = Utils.findRequiredViewAsType(source, R.id.recycle_history, "field 'mRecycleHistoryView'", RecyclerView.class);
    target.mRecycleHotView = Utils.findRequiredViewAsType(source, R.id.recycle_hot_view, "field 'mRecycleHotView'", RecyclerView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mLinearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_vew, "field 'mLinearEmptyView'", LinearLayout.class);
    target.mRelativeHistory = Utils.findRequiredViewAsType(source, R.id.relative_history, "field 'mRelativeHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_search, "method 'onViewClick'");
    textSearchView = view;
    // Every listener delegates to the same onViewClick, which switches on the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear, "method 'onViewClick'");
    imageClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopperFoodSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail fast.
    this.target = null;

    target.mRecycleHistoryView = null;
    target.mRecycleHotView = null;
    target.mEditSearch = null;
    target.mLinearEmptyView = null;
    target.mRelativeHistory = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    imageClearView.setOnClickListener(null);
    imageClearView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
