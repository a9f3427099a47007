/*
 * Sends each of the app's shop requests to a server API and routes the outcome to a presenter.
 * Each public method checks NetworkUtils.isNetworkAvailable() first. When the network is up, it
 * builds a FavorApi service on the encrypting client, calls one endpoint, and gives the returned
 * RxJava 2 stream to ApiUtils.subscribeCommon along with the caller's request code and IPresent.
 * When it is down, it calls present.onFail directly with HTTP_NETWORK_ERROR and HTTP_NETWORK_DESC.
 * Many methods read the current user id from CommonUtil.getUserAuthInfo() at the moment of the
 * call, and paged calls send PAGE_LIMIT as the page size; no state is kept between calls.
 */
package com.ralrono.favor.net;

import com.example.commonlibrary.mvp.IPresent;
import com.example.commonlibrary.net.ApiUtils;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.NetworkUtils;
import com.ralrono.favor.bean.FavorCashParams;
import com.ralrono.favor.bean.FavorPayParams;
import com.ralrono.favor.bean.SelCart;
import com.ralrono.favor.bean.SubmitOrderRequest;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Declared abstract and holding only static members, so callers use it through the class name and
 * never create an instance.
 */
public abstract class FavorApiDataFactory {
    /**
     * Failure code given to onFail on every offline call. It is negative, so it can't be mistaken
     * for an HTTP status code, which is always positive.
     */
    public static final int HTTP_NETWORK_ERROR = -200;

    /**
     * Message sent with HTTP_NETWORK_ERROR in every offline failure; changing it changes what
     * every presenter receives for that case.
     */
    public static final String HTTP_NETWORK_DESC = "网络异常";
    /**
     * Sent as the page size by getGoodsSearchByKey, getGoodsSearchByName, nearByShopPage,
     * searchByMemberId, refundOrderByMemberId, selMemberAccountRec and actGoodsPage; selNotice
     * sends only a page number.
     */
    public static final int PAGE_LIMIT = 10;//每页10条数据
    /**
     * 需要加密网络请求
     *
     * @return FavorApi
     */
    private static FavorApi getEncryptionService() {
        // Builds a new Retrofit instance and FavorApi proxy on every call, with nothing cached.
        // The base URL is fixed. ApiUtils.encryptionClient() supplies the HTTP client. Gson
        // converts request and response bodies, and the RxJava 2 call adapter lets FavorApi
        // methods return the reactive types that subscribeCommon subscribes to; without that
        // adapter Retrofit would reject those return types when creating the proxy.
        return new Retrofit.Builder()
                .baseUrl("https://api.shop.example")
                .client(ApiUtils.encryptionClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(FavorApi.class);
    }
    /**
     * FUNCTION: 广告轮播
     */
    public static void getBanner(int what, IPresent present) {
        // The availability check comes before getEncryptionService(), so an offline request builds
        // no Retrofit objects and makes no network call; every method below follows this order.
        if (NetworkUtils.isNetworkAvailable()) {
            ApiUtils.subscribeCommon(what, getEncryptionService().getBanner(), present);
        } else {
            // Called directly on the caller's thread, before this method returns, unlike success
            // and server errors, which arrive through subscribeCommon's subscription.
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 商品类别
     */
    public static void getGoodsType(int what, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            ApiUtils.subscribeCommon(what, getEncryptionService().getGoodsType(), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 关键字搜索
     */
    public static void getGoodsSearchByKey(int what, String key, int pageNum, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // The keyword goes in the second parameter slot, with the first and third left empty;
            // getGoodsSearchByName uses the same endpoint but fills the first slot instead.
            // pageNum is passed on unchecked, so zero or negative values reach the server.
            ApiUtils.subscribeCommon(what, getEncryptionService().getGoodsSearchByKey("", key, "", pageNum, PAGE_LIMIT, CommonUtil.getUserAuthInfo().getXUserId()), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 获取成长值，美值，积分，余额
     */
    public static void getMemberAccount(int what, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // The user id is read fresh for each request, so a sign-in change takes effect on the
            // next call without any reset here.
            ApiUtils.subscribeCommon(what, getEncryptionService().getMemberAccount(CommonUtil.getUserAuthInfo().getXUserId()), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 购物车详情
     */
    public static void getShopCarData(int what, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Reads the current user id and sends nothing else, so the cart returned is whichever
            // one the server ties to that id.
            ApiUtils.subscribeCommon(what, getEncryptionService().getShopCarData(CommonUtil.getUserAuthInfo().getXUserId()), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 加入购物车
     */
    public static void addShopCar(int what, SelCart selCart, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // SelCart is sent whole as the request object; no user id is added here, so the object
            // must already carry what the server needs.
            ApiUtils.subscribeCommon(what, getEncryptionService().addShopCar(selCart), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 购物车商品删除
     */
    public static void deleteGoods(int what, ArrayList<String> ids, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // The id list is sent as given; an empty or null list is not checked here and goes to
            // the server unchanged.
            ApiUtils.subscribeCommon(what, getEncryptionService().deleteGoods(CommonUtil.getUserAuthInfo().getXUserId(), ids), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 附近商铺
     */
    public static void nearByShopPage(int what, String lat, String lng, String distance, int page, String goodsTabId, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Latitude, longitude and distance are passed on as the caller's strings, with no
            // parsing or range check here. The user id is not sent.
            ApiUtils.subscribeCommon(what, getEncryptionService().nearByShopPage(lat, lng, distance, page, PAGE_LIMIT, goodsTabId), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 默认商店
     */
    public static void defShop(int what, String latitude, String longitude, String shopId, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Sends the user id first, then latitude, longitude and shop id;
            // searchDistanceByShopId takes the same values with the shop id first.
            ApiUtils.subscribeCommon(what, getEncryptionService().defShop(CommonUtil.getUserAuthInfo().getXUserId(), latitude, longitude, shopId), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 提交订单
     */
    public static void orderSubmit(int what, SubmitOrderRequest request, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // The order request object is sent unchanged, with no user id added here.
            ApiUtils.subscribeCommon(what, getEncryptionService().orderSubmit(request), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 订单查询
     */
    public static void searchByMemberId(int what, String orderState, String refundState, int page, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Sends the signed-in user's id and the caller's order state, followed by the page,
            // PAGE_LIMIT and the refund state.
            ApiUtils.subscribeCommon(what, getEncryptionService().searchByMemberId(CommonUtil.getUserAuthInfo().getXUserId(), orderState, page, PAGE_LIMIT, refundState), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }

    }
    /**
     * FUNCTION: 退货取消单查询
     */
    public static void refundOrderByMemberId(int what, int page, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Unlike searchByMemberId, this sends no state filters, only the user id, the page and
            // PAGE_LIMIT.
            ApiUtils.subscribeCommon(what, getEncryptionService().refundOrderByMemberId(CommonUtil.getUserAuthInfo().getXUserId(), page, PAGE_LIMIT), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * FUNCTION: 服务器时间
     */
    public static void nowDate(int what, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            ApiUtils.subscribeCommon(what, getEncryptionService().nowDate(), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 商品详情
     */
    public static void getGoodsDetail(int what, String goodsId, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // The public name differs from the endpoint; a goods detail is fetched through
            // getGoodsSearchById with the single id.
            ApiUtils.subscribeCommon(what, getEncryptionService().getGoodsSearchById(goodsId), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 订单支付(在线支付)
     */
    public static void favorOrderPay(int what, FavorPayParams favorPayParams, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // The payment parameters object is sent as is; nothing here checks or adds to it.
            ApiUtils.subscribeCommon(what, getEncryptionService().favorOrderPay(favorPayParams), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 订单查询详情
     */
    public static void getOrderDetail(int what, String id, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Maps to the infoByOrderId endpoint with the caller's id only.
            ApiUtils.subscribeCommon(what, getEncryptionService().infoByOrderId(id), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 取消订单
     */
    public static void orderCancel(int what, String orderNo, String goodsId, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Sends the goods id given by the caller; no user id is added.
            ApiUtils.subscribeCommon(what, getEncryptionService().orderCancel(orderNo, goodsId), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 删除订单
     */
    public static void orderDeleted(int what, String orderNo, String goodsId, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // As in orderCancel, goodsId comes from the caller and no user id is added.
            ApiUtils.subscribeCommon(what, getEncryptionService().orderDeleted(orderNo, goodsId), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 退款详情
     */
    public static void refundInfoById(int what, String id, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Sends only the refund record id given by the caller.
            ApiUtils.subscribeCommon(what, getEncryptionService().refundInfoById(id), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 完成订单
     */
    public static void complateOrder(int what, String id, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Marks an order complete by the caller's id alone; no user id is sent.
            ApiUtils.subscribeCommon(what, getEncryptionService().complateOrder(id), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 美值支付
     */
    public static void favorOrderNotice(int what, String orderNo, String appId, String payType, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Maps to the notice endpoint, with orderNo, appId and payType passed in that order.
            ApiUtils.subscribeCommon(what, getEncryptionService().notice(orderNo, appId, payType), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
    /**
     * FUNCTION: 成长值
     */
    public static void countNum(int what, String id, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // The id comes from the caller rather than from getUserAuthInfo(), so the caller picks
            // whose value is read.
            ApiUtils.subscribeCommon(what, getEncryptionService().countNum(id), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * 获取购物车数量
     * @param what
     * @param userId
     * @param present
     */
    public static void  cartNum(int what, String userId,IPresent present){
        if (NetworkUtils.isNetworkAvailable()) {
            // Sends only the given user id. getCarNum also sends a goods id.
            ApiUtils.subscribeCommon(what, getEncryptionService().cartNum(userId), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * FUNCTION: 获取openid与密码
     */
    public static void openIdAndPassword(int what, String id, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Also takes the id from the caller instead of reading the current user.
            ApiUtils.subscribeCommon(what, getEncryptionService().openIdAndPassword(id), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * FUNCTION: 商品查询
     */
    public static void getGoodsSearchByName(int what, String name, int pageNum, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Same endpoint as getGoodsSearchByKey, but with the name in the first slot and the
            // key slot empty.
            ApiUtils.subscribeCommon(what, getEncryptionService().getGoodsSearchByKey(name, "", "", pageNum, PAGE_LIMIT, CommonUtil.getUserAuthInfo().getXUserId()), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * FUNCTION: 添加openid
     */
    public static void setOpenId(int what, String openId, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Pairs the current user id with the given openId in one request.
            ApiUtils.subscribeCommon(what, getEncryptionService().setOpenId(CommonUtil.getUserAuthInfo().getXUserId(), openId), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * FUNCTION: 发送短信
     */
    public static void sendSmsForShop(int what, String mobile, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Sends only the mobile number; no user id is attached.
            ApiUtils.subscribeCommon(what, getEncryptionService().sendSmsForShop(mobile), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * FUNCTION: 设置密码
     */
    public static void setPassword(int what, String password, String smsCode, String phone, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // The password, SMS code and phone are passed on as given, together with the signed-in
            // user's id.
            ApiUtils.subscribeCommon(what, getEncryptionService().setPassword(CommonUtil.getUserAuthInfo().getXUserId(), password, smsCode, phone), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * 提现
     *
     * @param what
     * @param favorCashParams
     * @param present
     */
    public static void cush(int what, FavorCashParams favorCashParams, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // The withdrawal parameters object is sent unchanged; no user id is added here.
            ApiUtils.subscribeCommon(what, getEncryptionService().cush(favorCashParams), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * FUNCTION: 流水
     */
    public static void selMemberAccountRec(int what, int pageNum, String accountType, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // The account type is sent last, after the user id, the page and PAGE_LIMIT.
            ApiUtils.subscribeCommon(what, getEncryptionService().selMemberAccountRec(CommonUtil.getUserAuthInfo().getXUserId(), pageNum, PAGE_LIMIT, accountType), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * FUNCTION: 通知
     *
     * @param what
     * @param pageNum
     * @param present
     */
    public static void selNotice(int what, int pageNum, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Sends only the page number; no page size or user id goes with this request.
            ApiUtils.subscribeCommon(what, getEncryptionService().selNotice(pageNum), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * FUNCTION: 查看通知详情
     *
     * @param what
     * @param id
     * @param present
     */
    public static void selectById(int what, String id, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Fetches one notice by the caller's id, with no user id.
            ApiUtils.subscribeCommon(what, getEncryptionService().selectById(id), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * Sends the shop id first, then latitude and longitude, all as strings, with no parsing or
     * range check here.
     */
    public static void searchDistanceByShopId(int what, String shopId, String latitude, String longitude, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            ApiUtils.subscribeCommon(what, getEncryptionService().searchDistanceByShopId(shopId,latitude,longitude), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * Pages through an activity's goods by its id, with PAGE_LIMIT as the page size and no user
     * id.
     */
    public static void actGoodsPage(int what, String actId,int pageNum, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            ApiUtils.subscribeCommon(what, getEncryptionService().actGoodsPage(actId,pageNum,PAGE_LIMIT), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * Unlike cartNum, this puts the signed-in user's id before the goods id.
     */
    public static void getCarNum(int what, String goodsId, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            ApiUtils.subscribeCommon(what, getEncryptionService().getCarNum(CommonUtil.getUserAuthInfo().getXUserId(),goodsId), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }

    /**
     * Queries selAct for the given activity id only, without a user id.
     */
    public static void selAct(int what, String actId, IPresent present) {
        if (NetworkUtils.isNetworkAvailable()) {
            ApiUtils.subscribeCommon(what, getEncryptionService().selAct(actId), present);
        } else {
            present.onFail(what, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
        }
    }
}
