/*
 * Connects three views of FavorMainActivity's layout to its fields and clears them again. The
 * one-argument constructor searches the window's decor view. unbind resets the fields and may run
 * only once.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrono.favor.R;
import com.ralrono.favor.widget.AppRadioButton;

public class FavorMainActivity_ViewBinding implements Unbinder {
  private FavorMainActivity target;

  @UiThread
  public FavorMainActivity_ViewBinding(FavorMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavorMainActivity_ViewBinding(FavorMainActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or of another type, so
    // layout changes show up at bind time.
    target.rgMainGuid = Utils.findRequiredViewAsType(source, R.id.favor_main_navigation_menu, "field 'rgMainGuid'", RadioGroup.class);
    target.favorRbShopCar = Utils.findRequiredViewAsType(source, R.id.favor_rb_shop_car, "field 'favorRbShopCar'", AppRadioButton.class);
    target.favorRbMine = Utils.findRequiredViewAsType(source, R.id.favor_rb_mine, "field 'favorRbMine'", AppRadioButton.class);
  }

  @Override
  public void unbind() {
    FavorMainActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMainGuid = null;
    target.favorRbShopCar = null;
    target.favorRbMine = null;
  }
}
