/*
 * Drives a store's ordering screen: it asks ApiDataFactory for the store's menu, splits each
 * category's dishes into an on-sale list that backs the dish adapter and an off-shelf list, and
 * mirrors the cart held by ShopCarDataManager into per-dish and per-category counts. Cart edits
 * such as insertFoodsToDb and deleteFoodsFromDb run on the io scheduler and then call
 * getShopCarFoodsFromDb. That method drops off-shelf dishes, copies the counts onto the shared
 * lists and hands the cart rows to notifyDataAdapter, which works out the totals. Network replies
 * come back through onSuccess and onFail, routed by the three request codes. For an order-again
 * flow, setOrderFoodMaps must be called before the menu reply arrives, because parsing that reply
 * is the step that rebuilds the cart.
 */
package com.bridatra.bjwl.seller.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.seller.adapter.FoodsCategoryListAdapter;
import com.bridatra.bjwl.seller.adapter.OrderDishesAdapter;
import com.bridatra.bjwl.seller.bean.FoodClassifyInfo;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.LimitFoodQuantity;
import com.bridatra.bjwl.seller.bean.SellerInfo;
import com.bridatra.bjwl.seller.bean.StandardInfo;
import com.bridatra.bjwl.seller.bean.SubStandardInfo;
import com.bridatra.bjwl.seller.presenter.OrderDishesPresenter;
import com.bridatra.bjwl.seller.view.IOrderDishesView;
import com.bridatra.bjwl.util.DataUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

/**
 * 点餐页面Presenter
 */
public class OrderDishesPresenterImpl extends BasePresenter<IOrderDishesView> implements OrderDishesPresenter {

    /**
     * These request codes are passed to ApiDataFactory and matched in the switch in onSuccess and
     * in onFail, so each reply goes to its own parser.
     */
    private final static int SELLER_INFO_REQUEST = 101;          // 根据ID获取点餐页面的数据
    private final static int APPOINT_TIME_REQUEST = 102;         // 查询可提前多久预约
    private final static int LIMIT_COUNT_REQUEST = 103;          // 查询限量统计数量

    /**
     * Holds the categories from the last menu reply, each with its dish list, a checked flag for
     * the selected tab and a cart count. The category adapter is built on this same instance, so
     * in-place edits appear after notifyDataSetChanged.
     */
    private final List<FoodClassifyInfo> mFoodsCategoryList  = new ArrayList<>();
    /**
     * Holds the dishes whose getState() is true, in category order. OrderDishesAdapter is built on
     * this instance, so the list is only cleared and refilled, never replaced.
     */
    private final List<FoodListInfo>  mOnLineFoodListList  = new ArrayList<>();     // 在售菜品列表
    /**
     * getShopCarFoodsFromDb removes a cart row whenever its ID matches a dish in this list.
     */
    private final List<FoodListInfo>  mDownFoodListList  = new ArrayList<>();       // 下架菜品列表
    private final String mStoreId;
    private final FoodsCategoryListAdapter mFoodsCategoryListAdapter;
    private final OrderDishesAdapter mFoodsListRecyclerAdapter;
    /**
     * Holds the lines of a past order, set through setOrderFoodMaps and read only while a menu
     * reply is parsed with isOrderAgain true.
     */
    private List<OrderFoodListInfo> mOrderFoodList;
    /**
     * getSellerInfoData sets this flag and resolveSellerData reads it later, so the flag from the
     * latest call applies to whichever menu reply is parsed next.
     */
    private boolean isOrderAgain;       // 是否再来一单

    /**
     * Both adapters wrap the presenter's own lists and are handed to the view straight away. From
     * then on, the screen is updated by editing those lists and calling notifyDataSetChanged.
     */
    public OrderDishesPresenterImpl(Context context, String storeId, IOrderDishesView view) {
        super(context, view);
        mStoreId = storeId;
        mFoodsCategoryListAdapter = new FoodsCategoryListAdapter(mFoodsCategoryList, context);
        mFoodsListRecyclerAdapter = new OrderDishesAdapter(mOnLineFoodListList, context);
        view.setFoodsCategoryAdapter(mFoodsCategoryListAdapter);
        view.setFoodsListAdapter(mFoodsListRecyclerAdapter);
    }

    @Override
    public void getSellerInfoData(String storeId, boolean isOrderAgain) {
        // The reply arrives later in onSuccess, so the flag is stored here. The storeId argument
        // is used only for this request; cart reads always use mStoreId from the constructor.
        this.isOrderAgain = isOrderAgain;
        ApiDataFactory.getGoodList(SELLER_INFO_REQUEST, storeId, this);
    }

    @Override
    public FoodsCategoryListAdapter getFoodsCategoryListAdapter() {
        return mFoodsCategoryListAdapter;
    }

    @Override
    public void getFoodLimitCount(String foodId) {
        // resolveLimitData parses the reply. A null reply instead gives the view an empty
        // LimitFoodQuantity.
        ApiDataFactory.getTodaySellLimitFoodQuantity(LIMIT_COUNT_REQUEST, foodId, this);
    }

    @Override
    public void insertFoodsToDb(FoodListInfo foodListInfo) {

        // Adds one unit of a dish to the cart off the main thread. A dish without DB standards is
        // matched by ID alone, and a dish with standards by ID plus that standards key, so each
        // standards choice is its own cart row. A matching row goes from count n to n+1, for
        // example 2 to 3. With no match, the dish is stored with count 1. The main-thread step
        // then reloads the cart so counts and totals follow.
        Flowable.just(foodListInfo).subscribeOn(io())
                .flatMap(new Function<FoodListInfo, Flowable<Integer>>() {
                    @Override
                    public Flowable<Integer> apply(FoodListInfo foodListInfo) throws Exception {

                        List<FoodListInfo> foodsList;
                        if(foodListInfo.getDbStandards()==null){
                            foodsList = ShopCarDataManager.getFoodListForCarById(foodListInfo.getId());
                        }else {
                            foodsList = ShopCarDataManager.getFoodListForCarByStandId(foodListInfo.getId(), foodListInfo.getDbStandards());
                        }
                        // Only the first matching row is read, and its count is the base for the
                        // increment.
                        if(foodsList.size()>0){
                            FoodListInfo food = foodsList.get(0);
                            final int count = food.getCount();
                            if(foodListInfo.getDbStandards()!=null) {
                                ShopCarDataManager.updateFoodsCount(food.getId(), foodListInfo.getDbStandards(), count + 1);
                            }else {
                                ShopCarDataManager.updateFoodsCountById(food.getId(), count + 1);
                            }
                        }else {
                            // The count is set on the caller's object itself before the insert, so
                            // that object ends with count 1.
                            foodListInfo.setCount(1);
                            ShopCarDataManager.insertFoodsToCar(foodListInfo);
                        }
                        return Flowable.just(1);
                    }
                }).observeOn(mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        getShopCarFoodsFromDb();
                    }
                });
    }

    @Override
    public void deleteFoodsFromDb(String foodId, String standards) {
        // Takes one unit away. When standards are given, the row is found by ID plus standards;
        // otherwise by ID only. A count of 3 becomes 2, and a count of 1 or less deletes the row.
        // The emitted integer is whatever ShopCarDataManager returns, and the subscriber ignores
        // it and just reloads the cart.
        Flowable.just(foodId).subscribeOn(io())
                .flatMap(new Function<String, Flowable<Integer>>() {
                    @Override
                    public Flowable<Integer> apply(String foodId) throws Exception {
                        List<FoodListInfo> foodsList;
                        if(standards!=null){
                            foodsList = ShopCarDataManager.getFoodListForCarByStandId(foodId, standards);
                        }else {
                            foodsList = ShopCarDataManager.getFoodListForCarById(foodId);
                        }

                        if(foodsList.size()>0){
                            int count = foodsList.get(0).getCount();
                            if(count>1){
                                // 如果数量大于1，直接做减法
                                if(standards!=null){
                                    int update = ShopCarDataManager.updateFoodsCount(foodId, standards, count - 1);
                                    return Flowable.just(update);
                                }else {
                                    int updateCount = ShopCarDataManager.updateFoodsCountById(foodId, count - 1);
                                    return Flowable.just(updateCount);
                                }
                            }else {
                                // 小于等于1，删除记录
                                if(standards!=null){
                                    int delete = ShopCarDataManager.deleteFoodFromCar(foodId, standards);
                                    return Flowable.just(delete);
                                }else {
                                    int deleteById = ShopCarDataManager.deleteFoodFromCarById(foodId);
                                    return Flowable.just(deleteById);
                                }
                            }
                        }else {
                            // When no row matches, the delete call still runs with the same key.
                            if(standards!=null){
                                int delete = ShopCarDataManager.deleteFoodFromCar(foodId, standards);
                                return Flowable.just(delete);
                            }else {
                                int deleteById = ShopCarDataManager.deleteFoodFromCarById(foodId);
                                return Flowable.just(deleteById);
                            }
                        }
                    }
                }).observeOn(mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        getShopCarFoodsFromDb();
                    }
                });
    }

    @Override
    public void refreshFoodsList() {

        // Zeroes the shown count of every on-sale dish and redraws the list. The cart store and
        // the category counts are left untouched.
        if(mOnLineFoodListList.size()>0){
            for(FoodListInfo info : mOnLineFoodListList){
                info.setCount(0);
            }
            mFoodsListRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshFoodsItem(FoodListInfo foodListInfo) {

        // 刷新列表actionSheet中的点击事件，菜品变化后，刷新列表中菜品数量
        if(foodListInfo==null) return;
        if(mOnLineFoodListList.size()>0){
            for(FoodListInfo info : mOnLineFoodListList){
                // A dish is updated only when both its ID and its standards match.
                // TextUtils.equals treats two nulls as equal, so dishes without standards match on
                // ID alone.
                if(TextUtils.equals(foodListInfo.getId(), info.getId())&&TextUtils.equals(foodListInfo.getStandards(), info.getStandards())){
                    info.setCount(foodListInfo.getCount());
                }
            }
        }
        // The list is redrawn even when there are no on-sale dishes.
        mFoodsListRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public List<FoodListInfo> getDownLineFoodList() {
        // Returns the live list, so callers see it refilled when the next menu reply is parsed.
        return mDownFoodListList;
    }

    @Override
    public void setOrderFoodMaps(List<OrderFoodListInfo> orderFoodList) {
        // The list is kept by reference and first read when the menu reply comes back.
        mOrderFoodList = orderFoodList;
    }

    @Override
    public void getFoodAppointTime(String storeId, String orderType, String deliveryType) {
        // resolveData parses a non-null reply. A null reply or a failed request sends null to
        // setArriveTimeList.
        ApiDataFactory.getFoodAppointTime(APPOINT_TIME_REQUEST, storeId, orderType, deliveryType, this);
    }

    /**
     * onSuccess turns the reply back into JSON, and this method parses it into ArriveTimeInfo
     * objects on io. When Gson returns null, an empty list is sent to the view instead.
     */
    private void resolveData(String content) {
        Flowable.just(content)
                .subscribeOn(io())
                .flatMap(new Function<String, Flowable<List<ArriveTimeInfo>>>() {
                    @Override
                    public Flowable<List<ArriveTimeInfo>> apply(String content) throws Exception {
                        List<ArriveTimeInfo> list = ApiCache.gson.fromJson(content, new TypeToken<List<ArriveTimeInfo>>() {
                        }.getType());
                        return Flowable.just(list==null?new ArrayList<ArriveTimeInfo>():list);
                    }
                })
                .observeOn(mainThread())
                .subscribe(new Consumer<List<ArriveTimeInfo>>() {
                    @Override
                    public void accept(List<ArriveTimeInfo> info) throws Exception {
                        view.setArriveTimeList(info);
                    }
                });
    }

    @Override
    public void getShopCarFoodsFromDb(){

        // Works in two io steps. The first loads this store's cart rows and drops any row whose ID
        // is in mDownFoodListList. The second copies the cart counts onto the on-sale dishes and
        // onto the categories. The result then goes to notifyDataAdapter on the main thread. Both
        // steps read and write the presenter's lists from the io thread.
        Flowable.just("").subscribeOn(io())
                .flatMap(new Function<String, Flowable<List<FoodListInfo>>>() {
                    @Override
                    public Flowable<List<FoodListInfo>> apply(String o) throws Exception {
                        final List<FoodListInfo> foodListForCar = ShopCarDataManager.getFoodListForCar(mStoreId);
                        List<FoodListInfo> keptList = new ArrayList<>();
                        // When either list is empty, nothing can be filtered, so the cart rows
                        // pass on unchanged.
                        if(foodListForCar.size()>0&&mDownFoodListList.size()>0){
                            for(int i=0; i<foodListForCar.size();i++){
                                FoodListInfo car = foodListForCar.get(i);
                                // 遍历下架菜品的集合与数据库中数据进行比较
                                boolean isDelete = false;
                                for(int j=0; j<mDownFoodListList.size(); j++){
                                    FoodListInfo down = mDownFoodListList.get(j);
                                    if(car.getId().equals(down.getId())){
                                        // 下架集合中的菜品删除掉
                                        deleteFoodsFromDb(car.getId(), car.getDbStandards());
                                        isDelete = true;
                                        break;
                                    }
                                }

                                if(!isDelete){
                                    // 如果下架集合中没有下架的菜，就添加到新数据中
                                    keptList.add(car);
                                }
                            }
                        }else {
                            return Flowable.just(foodListForCar);
                        }
                        return Flowable.just(keptList);
                    }
                })
                .subscribeOn(io())
                .flatMap(new Function<List<FoodListInfo>, Flowable<List<FoodListInfo>>>() {
                    @Override
                    public Flowable<List<FoodListInfo>> apply(List<FoodListInfo> foodListForCar) throws Exception {

                        // Counts are copied only when there are on-sale dishes, the cart is not
                        // empty and the cart has no more rows than there are on-sale dishes.
                        // Otherwise dish and category counts keep their old values at this step;
                        // notifyDataAdapter zeroes them later if the cart is empty.
                        if (mOnLineFoodListList.size()>0&&foodListForCar.size()>0&&mOnLineFoodListList.size()>=foodListForCar.size()){
                            for(int k=0; k<mOnLineFoodListList.size(); k++){
                                // 按菜品ID累加购物车中的数量
                                FoodListInfo onLine = mOnLineFoodListList.get(k);
                                // 同时设置数量和规格
                                onLine.setCount(0);
                                for (int l=0; l<foodListForCar.size(); l++){
                                    FoodListInfo foodListInfo = foodListForCar.get(l);
                                    if(onLine.getId().equals(foodListInfo.getId())){
                                        onLine.setDbStandards(foodListInfo.getDbStandards());
                                        onLine.setCount(onLine.getCount()+ foodListInfo.getCount());
                                    }
                                }
                            }
                            // A category's count is the sum of the counts of cart rows whose
                            // classify equals the category ID. For example, rows of 2 and 1 in one
                            // category give 2, then 3. A category with no matching rows is set to
                            // 0.
                            for (int m = 0; m < mFoodsCategoryList.size(); m++) {
                                FoodClassifyInfo category = mFoodsCategoryList.get(m);
                                boolean find = false;
                                int tabCount = 0;
                                for (int n = 0; n < foodListForCar.size(); n++) {
                                    if (category.getId().equals(foodListForCar.get(n).getClassify())) {
                                        tabCount += foodListForCar.get(n).getCount();
                                        category.setCount(tabCount);
                                        find = true;
                                    }
                                }
                                if (!find) {
                                    category.setCount(0);
                                }
                            }
                        }
                        return Flowable.just(foodListForCar);
                    }
                })
                .observeOn(mainThread())
                .subscribe(new Consumer<List<FoodListInfo>>() {
                    @Override
                    public void accept(List<FoodListInfo> foodListForCar) throws Exception {

                        notifyDataAdapter(foodListForCar);
                    }
                });
    }

    /**
     * Replaces this store's cart with the given list. Every row for mStoreId is deleted first and
     * the list is inserted afterwards, so reordered rows never add to old ones. The main-thread
     * step reloads the cart and then tells the view that the reorder has finished.
     */
    private void insertFoodListToDb(final List<FoodListInfo> list) {

        Flowable.just(list).subscribeOn(io())
                .flatMap(new Function<List<FoodListInfo>, Flowable<List<FoodListInfo>>>() {
                    @Override
                    public Flowable<List<FoodListInfo>> apply(List<FoodListInfo> foodListInfos) throws Exception {
                        ShopCarDataManager.deleteFoodByStore(mStoreId);
                        return Flowable.just(foodListInfos);
                    }
                })
                .subscribeOn(io())
                .flatMap(new Function<List<FoodListInfo>, Flowable<Integer>>() {
                    @Override
                    public Flowable<Integer> apply(List<FoodListInfo> list) throws Exception {
                        ShopCarDataManager.insertFoodsToCar(list);
                        return Flowable.just(1);
                    }
                })
                .observeOn(mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        getShopCarFoodsFromDb();
                        view.onOrderAgainResult();
                    }
                });
    }

    /**
     * Calls ShopCarDataManager.clearShopCar, which takes no store argument. Neither the shared
     * lists nor the view are refreshed by this method.
     */
    @Override
    public void clearShopCar() {

        Flowable.just("").subscribeOn(io())
                .flatMap(new Function<String, Flowable<Integer>>() {
                    @Override
                    public Flowable<Integer> apply(String s) throws Exception {
                        int updateCount = ShopCarDataManager.clearShopCar();
                        return Flowable.just(updateCount);
                    }
                }).observeOn(mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {

                    }
                });
    }

    /**
     * Sums the cart rows into totals and gives them to the view. The first price argument is the
     * possibly discounted goods total plus the standards total, the second is the total without
     * any discount, and the third is the packing fee, which is never discounted. The method then
     * redraws whichever adapters the cart state calls for.
     */
    private void notifyDataAdapter(List<FoodListInfo> foodListForCar) {

        // 设置价格和份数
        try {
            // These are integer totals. For one row with sellPrice 1000, count 2, standards price
            // 200, pack fee 50 and no half-price offer: goodsPrice 2000, standardsTotal 400,
            // fullTotal 2400, realPackFee 100, realCount 2.
            int goodsPrice = 0;
            int realPackFee = 0;
            int realCount = 0;
            int fullTotal = 0;
            int standardsTotal = 0;
            if(foodListForCar.size()>0){
                for(FoodListInfo info  : foodListForCar){
                    int salePrice = info.getSellPrice();        // 价格
                    info.getPrice();                            // 原价
                    int packPrice = info.getPackFee();          // 打包费
                    int count = info.getCount();                // 份数
                    int standardsPrice = info.getDbStandardsPrice();    // 规格价格

                    // For half-price rows, both the sell price and the standards price go through
                    // DataUtil.getHalfPrice with the count. fullTotal always uses the undiscounted
                    // product, so the view can show both the discounted and the full total.
                    if(info.getDbHalfState()==1){
                        // 打折
                        goodsPrice = goodsPrice + DataUtil.getHalfPrice(salePrice, count);
                        standardsTotal = DataUtil.getInt(standardsTotal + DataUtil.getHalfPrice(standardsPrice, count));
                    }else {
                        goodsPrice = goodsPrice + salePrice * count;
                        standardsTotal = DataUtil.getInt(standardsTotal + standardsPrice* count);
                    }
                    // 不打折的总价
                    fullTotal = fullTotal + salePrice * count + DataUtil.getInt(standardsPrice* count);
                    realPackFee = realPackFee + packPrice*count;
                    realCount = realCount + count;
                }
            }

            view.setTotalPrice(goodsPrice + standardsTotal, fullTotal, realPackFee);
            view.setTotalCount(realCount);

            // 根据数量变化list
            if(mOnLineFoodListList.size()>0&& foodListForCar.size()>0&&mOnLineFoodListList.size()>=foodListForCar.size()){
                // 通知更新
                mFoodsListRecyclerAdapter.notifyDataSetChanged();
                mFoodsCategoryListAdapter.notifyDataSetChanged();
            }

            // With an empty cart, the counting step copied nothing. So every dish and category
            // count is zeroed here; otherwise earlier counts would still show.
            if(foodListForCar.size()==0){
                if(mOnLineFoodListList.size()>0){
                    for(FoodListInfo info : mOnLineFoodListList){
                        info.setCount(0);
                    }
                }
                mFoodsListRecyclerAdapter.notifyDataSetChanged();

                if(mFoodsCategoryList.size()>0){
                    for(FoodClassifyInfo info : mFoodsCategoryList){
                        info.setCount(0);
                    }
                    mFoodsCategoryListAdapter.notifyDataSetChanged();
                }
            }

        }catch (Exception e){
            // Exceptions are only printed, and the view keeps whatever values it was last given.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        // Every reply is turned back into JSON with Gson so that each resolve method can parse it
        // into its own type. onLoadFinished runs for every request code. A null menu reply leaves
        // the lists as they were.
        super.onSuccess(requestCode, data);
        view.onLoadFinished();
        switch (requestCode){
            case SELLER_INFO_REQUEST:
                if(data!=null){
                    resolveSellerData(ApiCache.gson.toJson(data));
                }
                break;
            case APPOINT_TIME_REQUEST:
                if(data!=null){
                    resolveData(ApiCache.gson.toJson(data));
                }else {
                    view.setArriveTimeList(null);
                }
                break;
            case LIMIT_COUNT_REQUEST:
                if(data!=null){
                    resolveLimitData(ApiCache.gson.toJson(data));
                }else {
                    // A null limit reply still reaches the view, as an empty LimitFoodQuantity.
                    view.setFoodLimitCount(new LimitFoodQuantity());
                }
                break;
        }
    }

    /**
     * Parse errors are swallowed and a null result becomes an empty LimitFoodQuantity, so the view
     * always receives an object.
     */
    private void resolveLimitData(String content) {

        Flowable.just(content)
                .subscribeOn(io())
                .flatMap(new Function<String, Flowable<LimitFoodQuantity>>() {
                    @Override
                    public Flowable<LimitFoodQuantity> apply(String content) throws Exception {
                        LimitFoodQuantity info = null;
                        try{
                            info = ApiCache.gson.fromJson(content, LimitFoodQuantity.class);
                        }catch (Exception e){
                        }
                        return Flowable.just(info==null?new LimitFoodQuantity():info);
                    }
                })
                .observeOn(mainThread())
                .subscribe(new Consumer<LimitFoodQuantity>() {
                    @Override
                    public void accept(LimitFoodQuantity info) throws Exception {
                        view.setFoodLimitCount(info);
                    }
                });
    }

    @Override
    public void onFail(int requestCode, int errorCode, String reason) {
        super.onFail(requestCode, errorCode, reason);
        view.onLoadFinished();
        if(requestCode==APPOINT_TIME_REQUEST){
            view.setArriveTimeList(null);
        }
    }

    /**
     * 点餐Json
     * @param content
     */
    private void resolveSellerData(String content) {

        // The three lists are emptied and redrawn before parsing, so the old menu is gone from the
        // screen while the new one is parsed on io.
        mFoodsCategoryList.clear();
        mOnLineFoodListList.clear();
        if(mDownFoodListList!=null&&mDownFoodListList.size()>0){
            mDownFoodListList.clear();
        }
        if (mFoodsCategoryListAdapter!=null){
            mFoodsCategoryListAdapter.notifyDataSetChanged();
        }
        if(mFoodsListRecyclerAdapter!=null){
            mFoodsListRecyclerAdapter.notifyDataSetChanged();
        }

        Flowable.just(content)
                .subscribeOn(io())
                .flatMap(new Function<String, Flowable<SellerInfo>>() {
                    @Override
                    public Flowable<SellerInfo> apply(String content) throws Exception {
                        // Parsing runs on io. The main-thread subscriber then fills the shared
                        // lists, so the adapters only ever see those lists change on the main
                        // thread.
                        SellerInfo dataInfo = ApiCache.gson.fromJson(content, SellerInfo.class);
                        return Flowable.just(dataInfo);
                    }
                })
                .observeOn(mainThread())
                .subscribe(new Consumer<SellerInfo>() {
                    @Override
                    public void accept(SellerInfo shopIfo) throws Exception {
                        if(shopIfo.getShop()!=null){
                            view.setSellerStore(shopIfo.getShop());
                        }
                        if(shopIfo.getGoods()!=null){
                            mFoodsCategoryList.addAll(shopIfo.getGoods());
                        }
                        // Dishes are gathered, and the cart reloaded, only when the reply holds at
                        // least one category.
                        if(mFoodsCategoryList.size()>0) {
                            // 设置默认选择第一个分类
                            mFoodsCategoryList.get(0).setChecked(true);
                            // 设置左侧分类标题列表
                            view.setFoodsData(mFoodsCategoryList);
                            mFoodsCategoryListAdapter.notifyDataSetChanged();
                            for(int i=0; i< mFoodsCategoryList.size(); i++){
                                FoodClassifyInfo item = mFoodsCategoryList.get(i);
                                List<FoodListInfo> list = item.getList();
                                if(list.size()>0){
                                    for(int j=0; j<list.size(); j++){
                                        FoodListInfo  foodBean = list.get(j);

                                        // The half-price state is stored on each dish as 1 or 0.
                                        // notifyDataAdapter reads the same field from the cart
                                        // rows when it works out the discounted total.
                                        if(DataUtil.isShowHalf(shopIfo.getShop(), foodBean)){
                                            // 参与打折
                                            foodBean.setDbHalfState(1);
                                        }else {
                                            foodBean.setDbHalfState(0);
                                        }

                                        // 设置数据库数据
                                        foodBean.setSubName(item.getName());
                                        // The first dish of each category is flagged to show a tab
                                        // title, and subName carries the category name for that
                                        // header.
                                        if(j==0){
                                            foodBean.setShowTabTitle(true);
                                        }else {
                                            foodBean.setShowTabTitle(false);
                                        }
                                        // Each dish lands in exactly one of the two lists, keeping
                                        // its category order.
                                        if(foodBean.getState()){
                                            // 在售列表
                                            mOnLineFoodListList.add(foodBean);
                                        }else {
                                            // 下架列表， 过滤掉
                                            mDownFoodListList.add(foodBean);
                                        }
                                    }
                                }
                            }

                            if(isOrderAgain){
                                // 再来一单，删除购物车同店铺数据，过滤有效、过滤下架菜品、过滤限量菜品、过滤限时菜品
                                List<FoodListInfo> list = new ArrayList<>();
                                // An order-again with no stored lines falls back to a plain cart
                                // reload.
                                if(mOrderFoodList!=null&&mOrderFoodList.size()>0){

                                    for(OrderFoodListInfo orderFoodListInfo : mOrderFoodList){

                                        // 菜品ID
                                        for(FoodListInfo foodListInfo : mOnLineFoodListList){
                                            // Only on-sale dishes can be reordered. An order line
                                            // whose dish is off-shelf or no longer on the menu
                                            // finds no match and is dropped.
                                            if(TextUtils.equals(foodListInfo.getId(), orderFoodListInfo.getFoodId())){

                                                // 相同ID的菜品
                                                String content = ApiCache.gson.toJson(foodListInfo);
                                                // A Gson round trip makes a separate copy, so
                                                // setting the amount, count and standards does not
                                                // change the dish shown in the list.
                                                FoodListInfo copy = ApiCache.gson.fromJson(content, FoodListInfo.class);

                                                // 个数
                                                copy.setAmount(orderFoodListInfo.getAmount());
                                                copy.setCount(orderFoodListInfo.getAmount());
                                                // 规格描述
                                                copy.setDbStandardsDesc(orderFoodListInfo.getAttr());
                                                // 规格ID
                                                copy.setDbStandards(orderFoodListInfo.getAttrIds());

                                                // The standards price is rebuilt from the current
                                                // menu. The standards JSON is flattened into all its
                                                // options, and each comma-separated ID in attrIds
                                                // adds the price of every option with that ID. For
                                                // example, attrIds "a,b" with a priced 200 and b
                                                // priced 100 gives 300.
                                                String standards = copy.getStandards();
                                                if(standards!=null && !TextUtils.isEmpty(standards)){
                                                    List<StandardInfo> allStandards = new ArrayList<>();
                                                    List<SubStandardInfo> standardLists = ApiCache.gson.fromJson(standards,new TypeToken<List<SubStandardInfo>>(){}.getType());
                                                    for (SubStandardInfo subStanardList : standardLists){
                                                        allStandards.addAll(subStanardList.getValue());
                                                    }

                                                    String attrIds = orderFoodListInfo.getAttrIds();
                                                    if(attrIds!=null && !TextUtils.isEmpty(attrIds)){
                                                        String[] att = attrIds.split(",");
                                                        int standardsPrice = 0;
                                                        for (String a : att){
                                                            for(StandardInfo standardsLightList : allStandards){
                                                                if(TextUtils.equals(a, standardsLightList.getId())){
                                                                    standardsPrice += standardsLightList.getPrice();
                                                                }
                                                            }
                                                        }

                                                        // 设置新的规格价格总和
                                                        copy.setDbStandardsPrice(standardsPrice);
                                                    }
                                                }

                                                // 排除掉限量或者限时或者打折的菜品
                                                int limitQuantity = copy.getLimitQuantity();
                                                int limitTotal = copy.getLimitTotal();
                                                // A copy is kept only when it has no positive
                                                // per-order limit, no positive total limit and no
                                                // half-price offer; one dish matching several order
                                                // lines gives one copy per line. If every line is
                                                // filtered out, the list is empty and
                                                // insertFoodListToDb still clears this store's cart.
                                                if(limitQuantity <= 0 && limitTotal <= 0 && !DataUtil.isShowHalf(shopIfo.getShop(), foodListInfo)){
                                                    list.add(copy);
                                                }
                                            }
                                        }
                                    }

                                    // 加入购物车
                                    insertFoodListToDb(list);
                                }else {
                                    getShopCarFoodsFromDb();
                                }
                            }else {
                                getShopCarFoodsFromDb();
                            }

                            // This runs after the cart reload or rebuild has only been started, so
                            // the view gets the on-sale list while the counts are still being
                            // copied asynchronously.
                            view.setFoodsListData(mOnLineFoodListList);
                            if(mFoodsListRecyclerAdapter!=null){
                                mFoodsListRecyclerAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes mFoodsCategoryList directly, which works because the category adapter
        // is built on that same list.
        FoodClassifyInfo info = mFoodsCategoryList.get(position);
        info.setChecked(true);
        for(FoodClassifyInfo item : mFoodsCategoryList){
            if(!info.getId().equals(item.getId())){
                item.setChecked(false);
            }
        }

        for(int i=0; i<mOnLineFoodListList.size(); i++){
            FoodListInfo item = mOnLineFoodListList.get(i);
            if(TextUtils.equals(info.getId(), item.getClassify())){
                // 类型一致
                this.view.setRecycleSmooth(i);
                break;
            }
        }
        mFoodsCategoryListAdapter.notifyDataSetChanged();
    }

    @Override
    public void filterFoodsFromDb(String storeId) {
        // Reads the cart for the given store on io and tells the view, on the main thread, whether
        // any row is a required dish. An empty cart reports false.
        Flowable.just(storeId).subscribeOn(io())
                .flatMap(new Function<String, Flowable<List<FoodListInfo>>>() {
                    @Override
                    public Flowable<List<FoodListInfo>> apply(String storeId) throws Exception {

                        final List<FoodListInfo> foodListForCar = ShopCarDataManager.getFoodListForCar(storeId);
                        return Flowable.just(foodListForCar);

                    }}).observeOn(mainThread())
                .subscribe(new Consumer<List<FoodListInfo>>() {
                    @Override
                    public void accept(List<FoodListInfo> list) throws Exception {

                        boolean isContain = false;
                        if(list.size()>0){
                            for(int i=0; i<list.size(); i++){
                                // The loop stops at the first required row, so a later
                                // non-required row cannot reset the flag.
                                if(list.get(i).isRequired()){
                                    isContain = true;
                                    break;
                                }else {
                                    isContain = false;
                                }
                            }
                        }
                        view.isContainRequiredFood(isContain);

                    }
                });
    }
}
