package com.ralrono.favor.net;

import com.example.commonlibrary.bean.ResponseModel;
import com.ralrono.favor.bean.FavorCashParams;
import com.ralrono.favor.bean.FavorPayParams;
import com.ralrono.favor.bean.SelCart;
import com.ralrono.favor.bean.SubmitOrderRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface FavorApi {

    /**
     * @return 获取商品类型
     */
    @GET("/selective/selGoodsType/getList")
    Call<ResponseModel> getGoodsType();

    /**
     * @param name 搜索关键字
     * @return 根据关键字查询数据
     */
    @GET("/selective/selGoods/searchByKey")
    Call<ResponseModel> getGoodsSearchByKey(@Query("name") String name, @Query("goodsType") String goodsType, @Query("id") String id, @Query("page") int page, @Query("limit") int limit, @Query("memberId") String memberId);

    /**
     * @return banner条数据
     */
    @GET("/selective/selAct/actList")
    Call<ResponseModel> getBanner();

    /**
     * @param id 商品id
     * @return 根据商品id获取商品详情
     */
    @GET("/selective/selGoods/searchById")
    Call<ResponseModel> getGoodsSearchById(@Query("id") String id);

    /**
     * 添加购物车
     *
     * @param selCart 商品参数
     */
    @POST("/selective/selCart/add")
    Call<ResponseModel> addShopCar(@Body SelCart selCart);

    /**
     * 删除购物车商品
     *
     * @param memeberId   会员id
     * @param goodsIdList 商品id
     */
    @PUT("/selective/selCart/delete")
    Call<ResponseModel> deleteGoods(@Query("memeberId") String memeberId, @Query("goodsIdList") ArrayList<String> goodsIdList);

    /**
     * 商品数量
     *
     * @param userId 用户id
     * @return 商品数量
     */
    @GET("/selective/selCart/cartNum")
    Call<ResponseModel> cartNum(@Query("userId") String userId);

    /**
     * 获取购物车数据
     *
     * @param userId 用户id
     * @return 购物车数据
     */
    @GET("/selective/selCart/list")
    Call<ResponseModel> getShopCarData(@Query("userId") String userId);

    /**
     * @param actId 指定活动id
     * @param page  页数
     * @param limit 页面大小
     * @return 查询活动下的商品
     */
    @GET("/selective/selAct/actGoodsPage")
    Call<ResponseModel> actGoodsPage(@Query("actId") String actId, @Query("page") int page, @Query("limit") int limit);

    /**
     * 商户搜索
     *
     * @param currentLat 当前纬度
     * @param currentLon 当前经度
     * @param distance   距离
     * @param page       页数
     * @param limit      页面大小
     * @param id         搜索关键字
     * @return 商户列表
     */
    @GET("/selective/selShop/nearByShopPage")
    Call<ResponseModel> nearByShopPage(@Query("currentLat") String currentLat, @Query("currentLon") String currentLon, @Query("distance") String distance, @Query("page") int page
            , @Query("limit") int limit, @Query("id") String id);

    /**
     * 查询默认商户
     *
     * @param currentLat 当前纬度
     * @param currentLon 当前经度
     * @param shopId     商户id
     * @param userId     会员id
     * @return 默认商户
     */
    @GET("/selective/selShop/defShop")
    Call<ResponseModel> defShop(@Query("userId") String userId, @Query("lat") String currentLat, @Query("lon") String currentLon, @Query("shopId") String shopId);

    /**
     * 个人划选余额
     *
     * @param userId 指定用户id
     * @return 划选余额
     */
    @GET("/selective/selMemberAccount/info")
    Call<ResponseModel> getMemberAccount(@Query("memberId") String userId);

    /**
     * 设置提现密码
     *
     * @param userId   指定用户id
     * @param password 密码
     * @param code     验证码
     * @param phone    手机号码
     */
    @FormUrlEncoded
    @PUT("/selective/selMemberAccount/setPassword")
    Call<ResponseModel> setPassword(@Query("userId") String userId, @Field("password") String password, @Query("code") String code, @Query("phone") String phone);

    /**
     * 发送验证码
     *
     * @param mobile 发送的手机号码
     */
    @GET("/selective/selShop/sendSmsForShop")
    Call<ResponseModel> sendSmsForShop(@Query("mobile") String mobile);

    /**
     * 查询密码
     *
     * @param userId 指定用户Id
     */
    @GET("/selective/selMemberAccount/openIdAndPassword")
    Call<ResponseModel> openIdAndPassword(@Query("userId") String userId);

    /**
     * 设置openId
     *
     * @param userId 指定用户Id
     * @param openId 用户的openId
     */
    @PUT("/selective/selMemberAccount/setOpenId")
    Call<ResponseModel> setOpenId(@Query("userId") String userId, @Query("openId") String openId);

    /**
     * 查询用户账户有效明细
     *
     * @param id   用户id
     * @param page 页数
     * @param size 页面大小
     * @return 返回有效账户明细集合
     */
    @GET("/selective/selMemberAccountRec/pageById")
    Call<ResponseModel> selMemberAccountRec(@Query("id") String id, @Query("page") int page, @Query("limit") int size, @Query("status") String status);

    /**
     * 提现
     *
     * @param favorCashParams 提现参数
     */
    @POST("/selective/selMemberAccount/cush")
    Call<ResponseModel> cush(@Body FavorCashParams favorCashParams);

    /**
     * 有效订单数
     *
     * @param id 用户id
     * @return 返回有效订单数
     */
    @GET("/selective/selOrder/countNum")
    Call<ResponseModel> countNum(@Query("userId") String id);

    /**
     * 根据条件查询订单
     *
     * @param id   用户id
     * @param page 页数
     * @param size 页面大小
     */
    @GET("/selective/selOrder/searchByMemberId")
    Call<ResponseModel> searchByMemberId(@Query("memberId") String id, @Query("status") String status, @Query("page") int page, @Query("limit") int size, @Query("refundState") String refundState);

    /**
     * 查询商户信息
     *
     * @param id 商户id
     * @return 返回商户信息
     */
    @GET("/selective/selShop/selectById")
    Call<ResponseModel> selectById(@Query("id") String id);

    /**
     * 查询距离
     *
     * @param shopId     商户id
     * @param currentLat 当前纬度
     * @param currentLon 当前经度
     */
    @GET("/selective/selShop/searchDistanceByShopId")
    Call<ResponseModel> searchDistanceByShopId(@Query("shopId") String shopId,@Query("lat") String currentLat, @Query("lon") String currentLon);

    /**
     * 订单删除
     *
     * @param orderNo 订单编号
     */
    @PUT("/selective/selOrder/deleted")
    Call<ResponseModel> orderDeleted(@Query("orderNo") String orderNo, @Query("goodsId") String goodsId);

    /**
     * 订单取消
     *
     * @param orderNo 订单编号
     * @param goodsId 商品id
     */
    @PUT("/selective/selOrder/cancel")
    Call<ResponseModel> orderCancel(@Query("orderNo") String orderNo, @Query("goodsId") String goodsId);

    /**
     * 查询订单需要的信息
     *
     * @param orderId 订单id
     * @return 订单信息
     */
    @GET("/selective/selOrder/infoByOrderId")
    Call<ResponseModel> infoByOrderId(@Query("orderId") String orderId);

    /**
     * 订单退款信息
     *
     * @param id 订单退款id
     * @return 查询订单退款信息
     */
    @GET("/selective/selOrderRefund/infoById")
    Call<ResponseModel> refundInfoById(@Query("id") String id);

    /**
     * 订单提交
     *
     * @param request 请求参数
     */
    @POST("/selective/selOrder/orderSubmit")
    Call<ResponseModel> orderSubmit(@Body SubmitOrderRequest request);

    /**
     * 获取当前时间
     */
    @GET("/selective/selGoods/nowDate")
    Call<ResponseModel> nowDate();

    /**
     * 获取活动内容
     */
    @GET("/selective/selAct/selectById")
    Call<ResponseModel> selAct(@Query("id") String actId);

    /**
     * 支付提交
     */
    @POST("/selective/selOrder/pay")
    Call<ResponseModel> favorOrderPay(@Body FavorPayParams favorPayParams);

    /**
     * 查询通知支付成功状态
     */
    @GET("/selective/selOrder/notice")
    Call<ResponseModel> notice(@Query("orderNo") String orderNo, @Query("appId") String appId, @Query("payType") String payType);

    /**
     * 查询售后订单
     */
    @GET("/selective/selOrder/refundOrderByMemberId")
    Call<ResponseModel> refundOrderByMemberId(@Query("memberId") String memberId, @Query("page") int page, @Query("limit") int size);

    /**
     * 查询购物车商品数量
     */
    @GET("/selective/selCart/getNum")
    Call<ResponseModel> getCarNum(@Query("userId") String userId,@Query("goodsId") String goodsId);

    /**
     * 查询消息通知
     */
    @GET("/selective/selNotice/info")
    Call<ResponseModel> selNotice(@Query("noticeType") int type);

    /**
     * 完成订单
     */
    @PUT("/selective/selOrder/receivedByUser")
    Call<ResponseModel> complateOrder(@Query("orderNo") String orderNo);


}
