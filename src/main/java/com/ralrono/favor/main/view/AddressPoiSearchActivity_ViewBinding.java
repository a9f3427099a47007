/*
 * Links AddressPoiSearchActivity's toolbar texts, map view, two lists and search view to their
 * layout ids. It also sends taps on the back button and on confirm to onViewClick through
 * DebouncingOnClickListener, which ignores a tap that follows another too closely. The
 * one-argument constructor looks the views up in the window's decor view. unbind sets every bound
 * field to null, removes both click listeners, and throws IllegalStateException if it is called a
 * second time.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ralrono.favor.R;

public class AddressPoiSearchActivity_ViewBinding implements Unbinder {
  private AddressPoiSearchActivity target;

  /**
   * The confirm and back views are kept only so that unbind can remove their click listeners.
   */
  private View viewConfirm;

  private View viewBack;

  public AddressPoiSearchActivity_ViewBinding(AddressPoiSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressPoiSearchActivity_ViewBinding(final AddressPoiSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTvTitleMiddle = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_tv_title, "field 'topTvTitleMiddle'", TextView.class);
    // The confirm view is first looked up untyped, because it is both cast into a field and given
    // a click listener; the error message names both uses.
    view = Utils.findRequiredView(source, R.id.favor_toolbar_tv_confirm, "field 'favorToolbarTvConfirm' and method 'onViewClick'");
    target.favorToolbarTvConfirm = Utils.castView(view, R.id.favor_toolbar_tv_confirm, "field 'favorToolbarTvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.poi_list, "field 'mRecyclerView'", RecyclerView.class);
    target.recyclePoiResult = Utils.findRequiredViewAsType(source, R.id.recycle_poi_result, "field 'recyclePoiResult'", RecyclerView.class);
    target.mapSearchView = Utils.findRequiredViewAsType(source, R.id.map_searchView, "field 'mapSearchView'", SearchView.class);
    // The back button has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.favor_toolbar_iv_back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressPoiSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvTitleMiddle = null;
    target.favorToolbarTvConfirm = null;
    target.mMapView = null;
    target.mRecyclerView = null;
    target.recyclePoiResult = null;
    target.mapSearchView = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
