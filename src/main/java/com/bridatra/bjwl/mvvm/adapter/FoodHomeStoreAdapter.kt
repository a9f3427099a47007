/*
 * Binds store rows for the food home list in two layouts, picked by each item's itemType: type 0
 * is a full store card and type 1 a shorter nearby-store row. convert reads one StoreListInfo and
 * fills text and images through the BaseViewHolder. On every bind it builds fresh nested adapters
 * for the goods grid, the coupon labels or the goods list. Nested views are disabled, or pass
 * their touches on to the row, so the row itself reacts to taps rather than the inner lists.
 */
package com.bridatra.bjwl.mvvm.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.widget.GridViewForScrollView
import com.example.commonlibrary.widget.NoScrollListView
import com.bridatra.bjwl.R
import com.bridatra.bjwl.home.adapter.FoodGridAdapter
import com.bridatra.bjwl.home.adapter.HomeCouponLabelAdapter
import com.bridatra.bjwl.home.bean.StoreListInfo
import com.bridatra.bjwl.periphery.adapter.PeripheryCouponAdapter
import com.bridatra.bjwl.util.PicUtil
import com.library.flowlayout.FlowLayoutManager
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.logE

/**
 * 首页美食
 */
class FoodHomeStoreAdapter(data: MutableList<StoreListInfo>) : BaseMultiItemQuickAdapter<StoreListInfo, BaseViewHolder>() {

    /**
     * Maps view types 0 and 1 to their layouts; the library takes the type of each row from the
     * item's itemType.
     */
    init {
        addItemType(0, R.layout.layout_home_store_item_view)
        addItemType(1, R.layout.layout_periphery_item)
    }

    override fun convert(helper: BaseViewHolder, item: StoreListInfo) {
        //快速配送的时间
       val totalTime = item.totalTime
        // Branches on the view type the library resolved for this item, so each branch only
        // touches view ids from its own layout.
        when (helper.itemViewType) {
            0 -> {
                val monthSale:Int = item.monthSale //月销售
                val canHaggle:Boolean = item.canHaggle //是否可以砍价
                val isOpen:Boolean = item.opening //是否营业
                // The score is divided by 10 as a Float, e.g. a stored 45 shows as 4.5 in the sale
                // text below.
                val score:Float = item.score/10f //评分

                //可以砍价
                helper.setVisible(R.id.text_can_bargain, canHaggle)

                //处理食堂
                val canteenContent = item.canteenName
                // An empty canteen name collapses the label with GONE so it takes no space;
                // otherwise the label is shown with the name. Both branches set visibility because
                // the holder may be recycled from another store.
                if (Kits.Empty.check(canteenContent)) {
                    helper.setGone(R.id.home_tv_canteen, true)
                } else {
                    helper.setGone(R.id.home_tv_canteen, false)
                    helper.setText(R.id.home_tv_canteen, canteenContent)
                }
                helper.setText(R.id.text_store_sale, "评分:$score  月销:$monthSale")
                // minFee is divided by 100 before display, so the shown amount is one hundredth of
                // the stored value.
                helper.setText(R.id.text_mini_fee, "${item.minFee / 100}元起售")
                // totalTime is divided by 60 with integer division, e.g. 1800 shows 30分钟 and 90
                // shows 1分钟. Zero hides the timer row with INVISIBLE, which keeps its space.
                if (totalTime != 0) {
                    helper.setVisible(R.id.linear_store_timer, true)
                    helper.setText(R.id.text_store_time, "${totalTime / 60}分钟")
                } else {
                    helper.setVisible(R.id.linear_store_timer, false)
                }
                helper.setText(R.id.text_store_name, item.name)
                val home_store_logo = item.logo
                // A missing logo falls back to the bundled default image; otherwise the
                // store_pic_format string, filled with 40 and 40, is appended to the logo URL
                // before loading.
                if (Kits.Empty.check(home_store_logo)){
                    helper.setImageResource(R.id.image_store_logo,R.drawable.ic_home_store_default)
                }else{
                    val half_size = String.format(getStringExt(R.string.store_pic_format), "40", "40")
                    PicUtil.loadStorePicByGlide(context, home_store_logo + half_size, helper.getView(R.id.image_store_logo))
                }


                val foodGridAdapter: FoodGridAdapter?
                //处理gridView
                //禁用控件
                val gridView = helper.getView<GridViewForScrollView>(R.id.food_grid_view)
                // The grid is disabled so it takes no clicks or pressed state from the row, and
                // the coupon RecyclerView forwards each touch event to the row's itemView, so taps
                // on either act on the whole row.
                gridView.isClickable = false
                gridView.isPressed = false
                gridView.isEnabled = false
                // setListener
                helper.getView<RecyclerView>(R.id.recycle_coupon).setOnTouchListener { _, event ->
                    helper.itemView.onTouchEvent(event)
                }


                // A new grid adapter is made on every bind, so the grid always shows this item's
                // goodsList and never a recycled row's goods.
                foodGridAdapter = FoodGridAdapter(context, item.goodsList)
                helper.getView<GridViewForScrollView>(R.id.food_grid_view).adapter = foodGridAdapter

                //展示优惠券
                val couponList = item.couponList
                // An empty coupon list hides the RecyclerView with GONE; otherwise a new
                // HomeCouponLabelAdapter is set and the labels are laid out by a FlowLayoutManager
                // that wraps them into rows.
                if (Kits.Empty.check(couponList)){
                    helper.setGone(R.id.recycle_coupon,true)
                    logE("无数据", "测试有没有数据")
                }else{
                    helper.setGone(R.id.recycle_coupon,false)
                    logE("有数据", "测试有没有数据")
                    // Vertical scrolling is turned off so the coupon labels never scroll inside
                    // the row and the outer list handles the gesture.
                    val layoutManager = object : FlowLayoutManager() {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    helper.getView<RecyclerView>(R.id.recycle_coupon).layoutManager = layoutManager
                    helper.getView<RecyclerView>(R.id.recycle_coupon).adapter = HomeCouponLabelAdapter(couponList, context)
                }

                //打烊状态的UI
                if (isOpen){
                    // The closed-state label is shown only when opening is false; INVISIBLE is
                    // used when the store is open, so the label keeps its space either way.
                    helper.setVisible(R.id.text_store_state,false)
                }else{
                    helper.setVisible(R.id.text_store_state,true)
                }

            }
            1 -> {
                //取消外卖点击事件
                helper.setEnabled(R.id.list_coupon_view, false)

                helper.setText(R.id.text_store_name, item.name)
                // The distance is shown as given after 距您, with no unit or formatting added here.
                helper.setText(R.id.text_distance, "距您${item.distance}")
                val storeImgUrl = item.logo
                if (Kits.Empty.check(storeImgUrl)) {
                    helper.setImageResource(R.id.image_store, R.drawable.ic_home_store_default)
                } else {
                    val half_size = String.format(getStringExt(R.string.store_pic_format), "40", "40")
                    PicUtil.loadStorePicByGlide(context, storeImgUrl + half_size, helper.getView(R.id.image_store))
                }
                // 展示优惠券
                val goodsList = item.goodsList
                // The goods list is disabled, matching the setEnabled call above, so its items do
                // not react to taps.
                val listCouponView = helper.getView<NoScrollListView>(R.id.list_coupon_view)
                listCouponView.isEnabled = false
                listCouponView.isPressed = false
                listCouponView.isClickable = false
                // An empty goodsList collapses the list; otherwise a new PeripheryCouponAdapter is
                // set on each bind, so recycled rows never keep old goods.
                if (Kits.Empty.check(goodsList)) {
                    helper.setGone(R.id.list_coupon_view, true)
                } else {
                    helper.setGone(R.id.list_coupon_view, false)
                    helper.getView<NoScrollListView>(R.id.list_coupon_view).adapter = PeripheryCouponAdapter(context, goodsList)
                }
            }
        }
    }
}
