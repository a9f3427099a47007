/*
 * Connects FavorGoodsDetailActivity to its layout. The constructor finds each annotated view by id
 * in the source view, casts it to the field's type and stores it on the activity, then gives six
 * buttons a debounced click listener that forwards to onViewClick. unbind reverses this by
 * clearing the fields and detaching the listeners; it may run once, and a second call throws
 * IllegalStateException.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.CountDownView;
import com.ralrono.favor.R;
import com.youth.banner.Banner;

public class FavorGoodsDetailActivity_ViewBinding implements Unbinder {
  private FavorGoodsDetailActivity target;

  /**
   * Button views are kept so unbind can detach their listeners.
   */
  private View backView;

  private View shareView;

  private View goHomeView;

  private View goShopCarView;

  private View buySoonView;

  private View addShopCarView;

  public FavorGoodsDetailActivity_ViewBinding(FavorGoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public FavorGoodsDetailActivity_ViewBinding(final FavorGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the view is missing or of another type; the quoted text names the field in that
    // error.
    target.favorGoodsDetailBanner = Utils.findRequiredViewAsType(source, R.id.favor_goods_detail_banner, "field 'favorGoodsDetailBanner'", Banner.class);
    target.favorGoodsDetailSellPrice = Utils.findRequiredViewAsType(source, R.id.favor_goods_detail_sell_price, "field 'favorGoodsDetailSellPrice'", TextView.class);
    target.favorGoodsDetailOldePrice = Utils.findRequiredViewAsType(source, R.id.favor_goods_detail_olde_price, "field 'favorGoodsDetailOldePrice'", TextView.class);
    target.favorGoodsDetailLimit = Utils.findRequiredViewAsType(source, R.id.favor_goods_detail_limit, "field 'favorGoodsDetailLimit'", TextView.class);
    target.favorGoodsDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.favor_goods_detail_goods_name, "field 'favorGoodsDetailGoodsName'", TextView.class);
    target.favorGoodsDetailSales = Utils.findRequiredViewAsType(source, R.id.favor_goods_detail_sales, "field 'favorGoodsDetailSales'", TextView.class);
    target.tvGoodsDetailGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_goods_desc, "field 'tvGoodsDetailGoodsDesc'", TextView.class);
    target.favorGoodsDetailRecycle = Utils.findRequiredViewAsType(source, R.id.favor_goods_detail_recycle, "field 'favorGoodsDetailRecycle'", RecyclerView.class);
    target.favorDetailCarNum = Utils.findRequiredViewAsType(source, R.id.favor_detail_car_num, "field 'favorDetailCarNum'", TextView.class);
    target.countdownTimerHour = Utils.findRequiredViewAsType(source, R.id.countdown_timer_hour, "field 'countdownTimerHour'", CountDownView.class);
    target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'constraintLayout3'", ConstraintLayout.class);
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    // The same local variable is reused for each button; the matching field keeps the reference.
    view = Utils.findRequiredView(source, R.id.fevor_goods_detail_back, "method 'onViewClick'");
    backView = view;
    // Filters rapid repeat clicks before doClick calls onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every button passes itself, so onViewClick picks the action by view id.
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_goods_detail_share, "method 'onViewClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_goods_detail_go_home, "method 'onViewClick'");
    goHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_goods_detail_go_shop_car, "method 'onViewClick'");
    goShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_goos_detail_buy_soon, "method 'onViewClick'");
    buySoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_goods_detail_add_shop_car, "method 'onViewClick'");
    addShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FavorGoodsDetailActivity target = this.target;
    // target is cleared first, so a later call to unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorGoodsDetailBanner = null;
    target.favorGoodsDetailSellPrice = null;
    target.favorGoodsDetailOldePrice = null;
    target.favorGoodsDetailLimit = null;
    target.favorGoodsDetailGoodsName = null;
    target.favorGoodsDetailSales = null;
    target.tvGoodsDetailGoodsDesc = null;
    target.favorGoodsDetailRecycle = null;
    target.favorDetailCarNum = null;
    target.countdownTimerHour = null;
    target.constraintLayout3 = null;
    target.textView15 = null;

    // Removing each listener drops its reference to the activity before the view fields are
    // cleared.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    goHomeView.setOnClickListener(null);
    goHomeView = null;
    goShopCarView.setOnClickListener(null);
    goShopCarView = null;
    buySoonView.setOnClickListener(null);
    buySoonView = null;
    addShopCarView.setOnClickListener(null);
    addShopCarView = null;
  }
}
