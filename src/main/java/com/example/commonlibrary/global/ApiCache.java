/*
 * Keeps one shared instance that wraps the default MMKV key-value store, along with many string
 * code constants, and turns those codes into Chinese display text. getInstance builds that
 * instance on first use, and its constructor opens the store. The typed put and get methods then
 * write and read the store, and each getter returns a fixed default when a key is missing. Each
 * lookup method compares its input against the constants with TextUtils.equals in a chain of
 * branches, so the first match wins and a null or unknown code falls to that method's default. One
 * theme flag lives only in memory on the instance and is never written to the store.
 */
package com.example.commonlibrary.global;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

/*
 * 作用：存取内存数据
 */

public class ApiCache {

    //微信APPID
    public static final String WX_APP_ID = "WXAppId";
    /**
     * Unlike most constants here, this field is not final and starts empty, so any code can
     * reassign it, and the new value is seen across the whole process.
     */
    public static String PAY_ORDER_TYPE = "";

    public static final String DEVICE_ID = "deviceId";
    public static final String PARTNER_ID = "partnerId";

    //统一支付宿的订单号
    public static final String PREPAYMENT_ORDER_NO = "PrepaymentOrderNo";

    public static final String UNION_ORDER_NO = "unionOrderNo";

    /**
     * 联系商户
     */
    public static final String IS_CONTACT_STORE = "isContactStore";

    //hms的token
    public static final String HMS_TOKEN = "hmsToken";


    public static Gson gson = new Gson();


    public static final String APP_VERSION_NAME = "appVersionName";

    public static final String AGREE_PRIVACY = "AGREE_PRIVACY";

    public static final String ROUTINE = "ROUTINE";
    public static final String FAVOR = "FAVOR";
    public static final String SHOP = "SHOP";
    //周边吃喝玩乐
    public static final String PERIPHERY = "PERIPHERY";
    //周边满减券
    public static final String PERIPHERY_COUPON_FULL = "FULL";
    //周边折扣券
    public static final String PERIPHERY_COUPON_DISCOUNT = "DISCOUNT";
    //周边代金券
    public static final String PERIPHERY_COUPON_VOUCHER = "VOUCHER";
    //商家自配送
    public static final String SHOP_SELF_DELIVERY = "SHOP_SELF_DELIVERY";

    public static final String OFFLINE = "OFFLINE";
    //微信支付
    public static final String WX_PAY = "WECHAT";
    //支付宝支付
    public static final String ALI_PAY = "ALIPAY";
    //云闪付
    public static final String CHINA_PAY = "CHINAPAY";
    //中行支付
    public static final String CHINA_BOC = "BOC";
    //邮储银行
    public static final String CHINA_POSTAL = "PSBC";
    //翼支付
    public static final String BESTPAY_PAY = "BESTPAY";
    //沃支付
    public static final String EPAY_PAY = "EPAY";
    //和包支付
    public static final String CMPAY_PAY = "CMPAY";
    //QQ支付
    public static final String QQ_PAY = "QPAY";
    //公共支付
    public static final String COMMON_PAY = "common";

    //支付渠道
    public static final String TRADE_TYPE = "APP";

    //安卓客户端
    public static final String ANDROID = "ANDROID";

    //进行中订单
    public static final String ORDER_GOING = "OnGoing";
    //退款售后
    public static final String ORDER_REFUND = "Refund";
    //评价订单
    public static final String ORDER_COMMEND = "Commend";
    //全部订单
    public static final String ORDER_ALL = "All";

    //其他
    public static final String ROLE_OTHER = "OTHER";
    //学生
    public static final String ROLE_STUDENT = "STUDENT";
    //教师
    public static final String ROLE_TEACHER = "TEACHER";

    //用户注册
    public static final String USER_REGISTER = "REGISTER";
    public static final String INFO_ADDRESS = "INFO_ADDRESS";
    //跑腿订单
    public static final String ERRANDS_ORDER = "ERRANDS_ORDER";
    //小费支付
    public static final String ERRANDS_TIP = "ERRANDS_TIP";
    //商品订单
    public static final String FOODS_ORDER = "FOODS_ORDER";

    public static final String STORE_NAME = "storeName";
    public static final String STORE_ADDRESS = "storeAddress";
    public static final String STORE_TEL = "storeTel";

    public static final String ERRAND_BASE_FEE = "errandBaseFee";
    public static final String ERRAND_BASE_FEE_RATE = "BaseFeeRate";
    public static final String ERRAND_GRATUITY_FEE_RATE = "gratuityFeeRate";


    public static final String MEMBER = "MEMBER";
    //支持扫描处理的url
    public static final String SCAN_BICYCLE_DOMAIN_NAME = "b.campus-bike.example";

    //扫码类型
    public static final String SCAN_TYPE_PAY = "qrcode/pay";
    public static final String SCAN_TYPE_TABLE = "qrcode/canteen";
    public static final String SCAN_BICYCLE_CODE = "code";

    //拼团
    public static final String BANNER_ACTION_GROUPBUY = "GROUPBUY";

    //秒杀
    public static final String BANNER_ACTION_SECKILL = "SECKILL";

    public static final String BANNER_ACTION_MARKET_STORE = "MARKET_STORE";

    //周边店铺
    public static final String BANNER_ACTION_RIM_STORE = "RIM_STORE";

    public static final String BANNER_ACTION_FOOD_STORE = "FOOD_STORE";

    public static final String BANNER_ACTION_MINI = "GGXCX";

    public static final String BANNER_ACTION_YDXCX = "YDXCX";

    public static final String BANNER_ACTION_RECHARGE_FOOD = "YDCZ";
    public static final String BANNER_ACTION_RECHARGE_OTHER = "YDWCZ";

    public static final String BANNER_ACTION_SXZDGS = "SXZDGS";

    public static final String BANNER_ACTION_WJDC = "WJDC";

    public static final String BANNER_ACTION_HAGGLE = "HAGGLE";

    public static final String BANNER_ACTION_XCXMINI_MINI = "XCXMINI";

    public static final String BANNER_ACTION_GPJL = "GPJL";

    public static final String BANNER_ACTION_GPXD = "GPXD";

    public static final String BANNER_ACTION_H5 = "H5";

    //砍价
    public static final String HAGGLE = "HAGGLE";

    public static final String REPLACE_BUY = "REPLACE_BUY";


    public static final String ORDER_SUBMIT_NORMAL = "normal";
    public static final String ORDER_SUBMIT_GROUP = "GROUP";
    public static final String ORDER_SUBMIT_JOIN = "JOIN";
    public static final String ORDER_SUBMIT_SECKILL = "KILL";
    public static final String ORDER_SUBMIT_SINGLE = "single";
    public static final String ORDER_SUBMIT_COUPON = "COUPON";


    public static final String COUPON_ACTION_NEW = "NEW";
    public static final String COUPON_ACTION_MINE = "NOT_USED";
    public static final String COUPON_ACTION_ORDER = "SATISFY";

    public static final String ROUTINE_BUILDING = "ROUTINE_BUILDING";
    public static final String ROUTINE_GOODS = "ROUTINE_GOODS";
    public static final String ROUTINE_BUILDING_GOODS = "ROUTINE_BUILDING_GOODS";

    public static final String NEARBY_BUY = "NEARBY_BUY";
    public static final String USER_BIND = "BIND";
    public static final String BIG_PROMOTION = "BIG_PROMOTION";

    public static final String FOOD = "FOOD";

    //学校ID
    public static final String USER_SCHOOL_ID = "userSchoolId";

    //学校名称
    public static final String USER_SCHOOL_NAME = "userSchoolName";

    //用户电话
    public static final String USER_TEL = "userTel";

    //外卖配送方式
    public static final String DELIVERY_PLATFORM = "PLATFORM";
    public static final String DELIVERY_CANTEEN = "CANTEEN";
    public static final String DELIVERY_SELF = "SELF";
    public static final String DELIVERY_TAKE = "TAKE";


    public static final String USER_NAME = "userName";
    public static final String USER_ADDRESS = "userAddress";
    public static final String SCHOOL_CONFIG_INFO_CONFIG = "schoolConfigInfo_config";
    //跑腿支付类型
    public static final String PAY_ERRANDS_FIRST = "FIRST";
    public static final String PAY_ERRANDS_APPEND = "APPEND";

    public static final String APPEND_PAY = "append";
    public static final String BARGAIN_ORDER = "bargainOrder";
    public static final String NORMAL_ORDER = "normalOrder";


    public static final String ORDER_DISTYPE_HALF_PRICE = "HALF_PRICE";


    public static final String PLACE_NAME = "placeName";
    public static final String PLACE_ADDRESS = "placeAddress";
    //取货电话
    public static final String PLACE_TEL = "placeTel";

    public static final String DELIVERY_NAME = "deliveryName";
    //取货电话
    public static final String DELIVERY_TEL = "deliveryTel";


    public static final String DIALOG_TIP_FEE = "tipFee";
    public static final String DIALOG_ASSESS_FEE = "assessFee";


    //美食店铺
    public static final String FOOD_TYPE = "takeaway";
    //超市商铺
    public static final String SHOP_TYPE = "direct";


    /**
     * These two fields are not final, unlike their neighbours, so their values can be changed at
     * run time for every reader.
     */
    public static String DELIVERY_TYPE_STR = "deliveryStr";
    public static String DELIVERY_TYPE_COUNT = "deliveryTypeCount";

    //排序方式
    public static final String BY_PRICE_ASC = "price_a";
    public static final String BY_PRICE_DESC = "price_d";
    public static final String BY_SALE = "sale";

    //优惠券类型
    //用户注册成功
    public static final String COUPON_REGISTER = "REGISTER";

    //满减券
    public static final String COUPON_FULL_REDUCTION = "FULL_REDUCTION";
    //配送券
    public static final String COUPON_DELIVERY = "DELIVERY";

    public static final String COUPON_NOT_LIMIT = "NOT_LIMIT";


    //审核状态
    public static final String AUDIT_PASS = "PASS";
    public static final String AUDIT_FAIL = "FAIL";
    public static final String AUDIT_WAIT = "WAIT";


    public static final String FOOD_NOTATION_URL = "foodNotationUrl";

    public static final String PAID_WAIT = "PAID_WAIT";


    //订单状态
    public static final String TYPE_ALL = "";
    /**
     * The order lookup methods below match incoming codes against these states. TYPE_REFUND_APPLY
     * and REFUND_APPLY hold the same text, and so do TYPE_REFUND_ING and REFUND_ING, so either
     * name of a pair matches the same input. TYPE_ALL is the empty string, and no lookup branch
     * tests for it.
     */
    public static final String TYPE_CREATED = "CREATED";
    public static final String TYPE_PAID = "PAID";
    public static final String TYPE_DELIVERY = "DELIVERY";
    public static final String TYPE_DELIVERY_COMPLETE = "DELIVERY_COMPLETE";
    public static final String TYPE_STORE_CONFIRMED = "STORE_CONFIRMED";
    public static final String TYPE_BEE_CONFIRMED = "BEE_CONFIRMED";
    public static final String TYPE_REFUND_APPLY = "REFUND_APPLY";
    public static final String TYPE_REFUNDED = "REFUNDED";
    public static final String TYPE_STORE_READIED = "STORE_READIED";
    public static final String TYPE_REFUND_ING = "REFUND_ING";
    public static final String TYPE_REASSIGN = "REASSIGN";
    public static final String HAVE_EXPIRED = "HAVE_EXPIRED";
    public static final String TYPE_ORDER_INVALID = "ORDER_INVALID";
    public static final String TYPE_STORE_UNCONFIRMED = "STORE_UNCONFIRMED";
    public static final String TYPE_ORDER_GROUPING = "GROUPING";
    public static final String TYPE_ORDER_GROUPED= "GROUPED";
    public static final String FINISH = "FINISH";
    public static final String CLOSE_END = "CLOSE_END";
    public static final String REFUND_APPLY = "REFUND_APPLY";
    public static final String REFUND_ING = "REFUND_ING";
    public static final String REFUND_FAIL = "REFUND_FAIL";

    //取餐订单状态
    public static final String TYPE_WAIT_TAKE = "WAIT_TAKE";
    public static final String TYPE_CREATE_TAKE = "CREATE";

    /**
     * Holds the same text as TYPE_ORDER_INVALID. The input "ORDER_INVALID" therefore reads as
     * cancelled in getErrandOrderState but as expired in getOrderState.
     */
    public static final String ERRAND_ORDER_INVALID = "ORDER_INVALID";


    public static final String GROUP_WAITING = "WAITING";
    public static final String GROUP_DISMISS = "DISMISS";
    public static final String GROUP_SUCCESS = "SUCCESS";

    //跑腿
    public static final String ERRAND = "ERRANDS";
    //跑腿-取
    public static final String ERRANDS_FETCH = "fetch";
    //跑腿-买
    public static final String ERRANDS_BUY = "buy";
    //跑腿-送
    public static final String ERRANDS_SEND = "send";
    //跑腿-快递
    public static final String ERRANDS_EXPRESS = "express";


    //自行车租赁 故障类型
    public static final String[] FAULT_PARTS = new String[]{"车锁坏了", "刹车坏了", "车座坏了", "脚踏坏了", "手把坏了", "车轮坏了", "链条坏了", "二维码坏了", "其他"};

    //申诉类型
    public static final String[] APPEAL_TYPE = new String[]{"车辆故障", "忘记关锁", "关锁依然计费", "管理费申诉", "其他"};

    //自行车
    public static final String BICYCLE = "BICYCLE";

    /**
     * Set on the first getInstance call and kept for the life of the process.
     */
    private static ApiCache mInstance = null;
    /**
     * Default MMKV store behind every put, get, remove and clear call below.
     */
    private MMKV mKV;

    /**
     * Kept only in this field and never written to mKV, so it is false again in every new process
     * until setBlackSkin(true) is called.
     */
    private boolean isBlackSkin = false;

    /**
     * Protected rather than private, so a subclass or code in this package can create more
     * instances. Each of them opens the default store in the same way. MMKV must be initialized
     * before this runs, or defaultMMKV fails.
     */
    protected ApiCache() {
        mKV = MMKV.defaultMMKV();
    }

    public boolean isBlackSkin() {
        return isBlackSkin;
    }

    public void setBlackSkin(boolean blackSkin) {
        isBlackSkin = blackSkin;
    }

    /**
     * Synchronized, so two threads calling this for the first time at once still get a single
     * instance. The price is a lock taken on every call, even after the instance exists.
     */
    public static synchronized ApiCache getInstance() {
        if (mInstance == null) {
            mInstance = new ApiCache();
        }
        return mInstance;
    }


    /**
     * Chains commit() on the Editor that MMKV's putString returns. putInt, putBoolean, putIsFirst
     * and removeString below follow the same pattern.
     */
    public void putString(String key, String value) {
        mKV.putString(key, value).commit();
    }

    /**
     * A missing key gives "", so callers cannot tell an absent key from a stored empty string.
     */
    public String getString(String key) {
        return mKV.getString(key, "");
    }

    public void putInt(String key, int value) {
        mKV.putInt(key, value).commit();
    }

    /**
     * A missing key gives 0, the same result as a stored zero.
     */
    public int getInt(String key) {
        return mKV.getInt(key, 0);
    }

    public void putBoolean(String key, boolean value) {
        mKV.putBoolean(key, value).commit();
    }

    /**
     * A missing key gives false, the same result as a stored false.
     */
    public boolean getBoolean(String key) {
        return mKV.getBoolean(key, false);
    }

    /**
     * Stored under a fixed key through putBoolean, so getSchoolHalfConfig reads false until this
     * has been called with true.
     */
    public void putSchoolHalfConfig(boolean flag) {
        putBoolean("schoolConfigHalf", flag);
    }

    public boolean getSchoolHalfConfig() {
        return getBoolean("schoolConfigHalf");
    }

    /**
     * Uses its own fixed key "isNewFirst" instead of a key from the caller.
     */
    public void putIsFirst(boolean first) {
        mKV.putBoolean("isNewFirst", first).commit();
    }

    public boolean getIsFirst() {
        // Defaults to true, unlike getBoolean, so a fresh store reports a first run until
        // putIsFirst(false) is written.
        return mKV.getBoolean("isNewFirst", true);
    }

    public void putFloat(String key, float value) {
        mKV.putFloat(key, value);
    }

    public float getFloat(String key) {
        // A missing key gives 0f.
        return mKV.getFloat(key, 0);
    }

    /**
     * MMKV removes by key alone, so this deletes the value under the key whatever its type, not
     * only strings.
     */
    public void removeString(String key) {
        mKV.remove(key).commit();
    }

    //清除
    public void clear() {
        // Wipes every key in the default store, including "isNewFirst", so getIsFirst returns true
        // again afterwards. The in-memory isBlackSkin flag is not touched.
        mKV.clear();
    }


    /**
     * Maps a takeaway or goods order state to a short status label, and returns "" for null or
     * unknown codes. Several codes share a label. "PAID" and "PAID_WAIT" both read as waiting for
     * the store to accept, and "STORE_CONFIRMED", "REASSIGN" and "STORE_READIED" all read as
     * waiting for a rider. "REASSIGN" is caught by the STORE_CONFIRMED branch because branches are
     * tested top to bottom.
     */
    public String getOrderState(String orderState) {
        String state = "";

        if (TextUtils.equals(orderState, TYPE_CREATED)) {
            state = "待支付";
        } else if (TextUtils.equals(orderState, TYPE_PAID) || TextUtils.equals(orderState, PAID_WAIT)) {
            state = "等待商家接单";
        } else if (TextUtils.equals(orderState, TYPE_DELIVERY)) {
            state = "骑手配送中";
        } else if (TextUtils.equals(orderState, TYPE_DELIVERY_COMPLETE)) {
            state = "配送完成";
        } else if (TextUtils.equals(orderState, TYPE_STORE_CONFIRMED) || TextUtils.equals(orderState, TYPE_REASSIGN)) {
            state = "待骑手接单";
        } else if (TextUtils.equals(orderState, TYPE_BEE_CONFIRMED)) {
            state = "待骑手取餐";
        } else if (TextUtils.equals(orderState, TYPE_REFUND_APPLY)) {
            state = "退款申请中";
        } else if (TextUtils.equals(orderState, TYPE_REFUNDED)) {
            state = "退款完成";
        } else if (TextUtils.equals(orderState, TYPE_STORE_READIED)) {
            state = "待骑手接单";
        } else if (TextUtils.equals(orderState, TYPE_REFUND_ING)) {
            state = "退款申请中";
        } else if (TextUtils.equals(orderState, TYPE_ORDER_INVALID)) {
            state = "订单已过期";
        } else if (TextUtils.equals(orderState, REFUND_APPLY)) {
            state = "退款申请中";
        } else if (TextUtils.equals(orderState, REFUND_FAIL)) {
            state = "退款被拒绝";
        } else if (TextUtils.equals(orderState, FINISH)) {
            state = "订单已完成";
        } else if (TextUtils.equals(orderState, CLOSE_END)) {
            state = "订单已关闭";
        } else if (TextUtils.equals(orderState, TYPE_STORE_UNCONFIRMED)) {
            state = "商家拒绝接单";
        } else if (TextUtils.equals(orderState, TYPE_ORDER_GROUPING)) {
            state = "正在拼团";
        } else if (TextUtils.equals(orderState, TYPE_ORDER_GROUPED)) {
            state = "等待商家接单";
        } else if (TextUtils.equals(orderState, TYPE_REASSIGN)) {
            state = "商家已接单";
        }

        return state;
    }


    /**
     * Runs the same branches in the same order as getOrderState and returns a longer hint for the
     * same state, so a screen can show a title and a hint side by side. Add any new state to both
     * methods. Null or unknown codes give "".
     */
    public String getOrderStateDesc(String orderState) {
        String desc = "";

        if (TextUtils.equals(orderState, TYPE_CREATED)) {
            desc = "请在规定时间内完成订单支付，超时订单将自动取消";
        } else if (TextUtils.equals(orderState, TYPE_PAID) || TextUtils.equals(orderState, PAID_WAIT)) {
            desc = "请等待商家接单...";
        } else if (TextUtils.equals(orderState, TYPE_DELIVERY)) {
            desc = "骑手正拼命赶路中，请您耐心等待...";
        } else if (TextUtils.equals(orderState, TYPE_DELIVERY_COMPLETE)) {
            desc = "祝您用餐愉快...";
        } else if (TextUtils.equals(orderState, TYPE_STORE_CONFIRMED) || TextUtils.equals(orderState, TYPE_REASSIGN)) {
            desc = "商家已接单，等待骑手接单，骑手接单后商家为您备餐";
        } else if (TextUtils.equals(orderState, TYPE_BEE_CONFIRMED)) {
            desc = "骑手已接单，正在赶往商家取餐，请耐心等待";
        } else if (TextUtils.equals(orderState, TYPE_REFUND_APPLY)) {
            desc = "退款申请中，请耐心等待...";
        } else if (TextUtils.equals(orderState, TYPE_REFUNDED)) {
            desc = "退款已完成，请记得查看退款金额是否到账";
        } else if (TextUtils.equals(orderState, TYPE_STORE_READIED)) {
            desc = "商家已接单，等待骑手接单，骑手接单后，商家为您备餐";
        } else if (TextUtils.equals(orderState, TYPE_REFUND_ING)) {
            desc = "退款中，请耐心等待...";
        } else if (TextUtils.equals(orderState, TYPE_ORDER_INVALID)) {
            desc = "该订单已经过期了，请重新购买";
        } else if (TextUtils.equals(orderState, REFUND_APPLY)) {
            desc = "退款申请中，请耐心等待...";
        } else if (TextUtils.equals(orderState, REFUND_FAIL)) {
            desc = "退款被拒绝，请及时联系商家沟通";
        } else if (TextUtils.equals(orderState, FINISH)) {
            desc = "亲，可以再来一单哦";
        } else if (TextUtils.equals(orderState, CLOSE_END)) {
            desc = "亲，可以再来一单哦";
        } else if (TextUtils.equals(orderState, TYPE_STORE_UNCONFIRMED)) {
            desc = "商家拒绝接单";
        } else if (TextUtils.equals(orderState, TYPE_ORDER_GROUPING)) {
            desc = "正在拼团，可以邀请好友参团拼单...";
        } else if (TextUtils.equals(orderState, TYPE_ORDER_GROUPED)) {
            desc = "请等待商家接单...";
        } else if (TextUtils.equals(orderState, TYPE_REASSIGN)) {
            desc = "商家已接单";
        }

        return desc;
    }



    /**
     * Errand orders split the two paid codes that getOrderState merges. PAID_WAIT gives waiting
     * for the store, while PAID gives waiting for a rider to accept. "BEE_CONFIRMED" reads as the
     * rider picking up, not collecting a meal. Codes not listed, including the refund states, give
     * "".
     */
    public String getErrandOrderState(String orderState) {
        String state = "";

        if (TextUtils.equals(orderState, TYPE_CREATED)) {
            state = "待支付";
        } else if (TextUtils.equals(orderState, PAID_WAIT)) {
            state = "等待商家接单";
        } else if (TextUtils.equals(orderState, TYPE_PAID)) {
            state = "骑手待接单";
        } else if (TextUtils.equals(orderState, TYPE_BEE_CONFIRMED)) {
            state = "骑手取货中";
        } else if (TextUtils.equals(orderState, TYPE_DELIVERY)) {
            state = "骑手配送中";
        } else if (TextUtils.equals(orderState, TYPE_DELIVERY_COMPLETE)) {
            state = "配送完成";
        } else if (TextUtils.equals(orderState, FINISH)) {
            state = "订单完成";
        } else if (TextUtils.equals(orderState, CLOSE_END)) {
            state = "订单关闭";
        } else if (TextUtils.equals(orderState, ERRAND_ORDER_INVALID)) {
            state = "订单已取消";
        }

        return state;
    }

    public String getErrandOrderStateDesc(String orderState) {
        // The thank-you text set here is always overwritten. Every branch assigns desc, and the
        // final else sets "" for null or unknown codes.
        String desc = "感谢您使用校园帮，期待您再次使用。";
        if (TextUtils.equals(orderState, TYPE_CREATED)) {
            desc = "请在规定时间内完成订单支付，超时订单将自动取消";
        } else if (TextUtils.equals(orderState, PAID_WAIT)) {
            desc = "请等待商家接单...";
        } else if (TextUtils.equals(orderState, TYPE_PAID)) {
            desc = "正在为您拼命寻找骑手中，请耐心等待...";
        } else if (TextUtils.equals(orderState, TYPE_BEE_CONFIRMED)) {
            desc = "骑手正拼命赶路中，请您耐心等待...";
        } else if (TextUtils.equals(orderState, TYPE_DELIVERY)) {
            desc = "骑手正拼命赶路中，请您耐心等待...";
        } else if (TextUtils.equals(orderState, TYPE_DELIVERY_COMPLETE)) {
            desc = "骑手已送达，请检查您的物品";
        } else if (TextUtils.equals(orderState, FINISH)) {
            // FINISH and CLOSE_END both end on the same thank-you text set as the initial value.
            desc = "感谢您使用校园帮，期待您再次使用。";
        } else if (TextUtils.equals(orderState, CLOSE_END)) {
            desc = "感谢您使用校园帮，期待您再次使用。";
        } else if (TextUtils.equals(orderState, ERRAND_ORDER_INVALID)) {
            desc = "订单超时，订单已取消";
        } else {
            desc = "";
        }
        return desc;
    }

    /**
     * Labels for local-service orders. The same code can read differently here than in
     * getOrderState. CLOSE_END means redeemed here but closed there, and PAID means ready to use
     * instead of waiting for the store. HAVE_EXPIRED is matched only by this method and
     * getPeripheryStateDesc.
     */
    public String getPeripheryState(String orderState) {
        String state = "";

        if (TextUtils.equals(orderState, TYPE_CREATED)) {
            state = "待支付";
        } else if (TextUtils.equals(orderState, TYPE_PAID)) {
            state = "待使用";
        } else if (TextUtils.equals(orderState, FINISH)) {
            state = "已完成";
        } else if (TextUtils.equals(orderState, HAVE_EXPIRED)) {
            state = "已过期";
        } else if (TextUtils.equals(orderState, CLOSE_END)) {
            state = "已核销";
        }

        return state;
    }


    /**
     * Covers only the four refund codes. For example, "REFUND_ING" gives the in-progress label,
     * and any other code, including a normal order state, gives "".
     */
    public String getRefundState(String orderState) {
        String state = "";

        if (TextUtils.equals(orderState, TYPE_REFUNDED)) {
            state = "退款已完成";
        } else if (TextUtils.equals(orderState, TYPE_REFUND_ING)) {
            state = "退款中";
        } else if (TextUtils.equals(orderState, REFUND_APPLY)) {
            state = "申请退款申请中";
        } else if (TextUtils.equals(orderState, REFUND_FAIL)) {
            state = "退款失败";
        }

        return state;
    }

    /**
     * Mirrors getPeripheryState branch for branch, so the two should change together.
     */
    public String getPeripheryStateDesc(String orderState) {
        String desc = "";

        if (TextUtils.equals(orderState, TYPE_CREATED)) {
            desc = "尽快完成支付，超时订单将自动取消";
        } else if (TextUtils.equals(orderState, TYPE_PAID)) {
            desc = "请尽快到店使用哦~";
        } else if (TextUtils.equals(orderState, FINISH)) {
            desc = "订单已完成";
        } else if (TextUtils.equals(orderState, HAVE_EXPIRED)) {
            desc = "已过期";
        } else if (TextUtils.equals(orderState, CLOSE_END)) {
            desc = "已核销";
        }
        return desc;
    }

    /**
     * Static, unlike the other label methods, so it works without getInstance. The errand codes
     * are lowercase and TextUtils.equals is case-sensitive. "buy" gives a label, but "BUY" gives
     * "".
     */
    public static String getErrandsTypeStr(String errandsType) {
        String type = "";
        if (TextUtils.equals(errandsType, ERRANDS_BUY)) {
            type = "帮我买";
        } else if (TextUtils.equals(errandsType, ERRANDS_EXPRESS)) {
            type = "取快递";
        } else if (TextUtils.equals(errandsType, ERRANDS_SEND)) {
            type = "帮我送";
        } else if (TextUtils.equals(errandsType, ERRANDS_FETCH)) {
            type = "帮我取";
        }
        return type;
    }

    /**
     * Returns as soon as a branch matches. COMMON_PAY, OFFLINE and any other code not listed give
     * "". For example, "ALIPAY" gives the second label and "common" gives "".
     */
    public String getPayName(String pay) {
        if (TextUtils.equals(pay, ApiCache.WX_PAY)) {
            return "微信支付";
        } else if (TextUtils.equals(pay, ApiCache.ALI_PAY)) {
            return "支付宝支付";
        } else if (TextUtils.equals(pay, ApiCache.CHINA_PAY)) {
            return "云闪付";
        } else if (TextUtils.equals(pay, ApiCache.CHINA_BOC)) {
            return "中行支付";
        } else if (TextUtils.equals(pay, ApiCache.CHINA_POSTAL)) {
            return "邮储银行";
        } else if (TextUtils.equals(pay, ApiCache.BESTPAY_PAY)) {
            return "翼支付";
        } else if (TextUtils.equals(pay, ApiCache.EPAY_PAY)) {
            return "沃支付";
        } else if (TextUtils.equals(pay, ApiCache.CMPAY_PAY)) {
            return "和包支付";
        } else if (TextUtils.equals(pay, ApiCache.QQ_PAY)) {
            return "QQ支付";
        }
        return "";
    }

    /**
     * Compares against the literal strings "WAIT", "ING" and "END", not against class constants.
     * Anything else, including null, gives "".
     */
    public String getSceneDesc(String type) {
        String text = "";
        if (TextUtils.equals(type, "WAIT")) {
            text = "即将开场";
        } else if (TextUtils.equals(type, "ING")) {
            text = "正在疯抢";
        } else if (TextUtils.equals(type, "END")) {
            text = "已结束";
        }
        return text;
    }

    /**
     * Group-buy states use "WAITING", which differs from AUDIT_WAIT's "WAIT", so audit codes
     * passed here give "".
     */
    public String getGroupOrderState(String state) {
        String text = "";
        if (TextUtils.equals(state, GROUP_WAITING)) {
            text = "等待成团";
        } else if (TextUtils.equals(state, GROUP_DISMISS)) {
            text = "未成团";
        } else if (TextUtils.equals(state, GROUP_SUCCESS)) {
            text = "已成团";
        }
        return text;
    }

    public String getTakeOrderState(String state) {
        String text = "";
        // TYPE_CREATE_TAKE is "CREATE", not "CREATED", so the general TYPE_CREATED code gives ""
        // here.
        if (TextUtils.equals(state, TYPE_CREATE_TAKE)) {
            text = "进行中";
        } else if (TextUtils.equals(state, TYPE_WAIT_TAKE)) {
            text = "待取餐";
        } else if (TextUtils.equals(state, TYPE_DELIVERY)) {
            // The shared DELIVERY code is labelled as waiting for delivery here, while
            // getOrderState labels it as a rider delivering.
            text = "待配送";
        } else if (TextUtils.equals(state, FINISH)) {
            text = "已结束";
        }
        return text;
    }

    public String getCouponDesc(String couponType) {
        // Starts from a generic coupon label, so unlike the other lookups this method never
        // returns "". Null, unknown codes and NOT_LIMIT, whose branch assigns nothing, all keep
        // this label.
        String desc = "优惠券";
        if (TextUtils.equals(couponType, COUPON_REGISTER)) {
            desc = "注册券";
        } else if (TextUtils.equals(couponType, COUPON_FULL_REDUCTION)) {
            desc = "满减券";
        } else if (TextUtils.equals(couponType, COUPON_DELIVERY)) {
            desc = "配送券";
        } else if (TextUtils.equals(couponType, COUPON_NOT_LIMIT)) {
        }
        return desc;
    }

    /**
     * Matches the local-service coupon codes "FULL", "DISCOUNT" and "VOUCHER". "FULL_REDUCTION"
     * from getCouponDesc does not match "FULL" and gives "".
     */
    public String getPeripheryCouponDesc(String couponType) {
        String desc = "";
        if (TextUtils.equals(couponType, PERIPHERY_COUPON_FULL)) {
            desc = "满减券";
        } else if (TextUtils.equals(couponType, PERIPHERY_COUPON_DISCOUNT)) {
            desc = "折扣券";
        } else if (TextUtils.equals(couponType, PERIPHERY_COUPON_VOUCHER)) {
            desc = "代金券";
        }
        return desc;
    }

    //错误的， 返回错误信息
    public String fomartErrorMsg(String errorMsg) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(errorMsg);
            msg = jsonObject.getString("errorMessage");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    //退款类型 0、提交 1、商家同意 2、微信、支付宝、云闪付退款
    public static String getRefundDesc(int refundId) {
        String desc = "";
        switch (refundId) {
            case 0:
                desc = "退款申请已提交";
                break;
            case 1:
                desc = "商家同意退款";
                break;
            case 2:
                desc = "收款方（微信、支付宝、云闪付）受理退款";
                break;
            default:

                break;
        }
        return desc;
    }
}
