package com.bridatra.bjwl.zhuge;

import com.bridatra.bjwl.order.bean.OrderListInfoV;

/**
 * 追踪事件
 */
public class ZhugeTrackActionImpl extends ZhugeTrackAction {


    /**
     * 点击搜索
     *
     * @param keyword 搜索关键字
     */
    public void actionSearch(String keyword, String source) {
    }


    /**
     * 点击banner
     *
     * @param bannerId   banner id
     * @param bannerName 标题
     */
    public void actionBanner(String source, String bannerName, String bannerId) {
    }


    /**
     * 点击功能区
     *
     * @param source    点击跳转地址
     * @param labelName 功能区名
     */
    public void actionLabel(String source, String labelId, String labelName) {
    }


    /**
     * 点击猜你喜欢
     *
     * @param itemId   商品id
     * @param itemName 商品名
     */
    public void actionGuessLike(String itemId, String itemName) {
    }

    /**
     * 点击为你推荐
     *
     * @param itemId   商品id
     * @param itemName 商品名
     */
    public void actionRecommend(String itemId, String itemName) {
    }

    /**
     * 领取优惠券
     *
     * @param couponName 优惠券名
     * @param couponId   优惠券id
     * @param source     优惠券来源
     */
    public void actionCoupon(String couponName, String couponId, String source) {
    }


    /**
     * 去结算
     *
     * @param shopName 店铺名
     * @param orderNo  订单号
     */
    public void actionDishes(String orderNo, String shopName) {
    }


    /**
     * 注册
     *
     * @param phoneNum     手机号
     * @param registerType 注册类型  手机号/微信/qq
     * @param result       注册结果
     */
    public void actionRegister(String registerType, String phoneNum, boolean result) {
    }

    /**
     * 登录
     *
     * @param loginType   登录类型 手机号/微信/qq
     * @param sessionCode openID
     */
    public void actionLogin(String loginType, String sessionCode) {
    }

    /**
     * 提交订单
     *
     * @param orderInfo 订单信息
     */
    public void actionSubmit(OrderListInfoV orderInfo, String orderNo, String shopName, String source) {
    }

    /**
     * 分享
     *
     * @param shopId   商铺id
     * @param shopName 商铺名
     * @param source   状态
     */
    public void actionShare(String shopName, String shopId, String source) {
    }


    /**
     * 点击导航
     *
     * @param source   跳转地址
     * @param navName  功能区名
     * @param navIndex 功能区的位置 1-4
     */
    public void actionNavigation(String source, String navName, String navIndex) {
    }

    /**
     * 确认支付
     *
     * @param payType    支付类型
     * @param pay        要支付的钱
     * @param restPay    余额
     * @param payOrderNo 支付订单号
     * @param userId     用户id
     * @param schoolName 学校名
     */
    public void actionConfirmPay(String payType, String pay, String restPay, String payOrderNo, String userId, String schoolName) {
    }

    /**
     * 失败支付事件
     *
     * @param payType    支付类型
     * @param pay        要支付的钱
     * @param restPay    余额
     * @param errMsg     错误信息
     * @param userId     用户id
     * @param schoolName 学校名
     */
    public void actionFailPay(String payType, String pay, String restPay, String errMsg, String userId, String schoolName) {
    }

    /**
     * 点击扫一扫
     *
     * @param source   扫描地址
     * @param scanName 扫描名称
     * @param scanId   扫描id
     */
    public void actionScan(String source, String scanName, String scanId) {
    }

    /**
     * 取消支付
     *
     * @param pay        要支付的钱
     * @param restPay    余额
     * @param userId     用户id
     * @param schoolName 学校名
     */
    public void actionCancelPay(String pay, String restPay, String userId, String schoolName) {
    }

    /**
     * 取消订单
     *
     * @param orderNo 取消订单id
     */
    public void actionCancelOrder(String source, String orderNo) {
    }

    /**
     * 消息
     *
     * @param msgType 消息类型
     * @param msgId   消息id
     */
    public void actionMsg(String msgType, String msgId) {
    }

    /**
     * 版本更新
     */
    public void actionVersion(String version) {
    }

    /**
     * Takes only the banner name. Unlike actionBanner, it has no source or id.
     */
    public void actionClickCloudBanner(String bannerName) {
    }

    public void actionClickCloseDialogBtn(String dialogName) {
    }

    /**
     * Takes only the dialog name. Closing the dialog is tracked separately by
     * actionClickCloseDialogBtn.
     */
    public void actionClickDialogBtn(String dialogName) {
    }

    public void actionCloudCouponShare(String couponName) {
    }


    public void actionH5ActivityBtn(String btnName) {
    }

    /**
     * Takes the URL of the H5 page being left.
     */
    public void actionH5Finish(String fromUrl) {
    }

    public void actionH5BtnShare(String urlName) {
    }

    /**
     * Takes the phone number entered on the H5 page.
     */
    public void actionH5Submit(String phone){

    }

    public void actionH5DownloadBtn(String downUrl){

    }

    /**
     * 启动APP
     * @param versionName 版本名
     * @param devId       设备id
     */
    public void actionSplash(String versionName,String devId){

    }
}
