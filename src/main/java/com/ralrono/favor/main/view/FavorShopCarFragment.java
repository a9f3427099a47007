/*
 * Shows the shopping cart as a lazily loaded screen with two swipe-to-delete lists: goods in the
 * cart, and invalid goods. The presenter is asked for data at lazy start, on pull-to-refresh and
 * on a refresh-cart bus event, and it answers through setShopCarData, setEditShopCarNumSuccess,
 * setDeleteGoodsSuccess and onLoadFinished. Quantity changes from row buttons or the number dialog
 * are checked against stock and purchase limit before the presenter is called, and deletion
 * reaches the presenter only through the confirmation dialog in actionDelete. The two adapters are
 * the shared state: checked totals and the select-all box are recomputed from the cart adapter
 * after each change, and the empty view is shown only when both lists are empty.
 */
package com.ralrono.favor.main.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.example.commonlibrary.base.RecyclerItemCallback;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XLazyFragment;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DataUtil;
import com.example.commonlibrary.util.DisplayUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.SpanUtils;
import com.example.commonlibrary.widget.NoScrollSwipeRecyclerView;
import com.example.commonlibrary.widget.NotationDialog;
import com.example.commonlibrary.widget.QCheckBox;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.adapter.ShopCarRecyAdapter;
import com.ralrono.favor.bean.Record;
import com.ralrono.favor.bean.ShopCarResult;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.present.PresentFavorShopCar;
import com.ralrono.favor.widget.ShopCarGoodNumEditDialog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.zhangxq.refreshlayout.QRefreshLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class FavorShopCarFragment extends XLazyFragment<PresentFavorShopCar> {

    /**
     * Bound from the inflated layout by the view binder and set to null again on unbind, so none
     * of these may be used before binding or after the view is torn down.
     */
    @BindView(R2.id.recyclerView_shop_car) NoScrollSwipeRecyclerView recyclerViewShopCar;
    @BindView(R2.id.cb_all) QCheckBox cbAll;
    @BindView(R2.id.tv_confirm) TextView tv_confirm;
    @BindView(R2.id.tv_good_num_des) TextView tvGoodNumDes;
    @BindView(R2.id.tv_total_money) TextView tvTotalMoney;
    @BindView(R2.id.favor_toolbar_iv_back) ImageView favorToolbarIvBack;
    @BindView(R2.id.favor_toolbar_tv_title) TextView favorToolbarTvTitle;
    @BindView(R2.id.include_toolbar) ConstraintLayout clToolbarParents;
    @BindView(R2.id.recyclerView_lose_shop_car) NoScrollSwipeRecyclerView recyclerViewLoseShopCar;
    @BindView(R2.id.rl_lose_item) RelativeLayout rlLoseItem;
    @BindView(R2.id.favor_shop_car_empty_view) ConstraintLayout favorShopCarEmptyView;
    @BindView(R2.id.refresh_layout) QRefreshLayout refreshLayout;


    //购物车数量编辑弹窗
    ShopCarGoodNumEditDialog shopCarGoodNumEditDialog;
    //购物车的商品列表
    ShopCarRecyAdapter shopCarRecyAdapter;
    //失效商品列表
    ShopCarRecyAdapter loseShopCarRecyAdapter;

    /**
     * Shared by both lists: each row gets a single right-side delete item, 70dp wide and full row
     * height; what it does is decided by each list's own OnItemMenuClickListener.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackground(R.drawable.shape_right_corner_f24848_12)// 背景。
                    .setText("删除")            // 文字。
                    .setTextColor(CommonUtil.getColor(R.color.whiteColor))// 文字颜色。
                    .setWidth(width)                                    // 宽。
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);    // 高。
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Arguments are an empty bundle, so the fragment reads no arguments.
     */
    public static FavorShopCarFragment newInstance() {
        Bundle bundle = new Bundle();
        FavorShopCarFragment fragment = new FavorShopCarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmen_fravor_shop_car;
    }

    @Override
    public PresentFavorShopCar newP() {
        return new PresentFavorShopCar();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Both adapters and the number dialog are created here, before any presenter result can
     * arrive; setShopCarData and the success callbacks use the adapters without null checks, so
     * this setup must come first.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        favorToolbarIvBack.setVisibility(View.GONE);
        favorToolbarTvTitle.setText(CommonUtil.getString(R.string.favor_shop_car));
        clToolbarParents.setBackgroundColor(CommonUtil.getColor(R.color.favor_theme_color));
        initRecycle();
        initLoseRecycle();
        iniShopCarNumDialog();
    }

    /**
     * First load happens when the lazy base starts the fragment, not at creation; the result comes
     * back through setShopCarData.
     */
    @Override
    protected void onStartLazy() {
        getP().getShopCarData(context);
    }

    //初始化购物车数量编辑弹窗
    private void iniShopCarNumDialog() {
        // The dialog reports which list it edited, so one listener serves both lists and the flag
        // is passed on unchanged.
        shopCarGoodNumEditDialog = new ShopCarGoodNumEditDialog(context, new ShopCarGoodNumEditDialog.DialogClickListener() {
            @Override
            public void actionConfirm(Record goodsBean, int position, boolean isEditLostGoods) {
                // A position of -1 or a null record means there is no row to update, so the
                // confirm is ignored.
                if (position == -1 || goodsBean == null)
                    return;
                String id = CommonUtil.getString(goodsBean.getId());
                int goodsNum = goodsBean.getCartNum();
                // The quantity in cartNum is checked as is (isPlus false) and sent with edit type
                // 2, unlike 1 for plus one and 0 for minus one; for example, cartNum 4 with limit
                // 3 stops here with the limit toast.
                if (checkBeanRepertory(goodsBean, false)) {
                    getP().editShopCarNum(context, goodsNum, id, position, 2, isEditLostGoods);
                }
            }

            @Override
            public void actionCancel() {
            }
        });
    }

    /**
     * Sets up the invalid-goods list, which has no checkbox case: every callback passes
     * isEditLostGoods true or delete tag 0, so its results go to loseShopCarRecyAdapter and never
     * change the checked totals.
     */
    private void initLoseRecycle() {
        recyclerViewLoseShopCar.setLayoutManager(new LinearLayoutManager(getContext()));// 布局管理器。
        recyclerViewLoseShopCar.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerViewLoseShopCar.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                menuBridge.getPosition();
                // 右侧菜单
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION && loseShopCarRecyAdapter != null) {
                    // The listener's position indexes the adapter data directly, so it must match
                    // the row order of the data source.
                    Record record = loseShopCarRecyAdapter.getDataSource().get(position);
                    ArrayList<String> ids = new ArrayList<>();
                    ids.add(record.getId());
                    actionDelete(ids, position, 0);
                }
            }
        });
        // The adapter and its row listeners are created only once and reused if this method runs
        // again.
        if (loseShopCarRecyAdapter == null) {
            loseShopCarRecyAdapter = new ShopCarRecyAdapter(context);
            loseShopCarRecyAdapter.setRecItemClick(new RecyclerItemCallback<Record, ShopCarRecyAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, Record model, int tag, ShopCarRecyAdapter.ViewHolder holder) {
                    String goods_id = CommonUtil.getString(model.getId());
                    int goods_num = model.getCartNum();
                    switch (tag) {
                        case TagUtils.ITEM_TAG_ADD_SHOP_CAR://购物车商品添加数量
                            if (checkBeanRepertory(model, true)) {
                                // The check uses isPlus true, so the stock and limit rules apply
                                // to cartNum + 1, which is the value sent.
                                getP().editShopCarNum(context, goods_num + 1, goods_id, position, 1, true);
                            }
                            break;
                        case TagUtils.ITEM_TAG_DELETE_SHOP_CAR://购物车商品减少数量
                            // Decreasing stops at 1: from 1 a minus tap asks to delete the row
                            // instead, so no request with quantity 0 is ever sent.
                            if (goods_num > 1) {
                                getP().editShopCarNum(context, goods_num - 1, goods_id, position, 0, true);
                            } else {
                                ArrayList<String> ids = new ArrayList<>();
                                ids.add(goods_id);
                                actionDelete(ids, position, 0);
                            }
                            break;
                        case TagUtils.ITEM_TAG_ITEM_CLICK://商品点击
                            FavorGoodsDetailActivity.launch(context, model.getId());
                            break;
                    }
                }
            });
            loseShopCarRecyAdapter.setOnGoodNumEditChangedListener(new ShopCarRecyAdapter.OnGoodNumEditChangedListener() {
                @Override
                public void onGoodsNumChanged(Record goodsBean, int position) {
                    if (null != shopCarGoodNumEditDialog) {
                        shopCarGoodNumEditDialog.initViews(goodsBean, position, true);
                        shopCarGoodNumEditDialog.show();
                    }
                }
            });
        }
        // A transparent divider adds 8dp of space between rows.
        int space = DisplayUtil.dip2px(context, 8);
        DefaultItemDecoration decoration = new DefaultItemDecoration(CommonUtil.getColor(R.color.transparent), space, space);
        recyclerViewLoseShopCar.addItemDecoration(decoration);
        recyclerViewLoseShopCar.setAdapter(loseShopCarRecyAdapter);
    }

    /**
     * Sets up the cart list the same way as the invalid list, but with delete tag 1 and
     * isEditLostGoods false, a checkbox case that keeps select-all and totals in step, and the
     * pull-to-refresh listener.
     */
    private void initRecycle() {
        recyclerViewShopCar.setLayoutManager(new LinearLayoutManager(getContext()));// 布局管理器。
        recyclerViewShopCar.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerViewShopCar.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                menuBridge.getPosition();
                // 右侧菜单
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION && null != shopCarRecyAdapter) {
                    // Gets its id from the row under the swipe menu, and the same position later
                    // tells setDeleteGoodsSuccess which row to remove.
                    Record record = shopCarRecyAdapter.getDataSource().get(position);
                    ArrayList<String> ids = new ArrayList<>();
                    ids.add(record.getId());
                    actionDelete(ids, position, 1);
                }
            }
        });
        if (shopCarRecyAdapter == null) {
            shopCarRecyAdapter = new ShopCarRecyAdapter(context);
            shopCarRecyAdapter.setRecItemClick(new RecyclerItemCallback<Record, ShopCarRecyAdapter.ViewHolder>() {
                                                   @Override
                                                   public void onItemClick(int position, Record model, int tag, ShopCarRecyAdapter.ViewHolder holder) {
                                                       String goods_id = CommonUtil.getString(model.getId());
                                                       int goods_num = model.getCartNum();
                                                       switch (tag) {
                                                           case TagUtils.ITEM_TAG_ADD_SHOP_CAR://购物车商品添加数量
                                                               if (checkBeanRepertory(model, true)) {
                                                                   getP().editShopCarNum(context, goods_num + 1, goods_id, position, 1, false);
                                                               }
                                                               break;
                                                           case TagUtils.ITEM_TAG_DELETE_SHOP_CAR://购物车商品减少数量
                                                               if (goods_num > 1) {
                                                                   getP().editShopCarNum(context, goods_num - 1, goods_id, position, 0, false);
                                                               } else {
                                                                   ArrayList<String> ids = new ArrayList<>();
                                                                   ids.add(goods_id);
                                                                   actionDelete(ids, position, 1);
                                                               }
                                                               break;
                                                           case TagUtils.ITEM_TAG_ITEM_CLICK://商品点击
                                                               FavorGoodsDetailActivity.launch(context, model.getId());
                                                               break;
                                                           case TagUtils.ITEM_TAG_CHECKBOX_SHOP_CAR://Item 选中状态改变
                                                               // After one row changes, select-all is checked only
                                                               // if the adapter reports every row checked, and the
                                                               // totals are recomputed.
                                                               cbAll.setChecked(shopCarRecyAdapter.isAllChecked());
                                                               refreshCheckedPrice();
                                                               break;
                                                       }
                                                   }
                                               }
            );
            shopCarRecyAdapter.setOnGoodNumEditChangedListener(new ShopCarRecyAdapter.OnGoodNumEditChangedListener() {
                @Override
                public void onGoodsNumChanged(Record goodsBean, int position) {
                    if (null != shopCarGoodNumEditDialog) {
                        shopCarGoodNumEditDialog.initViews(goodsBean, position, false);
                        shopCarGoodNumEditDialog.show();
                    }
                }
            });
        }

        int space = DisplayUtil.dip2px(context, 8);
        DefaultItemDecoration decoration = new DefaultItemDecoration(CommonUtil.getColor(R.color.transparent), space, space);
        recyclerViewShopCar.addItemDecoration(decoration);
        recyclerViewShopCar.setAdapter(shopCarRecyAdapter);
        // A pull reloads the whole cart; the spinner stops only when the presenter calls
        // onLoadFinished.
        refreshLayout.setOnRefreshListener(new QRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getP().getShopCarData(context);
            }
        });
    }

    /**
     * Asks for confirmation and then passes ids, position and tag to the presenter unchanged;
     * setDeleteGoodsSuccess reads them back with the same meaning: position -1 clears all invalid
     * goods, otherwise tag 0 is the invalid list and tag 1 the cart list.
     */
    private void actionDelete(ArrayList<String> ids, final int deletePosition, final int tag) {
        NotationDialog notationDialog = new NotationDialog(context, new NotationDialog.DialogClickListener() {
            @Override
            public void actionConfirm() {
                getP().deleteGoods(context, ids, deletePosition, tag);
            }

            @Override
            public void actionCancel() {

            }
        });
        // Position -1 picks the clear-all wording, any other position the single-delete wording.
        notationDialog.initViews(-1 == deletePosition ? "是否清空失效商品" : "是否删除商品", getString(R.string.text_yes), getString(R.string.text_no));
        notationDialog.show();
    }

    /**
     * getCheckedAllPrice gives a two-element array, [0] the checked total price and [1] the
     * checked count; for {1250, 3} the label is a 10dp "¥" followed by DataUtil.formatPrice(1250),
     * and the count reads "3份商品".
     */
    private void refreshCheckedPrice() {
        int[] price = shopCarRecyAdapter.getCheckedAllPrice();
        int allChecked = price[0];
        SpanUtils.with(tvTotalMoney)
                .append("¥")
                .setFontSize(10, true)
                .append(DataUtil.formatPrice(allChecked)).create();
        int goodNum = price[1];
        tvGoodNumDes.setText(goodNum + "份商品");
    }

    /**
     * Can be called after the view is unbound, when refreshLayout is null, so it is guarded and
     * any failure is only printed.
     */
    public void onLoadFinished() {
        try {
            if (refreshLayout != null)
                refreshLayout.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //第一次加载数据时
    public void setShopCarData(ShopCarResult shopCarResult) {
        List<Record> goodsList = shopCarResult.getSelGoodsByCartList();
        List<Record> loseGoodsList = shopCarResult.getLostList();
        shopCarRecyAdapter.setData(goodsList);
        if (!Kits.Empty.check(loseGoodsList)) {
            recyclerViewLoseShopCar.setVisibility(View.VISIBLE);
            rlLoseItem.setVisibility(View.VISIBLE);
            loseShopCarRecyAdapter.setData(loseGoodsList, true);
        } else {
            loseShopCarRecyAdapter.clearData();
            recyclerViewLoseShopCar.setVisibility(View.GONE);
            rlLoseItem.setVisibility(View.GONE);
        }


        // The empty view is shown only when both lists are empty, and setEmptyView also resets
        // select-all and the totals either way.
        if (Kits.Empty.check(goodsList) && Kits.Empty.check(loseGoodsList)) {
            setEmptyView(true);
        } else {
            setEmptyView(false);
        }
    }

    /**
     * Both branches uncheck select-all and recompute totals; when empty, select-all is also
     * disabled and the cart adapter cleared, so the totals show zero.
     */
    public void setEmptyView(boolean isEmpty) {
        cbAll.setChecked(false);
        if (isEmpty) {
            cbAll.setEnabled(false);
            shopCarRecyAdapter.clearData();
            favorShopCarEmptyView.setVisibility(View.VISIBLE);
        } else {
            cbAll.setEnabled(true);
            favorShopCarEmptyView.setVisibility(View.GONE);
        }
        refreshCheckedPrice();
    }

    /**
     * Only cart edits refresh the totals, because checked totals are read only from the cart
     * adapter.
     */
    public void setEditShopCarNumSuccess(int position, int editType, boolean isEditLostGoods) {
        if (isEditLostGoods) {//编辑失效的购物车商品数量
            loseShopCarRecyAdapter.setEditShopCarNumSuccess(position, editType);
        } else {//编辑购物车商品数量
            shopCarRecyAdapter.setEditShopCarNumSuccess(position, editType);
            refreshCheckedPrice();
        }


    }

    public void setDeleteGoodsSuccess(int deletePosition, int tag) {
        // Position -1 is tested first, so on clear-all the tag is ignored, even though
        // actionDelete is given tag 0 there.
        if (-1 == deletePosition) {//清空失效商品
            loseShopCarRecyAdapter.clearData();//清空数据

            rlLoseItem.setVisibility(View.GONE);//隐藏
            recyclerViewLoseShopCar.setVisibility(View.GONE);
        } else if (tag == 0) {//删除失效商品
            loseShopCarRecyAdapter.removeElement(deletePosition);
        } else if (1 == tag) {//删除购物车里商品
            shopCarRecyAdapter.removeElement(deletePosition);
            refreshCheckedPrice();
        }
        //删除完后判断所有商品数量是不是空的
        if (loseShopCarRecyAdapter.getDataSource().isEmpty() && shopCarRecyAdapter.getDataSource().isEmpty()) {
            setEmptyView(true);
        }
    }

    /**
     * A single handler for select-all, checkout, clear invalid goods and the empty page's button,
     * told apart by view id.
     */
    @OnClick({R2.id.cb_all, R2.id.tv_confirm, R2.id.tv_clear_all_lose_goods, R2.id.favor_shop_car_empty_button})
    public void onViewClick(View view) {
        if (view.getId() == R.id.cb_all) {//全选点击
            // The box is flipped explicitly here before its new state is copied to every cart row,
            // so totals follow the box state after the flip.
            cbAll.toggle();
            shopCarRecyAdapter.setCheckAll(cbAll.isChecked());
            refreshCheckedPrice();
        } else if (view.getId() == R.id.tv_confirm) {//结算
            // Checkout needs at least one checked row, and every checked row must pass the stock
            // and limit check before the order screen opens.
            ArrayList<Record> recordList = shopCarRecyAdapter.getCheckedData();
            if (Kits.Empty.check(recordList)) {//判断选中数量
                Toasty.normal(context, "请选择要结算的商品").show();
                return;
            }
            //检测商品库存
            if (checkRepertory(recordList)) {
                FavorSubmitOrderActivity.launch(context, recordList);
            }
        } else if (view.getId() == R.id.tv_clear_all_lose_goods) {//清空失效商品
            List<Record> datas = loseShopCarRecyAdapter.getDataSource();
            if (Kits.Empty.check(datas)) {
                return;
            }
            // Collects the id of every invalid row and passes position -1 so the dialog and the
            // success callback treat it as clear-all.
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                ids.add(datas.get(i).getId());
            }
            if (Kits.Empty.check(ids)) {
                return;
            }
            actionDelete(ids, -1, 0);
        } else if (view.getId() == R.id.favor_shop_car_empty_button) {//点击首页
            // Switches the host's bottom tab to home only when hosted by FavorMainActivity;
            // otherwise the click does nothing.
            if (getActivity() instanceof FavorMainActivity) {
                ((FavorMainActivity) getActivity()).rgMainGuid.check(R.id.favor_rb_home);

            }
        }
    }

    //结算之前执行的库存检测
    private boolean checkRepertory(ArrayList<Record> dataSource) {
        boolean isEnough = true;
        for (int i = 0; i < dataSource.size(); i++) {
            isEnough = checkBeanRepertory(dataSource.get(i), false);
            if (!isEnough) {
                break;
            }
        }
        return isEnough;
    }

    /**
     * Requested count is cartNum, plus one when isPlus; it fails if stock is 0 or below, if the
     * count exceeds stock, or if limit is above 0 and the count exceeds it, and a limit of 0 or
     * less means no limit. Example: cartNum 2, stock 3, limit 2, isPlus gives 3; stock left is 0,
     * which is fine, but 3 > 2 shows the limit toast and returns false.
     */
    private boolean checkBeanRepertory(Record goodsBean, boolean isPlus) {
        boolean isEnough = false;
        int goodsNum = goodsBean.getCartNum();
        if (isPlus) {
            goodsNum += 1;
        }
        int stockNum = goodsBean.getStockNum();
        int limitNum = goodsBean.getLimitNum();
        if (stockNum > 0) {
            int stockLeft = stockNum - goodsNum;
            if (stockLeft < 0) {
                Toasty.normal(context, goodsBean.getName() + "库存不足,最多只能购买" + stockNum + "份").show();
            } else {
                if (limitNum > 0) {
                    if (goodsNum > limitNum) {
                        Toasty.normal(context, goodsBean.getName() + "最多可购买" + limitNum + "份").show();
                    } else {
                        isEnough = true;
                    }
                } else {
                    isEnough = true;
                }
            }
        } else {
            Toasty.normal(context, goodsBean.getName() + "库存为" + stockNum + "份,请稍后购买").show();
        }
        return isEnough;
    }

    /**
     * Subscribes this fragment to FavorEvent on the shared bus; only the refresh-cart tag causes a
     * reload, and other tags are ignored.
     */
    @Override
    public void bindEvent() {
        BusProvider.getBus().subscribe(this,
                new RxBus.Callback<FavorEvent>() {
                    @Override
                    public void onEvent(FavorEvent event) {
                        if (TagUtils.EVENT_REFRESH_SHOP_CAR == event.getTag()) {
                            getP().getShopCarData(context);
                        }
                    }
                }
        );
    }
}
