/*
 * Hosts the campus bicycle screen: a two-tab bottom menu that swaps a home fragment and an order
 * fragment inside one frame. onCreate reads the bike id from the launching intent, builds a Bearer
 * token from the stored login, re-adopts any fragments the fragment manager restored, and then
 * shows the home tab. Tab clicks go through setChoiceItem, which hides both fragments, adds or
 * shows the chosen one, and marks its menu icon and text as selected. Activity results and new
 * intents are passed on to the fragments.
 */
package com.bridatra.bjwl.bicycle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;

public class BicycleMainActivity extends BaseActivity {
    //支付的订单id
    public static String payOrderId;
    @BindView(R.id.bicycle_lyt_main_menu_home)
    LinearLayout lytMainMenuHome;
    @BindView(R.id.bicycle_lyt_main_menu_order)
    LinearLayout lytMainMenuOrder;
    /**
     * Null until the home tab is first chosen, or recovered from the fragment manager after the
     * activity is recreated.
     */
    private BicycleHomeFragment mHomeFragment;
    @BindView(R.id.bicycle_main_menu_home)
    ImageView mImageMenuHome;
    @BindView(R.id.bicycle_main_menu_order)
    ImageView mImageMenuOrder;
    private BicycleOrderFragment mOrderFragment;
    @BindView(R.id.bicycle_text_menu_home)
    TextView mTextMenuHome;
    @BindView(R.id.bicycle_text_menu_order)
    TextView mTextMenuOrder;
    private Unbinder unbinder;            //解绑
    /**
     * Either "Bearer " plus the access token, or "" when no login is found; it is passed unchanged
     * to both fragments when they are created.
     */
    private String userToken = null;    //登陆用户的token值
    /**
     * Stays null when the intent has no extras or no "bikeId" key; only the home fragment receives
     * it.
     */
    private String bikeId = null;       //用户扫码传过来的


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_main);
        StatusNavigationUtils.setStatusBarColor(this, 0);
        initStatusBarColor();
        initToolBar(true);
        unbinder = ButterKnife.bind(this);
        mTitle.setText("校园单车");
        // The action text stays hidden but keeps its place in the toolbar.
        mTextAction.setVisibility(View.INVISIBLE);
        Bundle extras = getIntent().getExtras();    //获取意图的传值
        if (extras != null) {
            bikeId = extras.getString("bikeId");
        }
        // Must be read before setChoiceItem below, because each fragment gets the token only at
        // creation.
        userToken = getUserToken();
        // After recreation the fragment manager already holds the old fragments; adopting them
        // here keeps setChoiceItem from adding a second copy over each one.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BicycleHomeFragment) {
                    this.mHomeFragment = (BicycleHomeFragment) fragment;
                } else if (fragment instanceof BicycleOrderFragment) {
                    this.mOrderFragment = (BicycleOrderFragment) fragment;
                }
            }
        }
        setChoiceItem(0);
        enableHome();
    }

    @OnClick({2131296392, 2131296393})
    public void onViewClick(View view) {
        // Any other view id leaves the tab and title unchanged.
        switch (view.getId()) {
            case R.id.bicycle_lyt_main_menu_home:
                setChoiceItem(0);
                mTitle.setText("校园单车");
                return;
            case R.id.bicycle_lyt_main_menu_order:
                setChoiceItem(1);
                mTitle.setText("骑行订单");
                return;
            default:
                return;
        }
    }

    /**
     * Returns "" and shows a toast both when no login info exists and when its access token is
     * null or empty; otherwise the token gets a prefix, so a token abc gives "Bearer abc".
     */
    private String getUserToken() {
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userAuthInfo == null) {    //未登陆用户,弹出提示
            Toast.makeText(this, "登陆用户为空，请重新登陆！", Toast.LENGTH_LONG).show();
            return "";
        }
        String access_token = userAuthInfo.getAccess_token();
        if (TextUtils.isEmpty(access_token)) {
            Toast.makeText(this, "登陆用户为空，请重新登陆！", Toast.LENGTH_LONG).show();
            return "";
        }
        return "Bearer " + access_token;
    }

    protected void onResume() {
        super.onResume();
    }

    /**
     * Index 0 selects home and 1 selects orders; any other value hides both fragments and commits
     * with nothing shown. A fragment is created and added only the first time its tab is chosen;
     * after that it is just shown again.
     */
    private void setChoiceItem(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (this.mHomeFragment == null) {
                    this.mHomeFragment = BicycleHomeFragment.getInstance(this.userToken, bikeId);
                    transaction.add(R.id.bicycle_main_frame_view, this.mHomeFragment);
                } else {
                    transaction.show(this.mHomeFragment);
                }
                enableHome();
                break;
            case 1:
                if (this.mOrderFragment == null) {
                    this.mOrderFragment = BicycleOrderFragment.getInstance(this.userToken);
                    transaction.add(R.id.bicycle_main_frame_view, this.mOrderFragment);
                } else {
                    transaction.show(this.mOrderFragment);
                    // initData is called only when an existing order fragment is shown again, so
                    // switching back to the orders tab asks it to load its data again.
                    this.mOrderFragment.initData();
                }
                enableOrder();
                break;
        }
        transaction.commit();
    }

    //隐藏Fragments
    private void hideFragments(FragmentTransaction transaction) {
        if (this.mHomeFragment != null) {
            transaction.hide(this.mHomeFragment);
        }
        if (this.mOrderFragment != null) {
            transaction.hide(this.mOrderFragment);
        }
    }

    //进入系统首页
    private void enableHome() {
        initStatusBarWhite();
        mTextMenuHome.setSelected(true);
        mImageMenuHome.setSelected(true);
        mTextMenuOrder.setSelected(false);
        mImageMenuOrder.setSelected(false);
    }

    //进入系统订单页
    private void enableOrder() {
        initStatusBarWhite();
        mImageMenuOrder.setSelected(true);
        mTextMenuOrder.setSelected(true);
        mTextMenuHome.setSelected(false);
        mImageMenuHome.setSelected(false);
    }

    //将结果转发给首页Fragment
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.mHomeFragment != null) {
            Log.e("BicycleMainActivity", "onActivityResult:收到消息 ");
            this.mHomeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("BicycleMainActivity", "onNewIntent:收到消息 ");
        if (this.mHomeFragment != null) {
            this.mHomeFragment.onNewIntent(intent);
        }
        if (this.mOrderFragment != null) {
            this.mOrderFragment.onNewIntent(intent);
        }
    }

    /**
     * Releases the view references bound in onCreate; the null check covers the case where binding
     * never happened.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
