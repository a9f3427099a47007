/*
 * Requests the bike pricing rules with the logged-in user's token as soon as the page is created.
 * It shows the start price, time fee and management fee when the presenter calls setPriceRule. The
 * toolbar action view is hidden.
 */
package com.bridatra.bjwl.bicycle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.bicycle.presenter.BicyclePriceRulePresenter;
import com.bridatra.bjwl.bicycle.presenter.impl.BicyclePriceRulePresenterImpl;
import com.bridatra.bjwl.bicycle.view.IBicyclePriceRuleView;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.util.DoubleUtils;

/**
 * 计价规则页
 */
public class BicyclePriceRuleActivity extends BaseActivity implements IBicyclePriceRuleView {

    /**
     * Created in onCreate and used for a single request.
     */
    private BicyclePriceRulePresenter mBicyclePriceRulePresenter;

    @BindView(R.id.bicycle_price_rule_start)
    TextView mTxtStartPrice;

    @BindView(R.id.bicycle_price_rule_time)
    TextView mTxtTimeFee;

    @BindView(R.id.bicycle_price_rule_manage)
    TextView mTxtMgrFee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_price_rule);
        StatusNavigationUtils.setStatusBarColor(this, 0x00000000);
        initStatusBarColor();
        initToolBar(true);

        ButterKnife.bind(this);

        mTitle.setText("计价规则");
        // Hides the toolbar action view but keeps its space in the layout, since INVISIBLE is used
        // rather than GONE.
        mTextAction.setVisibility(View.INVISIBLE);

        // The token can be "", and the request is still sent with it.
        String token = getUserToken();
        mBicyclePriceRulePresenter = new BicyclePriceRulePresenterImpl(this, this);
        // The answer comes back through this view's setPriceRule.
        mBicyclePriceRulePresenter.getPriceRule(token, null, 0);
    }

    /**
     * Returns "Bearer " plus the access token, or shows a toast and returns "" when the user or
     * the token is missing.
     */
    private String getUserToken() {
        UserAuthInfo userInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userInfo == null) {
            Toast.makeText(BicyclePriceRuleActivity.this, "登陆用户为空，请重新登陆！", Toast.LENGTH_LONG).show();
            return "";
        }
        String token = userInfo.getAccess_token();
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(BicyclePriceRuleActivity.this, "登陆用户为空，请重新登陆！", Toast.LENGTH_LONG).show();
            return "";
        }

        return "Bearer " + token;
    }

    @Override
    public void setPriceRule(double startPrice, double timeFee, double mgrFee) {
        mTxtStartPrice.setText(DoubleUtils.formatDouble(startPrice) + "元/30分钟");
        mTxtTimeFee.setText(DoubleUtils.formatDouble(timeFee) + "元/30分钟");
        mTxtMgrFee.setText(DoubleUtils.formatDouble(mgrFee) + "元/次");
    }
}
