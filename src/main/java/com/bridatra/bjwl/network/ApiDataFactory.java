/*
 * Sends the app's HTTP requests through two lazily built Retrofit clients, one for the main server
 * and one for the bike server, and reports each outcome to an IPresenter under the caller's tag.
 * Every public request method gives send a Supplier that names one API call. send checks
 * connectivity, only then runs the Supplier so the client and Call get built, enqueues the Call,
 * and turns the reply into onSuccess or onFail. The two cached API instances are the only shared
 * state and are created under the class lock. Bike requests build their JSON body with body(), and
 * readFromAssets is a separate helper for bundled text files.
 */
package com.bridatra.bjwl.network;

import android.text.TextUtils;

import com.bridatra.bjwl.BuildConfig;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.IPresenter;
import com.bridatra.bjwl.common.ResponseModel;
import com.bridatra.bjwl.delivery.bean.RegisterDeliveryParams;
import com.bridatra.bjwl.errands.bean.ErrandOrderParams;
import com.bridatra.bjwl.health.bean.ReportUserInfo;
import com.bridatra.bjwl.login.bean.UserRegisterInfo;
import com.bridatra.bjwl.me.bean.AdviceParams;
import com.bridatra.bjwl.order.bean.params.OrderParamsV;
import com.bridatra.bjwl.order.bean.params.UserAddressParams;
import com.bridatra.bjwl.pay.bean.PayParams;
import com.bridatra.bjwl.receiver.bean.HmsNotifyParams;
import com.bridatra.bjwl.score.bean.CommendParams;
import com.bridatra.bjwl.sign.SignEncryptionModel;
import com.bridatra.bjwl.take.bean.PublishTakeFoodParams;
import com.example.commonlibrary.base.LibBaseApplication;
import com.example.commonlibrary.net.ApiUtils;
import com.example.commonlibrary.util.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's requests (API.java), each {@code m(int tag, args..., IPresenter cb)}. Offline: onFail(tag,
 * HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC) at once and no request. Otherwise, on the main thread: status
 * SUCCEED with a result → onSuccess(tag, Object) (the raw Gson value: Map, List, Double, Boolean, String);
 * SUCCEED without → onSuccess(tag, String message); other status → onFail(tag, 200, errorMessage); an HTTP
 * error → onFail(tag, httpCode, error body) (on 401 the error JSON); no answer → onFail(tag, HTTP_NETWORK_ERROR, ...).
 * cb may be null. The bike calls (/qcsd) go to URL_BICYCLE with the token as X-Auth-Token and a JSON body.
 */
public abstract class ApiDataFactory {
    /**
     * Being negative, this code can never equal a real HTTP status, so a callback can tell "no
     * connection or no answer" apart from a server reply; send passes it both when offline and
     * from onFailure.
     */
    public static final int HTTP_NETWORK_ERROR = -200;
    public static final String HTTP_NETWORK_DESC = "网络异常";
    /**
     * Content type of every body() payload, so the bike endpoints get their arguments as one JSON
     * object in the request body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Both are null until the first api() or bike() call; they are read and assigned only inside
     * those two static synchronized methods, which share the class monitor.
     */
    private static API api, bikeApi;

    /**
     * Retrofit's baseUrl throws IllegalArgumentException when the URL does not end in "/", so
     * BuildConfig.URL and URL_BICYCLE need that trailing slash. The main-looper executor makes
     * onResponse and onFailure, and with them every IPresenter callback except the offline one,
     * run on the UI thread; responses are decoded with the shared ApiCache.gson.
     */
    private static API create(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(ApiUtils.encryptionClient())
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post) // as Retrofit does on Android
                .addConverterFactory(GsonConverterFactory.create(ApiCache.gson)).build().create(API.class);
    }

    /**
     * The client is built on first use, so the first online request pays the setup cost.
     * synchronized keeps two threads from each building a client, and because api() and bike()
     * both lock the class, one waits while the other builds.
     */
    private static synchronized API api() {
        if (api == null) api = create(BuildConfig.URL);
        return api;
    }

    /**
     * Same lazy pattern for the bike server; if create throws, bikeApi stays null and the next
     * call tries again.
     */
    private static synchronized API bike() {
        if (bikeApi == null) bikeApi = create(BuildConfig.URL_BICYCLE);
        return bikeApi;
    }

    /** A JSON body from key, value pairs. */
    private static RequestBody body(Object... kv) {
        // Pairs are read as kv[0] key, kv[1] value, and so on. An odd count throws
        // ArrayIndexOutOfBoundsException on the last kv[i + 1], and a non-String key throws
        // ClassCastException. LinkedHashMap keeps argument order and a repeated key keeps its
        // later value: body("pageNum", 1, "pageSize", 10) gives {"pageNum":1,"pageSize":10}, and
        // body() gives {}.
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return RequestBody.create(JSON, ApiCache.gson.toJson(map));
    }

    /**
     * The Supplier defers building the Call, and with it api(), bike() and any body(), until after
     * the connectivity check, so an offline request creates nothing. The cast to Call<Object> lets
     * one callback serve calls of every response type; the body then arrives as whatever the Gson
     * converter produced.
     */
    @SuppressWarnings("unchecked")
    private static void send(int tag, IPresenter cb, Supplier<? extends Call<?>> request) {
        if (!NetworkUtils.isNetworkAvailable()) {
            // This callback runs synchronously on the caller's thread before send returns, unlike
            // the other outcomes, which arrive later through the main-looper executor.
            if (cb != null) cb.onFail(tag, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
            return;
        }
        ((Call<Object>) request.get()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // With no callback the request still runs; only its result is discarded.
                if (cb == null) return;
                // isSuccessful means a status from 200 to 299. Anything else, for example 401 or
                // 500, goes to onFail with that status and the raw error body text.
                if (!response.isSuccessful()) {
                    String error = "";
                    try {
                        // string() reads and consumes the error body; if reading throws, error
                        // stays "" and onFail still fires.
                        if (response.errorBody() != null) error = response.errorBody().string();
                    } catch (Exception ignored) {
                    }
                    cb.onFail(tag, response.code(), error);
                    return;
                }
                // Retrofit gives a null body for 204 and 205 replies; null fails the instanceof
                // check below and reaches onSuccess(tag, null).
                Object body = response.body();
                // Endpoints whose declared type is not ResponseModel skip the status check
                // entirely.
                if (!(body instanceof ResponseModel)) {
                    cb.onSuccess(tag, body);
                    return;
                }
                ResponseModel model = (ResponseModel) body;
                // The first non-null of errorMessage and extMessage is used, else "": with
                // errorMessage null and extMessage "ok" the message is "ok".
                String message = model.getErrorMessage() != null ? model.getErrorMessage()
                        : model.getExtMessage() != null ? model.getExtMessage() : "";
                // TextUtils.equals treats a null status as different from "SUCCEED", so a missing
                // status counts as failure. The code sent is this reply's own 2xx HTTP code, such
                // as 200, not an error code.
                if (!TextUtils.equals(model.getStatus(), "SUCCEED")) {
                    cb.onFail(tag, response.code(), message);
                } else if (model.getResult() != null) {
                    cb.onSuccess(tag, model.getResult());
                } else {
                    cb.onSuccess(tag, message);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Retrofit calls this for connection errors, timeouts, cancellation and bodies the
                // converter fails to parse, so all of these look alike to the caller; the
                // Throwable itself is dropped.
                if (cb != null) cb.onFail(tag, HTTP_NETWORK_ERROR, HTTP_NETWORK_DESC);
            }
        });
    }

    /** A text file of the app's assets, "" when it can't be read. */
    public static String readFromAssets(String fileName) {
        // try-with-resources closes the stream on every path. Any exception, a missing file
        // included, lands in the catch, and an empty file also returns "", so callers cannot tell
        // the two apart.
        try (InputStream in = LibBaseApplication.getApplication().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream and, with a 4096-byte buffer, never 0, so the loop
            // stops only at the end.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            // Decoding all bytes at once, not chunk by chunk, keeps a multi-byte UTF-8 character
            // that straddles a 4096-byte boundary intact.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return "";
        }
    }

    // ---- account, school, home
    public static void authLogin(int tag, String mobile, String code, IPresenter cb) {
        // Like every request method below, this only names the API call inside a lambda; send
        // decides whether it runs.
        send(tag, cb, () -> api().authLogin(mobile, code));
    }

    public static void authMemberSlat(int tag, String slat, String platform, String device, IPresenter cb) {
        send(tag, cb, () -> api().authMemberSlat(slat, platform, device));
    }

    public static void getLoginSmsCode(int tag, String phone, SignEncryptionModel sign, IPresenter cb) {
        // A null sign throws inside the Supplier while online and escapes send; offline it is
        // never touched. The timestamp goes as its decimal text, so 123 becomes "123".
        send(tag, cb, () -> api().getLoginSmsCode(phone, sign.getSignature(), String.valueOf(sign.getTimestamp()), sign.getNonce()));
    }

    public static void getDeliverySmsCode(int tag, String mobile, SignEncryptionModel sign, IPresenter cb) {
        // Signed like getLoginSmsCode, with the same three signature arguments in the same order.
        send(tag, cb, () -> api().getDeliverySmsCode(mobile, sign.getSignature(), String.valueOf(sign.getTimestamp()), sign.getNonce()));
    }

    public static void checkVersion(int tag, String appType, String deviceType, String appVersion, IPresenter cb) {
        send(tag, cb, () -> api().checkVersion(appType, deviceType, appVersion));
    }

    public static void getUserInfo(int tag, IPresenter cb) {
        send(tag, cb, () -> api().getUserInfo());
    }

    public static void registerUser(int tag, UserRegisterInfo info, IPresenter cb) {
        // Sends the same UserRegisterInfo type as bindUser, but to a different API method.
        send(tag, cb, () -> api().registerUser(info));
    }

    public static void bindUser(int tag, UserRegisterInfo info, IPresenter cb) {
        send(tag, cb, () -> api().bindUser(info));
    }

    public static void getAlipayUserInfo(int tag, String code, String appId, IPresenter cb) {
        send(tag, cb, () -> api().getAlipayUserInfo(code, appId));
    }

    public static void configHmsNotifyParams(int tag, HmsNotifyParams params, IPresenter cb) {
        send(tag, cb, () -> api().configHmsNotifyParams(params));
    }

    public static void deleteHmsNotifyParams(int tag, HmsNotifyParams params, IPresenter cb) {
        // Takes the same params type as configHmsNotifyParams.
        send(tag, cb, () -> api().deleteHmsNotifyParams(params));
    }

    public static void setNickName(int tag, String nickname, IPresenter cb) {
        send(tag, cb, () -> api().setNickName(nickname));
    }

    public static void setUserAvar(int tag, String headPath, IPresenter cb) {
        send(tag, cb, () -> api().setUserAvar(headPath));
    }

    public static void setUserGender(int tag, int gender, IPresenter cb) {
        // The gender goes as an int, unchanged.
        send(tag, cb, () -> api().setUserGender(gender));
    }

    public static void setUserSchool(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().setUserSchool(school));
    }

    public static void bindSmsCode(int tag, String mobile, IPresenter cb) {
        send(tag, cb, () -> api().bindSmsCode(mobile));
    }

    public static void changeTel(int tag, String phone, String code, IPresenter cb) {
        send(tag, cb, () -> api().changeTel(phone, code));
    }

    public static void submitAdvice(int tag, AdviceParams params, IPresenter cb) {
        send(tag, cb, () -> api().submitAdvice(params));
    }

    public static void getSchoolList(int tag, IPresenter cb) {
        send(tag, cb, () -> api().getSchoolList());
    }

    public static void matchSchool(int tag, double lat, double lng, IPresenter cb) {
        // lat is passed before lng, in the order the caller gives them.
        send(tag, cb, () -> api().matchSchool(lat, lng));
    }

    public static void getBuildingList(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getBuildingList(school));
    }

    public static void getThemeSkin(int tag, IPresenter cb) {
        send(tag, cb, () -> api().getThemeSkin());
    }

    public static void getSplashImage(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getSplashImage(school));
    }

    public static void getBannerBySchool(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getBannerBySchool(school));
    }

    /** Legacy home: the school's banner data. */
    public static void getHomeBannerConfig(int tag, String school, IPresenter cb) {
        // Builds exactly the same call as getBannerBySchool, so both receive results of the same
        // shape.
        send(tag, cb, () -> api().getBannerBySchool(school));
    }

    public static void getSchoolConfigData(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getSchoolConfigData(school));
    }

    public static void getFoodBanner(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getFoodBanner(school));
    }

    public static void getModuleBackground(int tag, String position, IPresenter cb) {
        send(tag, cb, () -> api().getModuleBackground(position));
    }

    public static void getRecommendStore(int tag, String school, double lat, double lng, int page, int limit, IPresenter cb) {
        // page and limit are forwarded as given; nothing here checks their range.
        send(tag, cb, () -> api().getRecommendStore(school, lat, lng, page, limit));
    }

    public static void guessLikeStore(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().guessLikeStore(school));
    }

    public static void getCanteenList(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getCanteenList(school));
    }

    /**
     * Overload that adds category; the other overload leaves it out of the API call entirely.
     */
    public static void getCanteenList(int tag, String school, int category, IPresenter cb) {
        send(tag, cb, () -> api().getCanteenList(school, category));
    }

    public static void getLabelList(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getLabelList(school));
    }

    public static void getSchoolRecommendStore(int tag, String school, String sort, String canteen, String label, int category, int page, int limit, IPresenter cb) {
        // The full query: sort, canteen, label, category, page and limit, in that order.
        send(tag, cb, () -> api().getSchoolRecommendStore(school, sort, canteen, label, category, page, limit));
    }

    /** Legacy home: stores of a label. */
    public static void getRecommendGoodsList(int tag, String school, String label, int page, int limit, IPresenter cb) {
        // Sends null for sort and canteen and uses the API overload that has no category.
        send(tag, cb, () -> api().getSchoolRecommendStore(school, null, null, label, page, limit));
    }

    /** Legacy store list: stores of a label, in the given sort. */
    public static void getStoreByLab(int tag, String school, String label, int page, int limit, IPresenter cb) {
        // Builds the identical call to getRecommendGoodsList; only the tag a caller passes tells
        // the results apart.
        send(tag, cb, () -> api().getSchoolRecommendStore(school, null, null, label, page, limit));
    }

    public static void getHalfPriceStoreList(int tag, String school, int page, int limit, IPresenter cb) {
        send(tag, cb, () -> api().getHalfPriceStoreList(school, page, limit));
    }

    public static void homeSearch(int tag, String school, String searchKey, double lat, double lng, int page, int limit, IPresenter cb) {
        send(tag, cb, () -> api().homeSearch(school, searchKey, lat, lng, page, limit));
    }

    public static void foodHomeSearch(int tag, String school, String searchKey, int page, int limit, IPresenter cb) {
        send(tag, cb, () -> api().foodHomeSearch(school, searchKey, page, limit));
    }

    public static void storeHotSearch(int tag, String school, String type, IPresenter cb) {
        send(tag, cb, () -> api().storeHotSearch(school, type));
    }

    public static void getHistoryMsgList(int tag, String clientType, int page, int limit, IPresenter cb) {
        send(tag, cb, () -> api().getHistoryMsgList(clientType, page, limit));
    }

    public static void getMsgCount(int tag, String clientType, IPresenter cb) {
        send(tag, cb, () -> api().getMsgCount(clientType));
    }

    public static void readMsg(int tag, String clientType, IPresenter cb) {
        send(tag, cb, () -> api().readMsg(clientType));
    }

    public static void getChinaPayAcInfo(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getChinaPayAcInfo(school));
    }

    public static void getChinaPayShareData(int tag, IPresenter cb) {
        send(tag, cb, () -> api().getChinaPayShareData());
    }

    public static void closeChinaPayShare(int tag, IPresenter cb) {
        send(tag, cb, () -> api().closeChinaPayShare());
    }

    public static void getRechargeShareDialog(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getRechargeShareDialog(school));
    }

    public static void closeRechargeShareDialog(int tag, IPresenter cb) {
        send(tag, cb, () -> api().closeRechargeShareDialog());
    }

    public static void getBankPromotionBySchoolId(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getBankPromotionBySchoolId(school));
    }

    public static void getHappyCard(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getHappyCard(school));
    }

    public static void getDeliveryRegisterInfo(int tag, IPresenter cb) {
        send(tag, cb, () -> api().getDeliveryRegisterInfo());
    }

    public static void registerDelivery(int tag, RegisterDeliveryParams params, IPresenter cb) {
        send(tag, cb, () -> api().registerDelivery(params));
    }

    // ---- stores, goods, coupons
    public static void getGoodList(int tag, String store, IPresenter cb) {
        send(tag, cb, () -> api().getGoodList(store));
    }

    /** Legacy seller screen: the store's goods. */
    public static void getSellerInfoData(int tag, String store, IPresenter cb) {
        // Builds the same call as getGoodList.
        send(tag, cb, () -> api().getGoodList(store));
    }

    public static void getShopGoodsDetails(int tag, String id, IPresenter cb) {
        send(tag, cb, () -> api().getShopGoodsDetails(id));
    }

    public static void getShopperConfigData(int tag, String school, IPresenter cb) {
        // Routed to the API method getShopperInfo.
        send(tag, cb, () -> api().getShopperInfo(school));
    }

    public static void getShopperFoodKeyWord(int tag, int top, IPresenter cb) {
        send(tag, cb, () -> api().getShopperFoodKeyWord(top));
    }

    public static void getStoreInfo(int tag, String store, IPresenter cb) {
        send(tag, cb, () -> api().getStoreInfo(store));
    }

    public static void getTodaySellLimitFoodQuantity(int tag, String foodId, IPresenter cb) {
        send(tag, cb, () -> api().getTodaySellLimitFoodQuantity(foodId));
    }

    public static void getFoodAppointTime(int tag, String store, String type, String delivery, IPresenter cb) {
        send(tag, cb, () -> api().getFoodAppointTime(store, type, delivery));
    }

    public static void getFoodAppointTimeList(int tag, String store, String type, String delivery, String date, IPresenter cb) {
        send(tag, cb, () -> api().getFoodAppointTimeList(store, type, delivery, date));
    }

    public static void getAppointLimitTime(int tag, String store, String type, String delivery, IPresenter cb) {
        send(tag, cb, () -> api().getAppointLimitTime(store, type, delivery));
    }

    public static void getCanteenAppoint(int tag, String canteen, IPresenter cb) {
        send(tag, cb, () -> api().getCanteenAppoint(canteen));
    }

    public static void deliveryTime(int tag, String store, String building, IPresenter cb) {
        send(tag, cb, () -> api().deliveryTime(store, building));
    }

    public static void deliverySpeed(int tag, String delivery, String school, IPresenter cb) {
        send(tag, cb, () -> api().deliverySpeed(delivery, school));
    }

    public static void getOrderCouponList(int tag, String state, String school, String store, Integer money, IPresenter cb) {
        // money is a boxed Integer and may be null; it is forwarded unchanged.
        send(tag, cb, () -> api().getOrderCouponList(state, school, store, money));
    }

    public static void getStoreCouponList(int tag, String store, IPresenter cb) {
        send(tag, cb, () -> api().getStoreCouponList(store));
    }

    public static void assignCouponList(int tag, String define, IPresenter cb) {
        send(tag, cb, () -> api().assignCouponList(define));
    }

    public static void setCouponShowed(int tag, String id, IPresenter cb) {
        send(tag, cb, () -> api().setCouponShowed(id));
    }

    public static void getOrderCouponActivity(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getOrderCouponActivity(school));
    }

    public static void getSeckillScene(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getSeckillScene(school));
    }

    public static void getSeckillFoodList(int tag, String sceneId, int page, int limit, IPresenter cb) {
        send(tag, cb, () -> api().getSeckillFoodList(sceneId, page, limit));
    }

    public static void getGroupFoodList(int tag, String school, int page, int limit, IPresenter cb) {
        send(tag, cb, () -> api().getGroupFoodList(school, page, limit));
    }

    public static void getGroupPeopleList(int tag, String groupGoodsId, IPresenter cb) {
        send(tag, cb, () -> api().getGroupPeopleList(groupGoodsId));
    }

    public static void getGroupDetail(int tag, String groupRecordId, IPresenter cb) {
        send(tag, cb, () -> api().getGroupDetail(groupRecordId));
    }

    public static void getMyGroupList(int tag, String userId, int page, int limit, IPresenter cb) {
        send(tag, cb, () -> api().getMyGroupList(userId, page, limit));
    }

    public static void getPeripheryList(int tag, String school, double lat, double lng, int page, int limit, IPresenter cb) {
        send(tag, cb, () -> api().getPeripheryList(school, lat, lng, page, limit));
    }

    // ---- addresses, orders, payment
    public static void getDeliveryAddress(int tag, String user, String school, IPresenter cb) {
        send(tag, cb, () -> api().getDeliveryAddress(user, school));
    }

    public static void saveDeliveryAddress(int tag, UserAddressParams params, IPresenter cb) {
        send(tag, cb, () -> api().saveDeliveryAddress(params));
    }

    public static void deleteDeliveryAddress(int tag, String id, IPresenter cb) {
        send(tag, cb, () -> api().deleteDeliveryAddress(id));
    }

    public static void preSubmit(int tag, OrderParamsV params, IPresenter cb) {
        send(tag, cb, () -> api().preSubmit(params));
    }

    public static void submitOrder(int tag, OrderParamsV params, IPresenter cb) {
        send(tag, cb, () -> api().submitOrder(params));
    }

    public static void submitEaOrder(int tag, ErrandOrderParams params, IPresenter cb) {
        // Routed to the API method submitErrandsOrder.
        send(tag, cb, () -> api().submitErrandsOrder(params));
    }

    public static void submitSecKillOrder(int tag, OrderParamsV params, IPresenter cb) {
        send(tag, cb, () -> api().submitSecKillOrder(params));
    }

    public static void submitGroupOrder(int tag, OrderParamsV params, String groupId, IPresenter cb) {
        // Same params as submitOrder, with groupId as a second argument.
        send(tag, cb, () -> api().submitGroupOrder(params, groupId));
    }

    public static void submitJoinGroupOrder(int tag, OrderParamsV params, String groupRecordId, IPresenter cb) {
        send(tag, cb, () -> api().submitJoinGroupOrder(params, groupRecordId));
    }

    public static void bargainOrderSubmit(int tag, OrderParamsV params, IPresenter cb) {
        send(tag, cb, () -> api().bargainOrderSubmit(params));
    }

    public static void submitBargainOrder(int tag, String orderNo, IPresenter cb) {
        send(tag, cb, () -> api().submitBargainOrder(orderNo));
    }

    public static void getBargainOrderInfo(int tag, String orderNo, IPresenter cb) {
        send(tag, cb, () -> api().getBargainOrderInfo(orderNo));
    }

    public static void getMyBargainOrder(int tag, int page, int limit, IPresenter cb) {
        send(tag, cb, () -> api().getMyBargainOrder(page, limit));
    }

    public static void getOrderList(int tag, String type, int page, int limit, IPresenter cb) {
        send(tag, cb, () -> api().getOrderList(type, page, limit));
    }

    public static void getOrderDetail(int tag, String orderNo, IPresenter cb) {
        // Routed to the API method getOrderInfo.
        send(tag, cb, () -> api().getOrderInfo(orderNo));
    }

    public static void orderCancel(int tag, String orderNo, IPresenter cb) {
        send(tag, cb, () -> api().orderCancel(orderNo));
    }

    public static void cancelOrder(int tag, String orderNo, String type, IPresenter cb) {
        // Unlike orderCancel, this passes a type along with the order number to a different API
        // method.
        send(tag, cb, () -> api().cancelOrder(orderNo, type));
    }

    public static void deleteOrder(int tag, String orderNo, IPresenter cb) {
        send(tag, cb, () -> api().deleteOrder(orderNo));
    }

    public static void refundOrder(int tag, String orderNo, String reason, IPresenter cb) {
        // Routed to applyRefundOrder, with reason after orderNo.
        send(tag, cb, () -> api().applyRefundOrder(orderNo, reason));
    }

    public static void refundDetail(int tag, String orderNo, IPresenter cb) {
        send(tag, cb, () -> api().refundDetail(orderNo));
    }

    public static void commendOrder(int tag, Map<String, List<CommendParams>> params, IPresenter cb) {
        send(tag, cb, () -> api().commendOrder(params));
    }

    public static void getDeliveryTracking(int tag, String delivery, String startTime, String endTime, IPresenter cb) {
        // startTime and endTime are plain strings; their format is not checked here.
        send(tag, cb, () -> api().getDeliveryTracking(delivery, startTime, endTime));
    }

    public static void submitOrderPay(int tag, PayParams params, IPresenter cb) {
        send(tag, cb, () -> api().submitOrderPay(params));
    }

    public static void getOfflinePayOrder(int tag, PayParams params, IPresenter cb) {
        send(tag, cb, () -> api().getOfflinePayOrder(params));
    }

    public static void appendTip(int tag, PayParams params, IPresenter cb) {
        send(tag, cb, () -> api().appendTip(params));
    }

    /** Callers give (orderNo, appId, payType, unionOrderNo); /order/notice takes payType before appId. */
    public static void setPayStatus(int tag, String orderNo, String appId, String payType, String unionOrderNo, IPresenter cb) {
        // For example setPayStatus(t, "N1", "A1", "P1", "U1", cb) calls api().setPayStatus("N1",
        // "P1", "A1", "U1").
        send(tag, cb, () -> api().setPayStatus(orderNo, payType, appId, unionOrderNo));
    }

    // ---- errands, take-along, canteen, health
    public static void getWeightConfig(int tag, IPresenter cb) {
        send(tag, cb, () -> api().getWeightConfig());
    }

    public static void getExpressList(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getExpressList(school));
    }

    public static void getExpressAddressList(int tag, String school, String express, IPresenter cb) {
        send(tag, cb, () -> api().getExpressAddressList(school, express));
    }

    public static void publishTakeFood(int tag, PublishTakeFoodParams params, IPresenter cb) {
        send(tag, cb, () -> api().publishTakeFood(params));
    }

    public static void getTakeRecordList(int tag, int page, int limit, IPresenter cb) {
        send(tag, cb, () -> api().getTakeRecordList(page, limit));
    }

    public static void getTakeProcessInfo(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getTakeProcessInfo(school));
    }

    public static void getCanTakeList(int tag, String canteen, String building, IPresenter cb) {
        send(tag, cb, () -> api().getCanTakeList(canteen, building));
    }

    public static void receiveTakeCoupon(int tag, String recordId, IPresenter cb) {
        send(tag, cb, () -> api().receiveTakeCoupon(recordId));
    }

    public static void fetchTakeOrder(int tag, String recordId, IPresenter cb) {
        send(tag, cb, () -> api().fetchTakeOrder(recordId));
    }

    public static void finishTakeOrder(int tag, String recordId, IPresenter cb) {
        send(tag, cb, () -> api().finishTakeOrder(recordId));
    }

    public static void endTakeOrder(int tag, String recordId, IPresenter cb) {
        send(tag, cb, () -> api().endTakeOrder(recordId));
    }

    public static void getTableInfo(int tag, String table, IPresenter cb) {
        send(tag, cb, () -> api().getTableInfo(table));
    }

    public static void startEat(int tag, String table, IPresenter cb) {
        send(tag, cb, () -> api().startEat(table));
    }

    public static void getCanteenMarkList(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getCanteenMarkList(school));
    }

    public static void getCollegeBySchool(int tag, String school, IPresenter cb) {
        send(tag, cb, () -> api().getCollegeBySchool(school));
    }

    public static void getSpecialityByCollege(int tag, String college, IPresenter cb) {
        send(tag, cb, () -> api().getSpecialityByCollege(college));
    }

    public static void reportUser(int tag, ReportUserInfo info, IPresenter cb) {
        send(tag, cb, () -> api().reportUser(info));
    }

    public static void getUserReportInfo(int tag, IPresenter cb) {
        send(tag, cb, () -> api().getUserReportInfo());
    }

    public static void getFormList(int tag, String school, int page, int limit, IPresenter cb) {
        send(tag, cb, () -> api().getFormList(school, page, limit));
    }

    public static void getHistoryAnswer(int tag, String formId, String user, String dateStr, IPresenter cb) {
        send(tag, cb, () -> api().getHistoryAnswer(formId, user, dateStr));
    }

    public static void getHistoryRecord(int tag, String formId, String user, String month, IPresenter cb) {
        send(tag, cb, () -> api().getHistoryRecord(formId, user, month));
    }

    // ---- bike (/qcsd on URL_BICYCLE)
    public static void getRideState(int tag, String token, IPresenter cb) {
        // body() with no pairs sends {}, so the endpoint still gets a JSON object.
        send(tag, cb, () -> bike().getRideState(token, body()));
    }

    public static void getAdvertisingInfo(int tag, String token, IPresenter cb) {
        send(tag, cb, () -> bike().getAdvertisingInfo(token, body()));
    }

    public static void getScanBikeId(int tag, String token, String code, IPresenter cb) {
        // The code goes under the key "code": "X" gives {"code":"X"}.
        send(tag, cb, () -> bike().getScanBikeId(token, body("code", code)));
    }

    public static void getNearBikeList(int tag, String token, double lng, double lat, IPresenter cb) {
        // The method takes lng before lat, but the body lists lat first: lng 120.0 and lat 30.0
        // give {"lat":30.0,"lng":120.0}.
        send(tag, cb, () -> bike().getNearBikeList(token, body("lat", lat, "lng", lng)));
    }

    public static void decodeBLEData(int tag, String token, String bikeId, int type, String data, IPresenter cb) {
        // type goes as a JSON number, bikeId and data as strings.
        send(tag, cb, () -> bike().decodeBLEData(token, body("bikeId", bikeId, "type", type, "data", data)));
    }

    public static void lockOpenReport(int tag, String token, String bikeId, double lng, double lat, IPresenter cb) {
        // Same lng/lat swap as getNearBikeList, with bikeId as the first key.
        send(tag, cb, () -> bike().lockOpenReport(token, body("bikeId", bikeId, "lat", lat, "lng", lng)));
    }

    public static void getCloseLockState(int tag, String token, String orderNo, IPresenter cb) {
        send(tag, cb, () -> bike().getCloseLockState(token, body("orderNo", orderNo)));
    }

    public static void purchasedCouponList(int tag, String token, int pageNum, int pageSize, IPresenter cb) {
        // Bike paging uses the keys pageNum and pageSize, not the page and limit arguments of the
        // main API.
        send(tag, cb, () -> bike().purchasedCouponList(token, body("pageNum", pageNum, "pageSize", pageSize)));
    }

    public static void usedCouponFee(int tag, String token, String orderNo, String goodsId, IPresenter cb) {
        send(tag, cb, () -> bike().usedCouponFee(token, body("orderNo", orderNo, "goodsId", goodsId)));
    }

    public static void getPriceRule(int tag, String token, String cityCode, int type, IPresenter cb) {
        // cityCode goes as a string and type as a JSON number.
        send(tag, cb, () -> bike().getPriceRule(token, body("cityCode", cityCode, "type", type)));
    }

    public static void couponList(int tag, String token, IPresenter cb) {
        // Empty {} body, as in getRideState.
        send(tag, cb, () -> bike().couponList(token, body()));
    }

    public static void rideGuide(int tag, String token, IPresenter cb) {
        send(tag, cb, () -> bike().rideGuide(token, body()));
    }

    public static void getAboutURL(int tag, String token, IPresenter cb) {
        send(tag, cb, () -> bike().getAboutURL(token, body()));
    }

    public static void getBicycleOrderList(int tag, String token, int pageNum, int pageSize, IPresenter cb) {
        // Same paging keys as purchasedCouponList.
        send(tag, cb, () -> bike().getBicycleOrderList(token, body("pageNum", pageNum, "pageSize", pageSize)));
    }

    public static void orderPay(int tag, String token, String orderNo, String goodsId, int payType, IPresenter cb) {
        // payType goes as a JSON number after orderNo and goodsId.
        send(tag, cb, () -> bike().orderPay(token, body("orderNo", orderNo, "goodsId", goodsId, "payType", payType)));
    }

    public static void couponPay(int tag, String token, String goodsId, int payType, IPresenter cb) {
        // Like orderPay but without orderNo.
        send(tag, cb, () -> bike().couponPay(token, body("goodsId", goodsId, "payType", payType)));
    }

    public static void faultReport(int tag, String token, String bikeId, String orderNo, int appeal, int faultPart, String describe, String images, IPresenter cb) {
        // Six keys in argument order; images is one string value.
        send(tag, cb, () -> bike().faultReport(token, body("bikeId", bikeId, "orderNo", orderNo, "appeal", appeal,
                "faultPart", faultPart, "describe", describe, "images", images)));
    }

    public static void uploadImage(int tag, String token, String base64, IPresenter cb) {
        // The whole image travels inside the JSON as the "image" string, so the body is at least
        // as large as the base64 text.
        send(tag, cb, () -> bike().uploadImage(token, body("image", base64)));
    }

    /** A local image file to POST /apiAdmin/qiniu/upload (multipart "file"); the result holds its url. */
    public static void uploadUserImage(int tag, String path, IPresenter cb) {
        java.io.File file = new java.io.File(path);
        send(tag, cb, () -> api().uploadImage(okhttp3.MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file))));
    }
}
