/*
 * Connects FavorSearchGoodActivity to its layout. The constructor looks up each required view by
 * id and assigns it to the activity's fields, and routes clicks on the cancel and clear buttons to
 * onViewClick. unbind undoes all of this once, and the instance keeps the target and the two
 * clickable views until then.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrono.favor.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FavorSearchGoodActivity_ViewBinding implements Unbinder {
  private FavorSearchGoodActivity target;

  private View textCancelView;
  private View textClearView;

  public FavorSearchGoodActivity_ViewBinding(FavorSearchGoodActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FavorSearchGoodActivity_ViewBinding(final FavorSearchGoodActivity target, View source) {
    this.target = target;

    target.mRecycleHistoryView = Utils.findRequiredViewAsType(source, R.id.recycle_history, "field 'mRecycleHistoryView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mNormalRecycler = Utils.findRequiredViewAsType(source, R.id.list_store_view, "field 'mNormalRecycler'", SwipeRecyclerView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mLinearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_vew, "field 'mLinearEmptyView'", LinearLayout.class);
    target.mLinearHistoryView = Utils.findRequiredViewAsType(source, R.id.linear_history_view, "field 'mLinearHistoryView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onViewClick'");
    textCancelView = view;
    // A debouncing listener filters out rapid repeat taps before it forwards to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_clear, "method 'onViewClick'");
    textClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so bindings can be cleared only once.
    FavorSearchGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleHistoryView = null;
    target.mRefreshLayout = null;
    target.mNormalRecycler = null;
    target.mEditSearch = null;
    target.mLinearEmptyView = null;
    target.mLinearHistoryView = null;

    // Detaching the listeners stops the views from holding callbacks that reach the activity after
    // unbind.
    textCancelView.setOnClickListener(null);
    textCancelView = null;
    textClearView.setOnClickListener(null);
    textClearView = null;
  }
}
