/*
 * Wraps the second-hand REST endpoints. Each public static method gets a new SHApi proxy from
 * api(), builds the matching Retrofit Call, and passes it to ApiUtils.subscribeCommon with the
 * caller's what code and callback. The paged list calls fill size with PAGE_SIZE, so callers give
 * only the page number. Every path starts with a slash, so Retrofit resolves it against the host
 * of ShApiUtils.BASE_URL and drops any path on that URL. Requests go through
 * ApiUtils.encryptionClient(), and bodies and responses are mapped with Gson into ResponseModel.
 */
package com.ralrono.secondhand.net;

import com.example.commonlibrary.bean.ResponseModel;
import com.example.commonlibrary.net.ApiUtils;
import com.ralrono.secondhand.data.bean.SaveTopic;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Second-hand requests; each answers on its callback with the what code it was given. */
public abstract class SHApiDataFactory {
    /**
     * This is sent as size on the three paged list requests, and callers cannot choose another
     * page size.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Package-private, so the Retrofit proxy is built only through api() in this class; each
     * method returns an unexecuted Call that subscribeCommon runs.
     */
    interface SHApi {
        @GET("/secondhand/showCardList")
        Call<ResponseModel> showCardList(@Query("schoolId") String schoolId, @Query("parentTypeCode") String parentTypeCode,
                                         @Query("title") String title, @Query("page") int page, @Query("size") int size);
        @GET("/secondhand/backstageCard")
        Call<ResponseModel> backstageCard(@Query("schoolId") String schoolId);
        @GET("/secondhand/showCardListMy")
        Call<ResponseModel> showCardListMy(@Query("cardState") String cardState, @Query("page") int page, @Query("size") int size);
        @GET("/secondhand/showCardListMyDel")
        Call<ResponseModel> showCardListMyDel(@Query("page") int page, @Query("size") int size);
        /**
         * The id fills the path segment, and Retrofit URL-encodes it, so an id containing a slash
         * stays inside one segment.
         */
        @GET("/secondhand/backstageCardDetail/{id}")
        Call<ResponseModel> backstageCardDetail(@Path("id") String id);
        @GET("/secondhand/showCardDetail/{id}")
        Call<ResponseModel> showCardDetail(@Path("id") String id);
        /**
         * These PUT requests carry no body; the card id in the path is the whole request.
         */
        @PUT("/secondhand/cardFinish/{id}")
        Call<ResponseModel> cardFinish(@Path("id") String id);
        @PUT("/secondhand/topShowCard/{id}")
        Call<ResponseModel> topShowCard(@Path("id") String id);
        @PUT("/secondhand/resend/{id}")
        Call<ResponseModel> resend(@Path("id") String id);
        @DELETE("/secondhand/deleteShowCardById/{id}")
        Call<ResponseModel> deleteShowCardById(@Path("id") String id);
        @POST("/secondhand/tipOff/{id}")
        Call<ResponseModel> tipOff(@Path("id") String id);
        @GET("/secondhand/getQiniuToken")
        Call<ResponseModel> getQiniuToken(@Query("key") String key);
        /**
         * Gson serialises the SaveTopic as the JSON request body.
         */
        @POST("/secondhand/addShopCar")
        Call<ResponseModel> addShopCar(@Body SaveTopic topic);
        @GET("/secondhand/isHaveRedDot")
        Call<ResponseModel> isHaveRedDot();
    }

    /**
     * Builds a new Retrofit instance and SHApi proxy on every call; nothing is kept between
     * requests.
     */
    private static SHApi api() {
        return new Retrofit.Builder().baseUrl(ShApiUtils.BASE_URL).client(ApiUtils.encryptionClient())
                .addConverterFactory(GsonConverterFactory.create()).build().create(SHApi.class);
    }

    /**
     * Retrofit leaves out a query parameter whose value is null. For example, showCardList(w,
     * "s1", null, null, 2, cb) requests /secondhand/showCardList?schoolId=s1&page=2&size=10.
     */
    public static void showCardList(int what, String schoolId, String parentTypeCode, String title, int page, NetCallBack cb) {
        ApiUtils.subscribeCommon(what, api().showCardList(schoolId, parentTypeCode, title, page, PAGE_SIZE), cb);
    }

    public static void backstageCard(int what, String schoolId, NetCallBack cb) {
        ApiUtils.subscribeCommon(what, api().backstageCard(schoolId), cb);
    }

    /**
     * Sends only cardState and paging, with no school id, unlike showCardList.
     */
    public static void showCardListMy(int what, String cardState, int page, NetCallBack cb) {
        ApiUtils.subscribeCommon(what, api().showCardListMy(cardState, page, PAGE_SIZE), cb);
    }

    public static void showCardListMyDel(int what, int page, NetCallBack cb) {
        ApiUtils.subscribeCommon(what, api().showCardListMyDel(page, PAGE_SIZE), cb);
    }

    public static void backstageCardDetail(int what, String id, NetCallBack cb) {
        ApiUtils.subscribeCommon(what, api().backstageCardDetail(id), cb);
    }

    public static void showCardDetail(int what, String id, NetCallBack cb) {
        ApiUtils.subscribeCommon(what, api().showCardDetail(id), cb);
    }

    public static void cardFinish(int what, String id, NetCallBack cb) {
        ApiUtils.subscribeCommon(what, api().cardFinish(id), cb);
    }

    public static void topShowCard(int what, String id, NetCallBack cb) {
        ApiUtils.subscribeCommon(what, api().topShowCard(id), cb);
    }

    public static void resend(int what, String id, NetCallBack cb) {
        ApiUtils.subscribeCommon(what, api().resend(id), cb);
    }

    public static void deleteShowCardById(int what, String id, NetCallBack cb) {
        ApiUtils.subscribeCommon(what, api().deleteShowCardById(id), cb);
    }

    public static void tipOff(int what, String id, NetCallBack cb) {
        ApiUtils.subscribeCommon(what, api().tipOff(id), cb);
    }

    /**
     * The key is passed through as the key query parameter, and this method leaves the returned
     * token to the callback.
     */
    public static void getQiniuToken(int what, String key, NetCallBack cb) {
        ApiUtils.subscribeCommon(what, api().getQiniuToken(key), cb);
    }

    public static void addShopCar(int what, SaveTopic topic, NetCallBack cb) {
        ApiUtils.subscribeCommon(what, api().addShopCar(topic), cb);
    }

    /**
     * Takes no parameters; the request is a plain GET that the callback tells apart only by what.
     */
    public static void isHaveRedDot(int what, NetCallBack cb) {
        ApiUtils.subscribeCommon(what, api().isHaveRedDot(), cb);
    }
}
