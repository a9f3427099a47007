/*
 * Binds five views of a recommended-store card onto RecommendStoreAdapter.ViewHolder (name, score,
 * monthly sales, picture and open-state label) and nulls them on unbind. The IDs must exist in
 * layout_recommend_store_item, because each lookup fails at bind time when a view is missing or
 * has another type.
 */
package com.bridatra.bjwl.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class RecommendStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendStoreAdapter.ViewHolder target;

  public RecommendStoreAdapter$ViewHolder_ViewBinding(RecommendStoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
    target.mTextStoreScore = Utils.findRequiredViewAsType(source, R.id.text_store_score, "field 'mTextStoreScore'", TextView.class);
    target.mTextStoreMonth = Utils.findRequiredViewAsType(source, R.id.text_store_month, "field 'mTextStoreMonth'", TextView.class);
    target.mImageStore = Utils.findRequiredViewAsType(source, R.id.image_store, "field 'mImageStore'", ImageView.class);
    target.mTextStoreState = Utils.findRequiredViewAsType(source, R.id.text_store_state, "field 'mTextStoreState'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind may run once per binding; the target is cleared first, so a repeat call throws
    // "Bindings already cleared."
    RecommendStoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextStoreName = null;
    target.mTextStoreScore = null;
    target.mTextStoreMonth = null;
    target.mImageStore = null;
    target.mTextStoreState = null;
  }
}
