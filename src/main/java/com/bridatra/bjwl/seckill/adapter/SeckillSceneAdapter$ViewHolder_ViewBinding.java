/*
 * Wires the scene holder's name and description text views to views found by id, throwing if
 * either is absent, and nulls them again on unbind. A second unbind fails because the stored
 * target is cleared first.
 */
package com.bridatra.bjwl.seckill.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class SeckillSceneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckillSceneAdapter.ViewHolder target;

  public SeckillSceneAdapter$ViewHolder_ViewBinding(SeckillSceneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextSceneName = Utils.findRequiredViewAsType(source, R.id.text_scene_name, "field 'mTextSceneName'", TextView.class);
    target.mTextSceneDesc = Utils.findRequiredViewAsType(source, R.id.text_scene_desc, "field 'mTextSceneDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    SeckillSceneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextSceneName = null;
    target.mTextSceneDesc = null;
  }
}
