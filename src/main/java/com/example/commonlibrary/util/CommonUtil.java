/*
 * Static helpers shared across screens. Resource lookups go through the application object from
 * LibBaseApplication, so they only work once that application exists. The two click-throttle
 * methods share one static timestamp, so their calls affect each other. The rest turn raw values
 * into view state: order buttons, coupon backgrounds, refund labels, bottom-navigation badges,
 * money input rules on an EditText and popup height. Cached auth data is read from ApiCache as
 * JSON and parsed with its shared Gson instance.
 */
package com.example.commonlibrary.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;
import com.example.commonlibrary.R;
import com.example.commonlibrary.base.LibBaseApplication;
import com.example.commonlibrary.bean.UserAuthInfo;
import com.example.commonlibrary.global.ApiCache;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 描述:公共工具类
 */
public class CommonUtil {
    // 防止快速点击
    private static long lastClickTime;
    /**
     * Window in milliseconds used by isFastClick; isNotFastClick takes its own window instead.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static Pattern CONTAINSPACE = Pattern.compile("\\s+");


    /**
     * Uses the application context rather than an Activity, so the resource getters below never
     * hold on to a screen.
     */
    private static Context getContext() {
        return LibBaseApplication.getApplication();
    }

    /**
     * 获取颜色
     *
     * @param color
     * @return
     */
    public static int getColor(int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    /**
     * 获取drawable
     *
     * @param drawable
     * @return
     */
    public static Drawable getDrawable(int drawable) {
        return ContextCompat.getDrawable(getContext(), drawable);
    }

    /**
     * Only null or zero length counts as empty; a string of spaces such as " " is not empty here.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * 获取尺寸
     *
     * @param res
     * @return
     */
    public static int getDimens(int res) {
        return getContext().getResources().getDimensionPixelSize(res);
    }

    public static String getString(String text) {
        // Returns "" when Kits.Empty.check reports the text as empty, otherwise the text
        // unchanged, so callers can pass the result straight to setText.
        return Kits.Empty.check(text) ? "" : text;
    }

    public static String getString(String text, String defaultContent) {
        // Falls back to defaultContent, and to "" when that is empty too.
        if (Kits.Empty.check(text))
            return Kits.Empty.check(defaultContent) ? "" : defaultContent;
        else
            return text;
    }

    public static String getString(int resId) {
        return getContext().getResources().getString(resId);
    }

    public static String[] cutString(String data) {
        // Starts as an empty array, which is returned for null or empty input and for input
        // without a slash.
        String[] result = {};
        if (!TextUtils.isEmpty(data)) {
            int index = data.indexOf("/");
            if (-1 != index) {
                // The slash itself is kept: "a/b|c" gives index 1, substring "/b|c", and the split
                // yields ["/b", "c"].
                String substring = data.substring(index, data.length());
                result = substring.split("\\|");
            }
        }
        return result;
    }

    public static boolean isNoNull(String str) {
        // str must not be null, because trim is called on it directly.
        String trim = str.trim();
        // Blank input and the literal word null in any case are rejected: " NULL " trims to "NULL"
        // and returns false.
        if (TextUtils.isEmpty(trim)) {
            return false;
        } else
            return !"null".equalsIgnoreCase(trim);
    }

    /**
     * 距上次点击是否已超过1秒
     *
     * @return
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        // True means the tap is allowed. The first call always passes because lastClickTime starts
        // at 0.
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Every call records its time, rejected ones included. Taps at 0, 600 and 1300 ms give
        // true, false, false, because the 1300 tap is only 700 ms after the 600 one.
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * The caller sets the window instead of the 1000 ms constant. This shares
     * lastClickTime with isFastClick, so a call to either one restarts the window for both.
     */
    public static boolean isNotFastClick(int minClickDelayTime) {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        // With a 500 ms window, taps at 0 and 600 ms both pass; the first call always passes since
        // lastClickTime starts at 0.
        if ((currentClickTime - lastClickTime) >= minClickDelayTime) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /***
     * 获取用户认证信息
     */
    public static UserAuthInfo getUserAuthInfo() {
        // Auth info is kept as a JSON string under the key "userAuthInfo". Null is returned when
        // nothing is stored, and Gson throws if the stored text is not valid JSON.
        String userAuthInfo = ApiCache.getInstance().getString("userAuthInfo");
        if (!TextUtils.isEmpty(userAuthInfo)) {
            return ApiCache.gson.fromJson(userAuthInfo, UserAuthInfo.class);
        }
        return null;
    }

    /**
     * 判断两个经纬度是否相等
     *
     * @param firstLatLng
     * @param secondLatLng
     */
    public static boolean isLatlngEqual(LatLng firstLatLng, LatLng secondLatLng) {
        // Compares the raw doubles exactly, with no tolerance; both arguments must be non-null.
        return (firstLatLng.latitude == secondLatLng.latitude && firstLatLng.longitude == secondLatLng
                .longitude);

    }

    //当前时间23小时--24点
    public static String getCountMS(String payTime){
        long payMills = Kits.Date.getMills(payTime);
        long delaTime = 0;
        long atStartTime = Kits.Date.getEndTimeMills(23, 0, 0);
        long atEndTime = Kits.Date.getEndTimeMills(23, 59, 59);
        // Both bounds are strict, so a payment exactly on either mark gets no countdown. A payment
        // at 23:30:00 leaves 1,799,000 ms to the later mark, which Kits.Date.getMs formats.
        if (payMills > atStartTime && payMills < atEndTime){
            delaTime = atEndTime - payMills;
        }
        if (delaTime>0){
            return Kits.Date.getMs(delaTime);
        }
        return "";
    }

    public static List<String> getPicUrl(String data) {
        List<String> list = new ArrayList<>();
        if (Kits.Empty.check(data)) return list;
        // String.split drops trailing empty pieces, so "a,b," gives [a, b], but ",a" gives ["",
        // a]. Pieces are not trimmed.
        if (data.contains(",")) {
            list.addAll(Arrays.asList(data.split(",")));
        } else {
            list.add(data);
        }
        return list;
    }

    /**
     * Maps an order state to one action button: 0 pay, 1 cancel order, 2 confirm pickup, 3 delete,
     * 4 hide. States other than 0–4 leave visibility as it was.
     */
    public static void setButtonView(int state, TextView tvState) {
        // Any state outside 0–3 keeps these defaults: empty text, no background and white text.
        int textColor = Color.WHITE;
        Drawable background = null;
        String buttonText = "";
        if (state == 0) {
            background = CommonUtil.getDrawable(R.drawable.shape_corner_ffbb33_17);
            textColor = CommonUtil.getColor(R.color.color_323332);
            tvState.setVisibility(View.VISIBLE);
            buttonText = "去付款";
        } else if (1 == state) {
            background = CommonUtil.getDrawable(R.drawable.shape_stroke_a0a2a0_17);
            textColor = CommonUtil.getColor(R.color.color_a0a2a0);
            tvState.setVisibility(View.VISIBLE);
            buttonText = "取消订单";
        } else if (2 == state) {
            textColor = CommonUtil.getColor(R.color.white);
            background = CommonUtil.getDrawable(R.drawable.shape_corner_1f995b_17);
            tvState.setVisibility(View.VISIBLE);
            buttonText = "确认提货";
        } else if (3 == state) {
            background = CommonUtil.getDrawable(R.drawable.shape_stroke_a0a2a0_17);
            textColor = CommonUtil.getColor(R.color.color_a0a2a0);
            tvState.setVisibility(View.VISIBLE);
            buttonText = "删除";
        } else if (4 == state) {
            tvState.setVisibility(View.GONE);
        }
        // The state int is stored as the view's tag, so code that reads the tag later gets the
        // same value the styling was built from.
        tvState.setTag(state);
        tvState.setText(buttonText);
        tvState.setBackground(background);
        tvState.setTextColor(textColor);
    }

    public static void actionCall(String title, String phone, Activity activity) {
        // Nothing is dialed until the dialog's call action fires. ACTION_DIAL only opens the
        // dialer with the number filled in, so no call permission is involved.
        LibCallBottomSheetDialog  bottomSheetDialog = new LibCallBottomSheetDialog(activity);
        bottomSheetDialog.initData(phone, title, true);
        bottomSheetDialog.setCallActionListener(() -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        });
        bottomSheetDialog.show();
    }

    /**
     * a、第一个数字不能为小数点
     * c、限制仅仅输入小数点后两位
     * d、限制整数部分最多输入九位
     * e、禁止输入0开头除非第二位是小数点“.”
     */
    public static void afterDotTwo(EditText editText, boolean isLimitSize) {
        // Each setText below fires this watcher again with the rewritten text. The rules are
        // checked in order: integer length, then decimals, then a leading zero.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When size limiting is on, the empty field uses 16sp and any content switches it
                // to 30sp.
                if (isLimitSize){
                    if (s.length() == 0){
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                    }else {
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
                    }
                }

                //整数部分最多九位
                if (s.toString().contains(".")) {
                    // The integer part is cut to nine digits and the decimals are kept:
                    // "1234567890.5" has the dot at index 10 and becomes "123456789.5", with the
                    // cursor at 9.
                    if (s.toString().indexOf(".") > 9) {
                        s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                        editText.setText(s);
                        editText.setSelection(9);
                    }
                } else {
                    // Without a dot the whole text is capped: "1234567890" becomes "123456789".
                    if (s.toString().length() > 9) {
                        s = s.toString().subSequence(0, 9);
                        editText.setText(s);
                        editText.setSelection(9);
                    }
                }

                // Keeps at most two decimals: "3.14159" has length 7 and the dot at 1, so 7-1-1 =
                // 5 > 2, and it is cut to index 4, giving "3.14".
                if (s.toString().contains(".") && ((s.length() - 1 - s.toString().indexOf(".")) > 2)) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }

                //如果第一个字符为0  则第二个字符必须为小数点
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editText.getText().toString().trim() != null && !editText.getText()
                        .toString().trim().equals("")) {
                    // A leading dot gets a zero in front, so ".5" becomes "0.5" and the cursor is
                    // placed at 1.
                    if (editText.getText().toString().trim().substring(0, 1).equals(".")) {
                        editText.setText("0" + editText.getText().toString().trim());
                        editText.setSelection(1);
                    }
                }
            }
        });
    }

    public static void showAsDropDown(PopupWindow window, View anchor, int x, int y) {
        // From API 24, the height is set to the screen height minus the anchor's visible bottom
        // minus y. On a 1920 px screen with the anchor bottom at 400 and y 0, that gives 1520.
        // Older versions keep the window's own height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom - y;
            window.setHeight(height);
        }
        window.showAsDropDown(anchor, x, y);
    }

    /**
     * 设置badge
     *
     * @param itemPosition
     * @param unReadNum
     */
    public static void displayItemNum(BottomNavigationView mBottomNavigationView, int itemPosition, int unReadNum) {
        // Any exception, such as a cast failing because the view hierarchy differs, is printed and
        // swallowed, so badge updates never crash the caller.
        try {
            if (itemPosition > mBottomNavigationView.getItemIconSize() || itemPosition < 0) {
                return;
            }
            // The first child of the navigation view is taken as its menu view, and that menu's
            // child at itemPosition as the item.
            BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) mBottomNavigationView.getChildAt(0);
            BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(itemPosition);
            // The badge is expected to be the item's fourth child. getChildAt returns null when
            // there is none, and then the badge layout is inflated and appended once, so later
            // calls reuse it.
            View badge = itemView.getChildAt(3);
            if (badge == null) {
                badge = LayoutInflater.from(mBottomNavigationView.getContext()).inflate(R.layout.bottom_bar_item_badge, bottomNavigationMenuView, false);
                itemView.addView(badge);
            }
            TextView tvMsgCount = badge.findViewById(R.id.tv_msg_count);
            // Zero or negative counts hide the badge text, 1–99 show the number, and anything
            // above 99, such as 150, shows "99+".
            if (unReadNum <= 0) {
                tvMsgCount.setVisibility(View.GONE);
                tvMsgCount.setText(String.format("%s", unReadNum));
            } else {
                tvMsgCount.setVisibility(View.VISIBLE);
                if (unReadNum > 99) {
                    tvMsgCount.setText(String.format("%s+", 99));
                } else {
                    tvMsgCount.setText(String.format("%s", unReadNum));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the same badge lookup and inflation as displayItemNum, but only shows or hides the
     * badge text by login state. The existing text is left as it is.
     */
    public static void displayItemIcon(BottomNavigationView mBottomNavigationView, int itemPosition, boolean isLogin) {
        try {
            if (itemPosition > mBottomNavigationView.getItemIconSize() || itemPosition < 0) {
                return;
            }
            BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) mBottomNavigationView.getChildAt(0);
            BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(itemPosition);
            View badge = itemView.getChildAt(3);
            if (badge == null) {
                badge = LayoutInflater.from(mBottomNavigationView.getContext()).inflate(R.layout.bottom_bar_item_badge, bottomNavigationMenuView, false);
                itemView.addView(badge);
            }
            TextView tvMsgCount = badge.findViewById(R.id.tv_msg_count);
            if (isLogin) {
                tvMsgCount.setVisibility(View.VISIBLE);
            } else  {
                tvMsgCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过Uri查询文件路径
     */
    public static String getFilePathByUri_BELOWAPI11(Uri uri, Context context) {
        String filePath = null;
        // Only content-scheme URIs are queried; file or other schemes return null.
        if ((ContentResolver.SCHEME_CONTENT).equals(uri.getScheme())) {//Uri的schemem为content
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Null is returned when the resolver gives no cursor or the cursor has no rows. The
            // cursor is closed after the first row is read.
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (columnIndex > -1) {
                        filePath = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }
        return filePath;
    }

    public static String getHmAfterMinute(int minute) {
        String s = "";
        try {
            // minute 30 adds 1,800,000 ms to the current time before Kits.Date.getHm formats it as
            // hour and minute.
            long mills = System.currentTimeMillis() + minute * 60 * 1000;
            s = Kits.Date.getHm(mills);
        } catch (Exception e) {

        }
        return s;
    }

    /**
     * 设置优惠券样式
     *
     * @param tv
     * @param type
     * @param status
     */
    public static void setCouponBg(View tv, String type, String status) {
        // An unknown or null type keeps the enabled discount icon whatever the status. The three
        // known types pick their enabled or disabled variant from isCouponEnable.
        int drawableId = R.drawable.ic_coupon_discount;
        if (TextUtils.equals(type, "FULL")) {//满减
            drawableId = isCouponEnable(status) ? R.drawable.ic_coupon_full : R.drawable.ic_coupon_full_disabled;

        } else if (TextUtils.equals(type, "DISCOUNT")) {//折扣

            drawableId = isCouponEnable(status) ? R.drawable.ic_coupon_discount : R.drawable.ic_coupon_discount_disabled;

        } else if (TextUtils.equals(type, "VOUCHER")) {//代金券
            drawableId = isCouponEnable(status) ? R.drawable.ic_coupon_voucher : R.drawable.ic_coupon_voucher_disabled;
        }
        tv.setBackgroundResource(drawableId);
    }

    /**
     * 优惠券是否有效
     *
     * @return true 有效 false 无效
     */
    private static boolean isCouponEnable(String status) {

        // Only "PAID" counts as enabled. The two explicit false branches give the same result as
        // the fall-through, so null and unknown statuses are disabled too.
        if (TextUtils.equals(status, "HAVE_EXPIRED")) {
            return false;
        } else if (TextUtils.equals(status, "CLOSE_END")) {
            return false;
        } else if (TextUtils.equals(status, "PAID")) {
            return true;
        }
        return false;
    }

    /**
     * Maps refund codes 1, 2, 3 and 9 to pending review, approved, refunded and rejected; any
     * other code gives "".
     */
    public static String checkRefundState(int refundState) {
        String state = "";
        if (1 == refundState) {
            state = "待审核";
        } else if (2 == refundState) {
            state = "审核通过";
        } else if (3 == refundState) {
            state = "已退款";
        } else if (9 == refundState) {
            state = "已拒绝";
        }
        return state;
    }

}
