package com.bridatra.bjwl.network;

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
import com.bridatra.bjwl.take.bean.PublishTakeFoodParams;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Api 接口设计(不包含其他域名接口)
 *
 */
public interface API {

    /**
     * 测试有没有注册的接口
     */
    @FormUrlEncoded
    @POST("/auth/oauth/member/mobile")
    Call<Object> authLogin(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 绑定，三方账号和手机号,需要会员token
     */
    @POST("/auth/oauth/member/slat")
    Call<Object> authMemberSlat(@Query("slat") String slat,
                                @Query("platfrom") String platfrom,
                                @Query("device") String device);


    /**
     * 发送绑定/登录的验证码
     * 注意：获取发送短信的验证码时要加密，获取签名和时间戳推送
     *
     */
    @FormUrlEncoded
    @POST("/admin/member_v2/sms")
    Call<ResponseModel> getLoginSmsCode(@Field("phone") String phone, @Header("signature") String signature,
                                        @Header("timestamp") String timestamp, @Header("nonce") String nonce);

    /**
     * 获取版本更新信息,
     */
    @GET("/apiAdmin/app/version")
    Call<ResponseModel> checkVersion(@Query("appType") String appType,
                                     @Query("deviceType") String deviceType,
                                     @Query("appVersion") String appVersion);

    /**
     * 获取用户信息
     */
    @GET("/data/user")
    Call<ResponseModel> getUserInfo();

    /**
     * 注册用户信息
     */
    @POST("/data/member/register")
    Call<ResponseModel> registerUser(@Body UserRegisterInfo userRegisterInfo);



    /**
     * 当前位置匹配院校
     * 注意：根据当前位置信息匹配院校，如果有院校信息那么客户端直接走响应的学校主页
     */
    @GET("/data/school/geo")
    Call<ResponseModel> matchSchool(@Query("lat") double lat,
                                    @Query("lng") double lng);

    /**
     * 院校数据获取
     * 注意：这里的院校数据都来自于后台商家入驻呐里面
     *
     */
    @GET("/data/school/list")
    Call<ResponseModel> getSchoolList();

    /**
     * 设置用户所在的学校
     * 注意：设置后会记录服务器，以便在推送消息的时候推送，否则不会推送
     *
     */
    @PUT("/data/user/school")
    Call<ResponseModel> setUserSchool(@Query("school") String score);

    /**
     * 根据位置获取模块背景
     */
    @GET("/data/home/background")
    Call<ResponseModel> getModuleBackground(@Query("position") String position);

    /**
     * 根据学校获取该学校所有的轮播
     * 注意：就是拿来顶部的轮播显示
     *
     */
    @GET("/data/home/school/data")
    Call<ResponseModel> getBannerBySchool(@Query("school") String score);

    /**
     * 获取学校配置信息
     */
    @GET("/data/home/school/config")
    Call<ResponseModel> getSchoolConfigData(@Query("school") String school);

    /**
     * 获取校园圈首页的轮播
     */
    @GET("/data/food/home")
    Call<ResponseModel> getFoodBanner(@Query("school") String school);

    /**
     * 获取所有活动
     * 注意：用来个人中心外卖和跑腿那里活动的显示
     *
     */
    @GET("/data/spread/coupon")
    Call<ResponseModel> getOrderCouponActivity(@Query("school") String score);

    /**
     * 获取所有店铺
     * 注意：用来显示推荐的店铺
     *
     */
    @GET("/data/home/shop")
    Call<ResponseModel> getRecommendStore(@Query("school") String school,@Query("lat") double lat,@Query("lng") double lng,@Query("page") int page, @Query("limit") int limit);

    /**
     * 获取周边店铺列表
     */
    @GET("/data/periphery/shop/list")
    Call<ResponseModel> getPeripheryList(@Query("school") String school,@Query("lat") double lat,@Query("lng") double lng,@Query("page") int page, @Query("limit") int limit);

    /**
     * 校园圈首页：获取食堂列表
     *
     */
    @GET("/data/school/canteen")
    Call<ResponseModel> getCanteenList(@Query("school") String score);

    /**
     * 获取食堂界面列表
     */
    @GET("/data/school/canteen")
    Call<ResponseModel> getCanteenList(@Query("school") String score, @Query("category") int category);

    /**
     * 获取所有标签
     *
     */
    @GET("/data/school/label")
    Call<ResponseModel> getLabelList(@Query("school") String score);

    /**
     * 获取校园圈的店铺信息
     *
     */
    @GET("/data/food/shop")
    Call<ResponseModel> getSchoolRecommendStore(@Query("school") String score,
                                                @Query("sort") String sort,
                                                @Query("canteen") String canteen,
                                                @Query("label") String label,
                                                @Query("page") int page,
                                                @Query("limit") int limit);


    /**
     * 获取校园圈的店铺信息-other
     */
    @GET("/data/food/shop")
    Call<ResponseModel> getSchoolRecommendStore(@Query("school") String score,
                                                @Query("sort") String sort,
                                                @Query("canteen") String canteen,
                                                @Query("label") String label,
                                                @Query("category") int category,
                                                @Query("page") int page,
                                                @Query("limit") int limit);


    /**
     * 校园圈首页：根据关键字获取店铺
     *
     */
    @GET("/data/search/food")
    Call<ResponseModel> foodHomeSearch(@Query("school") String score,
                                       @Query("searchKey") String searchKey,
                                       @Query("page") int page,
                                       @Query("limit") int limit);


    /**
     * 获取主题皮肤
     *
     */
    @GET("/data/home/sys/theme")
    Call<ResponseModel> getThemeSkin();


    /**
     * 根据学校和店铺获取最终配送方式
     *
     */
    @GET("/data/home/getFinalDeliveryType")
    Call<ResponseModel> getFinalDeliveryType(@Query("schoolId") String schoolId,
                                         @Query("shopId") String shopId);

    /**
     * 获取秒杀场次
     *
     */
    @GET("/data/kill/scene")
    Call<ResponseModel> getSeckillScene(@Query("school") String score);


    /**
     * 获取秒杀商品列表
     *
     */
    @GET("/data/kill/goods/list")
    Call<ResponseModel> getSeckillFoodList(@Query("ascId") String ascId,
                                           @Query("page") int page,
                                           @Query("limit") int limit);

    /**
     * 校园圈初始化接口-获取团购配送时间
     *
     */
    @GET("/data/estimate/deliveryTime")
    Call<ResponseModel> deliveryTime(@Query("store") String score,
                                     @Query("building") String building);

    /**
     * 校园圈初始化接口-获取商超配送时间
     *
     */
    @GET("/data/estimate/deliverySpeed")
    Call<ResponseModel> deliverySpeed(@Query("delivery") String delivery,
                                     @Query("school") String school);


    /**
     * 订单详情
     */
    @GET("/order/item")
    Call<ResponseModel> getOrderInfo(@Query("orderNo") String orderNo);

    /**
     * 订单列表
     */
    @GET("/order/list")
    Call<ResponseModel> getOrderList(@Query("type") String type,
                                     @Query("page") int page,
                                     @Query("limit") int limit);

    /**
     * order-订单取消
     */
    @PUT("/order/cancel/{orderNo}")
    Call<ResponseModel> orderCancel(@Path("orderNo") String orderNo);

    /**
     * 删除订单
     */
    @DELETE("/order/item")
    Call<ResponseModel> deleteOrder(@Query("orderNo") String orderNo);

    /**
     * 订单结算（订单预提交）
     */
    @POST("/order/preSubmit")
    Call<ResponseModel> preSubmit(@Body OrderParamsV orderParams);

    /**
     * 提交购物单
     */
    @POST("/order/submit")
    Call<ResponseModel> submitOrder(@Body OrderParamsV orderParams);

    /**
     * 提交跑腿订单
     */
    @POST("/order/submit")
    Call<ResponseModel> submitErrandsOrder(@Body ErrandOrderParams errandOrderParams);

    /**
     * order-支付
     */
    @POST("/order/pay")
    Call<ResponseModel> submitOrderPay(@Body PayParams payParams);

    /**
     * order-支付回执
     */
    @GET("/order/notice")
    Call<ResponseModel> setPayStatus(@Query("orderNo") String orderNo,
                                     @Query("payType") String payType,
                                     @Query("appId") String appId,
                                     @Query("unionOrderNo") String unionOrderNo);

    /**
     * 消息列表
     */
    @GET("/data/msg/center/list")
    Call<ResponseModel> getHistoryMsgList(@Query("clientType") String clientType,
                                          @Query("page") int page,
                                          @Query("limit") int limit);

    /**
     * 获取小红点
     */
    @GET("/data/msg/center/new/count")
    Call<ResponseModel> getMsgCount(@Query("clientType") String clientType);

    /**
     * 全部消息设为已读
     */
    @PUT("/data/msg/center/all/read")
    Call<ResponseModel> readMsg(@Query("clientType") String clientType);


    /**
     * 获取商店的所有信息(包括商品分类，店铺评论，店铺信息)
     */
    @GET("/data/shop/goods/online")
    Call<ResponseModel> getGoodList(@Query("store") String storeId);


    /**
     * 商品详情
     */
    @GET("/data/shop/goods/direct/info")
    Call<ResponseModel> getShopGoodsDetails(@Query("id") String id);

    /**
     * 校园圈搜索-获取商店信息
     */
    @GET("/data/home/search")
    Call<ResponseModel> searchStore(@Query("school") String school,
                                     @Query("searchKey") String searchKey,
                                     @Query("page") int page,
                                     @Query("limit") int limit);

    /**
     * 首页搜索
     */
    @GET("/data/search/home")
    Call<ResponseModel> homeSearch(@Query("school") String school,
                                   @Query("searchKey") String searchKey,
                                   @Query("lat") double lat,
                                   @Query("lng") double lng,
                                   @Query("page") int page,
                                   @Query("limit") int limit);

    /**
     * 校园圈热门搜索
     */
    @GET("/data/search/hot")
    Call<ResponseModel> storeHotSearch(@Query("school") String school,
                                    @Query("type") String type);

    /**
     * 推送
     */
    @POST("/data/huawei/token")
    Call<ResponseModel> configHmsNotifyParams(@Body HmsNotifyParams hmsNotifyParams);

    /**
     * 推送
     */
    @PUT("/data/huawei/token")
    Call<ResponseModel> deleteHmsNotifyParams(@Body HmsNotifyParams hmsNotifyParams);

    /**
     * 订单评价
     */
    @POST("/form/comment")
    Call<ResponseModel> commendOrder(@Body Map<String, List<CommendParams>> commendParamsList);


    /**
     * 售后申请
     */
    @PUT("/order/refund/normal")
    Call<ResponseModel> applyRefundOrder(@Query("orderNo") String orderNo,
                                         @Query("reason") String reason);

    /**
     * 售后取消
     */
    @PUT("/order/refund/fast")
    Call<ResponseModel> cancelOrder(@Query("orderNo") String orderNo,
                                      @Query("type") String type);



    /**
     * 售后详情
     */
    @GET("/order/refund/{orderNo}")
    Call<ResponseModel> refundDetail(@Path("orderNo") String orderNo);

    /**
     * 价格规则
     */
    @POST("/qcsd/order/rule")
    Call<ResponseModel> getPriceRule(@Header("X-Auth-Token") String authorization, @Body RequestBody body);

    /**
     * 骑行订单支付
     */
    @POST("/qcsd/order/pay")
    Call<ResponseModel> orderPay(@Header("X-Auth-Token") String authorization, @Body RequestBody body);

    /**
     * 反馈
     */
    @POST("/data/user/opinion")
    Call<ResponseModel> submitAdvice(@Body AdviceParams adviceParams);


    /**
     * 新手指南文本
     */
    @POST("/qcsd/bike/guide")
    Call<ResponseModel> rideGuide(@Header("X-Auth-Token") String authorization, @Body RequestBody body);

    /**
     * 获取团购商品列表
     *
     */
    @GET("/data/group/findGoods")
    Call<ResponseModel> getGroupFoodList(@Query("schoolId") String schoolId,
                                                @Query("page") int page,
                                                @Query("limit") int limit);

    /**
     * 更改用户头像
     */
    @PUT("/data/user/head")
    Call<ResponseModel> setUserAvar(@Query("headPath") String avar);

    /**
     * 更改用户性别
     */
    @PUT("/data/user/gender")
    Call<ResponseModel> setUserGender(@Query("gender") int gender);

    /**
     * 更改用户昵称
     */
    @PUT("/data/user/nickname")
    Call<ResponseModel> setNickName(@Query("nickname") String nickname);

    /**
     * 获取骑行状态
     */
    @POST("/qcsd/user/status")
    Call<ResponseModel> getRideState(@Header("X-Auth-Token") String authorization, @Body RequestBody body);

    /**
     * 获取扫码的结果
     */
    @POST("/qcsd/bike/scan")
    Call<ResponseModel> getScanBikeId(@Header("X-Auth-Token") String authorization, @Body RequestBody body);

    /**
     * 自行车蓝牙开关锁操作
     */
    @POST("/qcsd/bike/parseBLE")
    Call<ResponseModel> decodeBLEData(@Header("X-Auth-Token") String authorization, @Body RequestBody body);

    /**
     * 提交开锁结果
     */
    @POST("/qcsd/bike/openOk")
    Call<ResponseModel> lockOpenReport(@Header("X-Auth-Token") String authorization,@Body RequestBody body);

    /**
     * 提交关锁结果
     */
    @POST("/qcsd/bike/closeOk")
    Call<ResponseModel> lockCloseReport(@Header("X-Auth-Token") String authorization,@Body RequestBody body);

    /**
     * 提交故障报修
     */
    @POST("/qcsd/bike/breakdown/submit")
    Call<ResponseModel> faultReport(@Header("X-Auth-Token") String authorization,@Body RequestBody body);

    /**
     * 费用申诉
     */
    @POST("/qcsd/bike/break")
    Call<ResponseModel> feeAppeal(@Header("X-Auth-Token") String authorization,@Body RequestBody body);

    /**
     * 获取关锁状态
     */
    @POST("/qcsd/bike/checkclose")
    Call<ResponseModel> getCloseLockState(@Header("X-Auth-Token") String authorization,@Body RequestBody body);

    /**
     * 骑行优惠券列表
     */
    @POST("/qcsd/goods/list")
    Call<ResponseModel> couponList(@Header("X-Auth-Token") String authorization,@Body RequestBody body);

    /**
     * 和我相关的优惠券
     */
    @POST("/qcsd/goods/mybike/list")
    Call<ResponseModel> purchasedCouponList(@Header("X-Auth-Token") String authorization, @Body RequestBody body);

    /**
     * 骑行优惠券是否可用
     */
    @POST("/qcsd/order/selectgoods")
    Call<ResponseModel> usedCouponFee(@Header("X-Auth-Token") String authorization,@Body RequestBody body);

    /**
     * 骑行优惠券支付
     */
    @POST("/qcsd/goods/pay")
    Call<ResponseModel> couponPay(@Header("X-Auth-Token") String authorization,@Body RequestBody body);

    /**
     * 自行车/电车订单
     */
    @POST("/qcsd/order/list")
    Call<ResponseModel> getBicycleOrderList(@Header("X-Auth-Token") String authorization,@Body RequestBody body);

    /**
     * 查看附近单车
     */
    @POST("/qcsd/bike/search")
    Call<ResponseModel> getNearBikeList(@Header("X-Auth-Token") String authorization,@Body RequestBody body);

    /**
     * 添加配送地址
     */
    @POST("/data/user/address/save")
    Call<ResponseModel> saveDeliveryAddress(@Body UserAddressParams userAddressParams);

    /**
     * 获取配送地址
     */
    @GET("/data/user/address/list")
    Call<ResponseModel> getDeliveryAddress(@Query("user") String user, @Query("school") String school);


    /**
     * 删除配送地址
     */
    @DELETE("/data/user/address/{id}")
    Call<ResponseModel> deleteDeliveryAddress(@Path("id") String id);


    /**
     * 获取七牛上传token
     */
    @GET("/apiAdmin/qiniu/token")
    Call<ResponseModel> getQiniuToken(@Query("id") String id);

    /**
     * 获取跑腿物品重量配置
     */
    @GET("/data/errands/weight/list")
    Call<ResponseModel> getWeightConfig();

    /**
     * 跑腿物品一级菜单
     */
    @GET("/data/errands/express/list")
    Call<ResponseModel> getExpressList(@Query("school") String school);

    /**
     * 跑腿物品二级菜单地址列表
     */
    @GET("/data/errands/distribution/list")
    Call<ResponseModel> getExpressAddressList(@Query("school") String school, @Query("express") String express);

    /**
     * 获取餐桌信息
     */
    @GET("/form/eat/code")
    Call<ResponseModel> getTableInfo(@Query("table") String table);

    /**
     * 扫码开始就餐
     */
    @POST("/form/eat/code")
    Call<ResponseModel> startEat(@Query("table") String table);

    /**
     * 校园圈首页：获取校园圈外卖配送时间
     */
    @GET("/data/appoint/limit")
    Call<ResponseModel> getAppointLimitTime(@Query("store") String store,
                                     @Query("type") String type,
                                     @Query("delivery") String delivery);


    /**
     * 校园圈首页：获取校园圈外卖配送时间-午餐or晚餐
     */
    @GET("/data/appoint/time")
    Call<ResponseModel> getFoodAppointTime(@Query("store") String store,
                                            @Query("type") String type,
                                            @Query("delivery") String delivery);

    /**
     * 校园圈首页：获取校园圈外卖配送时间列表
     */
    @GET("/data/appoint/time/list")
    Call<ResponseModel> getFoodAppointTimeList(@Query("store") String store,
                                           @Query("type") String type,
                                           @Query("delivery") String delivery,
                                           @Query("date") String date);

    /**
     * 校园圈首页：获取食堂中今日剩余售卖数量
     */
    @GET("/order/getTodaySellLimitFoodQuantity")
    Call<ResponseModel> getTodaySellLimitFoodQuantity(@Query("foodId") String foodId);

    /**
     * 获取预约的食堂的标记数量
     */
    @GET("/data/appoint/num")
    Call<ResponseModel> getCanteenAppoint(@Query("canteen") String canteen);

    /**
     * 发布帮吃订单
     */
    @POST("/data/take")
    Call<ResponseModel> publishTakeFood(@Body PublishTakeFoodParams publishTakeFoodParams);

    /**
     * 发布帮吃订单记录
     */
    @GET("/data/take/record")
    Call<ResponseModel> getTakeRecordList(@Query("page") int page,
                                          @Query("limit") int limit);

    /**
     * 帮取流程信息
     */
    @GET("/data/take/info")
    Call<ResponseModel> getTakeProcessInfo(@Query("school") String school);

    /**
     * 可以领取的帮取记录
     */
    @GET("/data/take/list")
    Call<ResponseModel> getCanTakeList(@Query("canteen") String canteen,
                                       @Query("building") String building);

    /**
     * 领取帮取记录
     */
    @GET("/data/take/receive")
    Call<ResponseModel> receiveTakeCoupon(@Query("recordId") String recordId);

    /**
     * 帮取订单-已取餐
     */
    @POST("/order/take/fetch")
    Call<ResponseModel> fetchTakeOrder(@Query("recordId") String recordId);

    /**
     * 帮取订单-完成
     */
    @POST("/order/take/finish")
    Call<ResponseModel> finishTakeOrder(@Query("recordId") String recordId);
    /**
     * 帮取订单-结束
     */
    @POST("/order/take/stop")
    Call<ResponseModel> endTakeOrder(@Query("recordId") String recordId);

    /**
     * 获取用户的身份信息
     */
    @GET("data/school/user")
    Call<ResponseModel> getUserReportInfo();


    /**
     * 添加身份凭证
     */
    @POST("/data/school/user")
    Call<ResponseModel> reportUser(@Body ReportUserInfo reportUserInfo);

    /**
     * 获取绑定第三方的验证码
     */
    @POST("/admin/new/sms/member/other")
    @FormUrlEncoded
    Call<ResponseModel> bindSmsCode(@Field("mobile") String mobile);

    /**
     * 绑定用户
     */
    @POST("/data/member/register/binding")
    Call<ResponseModel> bindUser(@Body UserRegisterInfo userRegisterInfo);

    /**
     * 食堂标记列表
     */
    @GET("/form/eat/canteen")
    Call<ResponseModel> getCanteenMarkList(@Query("school") String school);

    /**
     * 表单列表
     */
    @GET("/form/form/list")
    Call<ResponseModel> getFormList(@Query("school") String school,
                                    @Query("page") int page,
                                    @Query("limit") int limit);

    /**
     * 获取该表单的历史填写状况
     */
    @GET("/form/answer/history")
    Call<ResponseModel> getHistoryRecord(@Query("formId") String formId,
                                         @Query("user") String user,
                                         @Query("month") String month);

    /**
     * 校园圈半价专区-获取店铺信息
     */
    @GET("/data/halfPrice/stores")
    Call<ResponseModel> getHalfPriceStoreList(@Query("school") String school,
                                    @Query("page") int page,
                                    @Query("limit") int limit);


    /**
     * 获取校园圈楼栋信息
     */
    @GET("/data/school/school/building")
    Call<ResponseModel> getBuildingList(@Query("school") String school);

    /**
     * 查询表单某天的填写内容
     */
    @GET("/form/answer/query")
    Call<ResponseModel> getHistoryAnswer(@Query("formId") String formId,
                                         @Query("user") String user,
                                         @Query("dateStr") String dateStr);

    /**
     * 关闭银联分享优惠券
     */
    @GET("/form/activityUnionPay/closeShowCoupon")
    Call<ResponseModel> closeChinaPayShare();

    /**
     * 获取银联分享优惠券金额
     */
    @GET("/form/activityUnionPay/getCouponAmount")
    Call<ResponseModel> getChinaPayShareData();

    /**
     * 开户领现金
     */
    @GET("/form/activityUnionPay/getBankPromotion")
    Call<ResponseModel> getChinaPayAcInfo(@Query("school") String school);

    /**
     * 分享领取余额
     */
    @GET("/form/recharge/coupon")
    Call<ResponseModel> getRechargeShareDialog(@Query("school") String school);

    /**
     * 设置已经领取
     */
    @DELETE("/form/recharge/coupon")
    Call<ResponseModel> closeRechargeShareDialog();

    /**
     * 获取广告栏信息
     */
    @POST("/qcsd/bike/ad")
    Call<ResponseModel> getAdvertisingInfo(@Header("X-Auth-Token") String authorization,@Body RequestBody body);

    /**
     * about
     */
    @POST("/qcsd/about/info")
    Call<ResponseModel> getAboutURL(@Header("X-Auth-Token") String authorization,@Body RequestBody body);

    /**
     * 上传图片
     */
    @POST("/qcsd/image/upload")
    Call<ResponseModel> uploadImage(@Header("X-Auth-Token") String authorization,@Body RequestBody body);

    /**
     * 上传图片到七牛
     */
    @Multipart
    @POST("/apiAdmin/qiniu/upload")
    Call<ResponseModel> uploadImage(@Part MultipartBody.Part part);

    /**
     * 获取支付宝用户信息
     */
    @GET("/data/user/alipay")
    Call<ResponseModel> getAlipayUserInfo(@Query("code") String code,
                                          @Query("appId") String appId);
    /**
     * 获取订单可用优惠券
     */
    @GET("/data/coupon")
    Call<ResponseModel> getOrderCouponList(@Query("state") String state,
                                           @Query("school") String school,
                                           @Query("store") String store,
                                           @Query("money") Integer money);

    /**
     * 获取开启页的图片
     */
    @GET("/apiAdmin/showImage/getShowImageUrl")
    Call<ResponseModel> getSplashImage(@Query("school") String school);

    /**
     * 获取学院列表
     */
    @GET("/data/school/college")
    Call<ResponseModel> getCollegeBySchool(@Query("school") String school);

    /**
     * 获取专业列表
     */
    @GET("/data/school/speciality")
    Call<ResponseModel> getSpecialityByCollege(@Query("college") String college);

    /**
     * 修改手机号
     */
    @PUT("/data/user/phone")
    Call<ResponseModel> changeTel(@Query("phone") String phone,
                                  @Query("code") String code);


    /**
     * 手机号验证码获取
     */
    @POST("/admin/new/sms/delivery")
    @FormUrlEncoded
    Call<ResponseModel> getDeliverySmsCode(@Field("mobile") String mobile, @Header("signature") String signature,
                                           @Header("timestamp") String timestamp, @Header("nonce") String nonce);


    /**
     * 获取骑手注册信息
     */
    @GET("/apiAdmin/delivery_man/check")
    Call<ResponseModel> getDeliveryRegisterInfo();

    /**
     * 注册骑手信息
     */
    @POST("/apiAdmin/delivery_man/register")
    Call<ResponseModel> registerDelivery(@Body RegisterDeliveryParams registerDeliveryParams);

    /**
     * 订单配送轨迹
     */
    @GET("/emap/delivery/track")
    Call<ResponseModel> getDeliveryTracking(@Query("delivery") String delivery,
                                            @Query("startTime") String startTime,
                                            @Query("endTime") String endTime);

    /**
     * 根据学校获取银行推广活动
     */
    @GET("/form/openAccount/getBankPromotionBySchoolId")
    Call<ResponseModel> getBankPromotionBySchoolId(@Query("school") String school);


    /**
     * 获取银行推广快乐卡
     */
    @GET("/form/bankPromotion/happyCard")
    Call<ResponseModel> getHappyCard(@Query("school") String school);

    /**
     * 拼团-马上开团
     */
    @POST("/order/group/startGroup")
    Call<ResponseModel> submitGroupOrder(@Body OrderParamsV orderParams,
                                                    @Query("groupId") String groupId);

    /**
     * 提交秒杀订单
     */
    @POST("/order/kill/submit")
    Call<ResponseModel> submitSecKillOrder(@Body OrderParamsV orderParams);

    /**
     * 拼团-马上参团
     */
    @POST("/order/group/joinGroup")
    Call<ResponseModel> submitJoinGroupOrder(@Body OrderParamsV orderParams,
                                             @Query("groupRecordId") String groupRecordId);

    /**
     * 拼团列表
     */
    @GET("/order/group/query")
    Call<ResponseModel> getGroupPeopleList(@Query("groupGoodsId") String groupGoodsId);

    /**
     * 拼团-详情
     */
    @GET("/order/group/queryGroupById")
    Call<ResponseModel> getGroupDetail(@Query("groupRecordId") String groupRecordId);

    /**
     * 拼团-我的拼团
     */
    @GET("/order/group/queryByUser")
    Call<ResponseModel> getMyGroupList(@Query("userid") String userid,
                                       @Query("page") int page,
                                       @Query("limit") int limit);

    /**
     * 商家主页-零售那里
     */
    @GET("/data/direct/home")
    Call<ResponseModel> getShopperInfo(@Query("school") String school);

    /**
     * 商家主页-搜索下面-前三条数据
     */
    @GET("/data/shop/top/keyword")
    Call<ResponseModel> getShopperFoodKeyWord(@Query("top") int top);


    /**
     * 线下支付订单
     */
    @POST("/order/offline/pay")
    Call<ResponseModel> getOfflinePayOrder(@Body PayParams payParams);


    /**
     * 店铺优惠券
     */
    @GET("/data/coupon/store/{store}")
    Call<ResponseModel> getStoreCouponList(@Path("store") String store);

    /**
     * 追加小费
     */
    @POST("/order/tipPay")
    Call<ResponseModel> appendTip(@Body PayParams payParams);

    /**
     * 分配优惠券
     */
    @PUT("/data/coupon/assign/{define}")
    Call<ResponseModel> assignCouponList(@Path("define") String define);

    /**
     * 设置优惠券已展示
     */
    @PUT("/data/coupon/showed")
    Call<ResponseModel> setCouponShowed(@Query("id") String id);

    /**
     * 获取店铺信息
     */
    @GET("/data/store")
    Call<ResponseModel> getStoreInfo(@Query("store") String store);

    /**
     * 猜你喜欢的店铺
     */
    @GET("/data/home/estimate/shop")
    Call<ResponseModel> guessLikeStore(@Query("school") String school);

    /**
     * 提交报价单
     */
    @POST("/order/haggle/order")
    Call<ResponseModel> submitBargainOrder(@Query("orderNo") String orderNo);

    /**
     * 我的报价单
     */
    @GET("/order/haggle/list")
    Call<ResponseModel> getMyBargainOrder(@Query("page") int page,
                                          @Query("limit") int limit);

    /**
     * 报价单详情
     */
    @GET("/order/haggle/item")
    Call<ResponseModel> getBargainOrderInfo(@Query("orderNo") String orderNo);

    /**
     * 报价单支付
     */
    @POST("/order/haggle/submit")
    Call<ResponseModel> bargainOrderSubmit(@Body OrderParamsV orderParams);
}
