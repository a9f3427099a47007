/*
 * Connects the activity's three view fields and its back-button click handler to views found under
 * a root view. unbind clears them again. The field assignments must happen before the activity
 * reads those fields in initData.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrono.favor.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FavorPickStoreActivity_ViewBinding implements Unbinder {
  private FavorPickStoreActivity target;

  private View favorToolbarIvBack;

  public FavorPickStoreActivity_ViewBinding(FavorPickStoreActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FavorPickStoreActivity_ViewBinding(final FavorPickStoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if a view is missing or has another type, instead of
    // leaving the field null.
    target.favorToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_tv_title, "field 'favorToolbarTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.swipeRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'swipeRecycle'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.favor_toolbar_iv_back, "method 'onViewClick'");
    favorToolbarIvBack = view;
    // The debouncing listener drops a click that comes right after another one, then forwards the
    // view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FavorPickStoreActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorToolbarTvTitle = null;
    target.mRefreshLayout = null;
    target.swipeRecycle = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    favorToolbarIvBack.setOnClickListener(null);
    favorToolbarIvBack = null;
  }
}
