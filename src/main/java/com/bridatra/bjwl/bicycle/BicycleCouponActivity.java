/*
 * Shows a list of bicycle riding-card offers, lets the user pick one and passes the picked offer
 * on to BicyclePayActivity. onCreate binds the views and creates the presenter. It asks the
 * presenter for the list with a bearer token, then attaches an adapter over a list that starts
 * empty; the presenter fills it later through setCouponList. Tapping a row stores that offer,
 * shows its price and marks only that row as checked. The pay button treats a non-empty price text
 * as the sign that a row was picked.
 */
package com.bridatra.bjwl.bicycle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.google.gson.Gson;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.bicycle.adpater.BicycleCouponAdapter;
import com.bridatra.bjwl.bicycle.bean.BicycleCouponInfo;
import com.bridatra.bjwl.bicycle.presenter.BicycleCouponPresenter;
import com.bridatra.bjwl.bicycle.presenter.impl.BicycleCouponPresenterImpl;
import com.bridatra.bjwl.bicycle.view.IBicycleCouponView;
import com.bridatra.bjwl.login.bean.UserAuthInfo;

import java.util.ArrayList;
import java.util.List;

public class BicycleCouponActivity extends BaseActivity implements IBicycleCouponView {

    private static final String TAG = "BicycleCouponActivity";

    @BindView(R.id.lst_bicycle_coupon)
    ListView mLstCoupon;
    @BindView(R.id.text_fee_desc)
    TextView mTxtDesc;
    @BindView(R.id.text_total_fee)
    TextView mTxtFee;
    @BindView(R.id.text_submit_action)
    TextView mTxtPay;

    private BicycleCouponPresenter bicycleCouponPresenter = null;
    private BicycleCouponAdapter mBicycleCouponAdapter = null;

    /**
     * Starts empty, so the list shows no rows until setCouponList hands the fetched offers to the
     * adapter.
     */
    private List<BicycleCouponInfo> bicycleCouponInfoList = new ArrayList<>();

    /**
     * Offer picked by the most recent row tap; it stays null until a row is tapped and is what the
     * pay button sends on.
     */
    private BicycleCouponInfo mBicycleCouponInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_coupon);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        initToolBar(true);
        ButterKnife.bind(this);

        mTitle.setText("青葱单车骑行卡");
        mTextAction.setVisibility(View.INVISIBLE);

        bicycleCouponPresenter = new BicycleCouponPresenterImpl(this, this);
        bicycleCouponPresenter.getBicycleCouponList(getUserToken());

        mBicycleCouponAdapter = new BicycleCouponAdapter(this, bicycleCouponInfoList);
        mLstCoupon.setAdapter(mBicycleCouponAdapter);

        initView();
    }

    /**
     * Builds the Authorization value as "Bearer " plus the stored access token, e.g. token abc
     * gives "Bearer abc". With no logged-in user or an empty token it shows a long toast and
     * returns an empty string, and onCreate still passes that string to the presenter.
     */
    private String getUserToken() {
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userAuthInfo == null) {
            Toast.makeText(this, "登陆用户为空，请重新登陆！", Toast.LENGTH_LONG).show();
            return "";
        }
        String token = userAuthInfo.getAccess_token();
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(this, "登陆用户为空，请重新登陆！", Toast.LENGTH_LONG).show();
            return "";
        }
        return "Bearer " + token;
    }

    private void initView() {

        mTxtDesc.setText("价格：");
        mTxtPay.setText("去支付");

        mLstCoupon.setOnItemClickListener((parent, view, position, id) -> {
            mBicycleCouponInfo = ((BicycleCouponInfo) parent.getAdapter().getItem(position));
            mTxtFee.setText(mBicycleCouponInfo.getPrice() + "");
            // Single-choice selection: every item is rewritten, so tapping row 2 of 4 leaves only
            // item 2 checked and clears any earlier pick; notifyDataSetChanged then redraws the
            // check marks.
            for (int i = 0; i < mBicycleCouponAdapter.getCount(); i++) {
                BicycleCouponInfo bicycleCouponInfo = (BicycleCouponInfo) parent.getAdapter().getItem(i);
                if (i == position) {
                    bicycleCouponInfo.setChecked(true);
                } else bicycleCouponInfo.setChecked(false);
            }
            mBicycleCouponAdapter.notifyDataSetChanged();
        });

        mTxtPay.setOnClickListener(v -> {
            // In this class only the row listener writes the fee text, so empty text is taken to
            // mean no offer has been picked yet.
            if (TextUtils.isEmpty(mTxtFee.getText().toString())) {
                showWarning("请选择骑行卡！");
                return;
            }
            Intent intent = new Intent(this, BicyclePayActivity.class);
            // putExtra only accepts an object like this if BicycleCouponInfo is Parcelable or
            // Serializable, and the pay screen reads it back under the key BicyclePayInfo.
            intent.putExtra("BicyclePayInfo", mBicycleCouponInfo);
            startActivity(intent);
        });
    }

    @Override
    public void setCouponList(List<BicycleCouponInfo> list) {
        Log.i(TAG, "setCouponList:  优惠卷列表" + new Gson().toJson(list));
        // Called by the presenter with the fetched offers; replacing the adapter data does not
        // reset mBicycleCouponInfo or the fee text.
        mBicycleCouponAdapter.updateDatas(list);
    }
}
