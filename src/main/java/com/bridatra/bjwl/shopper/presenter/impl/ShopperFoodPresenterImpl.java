/*
 * Runs a store's food menu screen. It fetches the goods list, delivery times, store settings and
 * coupons through ApiDataFactory, tagging each request with a code. onSuccess and onFail route
 * each reply by that code to a parser, which runs Gson on an io thread and hands results to the
 * view on the main thread. Cart rows live in ShopCarDataManager: insertFoodsToDb and
 * deleteFoodsFromDb change a row and then call getShopCarFoodsFromDb. That method reloads the rows
 * for mStoreId, copies their counts into the shared food and category lists, and has
 * notifyDataAdapter total the prices. getSellerInfoData sets mStoreId, which every cart reload
 * reads.
 */
package com.bridatra.bjwl.shopper.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.seller.adapter.CouponTypeAdapter;
import com.bridatra.bjwl.seller.bean.FoodClassifyInfo;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.SellerInfo;
import com.bridatra.bjwl.seller.bean.StandardInfo;
import com.bridatra.bjwl.seller.bean.SubStandardInfo;
import com.bridatra.bjwl.shopper.adapter.ShopClassifyAdapter;
import com.bridatra.bjwl.shopper.adapter.ShopFoodAdapter;
import com.bridatra.bjwl.shopper.bean.ShopperConfigInfo;
import com.bridatra.bjwl.shopper.presenter.ShopperFoodPresenter;
import com.bridatra.bjwl.shopper.view.IShopperFoodView;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

public class ShopperFoodPresenterImpl extends BasePresenter<IShopperFoodView> implements ShopperFoodPresenter
{
    /**
     * Request codes that tell onSuccess and onFail which call a reply belongs to; each of the five
     * values must stay distinct.
     */
    private final static int FOOD_LIST_REQUEST = 101;
    private final static int APPOINT_TIME_REQUEST = 102;
    private final static int SHOPPER_INFO_REQUEST = 103;
    private final static int COUPON_LIST_CODE = 104;
    private final static int COUPON_ASSIGN_CODE = 105;

    /**
     * Lines of a previous order, supplied by setOrderFoodMaps and read only when a goods reply
     * arrives while isOrderAgain is true; null or empty means no lines are merged and a normal
     * cart reload runs instead.
     */
    private List<OrderFoodListInfo> mOrderFoodList; //再来一单
    /**
     * Categories shown by the classify adapter, which holds this same list object, so it is
     * cleared and refilled in place and never reassigned. After a load, index 0 is a synthetic
     * entry with id "-1" whose list is mOnLineFoodListList.
     */
    private List<FoodClassifyInfo> mFoodsCategoryList = new ArrayList<>();
    /**
     * Foods whose state is true, shared by reference with ShopFoodAdapter; the count on each item
     * is overwritten from the cart on every reload.
     */
    private List<FoodListInfo> mOnLineFoodListList = new ArrayList<>();
    private List<CouponInfo> mCouponList = new ArrayList<>();
    /**
     * Foods whose state is false; any cart row with one of these ids is removed during
     * getShopCarFoodsFromDb.
     */
    private List<FoodListInfo> mDownFoodListList = new ArrayList<>();
    private ShopClassifyAdapter mFoodClassifyAdapter;
    private ShopFoodAdapter mFoodsListRecyclerAdapter;

    /**
     * Both set by getSellerInfoData; mStoreId scopes every cart query, and isOrderAgain decides
     * whether the next goods reply merges mOrderFoodList into the cart.
     */
    private boolean isOrderAgain;
    private String mStoreId;

    private ZhugeTrackActionImpl mZhugeTrackAction = new ZhugeTrackActionImpl();

    /**
     * The adapters are bound to the list fields here, which is why every later update mutates
     * those lists rather than replacing them.
     */
    public ShopperFoodPresenterImpl(Context context, IShopperFoodView view)
    {
        super(context, view);
        mFoodClassifyAdapter = new ShopClassifyAdapter(context, mFoodsCategoryList);
        mFoodsListRecyclerAdapter = new ShopFoodAdapter(mOnLineFoodListList, context);
        view.setShopClassifyAdapter(mFoodClassifyAdapter);
        view.setFoodsListAdapter(mFoodsListRecyclerAdapter);
    }

    @Override
    public void getStoreCouponList(String storeId)
    {
        // The reply comes back through onSuccess under COUPON_LIST_CODE and is parsed by
        // resolveCoupon.
        ApiDataFactory.getStoreCouponList(COUPON_LIST_CODE, storeId, this);
    }

    @Override
    public void assignCouponList(String storeId)
    {
        // Success is reported to the view as true with an empty message; a failure goes through
        // onFail with the server message.
        ApiDataFactory.assignCouponList(COUPON_ASSIGN_CODE, storeId, this);
    }

    @Override
    public void actionCoupon(String couponName)
    {
        // School id and name are read from ApiCache at call time and passed with the coupon name
        // to the tracking call.
        String schoolId = ApiCache.getInstance().getString("userSchoolId");
        String schoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionCoupon(couponName, schoolId, schoolName);
    }

    @Override
    public void getShopperConfigData(String storeId)
    {
        ApiDataFactory.getShopperConfigData(SHOPPER_INFO_REQUEST, storeId, this);
    }

    @Override
    public void getSellerInfoData(String storeId, boolean isOrderAgain)
    {
        // The flag and store id are stored before the request so resolveFoodList and later cart
        // reloads see the values of this call.
        this.isOrderAgain = isOrderAgain;
        this.mStoreId = storeId;
        ApiDataFactory.getGoodList(FOOD_LIST_REQUEST, storeId, this);
    }

    @Override
    public ShopClassifyAdapter getShopClassifyAdapter()
    {
        return mFoodClassifyAdapter;
    }

    /**
     * Adds one unit of a food to the cart off the main thread. Without chosen standards the row is
     * found by food id alone; otherwise by id plus the standards value. If a row exists, only the
     * first match is updated; for example, a stored count of 2 becomes 3. If no row exists, the
     * passed object itself is set to count 1 and inserted. The cart is then reloaded on the main
     * thread so badges and totals follow the new state.
     */
    @Override
    public void insertFoodsToDb(FoodListInfo info)
    {
        Flowable.just(info).subscribeOn(Schedulers.io())
                .flatMap(new Function<FoodListInfo, Flowable<Integer>>()
                {
                    @Override
                    public Flowable<Integer> apply(FoodListInfo listInfo) throws Exception
                    {
                        List<FoodListInfo> dbFoodInfoList;
                        if (listInfo.getDbStandards() == null)
                        {
                            dbFoodInfoList = ShopCarDataManager.getFoodListForCarById(listInfo.getId());
                        } else
                        {
                            dbFoodInfoList = ShopCarDataManager.getFoodListForCarByStandId(listInfo.getId(), listInfo.getDbStandards());
                        }

                        if (dbFoodInfoList.size() > 0)
                        {
                            FoodListInfo dbFoodInfo = dbFoodInfoList.get(0);
                            int count = dbFoodInfo.getCount() + 1;
                            if (listInfo.getDbStandards() != null)
                            {
                                ShopCarDataManager.updateFoodsCount(dbFoodInfo.getId(), listInfo.getDbStandards(), count);
                            } else
                            {
                                ShopCarDataManager.updateFoodsCountById(dbFoodInfo.getId(), count);
                            }
                        } else
                        {
                            // This mutates the caller's object before insertion, so a caller that
                            // keeps the same instance sees count 1 on it.
                            listInfo.setCount(1);
                            ShopCarDataManager.insertFoodsToCar(listInfo);
                        }
                        return Flowable.just(1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>()
                {
                    @Override
                    public void accept(Integer integer) throws Exception
                    {
                        // Reloading here, on the main thread, is what pushes the new row count
                        // into the adapters and the price totals.
                        getShopCarFoodsFromDb();
                    }
                });
    }

    /**
     * Removes one unit of a food from the cart. The row is found by id and standards when standId
     * is given, else by id. A count above 1 is decremented (3 becomes 2). A count of 1 or less
     * deletes the row. When no row is found, a delete is still issued. The manager's Integer
     * result is passed downstream but ignored; the subscriber only reloads the cart.
     */
    @Override
    public void deleteFoodsFromDb(final String foodId, final String standId)
    {
        Flowable.just(foodId).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<Integer>>()
                {
                    @Override
                    public Flowable<Integer> apply(String foodIdString) throws Exception
                    {
                        List<FoodListInfo> foodListForCar;
                        if (standId != null)
                        {
                            foodListForCar = ShopCarDataManager.getFoodListForCarByStandId(foodId, standId);
                        } else
                        {
                            foodListForCar = ShopCarDataManager.getFoodListForCarById(foodId);
                        }

                        if (foodListForCar.size() > 0)
                        {
                            FoodListInfo listInfo = foodListForCar.get(0);
                            int count = listInfo.getCount();
                            if (count > 1)
                            {
                                count = count - 1;
                                if (standId != null)
                                {
                                    return Flowable.just(ShopCarDataManager.updateFoodsCount(foodId, standId, count));
                                } else
                                {
                                    return Flowable.just(ShopCarDataManager.updateFoodsCountById(foodId, count));
                                }
                            } else
                            {
                                if (standId != null)
                                {
                                    // foodIdString is the value given to Flowable.just, so it
                                    // equals foodId; both names refer to the same id.
                                    return Flowable.just(ShopCarDataManager.deleteFoodFromCar(foodIdString, standId));
                                } else
                                {
                                    return Flowable.just(ShopCarDataManager.deleteFoodFromCarById(foodIdString));
                                }
                            }
                        } else
                        {
                            // With no stored row, the delete call still runs and the cart reload
                            // below follows exactly as in the other branches.
                            if (standId != null)
                            {
                                return Flowable.just(ShopCarDataManager.deleteFoodFromCar(foodIdString, standId));
                            } else
                            {
                                return Flowable.just(ShopCarDataManager.deleteFoodFromCarById(foodIdString));
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>()
                {
                    @Override
                    public void accept(Integer integer) throws Exception
                    {
                        getShopCarFoodsFromDb();
                    }
                });
    }

    /**
     * Zeroes the displayed counts in memory only; cart rows in the database are untouched, so the
     * next getShopCarFoodsFromDb restores counts from them.
     */
    @Override
    public void refreshFoodsList()
    {
        if (mOnLineFoodListList.size() > 0)
        {
            for (FoodListInfo info : mOnLineFoodListList)
            {
                info.setCount(0);
            }

            mFoodsListRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies one item's count onto every online food with the same id and the same standards
     * value. TextUtils.equals treats two nulls as equal, so foods without standards match each
     * other. The adapter is notified even when nothing matched.
     */
    @Override
    public void refreshFoodsItem(FoodListInfo info)
    {
        if (info == null)
        {
            return;
        }
        if (mOnLineFoodListList.size() > 0)
        {
            for (FoodListInfo listInfo : mOnLineFoodListList)
            {
                if (TextUtils.equals(info.getId(), listInfo.getId()) && TextUtils.equals(info.getStandards(), listInfo.getStandards()))
                {
                    listInfo.setCount(info.getCount());
                }
            }
        }

        mFoodsListRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy; it is cleared and refilled on each goods load.
     */
    @Override
    public List<FoodListInfo> getDownLineFoodList()
    {
        return mDownFoodListList;
    }

    @Override
    public void setOrderFoodMaps(List<OrderFoodListInfo> orderFoodList)
    {
        this.mOrderFoodList = orderFoodList;
    }

    @Override
    public void getFoodAppointTime(String storeId, String type)
    {
        // The fourth argument is passed as an empty string; the reply arrives in onSuccess under
        // APPOINT_TIME_REQUEST.
        ApiDataFactory.getFoodAppointTime(APPOINT_TIME_REQUEST, storeId, type, "", this);
    }

    @Override
    public void actionDishes()
    {
        String schoolId = ApiCache.getInstance().getString("userSchoolId");
        String schoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionDishes(schoolId, schoolName);
    }

    /**
     * Parses the time list off the main thread. A JSON value that Gson reads as null becomes an
     * empty list here, so this path never gives the view null; only onSuccess and onFail pass null
     * directly.
     */
    private void resolveData(String data)
    {
        Flowable.just(data).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<List<ArriveTimeInfo>>>()
                {
                    @Override
                    public Flowable<List<ArriveTimeInfo>> apply(String s) throws Exception
                    {
                        List<ArriveTimeInfo> infoList = ApiCache.gson.fromJson(s, new TypeToken<List<ArriveTimeInfo>>()
                        {
                        }.getType());

                        if (infoList == null)
                        {
                            infoList = new ArrayList<>();
                        }
                        return Flowable.just(infoList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ArriveTimeInfo>>()
                {
                    @Override
                    public void accept(List<ArriveTimeInfo> infoList) throws Exception
                    {
                        view.setArriveTimeList(infoList);
                    }
                });
    }

    /**
     * 获取数据库中已选择的数据
     */
    @Override
    public void getShopCarFoodsFromDb()
    {
        // The empty string only starts the chain. Stage one runs on io: it loads cart rows for
        // mStoreId and drops rows whose id is off-shelf. Stage two runs on main: it copies counts
        // into the shared lists. The subscriber then computes totals. Every cart change in this
        // class ends by calling this method.
        Flowable.just("").subscribeOn(Schedulers.io()).flatMap(new Function<String, Flowable<List<FoodListInfo>>>()
        {
            @Override
            public Flowable<List<FoodListInfo>> apply(String s) throws Exception
            {
                List<FoodListInfo> infoList = ShopCarDataManager.getFoodListForCar(mStoreId);
                List<FoodListInfo> copyInfoList = new ArrayList<>();
                // Filtering happens only when both the cart and the off-shelf list have entries;
                // otherwise the rows pass through unchanged.
                if (infoList.size() > 0 && mDownFoodListList.size() > 0)
                {
                    for (int i = 0; i < infoList.size(); i++)
                    {
                        FoodListInfo upFoodInfo = infoList.get(i);
                        boolean hasDownFood = false;
                        for (int j = 0; j < mDownFoodListList.size(); j++)
                        {
                            FoodListInfo downFoodInfo = mDownFoodListList.get(j);
                            if (upFoodInfo.getId().equals(downFoodInfo.getId()))
                            {
                                // deleteFoodsFromDb removes a single unit and then calls this
                                // method again. A row holding 3 of an off-shelf food therefore
                                // takes three rounds to disappear, but it is left out of
                                // copyInfoList at once, so totals never include it.
                                deleteFoodsFromDb(upFoodInfo.getId(), upFoodInfo.getDbStandards()); //删除下架菜品
                                hasDownFood = true;
                                break;
                            }
                        }
                        if (!hasDownFood)
                        {
                            copyInfoList.add(upFoodInfo);
                        }
                    }
                    return Flowable.just(copyInfoList);
                }
                return Flowable.just(infoList);
            }
        }).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<List<FoodListInfo>, Publisher<List<FoodListInfo>>>()
        {
            @Override
            public Publisher<List<FoodListInfo>> apply(List<FoodListInfo> foodsList) throws Exception
            {
                // Counts are copied only when both lists are non-empty and the online list has at
                // least as many entries as the cart. For example, 2 online foods against 3 cart
                // rows skips this block, and the earlier counts stay on screen.
                if (mOnLineFoodListList.size() > 0 && foodsList.size() > 0 && mOnLineFoodListList.size() >= foodsList.size())
                {
                    for (int i = 0; i < mOnLineFoodListList.size(); i++)
                    {
                        FoodListInfo info = mOnLineFoodListList.get(i);
                        // Each food is reset to 0 and then summed over all cart rows with its id.
                        // One food held in two specs with counts 1 and 2 shows 3, and it keeps the
                        // standards of the last matching row.
                        info.setCount(0);
                        for (int j = 0; j < foodsList.size(); j++)
                        {
                            FoodListInfo dbFoodInfo = foodsList.get(j);
                            if (info.getId().equals(dbFoodInfo.getId()))
                            {
                                info.setDbStandards(dbFoodInfo.getDbStandards());
                                info.setCount(info.getCount() + dbFoodInfo.getCount());
                            }
                        }
                    }
                    // Each category's badge is the sum of cart counts whose classify equals the
                    // category id; categories with no match are reset to 0. The synthetic "-1"
                    // entry is non-zero only if some row's classify is "-1".
                    for (int c = 0; c < mFoodsCategoryList.size(); c++)
                    {
                        FoodClassifyInfo info = mFoodsCategoryList.get(c);
                        int categoryCount = 0;
                        boolean hasFind = false;
                        for (int j = 0; j < foodsList.size(); j++)
                        {
                            if (info.getId().equals(foodsList.get(j).getClassify()))
                            {
                                categoryCount += foodsList.get(j).getCount();
                                info.setCount(categoryCount);
                                hasFind = true;
                            }
                        }

                        if (!hasFind)
                        {
                            info.setCount(0);
                        }
                    }
                }
                // The filtered cart rows go on unchanged to notifyDataAdapter, which uses them for
                // the totals.
                return Flowable.just(foodsList);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<FoodListInfo>>()
        {
            @Override
            public void accept(List<FoodListInfo> foodListInfos) throws Exception
            {
                notifyDataAdapter(foodListInfos);
            }
        });
    }

    /**
     * Bulk-inserts the reorder lines off the main thread, then reloads the cart and tells the
     * view. The reload subscribes on io, so onOrderAgainResult runs before the new counts and
     * totals reach the view.
     */
    private void insertFoodListToDb(List<FoodListInfo> foodListInfos)
    {
        Flowable.just(foodListInfos).subscribeOn(Schedulers.io())
                .flatMap(new Function<List<FoodListInfo>, Publisher<Integer>>()
                {
                    @Override
                    public Publisher<Integer> apply(List<FoodListInfo> foodListInfos) throws Exception
                    {
                        ShopCarDataManager.insertFoodsToCar(foodListInfos);
                        return Flowable.just(1);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>()
                {
                    @Override
                    public void accept(Integer integer) throws Exception
                    {
                        getShopCarFoodsFromDb();
                        view.onOrderAgainResult();
                    }
                });
    }

    /**
     * Sums the totals over the filtered cart rows. Each row adds its price times its count, and
     * the spec price is added to both the sell-price and the list-price totals. Example: sellPrice
     * 1200, price 1500, packFee 100, spec price 200, count 2 gives setTotalPrice(2800, 3400, 200)
     * and setTotalCount(2).
     */
    private void notifyDataAdapter(List<FoodListInfo> result)
    {
        try
        {
            int totalOriginalPrice = 0;
            int totalMarketPrice = 0;
            int totalPackFee = 0;

            int totalElectPrice = 0;
            int totalElectCount = 0;
            if (result.size() > 0)
            {
                for (FoodListInfo foodInfo : result)
                {
                    int originalPrice = foodInfo.getSellPrice();
                    int markPrice = foodInfo.getPrice();
                    int packFee = foodInfo.getPackFee();
                    int count = foodInfo.getCount();
                    int electPrice = foodInfo.getDbStandardsPrice();

                    totalOriginalPrice += (originalPrice * count);
                    totalMarketPrice += (markPrice * count);
                    totalPackFee += (packFee * count);
                    totalElectPrice += (electPrice * count);
                    totalElectCount += count;
                }
            }
            view.setTotalPrice(totalOriginalPrice + totalElectPrice, totalMarketPrice + totalElectPrice, totalPackFee);
            view.setTotalCount(totalElectCount);

            // Same size guard as the count-copy stage, so the adapters are notified only when that
            // stage actually updated the shared lists.
            if (mOnLineFoodListList.size() > 0 && result.size() > 0 && mOnLineFoodListList.size() >= result.size())
            {
                mFoodsListRecyclerAdapter.notifyDataSetChanged();
                mFoodClassifyAdapter.notifyDataSetChanged();
            }

            // An empty cart zeroes every food and category count, so badges clear even though the
            // size guard above skipped them.
            if (result.size() == 0)
            {
                if (mOnLineFoodListList.size() > 0)
                {
                    for (FoodListInfo info : mOnLineFoodListList)
                    {
                        info.setCount(0);
                    }
                }
                mFoodsListRecyclerAdapter.notifyDataSetChanged();

                if (mFoodsCategoryList.size() > 0)
                {
                    for (FoodClassifyInfo info : mFoodsCategoryList)
                    {
                        info.setCount(0);
                    }
                    mFoodClassifyAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * onLoadFinished runs for every reply. Each payload is turned back into JSON so that the
     * resolve methods can parse it into the exact bean type off the main thread.
     */
    @Override
    public void onSuccess(int requestCode, Object data)
    {
        super.onSuccess(requestCode, data);
        view.onLoadFinished();
        if (requestCode == APPOINT_TIME_REQUEST)
        {
            if (data != null)
            {
                String result = ApiCache.gson.toJson(data);
                resolveData(result);
            } else
            {
                // A null delivery-time payload reaches the view as null, not as an empty list.
                view.setArriveTimeList(null);
            }
        } else if (requestCode == FOOD_LIST_REQUEST)
        {
            // A null goods payload is ignored, so the previous lists and adapters stay as they
            // are.
            if (data != null)
            {
                String result = ApiCache.gson.toJson(data);
                resolveFoodList(result);
            }
        } else if (requestCode == SHOPPER_INFO_REQUEST)
        {
            if (data != null)
            {
                String result = ApiCache.gson.toJson(data);
                resolveShopperInfo(result);
            }
        } else if (requestCode == COUPON_LIST_CODE)
        {
            // No null check here: Gson writes null as "null", which resolveCoupon parses back to
            // null and turns into an empty list.
            String result = ApiCache.gson.toJson(data);
            resolveCoupon(result);
        } else if (requestCode == COUPON_ASSIGN_CODE)
        {
            view.onAssignCouponResult(true, "");
        }
    }

    @Override
    public void onFail(int requestCode, int code, String message)
    {
        // loadError runs for every failed request. Only the time and coupon-assign requests get an
        // extra callback, so the view can leave those states.
        super.onFail(requestCode, code, message);
        view.onLoadFinished();
        view.loadError(message);
        if (requestCode == APPOINT_TIME_REQUEST)
        {
            view.setArriveTimeList(null);
        } else if (requestCode == COUPON_ASSIGN_CODE)
        {
            view.onAssignCouponResult(false, message);
        }
    }

    /**
     * Parses coupons off the main thread and replaces mCouponList in place. It then builds short
     * labels for the types "DELIVERY" and "FULL_REDUCTION", skips every other type, and keeps the
     * first three. Five matching coupons yield three labels.
     */
    private void resolveCoupon(String result)
    {
        Flowable.just(result).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<List<CouponInfo>>>()
                {
                    @Override
                    public Flowable<List<CouponInfo>> apply(String s) throws Exception
                    {
                        List<CouponInfo> infoList = ApiCache.gson.fromJson(s, new TypeToken<List<CouponInfo>>()
                        {
                        }.getType());
                        if (infoList == null)
                        {
                            infoList = new ArrayList<>();
                        }
                        return Flowable.just(infoList);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<CouponInfo>>()
        {
            @Override
            public void accept(List<CouponInfo> couponInfos) throws Exception
            {
                mCouponList.clear();
                mCouponList.addAll(couponInfos);
                view.setCouponListData(mCouponList);
                // When the list is empty, no new CouponTypeAdapter is set, so any adapter set
                // earlier stays on the view.
                if (mCouponList.size() > 0) //设置数据完成后显示
                {
                    List<String> couponDesList = new ArrayList<>();
                    for (CouponInfo info : mCouponList)
                    {
                        String type = info.getType();
                        if (TextUtils.equals(type, "DELIVERY"))
                        {
                            String couponDes = "¥ " + DataUtil.formatPrice(info.getMoney()) + " 领";
                            couponDesList.add(couponDes);
                        } else if (TextUtils.equals(type, "FULL_REDUCTION"))
                        {
                            String couponDes = DataUtil.formatPrice(info.getPre_condition()) + "减" + DataUtil.formatPrice(info.getMoney());
                            couponDesList.add(couponDes);
                        }
                    }
                    //取3个优惠券
                    List<String> selectList = couponDesList;
                    if (couponDesList.size() > 3)
                    {
                        // subList returns a view of couponDesList rather than a copy; that is fine
                        // here, since the backing list is not changed afterward.
                        selectList = couponDesList.subList(0, 3);
                    }
                    CouponTypeAdapter adapter = new CouponTypeAdapter(context, selectList);
                    view.setCouponTypeAdapter(adapter);
                }
            }
        });
    }

    /**
     * Parses the store settings off the main thread; a null parse result becomes a default
     * ShopperConfigInfo, so the view always receives an object.
     */
    private void resolveShopperInfo(String json)
    {
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<ShopperConfigInfo>>()
                {
                    @Override
                    public Flowable<ShopperConfigInfo> apply(String s) throws Exception
                    {
                        ShopperConfigInfo configInfo = ApiCache.gson.fromJson(s, ShopperConfigInfo.class);
                        if (configInfo == null)
                        {
                            configInfo = new ShopperConfigInfo();
                        }
                        return Flowable.just(configInfo);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ShopperConfigInfo>()
        {
            @Override
            public void accept(ShopperConfigInfo shopperConfigInfo) throws Exception
            {
                view.setShopperConfigInfo(shopperConfigInfo);
            }
        });
    }

    /**
     * Clears the three lists on the calling thread before parsing begins. The adapters keep
     * showing the emptied lists until the subscriber refills them and notifies.
     */
    private void resolveFoodList(String json)
    {
        mFoodsCategoryList.clear();
        mOnLineFoodListList.clear();

        if (mDownFoodListList != null && mDownFoodListList.size() > 0)
        {
            mDownFoodListList.clear();
        }

        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<SellerInfo>>()
                {
                    @Override
                    public Flowable<SellerInfo> apply(String s) throws Exception
                    {
                        SellerInfo info = ApiCache.gson.fromJson(s, SellerInfo.class);
                        return Flowable.just(info);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SellerInfo>()
                {
                    @Override
                    public void accept(SellerInfo sellerInfo) throws Exception
                    {
                        if (sellerInfo.getGoods() != null)
                        {
                            // Categories come from getGoods. Each category's foods are then split
                            // by state into the online and off-shelf lists.
                            mFoodsCategoryList.addAll(sellerInfo.getGoods());
                        }
                        if (mFoodsCategoryList.size() > 0)
                        {
                            for (int i = 0; i < mFoodsCategoryList.size(); i++)
                            {
                                List<FoodListInfo> foodListInfoList = mFoodsCategoryList.get(i).getList();
                                if (foodListInfoList.size() > 0)
                                {
                                    for (int j = 0; j < foodListInfoList.size(); j++)
                                    {
                                        FoodListInfo listInfo = foodListInfoList.get(j);
                                        if (listInfo.getState())
                                        {
                                            mOnLineFoodListList.add(listInfo);
                                        } else
                                        {
                                            mDownFoodListList.add(listInfo);
                                        }
                                    }
                                }
                            }

                            // The synthetic first category shares the online list object itself
                            // and is checked by default, so selecting it shows every online food.
                            FoodClassifyInfo info = new FoodClassifyInfo();
                            info.setList(mOnLineFoodListList);
                            info.setName("全部");
                            info.setId("-1");
                            info.setChecked(true);
                            mFoodsCategoryList.add(0, info);
                            mFoodClassifyAdapter.notifyDataSetChanged();

                            // For a reorder, each order line is matched to an online food by id,
                            // and its amount, spec text and spec ids are set on a copy of it. Lines
                            // whose food is off-shelf or absent add nothing to the cart.
                            if (isOrderAgain) //再来一单数据整合
                            {
                                List<FoodListInfo> orderList = new ArrayList<>();
                                if (mOrderFoodList != null && mOrderFoodList.size() > 0)
                                {
                                    for (OrderFoodListInfo orderFoodInfo : mOrderFoodList)
                                    {
                                        for (FoodListInfo listInfo : mOnLineFoodListList)
                                        {
                                            if (TextUtils.equals(listInfo.getId(), orderFoodInfo.getFoodId()))
                                            {
                                                // The Gson round trip makes a separate copy, so the
                                                // reorder values never change the item held by the
                                                // food adapter.
                                                listInfo = ApiCache.gson.fromJson(ApiCache.gson.toJson(listInfo), FoodListInfo.class);
                                                listInfo.setAmount(orderFoodInfo.getAmount());
                                                listInfo.setCount(orderFoodInfo.getAmount());
                                                listInfo.setDbStandardsDesc(orderFoodInfo.getAttr());
                                                listInfo.setDbStandards(orderFoodInfo.getAttrIds());
                                                String foodStandards = listInfo.getStandards();
                                                // Without standards text, the copy keeps whatever
                                                // spec price came with the online item.
                                                if (foodStandards != null && !TextUtils.isEmpty(foodStandards))
                                                {
                                                    List<StandardInfo> subList = new ArrayList<>();
                                                    // The standards JSON is a list of groups, and each
                                                    // group's values are flattened into one list of
                                                    // options.
                                                    List<SubStandardInfo> subStandardList = ApiCache.gson.fromJson(foodStandards, new TypeToken<List<SubStandardInfo>>()
                                                    {
                                                    }.getType());
                                                    if (subStandardList != null)
                                                    {
                                                        for (SubStandardInfo subStandardInfo : subStandardList)
                                                        {
                                                            subList.addAll(subStandardInfo.getValue());
                                                        }
                                                    }
                                                    String ids = orderFoodInfo.getAttrIds();
                                                    if (ids != null && !TextUtils.isEmpty(ids))
                                                    {
                                                        // Each id in the comma list adds the price of every
                                                        // option with that id. For example, ids "a,b" with
                                                        // prices 100 and 50 give 150, and an id listed twice
                                                        // counts twice.
                                                        String[] selectArr = ids.split(",");
                                                        int price = 0;
                                                        for (String s : selectArr)
                                                        {
                                                            for (StandardInfo standardInfo : subList)
                                                            {
                                                                if (TextUtils.equals(s, standardInfo.getId()))
                                                                {
                                                                    price += standardInfo.getPrice();
                                                                }
                                                            }
                                                        }
                                                        listInfo.setDbStandardsPrice(price);
                                                    }
                                                }
                                                orderList.add(listInfo);
                                            }
                                        }
                                    }
                                    // orderList may be empty when every line is off-shelf; the
                                    // insert still runs, and onOrderAgainResult still fires.
                                    insertFoodListToDb(orderList);
                                } else
                                {
                                    // An empty or missing order list falls back to the normal cart
                                    // reload.
                                    getShopCarFoodsFromDb();
                                }
                            } else
                            {
                                getShopCarFoodsFromDb();
                            }
                            // This runs right after the cart reload or reorder insert has been
                            // started, so the list reaches the view before the cart counts are
                            // copied onto it.
                            view.setFoodsListData(mOnLineFoodListList);
                            mFoodsListRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
