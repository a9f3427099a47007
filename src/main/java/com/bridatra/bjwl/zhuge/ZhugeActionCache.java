/*
 * Holds tracking event names as public string constants, with no logic or state. Each value is the
 * literal text of one user action, such as search, banner click, payment confirm or cancel,
 * sharing or app launch. Several names belong to the H5 and cloud-pay activity pages.
 */
package com.bridatra.bjwl.zhuge;

/**
 * These are compile-time constants, so their strings are inlined into any class that reads them,
 * and changing a value means rebuilding those classes. A value can differ in wording from its
 * Javadoc, as with ACTION_SPLASH, so go by the value.
 */
public class ZhugeActionCache {
    /**
     * 点击搜索
     */
    public static final String ACTION_SEARCH_NAME = "点击搜索";

    /**
     * 点击banner
     */
    public static final String ACTION_BANNER_NAME = "点击banner";

    /**
     * 点击功能区
     */
    public static final String ACTION_LABEL_NAME = "点击功能区";

    /**
     * 点击猜你喜欢
     */
    public static final String ACTION_GUESS_LIKE_NAME = "点击猜你喜欢";

    /**
     * 点击为你推荐
     */
    public static final String ACTION_RECOMMEND_NAME = "点击为你推荐";

    /**
     * 崩溃
     */
    public static final String ACTION_CRASH_NAME = "崩溃";

    /**
     * 领取优惠券
     */
    public static final String ACTION_COUPON_NAME = "领取优惠券";

    /**
     * 去结算
     */
    public static final String ACTION_DISHES_NAME = "去结算";

    /**
     * 取消订单
     */
    public static final String ACTION_CANCEL_ORDER_NAME = "取消订单";

    /**
     * 注册
     */
    public static final String ACTION_REGISTER_NAME = "注册";

    /**
     * 登录
     */
    public static final String ACTION_LOGIN_NAME = "登录";

    /**
     * 提交订单
     */
    public static final String ACTION_SUBMIT_ORDER_NAME = "提交订单";

    /**
     * 分享
     */
    public static final String ACTION_SHARE_NAME = "分享";

    /**
     * 点击导航
     */
    public static final String ACTION_NAVIGATION_NAME = "点击导航";

    /**
     * 确认支付
     */
    public static final String ACTION_PAY_NAME = "确认支付";

    /**
     * 点击扫一扫
     */
    public static final String ACTION_SCAN_NAME = "点击扫一扫";

    /**
     * 取消支付
     */
    public static final String ACTION_CANCEL_PAY_NAME = "取消支付";

    /**
     * 查看消息
     */
    public static final String ACTION_MSG_NAME = "查看消息";


    /**
     * APP版本
     */
    public static final String ACTION_VERSION_NAME = "APP版本";

    /**
     * 点击云闪付活动banner
     */
    public static final String ACTION_CLICK_CLOUD_BANNER = "点击云闪付活动banner";

    /**
     * 点击参与此活动
     */
    public static final String ACTION_CLICK_DIALOG_BTN = "点击参与此活动";

    /**
     * 15元优惠券到账领取并分享
     */
    public static final String ACTION_CLOUD_COUPON_SHARE = "15元优惠券到账领取并分享";

    /**
     * H5 退出页面
     */
    public static final String ACTION_H5_ACTIVITY_FINISH = "退出H5页面";

    /**
     * H5页面分享
     */
    public static final String ACTION_H5_ACTIVITY_SHARE = "H5页面分享";

    /**
     * H5活动页面 参与活动按钮
     */
    public static final String ACTION_H5_ACTIVITY_BTN = "参与活动按钮";

    /**
     * H5点击提交
     */
    public static final String ACTION_H5_SUBMIT_PHONE  ="点击提交";

    /**
     * H5下载云闪付APP按钮
     */
    public static final  String ACTION_H5_DOWNLOAD_BTN = "下载云闪付APP按钮";

    /**
     * 关闭弹窗
     */
    public static final String ACTION_CLOSE_DIALOG = "弹窗关闭";

    /**
     * 启动APP
     */
    public static final String ACTION_SPLASH ="进入系统";


}
