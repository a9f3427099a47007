/*
 * Binds HomeGoodsFragment's container and list views from the fragment's inflated view, failing at
 * bind time if either id is missing or of another type; unbind clears both fields and throws if
 * run twice.
 */
package com.ralrono.favor.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.ScrollSwipeRecyclerView;
import com.ralrono.favor.R;

public class HomeGoodsFragment_ViewBinding implements Unbinder {
  private HomeGoodsFragment target;

  @UiThread
  public HomeGoodsFragment_ViewBinding(HomeGoodsFragment target, View source) {
    this.target = target;

    target.mNormalClParents = Utils.findRequiredViewAsType(source, R.id.normal_cl_parents, "field 'mNormalClParents'", ConstraintLayout.class);
    target.mNormalRecycler = Utils.findRequiredViewAsType(source, R.id.normal_recycler, "field 'mNormalRecycler'", ScrollSwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeated unbind reaches the exception above.
    this.target = null;

    target.mNormalClParents = null;
    target.mNormalRecycler = null;
  }
}
