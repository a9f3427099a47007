/*
 * Lets a user rate the shop and/or the delivery of an order, then submits the ratings. The order
 * type and delivery type from the launching intent decide which rating sections stay visible. Each
 * rating bar's listener updates its label and stores the star count as a score out of 50. On
 * submit, one CommendParams is built for each section still shown and passed to the presenter,
 * which reports back through onScoreSuccess or onScoreFail.
 */
package com.bridatra.bjwl.score;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.score.bean.CommendParams;
import com.bridatra.bjwl.score.presenter.ScorePresenter;
import com.bridatra.bjwl.score.presenter.impl.ScorePresenterImpl;
import com.bridatra.bjwl.score.view.IScoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描叙：对订单商品评论
 */
public class ScoreActivity extends BaseActivity implements IScoreView {

    @BindView(R.id.rating_bar_store)
    RatingBar mRatingBarStore;
    @BindView(R.id.rating_bar_delivery)
    RatingBar mRatingBarDelivery;
    @BindView(R.id.text_store_score)
    TextView mTextStoreScore;
    @BindView(R.id.text_delivery_score)
    TextView mTextDeliveryScore;

    @BindView(R.id.linear_score_store)
    LinearLayout mLinearScoreStore;
    @BindView(R.id.linear_score_delivery)
    LinearLayout mLinearScoreDelivery;

    private ScorePresenter mScorePresenter;
    private String mUser;
    private String mOrderNo;
    private String mOrderType;
    private String mDeliveryType;
    /**
     * Scores are star count times ten, e.g. 4 stars gives 40.
     */
    private int mStoreRating;
    private int mDeliveryRating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        ButterKnife.bind(this);
        initToolBar(true);
        ButterKnife.bind(this);
        mImageBack.setImageResource(R.drawable.ic_seckill_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_theme_color));
        mTitle.setText("评价");
        mTitle.setTextColor(ContextCompat.getColor(this, R.color.whiteColor));
        Intent intent = getIntent();
        mOrderType = intent.getStringExtra("orderType");
        mOrderNo = intent.getStringExtra("orderNo");
        mUser = intent.getStringExtra("user");
        mDeliveryType = intent.getStringExtra("deliveryType");
        // initViews must run after the extras are read, since section visibility depends on
        // mOrderType and mDeliveryType.
        initViews();
        mScorePresenter = new ScorePresenterImpl(this, this);
        // 50 is the score sent for a bar the user never touched.
        mStoreRating = 50;
        mDeliveryRating = 50;
    }

    private void initViews() {
        // FOOD orders hide the delivery section unless the platform delivers.
        if (TextUtils.equals(mOrderType,"FOOD") && !TextUtils.equals(mDeliveryType, "PLATFORM")) {
            mLinearScoreDelivery.setVisibility(View.GONE);
        }
        // These checks only ever hide sections, so a section hidden above stays hidden; e.g. an
        // ERRANDS order hides the store section and keeps delivery unless the delivery type is
        // SHOP_SELF_DELIVERY.
        if (TextUtils.equals(mOrderType, "PERIPHERY") || TextUtils.equals(mOrderType, "OFFLINE")) {
            mLinearScoreDelivery.setVisibility(View.GONE);
        } else if (TextUtils.equals(mOrderType, "ERRANDS")) {
            mLinearScoreStore.setVisibility(View.GONE);
        }
        if (TextUtils.equals(mDeliveryType, "SHOP_SELF_DELIVERY")) {
            mLinearScoreDelivery.setVisibility(View.GONE);
        }
        mRatingBarStore.setOnRatingBarChangeListener((ratingBar, rating, fromUser) ->{
            // The cast truncates half stars, e.g. 3.5 becomes 3, label "不错", score 30.
            int stars = (int)ratingBar.getRating();
            mTextStoreScore.setText(getScoreStr(stars));
            mStoreRating = stars * 10;
        });
        mRatingBarDelivery.setOnRatingBarChangeListener((ratingBar, rating, fromUser) ->{
            int stars = (int)ratingBar.getRating();
            mTextDeliveryScore.setText(getScoreStr(stars));
            mDeliveryRating = stars * 10;
        });
    }

    @OnClick(R.id.text_submit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_submit:
                // The submission goes ahead only when NoFastClickUtils.isNoFastClick() returns
                // true, so rapid repeat taps are dropped.
                if(NoFastClickUtils.isNoFastClick()){
                    scoreAction();
                }
                break;
                default:
                    break;
        }
    }

    private void scoreAction() {
        List<CommendParams> list = new ArrayList<>();
        // isShown also checks the parents' visibility, so sections hidden in initViews add no
        // entry; if both are hidden, an empty list is still submitted.
        if (mLinearScoreStore.isShown()) {
            CommendParams storeParams = new CommendParams();
            // The comment sent is the label text, i.e. the word for the chosen star count.
            storeParams.setComment(mTextStoreScore.getText().toString());
            storeParams.setCommentType("SHOP");
            storeParams.setMember(mUser);
            storeParams.setOrderNo(mOrderNo);
            storeParams.setOrderType(mOrderType);
            storeParams.setScore(mStoreRating);
            list.add(storeParams);
        }
        if (mLinearScoreDelivery.isShown()) {
            CommendParams deliveryParams = new CommendParams();
            deliveryParams.setComment(mTextDeliveryScore.getText().toString());
            deliveryParams.setCommentType("DELIVERY");
            deliveryParams.setMember(mUser);
            deliveryParams.setOrderNo(mOrderNo);
            deliveryParams.setOrderType(mOrderType);
            deliveryParams.setScore(mDeliveryRating);
            list.add(deliveryParams);
        }
        // The dialog is dismissed in both onScoreSuccess and onScoreFail.
        showProgressDialog("正在评价", true);
        mScorePresenter.commendOrder(list);
    }

    @Override
    public void onScoreSuccess() {
        dismissProgressDialog();
        showSuccess("评价成功");

        // The screen closes only on success; after a failure it stays open so the user can submit
        // again.
        finish();
    }

    @Override
    public void onScoreFail(String errorMsg) {
        dismissProgressDialog();
        showWarning(errorMsg);
    }

    /**
     * Only 1 to 4 have their own labels; 5, 0 and any other value keep "超赞".
     */
    private String getScoreStr(int score) {
        String scoreText = "超赞";
        switch (score) {
            case 1:
                scoreText = "不满意";
                break;
            case 2:
                scoreText = "一般";
                break;
            case 3:
                scoreText = "不错";
                break;
            case 4:
                scoreText = "满意";
                break;
            default:
                break;
        }
        return scoreText;
    }
}
