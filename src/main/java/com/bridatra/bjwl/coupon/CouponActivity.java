/*
 * Screen that lists the user's usable coupons for an order and returns the one picked. onCreate
 * reads the launch intent (action, preselected coupon, delivery type, school, store, amount) and
 * asks CouponListPresenterImpl for coupons; the view callbacks setCouponAdapter, setCouponList and
 * onEmptyData receive the adapter, data and empty state. Tapping a row toggles that coupon as the
 * single selection if its use type fits the delivery type, and the confirm button sends
 * mCouponInfo back through setResult with RESULT_OK.
 */
package com.bridatra.bjwl.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.base.CouponUseType;
import com.bridatra.bjwl.coupon.adapter.CouponListAdapter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.coupon.presenter.CouponListPresenter;
import com.bridatra.bjwl.coupon.presenter.impl.CouponListPresenterImpl;
import com.bridatra.bjwl.coupon.view.ICouponListView;
import com.bridatra.bjwl.login.bean.UserAuthInfo;

import java.util.List;

/**
 * description: 选择优惠券
 *
 */
public class CouponActivity extends BaseActivity implements ICouponListView {

    @BindView(R.id.list_coupon_view)
    ListView mCouponListView;
    @BindView(R.id.relative_bottom)
    RelativeLayout mRelativeBottom;
    @BindView(R.id.text_coupon_count)
    TextView mTextCouponCount;
    @BindView(R.id.text_empty)
    TextView mTextEmpty;
    @BindView(R.id.linear_empty_view)
    RelativeLayout mRelativeEmptyView;

    /**
     * Current selection: it starts as the coupon passed in by the caller, then becomes whichever
     * row was last tapped; actionClose returns it.
     */
    private CouponInfo mCouponInfo;
    /**
     * Intent action; "ERRANDS" marks an errand order, which fetches coupons by school only and
     * rejects full-reduction coupons.
     */
    private String mActionType = "";
    /**
     * Use type of the order; when empty, every coupon passes the use-type check in initViews.
     */
    private String mDeliveryType = "";
    private CouponListAdapter mCouponListAdapter;
    /**
     * Same list passed to setCouponList; row positions in the click handler are treated as indexes
     * into it.
     */
    private List<CouponInfo> mCouponInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText(getString(R.string.text_coupons_title));
        mTextEmpty.setText("暂无可用的优惠券");
        Intent intent = getIntent();
        mActionType = intent.getAction();
        mCouponInfo = intent.getParcelableExtra("couponInfo");
        mDeliveryType = CommonUtil.getString(intent.getStringExtra("deliveryType"));
        //如果已选优惠券
        if (null != mCouponInfo) {
            // setCouponList later matches list rows to this coupon by id rather than by reference.
            mCouponInfo.setChecked(true);
            mTextCouponCount.setText("已选择1张优惠券");
        }
        CouponListPresenter mCouponListPresenter = new CouponListPresenterImpl(this, this, mDeliveryType);
        // Without a logged-in user no request is made and only a warning shows; initViews is
        // skipped too, so rows get no click handler.
        if (null != UserAuthInfo.Companion.getUserAuthInfo()) {
            String school = intent.getStringExtra("school");
            String store = intent.getStringExtra("store");
            // The amount defaults to 0 when the caller sends none.
            int money = intent.getIntExtra("money", 0);
            initViews();
            //代送只按学校获取，不传门店和金额
            if(TextUtils.equals(mActionType,"ERRANDS")) {
                mCouponListPresenter.getMyCouponList("SATISFY", school, null, null);
            }
            else{
                //外卖获取优惠券
                mCouponListPresenter.getMyCouponList("SATISFY", school, store, money);
            }
        } else {
            showWarning("请先登录");
        }
    }

    private void initViews() {
        mCouponListView.setOnItemClickListener((parent, view, position, id) -> {
            CouponInfo couponInfo = (CouponInfo)mCouponListAdapter.getItem(position);
            boolean isSupport = false;
            // A coupon is selectable when no delivery type was given, when its use type equals the
            // delivery type, or when its use type is the ALL type; with a delivery type set, a
            // coupon of a different specific type is ignored on tap.
            if (Kits.Empty.check(mDeliveryType)
                    || TextUtils.equals(mDeliveryType, couponInfo.getUseType()) || TextUtils.equals(CouponUseType.ALL.getUseType(), couponInfo.getUseType()))
                isSupport = true;
            //不可用
            if (!isSupport) return;

            mCouponInfo = couponInfo;
            // Toggling means a second tap on the selected row unchecks it, while mCouponInfo keeps
            // pointing at that coupon.
            mCouponInfo.setChecked(!mCouponInfo.isChecked());
            if (mCouponInfo.isChecked()) {
                mTextCouponCount.setText("已选择1张优惠券");
            } else {
                mTextCouponCount.setText("未选择优惠券");
            }
            //只有可用优惠券才做单选
            if (null != mCouponInfoList && mCouponInfoList.size() > 0) {
                // When the tapped coupon became checked, every other index is unchecked, giving
                // single selection; when it was unchecked, the other rows keep their flags.
                for (int i = 0; i < mCouponInfoList.size(); i++) {
                    if (mCouponInfo.isChecked() && position != i) {
                        mCouponInfoList.get(i).setChecked(false);
                    }
                }
            }
            // Redraws the rows so the changed checked flags show.
            mCouponListAdapter.notifyDataSetChanged();
        });
    }

    @OnClick(R.id.text_confirm_coupon)
    public void onViewClick() {
        actionClose();
    }

    private void actionClose() {
        // With nothing picked the activity stays open and only a warning shows.
        if (null == mCouponInfo) {
            showWarning("未选择任何优惠券");
        } else {
            //代送不能使用满减
            if(TextUtils.equals(mActionType,"ERRANDS") && mCouponInfo.getType().equals("FULL_REDUCTION")){
                showWarning("不支持满减券");
                return;
            }
            // Reuses the launch intent as the result, so its original extras go back to the caller
            // along with the chosen couponInfo.
            Intent intent = getIntent();
            intent.putExtra("couponInfo", mCouponInfo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void setCouponAdapter(CouponListAdapter couponListAdapter) {
        this.mCouponListAdapter = couponListAdapter;
        mCouponListView.setAdapter(this.mCouponListAdapter);
    }

    @Override
    public void setCouponList(List<CouponInfo> couponInfoList) {
        // setCouponAdapter must have run first, because notifyDataSetChanged below uses
        // mCouponListAdapter.
        this.mCouponInfoList = couponInfoList;
        // Only with a preset coupon are rows re-marked: the row whose id equals the preset id is
        // checked and all others cleared; without a preset the list's own flags are kept.
        if (null != mCouponInfo) {
            if (null != couponInfoList && couponInfoList.size() > 0) {
                for (CouponInfo couponInfo : mCouponInfoList) {   //只勾选已选中的那张优惠券
                    if (couponInfo.getId().equals(mCouponInfo.getId())) {
                        couponInfo.setChecked(true);
                    } else {
                        couponInfo.setChecked(false);
                    }
                }
            } else {
                // A null or empty list with a preset coupon shows the empty view here as well as
                // through onEmptyData.
                mRelativeEmptyView.setVisibility(View.VISIBLE);
            }
            mCouponListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEmptyData(boolean empty) {
        // The presenter's flag directly shows or hides the empty-state view.
        if(empty){
            mRelativeEmptyView.setVisibility(View.VISIBLE);
        }
        else{
            mRelativeEmptyView.setVisibility(View.GONE);
        }
    }
}
