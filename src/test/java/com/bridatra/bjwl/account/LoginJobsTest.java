/*
 * Drives the login, registration and third-party sign-in screens end to end with AccountTestBase's
 * taps and screen hops, reading issued SMS codes from the server's data and checking login state
 * in UserAuthInfo. askCode and step2 carry a phone from the Me tab to the code screen. WeChat
 * sign-in is simulated by filling ShareSDK.accounts, which noAccounts empties after each test.
 */
package com.bridatra.bjwl.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.LoginActivityStep2;
import com.bridatra.bjwl.login.RegisterActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.setting.SetSchoolActivity;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J2 log in, J3 register, J4 third-party sign-in + bind a phone. */
public class LoginJobsTest extends AccountTestBase {

    /** Me tab → 注册/登录 → phone, tick the agreement, 获取验证码. */
    private LoginActivity askCode(String phone) {
        // meTab starts the app fresh on the Me tab, where tapping the user name opens login while
        // nobody is logged in.
        MainActivity main = meTab();
        tap(main.findViewById(R.id.text_user_name));
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.edit_name, phone);
        // The phone is typed and the agreement ticked before the code button is tapped.
        tap(login.findViewById(R.id.image_agree_action));
        // The code request is not awaited here, so callers that need the next screen use step2 or
        // their own wait.
        tap(login.findViewById(R.id.text_sms_code));
        return login;
    }

    private LoginActivityStep2 step2(LoginActivity login) {
        // The code request runs asynchronously, so next() can take the screen only once login has
        // started it, and it must be the second login step.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, LoginActivityStep2.class);
    }

    @After
    public void noAccounts() {
        // The account map is static and outlives a test, so a WeChat profile put in by one test
        // would otherwise carry into the next.
        ShareSDK.accounts.clear();
    }

    @Test
    public void j2_logInWithPhoneAndSmsCode() {
        // Typing the full code into verify_view is enough to log in, with no confirm tap, and this
        // phone's user has id 1001.
        LoginActivityStep2 step2 = step2(askCode("13800138000"));
        type(step2, R.id.verify_view, smsCode("13800138000"));
        waitFor(step2::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());
        assertEquals("1001", UserAuthInfo.getUserAuthInfo().getXUserId());
        assertEquals("小青", UserAuthInfo.getUserAuthInfo().getUserInfo().getNickname());
    }

    @Test
    public void j2_anEmptyPhoneAsksForOne() {
        LoginActivity login = askCode("");
        assertEquals("请输入手机号", toast());
        assertTrue(shadowOf(login).peekNextStartedActivity() == null);
    }

    @Test
    public void j2_aWrongSmsCodeIsRefused() {
        LoginActivityStep2 step2 = step2(askCode("13800138000"));
        // Whatever code was issued, the typed one differs from it: "111111" if the real code is
        // "000000", and "000000" otherwise.
        type(step2, R.id.verify_view, smsCode("13800138000").equals("000000") ? "111111" : "000000");
        waitFor(() -> "验证码错误".equals(toast()));
        // A refused code leaves no login state behind.
        assertNull(UserAuthInfo.getUserAuthInfo());
    }

    @Test
    public void j3_registerWithSchool() {
        LoginActivity login = askCode("13900001111");
        // A phone with no account leads to the registration screen instead of the second login
        // step.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.edit_sms_code, smsCode("13900001111"));
        tap(register.findViewById(R.id.text_school));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = window.getContentView().findViewById(R.id.list_school_view);
        // Row 1 of the school popup is stored as school 10102 once registration succeeds.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("燕园科技学院", text(register, R.id.text_school));
        tap(register.findViewById(R.id.image_agree_action));
        tap(register.findViewById(R.id.text_login_action));
        waitFor(() -> "登录成功".equals(toast()));
        assertEquals("10102", user("13900001111").get("school"));
        // The logged-in id matches the new server row, so registration also logs the user in.
        assertEquals(user("13900001111").get("id"), UserAuthInfo.getUserAuthInfo().getXUserId());
    }

    private static void signedInToWeChatAsANewUser() {
        HashMap<String, Object> wx = new HashMap<>();
        wx.put("unionid", "wx-union-new");
        wx.put("nickname", "微信用户");
        wx.put("city", "北京");
        wx.put("province", "北京");
        wx.put("headimgurl", "");
        wx.put("sex", "1");
        // The unionid put in here is later found in the bound user's slat field.
        ShareSDK.accounts.put(Wechat.NAME, wx);
    }

    @Test
    public void j4_aRejectedPhoneDoesNotStopWeChatBinding() {
        signedInToWeChatAsANewUser();
        LoginActivity login = askCode("23800001111");
        // A number starting with 2 draws the invalid-phone toast, but the login screen stays
        // usable for WeChat.
        assertEquals("请输入正确的手机号", toast());
        tap(login.findViewById(R.id.image_wx_auth));
        waitFor(() -> "授权成功，请绑定手机号".equals(toast()));
        // After authorisation the third-party sign-in row is hidden, leaving phone binding as the
        // next step.
        assertEquals(View.GONE, login.findViewById(R.id.linear_platform_auth).getVisibility());
    }

    @Test
    public void j4_weChatSignInBindsAPhoneThenPicksASchool() {
        signedInToWeChatAsANewUser();
        MainActivity main = meTab();
        tap(main.findViewById(R.id.text_user_name));
        LoginActivity login = next(main, LoginActivity.class);
        tap(login.findViewById(R.id.image_agree_action));
        tap(login.findViewById(R.id.image_wx_auth));
        waitFor(() -> "授权成功，请绑定手机号".equals(toast()));
        type(login, R.id.edit_name, "13700002222");
        tap(login.findViewById(R.id.text_sms_code));
        LoginActivityStep2 step2 = step2(login);
        type(step2, R.id.verify_view, smsCode("13700002222"));
        // Both the login state and the school screen arrive asynchronously after the code, so the
        // wait covers both.
        waitFor(() -> UserAuthInfo.getUserAuthInfo() != null && shadowOf(step2).peekNextStartedActivity() != null);
        assertEquals("wx-union-new", user("13700002222").get("slat"));
        SetSchoolActivity school = next(step2, SetSchoolActivity.class);
        ListView list = school.findViewById(R.id.list_school);
        waitFor(() -> list.getAdapter() != null);
        // Row 0 of the school list is stored on the account as 10101.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(school::isFinishing);
        assertEquals("10101", user("13700002222").get("school"));
    }
}
