/*
 * Connects SearchActivity's annotated view fields and click handler to the views of its layout,
 * and disconnects them again. The constructor looks up each view by id under the source view and
 * assigns it to the activity's field. It then attaches click listeners to the cancel and clear
 * buttons that call onViewClick. unbind clears those fields and removes the listeners.
 */
package com.bridatra.bjwl.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.zhangxq.refreshlayout.QRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so that unbind can remove the listener from the cancel button.
   */
  private View viewSource;

  private View viewSource1;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no source given, lookups start at the window's decor view, which covers the whole
    // layout, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of the wrong type throws, naming the field in the
    // message.
    target.mRecycleHistoryView = Utils.findRequiredViewAsType(source, R.id.recycle_history, "field 'mRecycleHistoryView'", RecyclerView.class);
    target.mRecycleHotView = Utils.findRequiredViewAsType(source, R.id.recycle_hot_view, "field 'mRecycleHotView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", QRefreshLayout.class);
    target.mStoreListView = Utils.findRequiredViewAsType(source, R.id.list_store_view, "field 'mStoreListView'", ListView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mLinearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_vew, "field 'mLinearEmptyView'", LinearLayout.class);
    target.mLinearHistoryView = Utils.findRequiredViewAsType(source, R.id.linear_history_view, "field 'mLinearHistoryView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onViewClick'");
    viewSource = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_clear, "method 'onViewClick'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleHistoryView = null;
    target.mRecycleHotView = null;
    target.mRefreshLayout = null;
    target.mStoreListView = null;
    target.mEditSearch = null;
    target.mLinearEmptyView = null;
    target.mLinearHistoryView = null;

    // Removing the listeners drops the references from the buttons back to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
