/*
 * Shows the signed-in user's name, avatar and school on the profile tab, and sends taps on its
 * entries to other screens. onCreateView binds the views and creates the presenter, passing this
 * fragment as its IMeView. onResume then refreshes the header from the cached UserAuthInfo each
 * time the tab comes back. onViewClick runs every tap through a fast-click guard and, for almost
 * every entry, a login check that opens LoginActivity instead. setUserInfo and
 * setRegisterResultInfo are the IMeView callbacks: the first fills the school label and caches the
 * school, the second picks which delivery screen to open. mUser and mSchool, set in onResume,
 * carry the user and school ids into later taps.
 */
package com.bridatra.bjwl.me.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.bargain.MyBargainOrderActivity;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.canteen.CanteenMarkActivity;
import com.bridatra.bjwl.delivery.DeliveryWebActivity;
import com.bridatra.bjwl.delivery.RegisterDeliveryFinishActivity;
import com.bridatra.bjwl.delivery.bean.RegisterResultInfo;
import com.bridatra.bjwl.group.GroupBuyActivity;
import com.bridatra.bjwl.health.HealthActivity;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.me.MyCouponActivity;
import com.bridatra.bjwl.me.resenter.MePresenter;
import com.bridatra.bjwl.me.resenter.impl.MePresenterImpl;
import com.bridatra.bjwl.me.view.IMeView;
import com.bridatra.bjwl.order.AddressListActivity;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.seller.view.CallBottomSheetDialog;
import com.bridatra.bjwl.setting.AboutInfoActivity;
import com.bridatra.bjwl.setting.AdviceActivity;
import com.bridatra.bjwl.setting.SettingActivity;
import com.bridatra.bjwl.take.MyTakeActivity;
import com.bridatra.bjwl.util.PicUtil;

public class MeFragment extends BaseFragment implements IMeView {
    @BindView(R.id.image_user)
    ImageView mImageUser;
    @BindView(R.id.text_user_name)
    TextView mTextUserName;
    @BindView(R.id.relative_parent)
    RelativeLayout mRelativeParent;

    @BindView(R.id.text_action_health)
    TextView mTextActionHealth;
    /**
     * Created in onCreateView, which the fragment lifecycle runs before onResume, so onResume and
     * the click handlers use it without a null check.
     */
    private MePresenter mMePresenter;
    @BindView(R.id.text_school)
    TextView mTextSchool;
    /**
     * XUserId of the cached auth info, copied in onResume and sent as the "user" extra to the
     * coupon screen.
     */
    private String mUser;
    /**
     * Id of the school parsed from the cached "schoolStr" JSON. It stays null until that cache
     * holds a school, and while it is null the group-buy entry does nothing.
     */
    private String mSchool;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Fills the @BindView fields and wires the @OnClick handler against the inflated root, so
        // it must run before any of those fields are touched.
        ButterKnife.bind(this, rootView);
        mMePresenter = new MePresenterImpl(mActivity, this);
        return rootView;
    }

    /**
     * Returns a new fragment on each call, with no arguments bundle set.
     */
    public static MeFragment getInstance() {
        return new MeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null auth info is how every path in this class detects a logged-out user. This runs
        // again each time the tab becomes visible, so logging in or out elsewhere shows up on
        // return.
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userAuthInfo != null) {
            // Asks the presenter for fresh user data. The school label is not set in this method;
            // only setUserInfo shows or hides it.
            mMePresenter.getUserInfo();
            String name = userAuthInfo.getUserInfo().getNickname();
            // The nickname is used when it has text; otherwise the phone number is shown. For
            // example, an empty nickname "" falls through to the phone.
            if (name != null && !TextUtils.isEmpty(name)) {
                mTextUserName.setText(name);
            } else {
                mTextUserName.setText(userAuthInfo.getUserInfo().getPhone());
            }

            String imageUrl = userAuthInfo.getUserInfo().getAvatar();
            mUser = userAuthInfo.getXUserId();
            // The cached school JSON is optional: an empty or missing string leaves mSchool as it
            // was.
            String schoolStr = ApiCache.getInstance().getString("schoolStr");
            if (!TextUtils.isEmpty(schoolStr)) {
                SchoolInfo schoolInfo = ApiCache.gson.fromJson(schoolStr, SchoolInfo.class);
                if (schoolInfo != null) {
                    mSchool = schoolInfo.getId();
                }
            }

            // A non-empty avatar URL is loaded as a circular image; otherwise the focus-user
            // drawable is shown.
            if (imageUrl != null && !TextUtils.isEmpty(imageUrl))
                PicUtil.loadCirclePic(getActivity(), imageUrl, mImageUser);
            else mImageUser.setImageResource(R.drawable.ic_focus_user);
        } else {
            // Logged-out state: hides the school, shows the name view with the login prompt text,
            // and sets the default avatar.
            mTextSchool.setVisibility(View.GONE);
            mTextUserName.setVisibility(View.VISIBLE);
            mTextUserName.setText("注册/登录");
            mImageUser.setImageResource(R.drawable.ic_default_user);
        }
    }

    /**
     * One handler serves all thirteen clickable views and switches on the view id.
     */
    @OnClick({R.id.image_user, R.id.text_user_name, R.id.text_action_canteen, R.id.text_action_health, R.id.text_address, R.id.text_coupons,
            R.id.text_advice, R.id.text_contact_us, R.id.image_setting, R.id.text_about, R.id.text_bargain, R.id.text_me_group, R.id.text_action_delivery})
    public void onViewClick(View view) {
        // Each case first returns when isNoFastClick reports false. For a logged-out user it then
        // opens LoginActivity and stops, instead of opening the entry's own screen.
        switch (view.getId()) {
            case R.id.image_user:
                if (!NoFastClickUtils.isNoFastClick())
                    return;
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            // With a user logged in, this entry does nothing past the guards; it acts only as a
            // login link.
            case R.id.text_user_name:
                if (!NoFastClickUtils.isNoFastClick())
                    return;
                if (UserAuthInfo.Companion.getUserAuthInfo() == null)
                    startActivity(new Intent(mActivity, LoginActivity.class));
                break;
            case R.id.text_coupons:
                //我的优惠券
                if (!NoFastClickUtils.isNoFastClick())
                    return;
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(mActivity, MyCouponActivity.class);
                // These are whatever the last logged-in onResume stored, so mSchool is null if the
                // cache has never held a school.
                intent.putExtra("school", mSchool);
                intent.putExtra("user", mUser);
                startActivity(intent);

                break;
            case R.id.text_action_canteen:
                if (!NoFastClickUtils.isNoFastClick())
                    return;
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mActivity, CanteenMarkActivity.class));

                break;
            case R.id.text_action_delivery:
                if (!NoFastClickUtils.isNoFastClick())
                    return;
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                // The take screen opens only when the cached isSupportTake flag is true. Otherwise
                // the rider registration state is asked for (setRegisterResultInfo).
                if (ApiCache.getInstance().getBoolean("isSupportTake")) {
                    startActivity(new Intent(mActivity, MyTakeActivity.class));
                } else {
                    mMePresenter.getDeliveryRegisterInfo();
                }
                break;
            case R.id.text_action_health:
                if (!NoFastClickUtils.isNoFastClick())
                    return;
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mActivity, HealthActivity.class));
                break;
            case R.id.text_bargain:
                if (!NoFastClickUtils.isNoFastClick())
                    return;
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                Intent bIntent = new Intent(mActivity, MyBargainOrderActivity.class);
                startActivity(bIntent);
                break;
            case R.id.text_address:
                if (!NoFastClickUtils.isNoFastClick())
                    return;
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                Intent addressIntent = new Intent(mActivity, AddressListActivity.class);
                addressIntent.putExtra("isEdit", false);
                startActivity(addressIntent);
                break;
            case R.id.text_advice:
                if (!NoFastClickUtils.isNoFastClick())
                    return;
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                //跳转意见反馈
                startActivity(new Intent(mActivity, AdviceActivity.class));
                break;
            case R.id.text_contact_us:
                //联系我们
                if (!NoFastClickUtils.isNoFastClick())
                    return;
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                actionCall();
                break;
            case R.id.image_setting:
                //跳转设置
                if (!NoFastClickUtils.isNoFastClick())
                    return;
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                // Same destination as tapping the avatar while logged in.
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.text_about:
                //关于
                if (!NoFastClickUtils.isNoFastClick())
                    return;
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mActivity, AboutInfoActivity.class));
                break;
            case R.id.text_me_group:
                if (!NoFastClickUtils.isNoFastClick())
                    return;
                // This check comes before the login check, so while mSchool is null the tap does
                // nothing, even for a logged-out user.
                if (mSchool == null)
                    return;
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                Intent groupIntent = new Intent(mActivity, GroupBuyActivity.class);
                groupIntent.putExtra("school", mSchool);
                // The group screen's name comes from the "groupActivityName" cache entry, which
                // may be absent.
                groupIntent.putExtra("name", ApiCache.getInstance().getString("groupActivityName"));
                startActivity(groupIntent);
                break;
        }
    }

    /**
     * Shows the contact bottom sheet; only its call action leaves the app.
     */
    private void actionCall() {
        CallBottomSheetDialog callBottomSheetDialog = new CallBottomSheetDialog(mActivity);
        callBottomSheetDialog.initData("000-00000000", "客服电话（工作时间10:00-20:00）");
        callBottomSheetDialog.setCallActionListener(() -> {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user, so no call permission is needed here.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:000-00000000");
            dialIntent.setData(data);
            startActivity(dialIntent);
        });
        callBottomSheetDialog.show();
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        // A null or empty school name hides the label instead of showing a blank line.
        String school = userInfo.getSchoolName();
        if (school != null && !TextUtils.isEmpty(school)) {
            mTextSchool.setVisibility(View.VISIBLE);
            mTextSchool.setText(school);
        } else {
            mTextSchool.setVisibility(View.GONE);
        }
        // Both cache entries are written on every call, even when the name is empty, so they
        // mirror the latest user info passed in.
        ApiCache.getInstance().putString("userSchoolId", userInfo.getSchool());
        ApiCache.getInstance().putString("userSchoolName", userInfo.getSchoolName());
    }

    @Override
    public void setRegisterResultInfo(RegisterResultInfo resultInfo) {
        // A null result opens DeliveryWebActivity. Any non-null result, whatever its audit value,
        // opens RegisterDeliveryFinishActivity with msg, audit and describe as extras.
        if (resultInfo == null) {
            startActivity(new Intent(mActivity, DeliveryWebActivity.class));
            return;
        }
        Intent registerIntent = new Intent(mActivity, RegisterDeliveryFinishActivity.class);
        registerIntent.putExtra("msg", resultInfo.getMsg());
        registerIntent.putExtra("audit", resultInfo.getAudit());
        registerIntent.putExtra("describe", resultInfo.getDescribe());
        startActivity(registerIntent);
    }
}
