/*
 * Links ActGoodListActivity's refresh layout and list fields to their layout ids and clears them
 * again. The one-argument constructor looks the views up in the activity window's decor view.
 * unbind sets both fields to null and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.ralrono.favor.main.view;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrono.favor.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ActGoodListActivity_ViewBinding implements Unbinder {
  private ActGoodListActivity target;

  public ActGoodListActivity_ViewBinding(ActGoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActGoodListActivity_ViewBinding(ActGoodListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // type, and its message names the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    ActGoodListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recycleView = null;
  }
}
