/*
 * Shows flash-sale goods for one school, grouped into time scenes picked from a horizontal strip.
 * onCreate reads the school and name extras and asks the presenter for scenes. The view callbacks
 * then receive the scene and food adapters and a default scene, which loads that scene's food list
 * and starts the header countdown. mSceneId and mSceneType hold the selected scene and are reused
 * by refresh, load-more, timer expiry and the order intent. Tapping a food opens order submission
 * while its scene is running, or a shop or store page otherwise. The share button sends a WeChat
 * mini-program card.
 */
package com.bridatra.bjwl.seckill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.Kits;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.ScrollRecyclerView;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.order.OrderSubmitActivity;
import com.bridatra.bjwl.seckill.adapter.SeckillFoodAdapter;
import com.bridatra.bjwl.seckill.adapter.SeckillSceneAdapter;
import com.bridatra.bjwl.seckill.bean.SceneInfo;
import com.bridatra.bjwl.seckill.bean.SeckillFoodInfo;
import com.bridatra.bjwl.seckill.presenter.SeckillOrderPresenter;
import com.bridatra.bjwl.seckill.presenter.impl.SeckillOrderPresenterImpl;
import com.bridatra.bjwl.seckill.view.ISeckillOrderView;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.shopper.ShopperActivity;
import com.bridatra.bjwl.standards.SeckillStandardsDialog;
import com.bridatra.bjwl.util.SeckillDownTimerUtils;
import com.zhangxq.refreshlayout.QRefreshLayout;

import java.util.List;

public class SeckillFoodActivity extends BaseActivity implements ISeckillOrderView,
        SeckillSceneAdapter.OnSceneItemClickListener,
        QRefreshLayout.OnRefreshListener,
        QRefreshLayout.OnLoadListener, SeckillFoodAdapter.SeckillFoodActionListener {

    @BindView(R.id.refresh_layout)
    QRefreshLayout mRefreshLayout;
    @BindView(R.id.food_list_view)
    ListView mFoodListView;
    @BindView(R.id.text_seckill_time_desc)
    TextView mTextSeckillTimeDesc;
    @BindView(R.id.time_slot_recycle_view)
    ScrollRecyclerView mTimeSlotRecycleView;
    @BindView(R.id.text_hour)
    TextView mTextHour;
    @BindView(R.id.text_minute)
    TextView mTextMinute;
    @BindView(R.id.text_second)
    TextView mTextSecond;
    @BindView(R.id.linear_time)
    LinearLayout mLinearTimer;
    @BindView(R.id.linear_empty_view)
    RelativeLayout mRelativeEmptyView;

    /**
     * School and display name from the launching intent. The school feeds the scene request, the
     * share path and the shopper page; the name titles the share card.
     */
    private String mSchool, mName;

    /**
     * Id of the selected scene, set by setDefaultScene or sceneItemClick. It is null until one of
     * them runs, and is passed to every food list request and to the order screen.
     */
    private String mSceneId;
    /**
     * State string of the selected scene. initTimeDesc and the refresh and load-more calls read
     * this field rather than a SceneInfo, so it must be assigned before they run.
     */
    private String mSceneType;
    private SeckillOrderPresenter mSeckillOrderPresenter;
    /**
     * The one countdown allowed at a time. startTimeAction replaces it, and it is cancelled when
     * the scene ends or the activity is destroyed.
     */
    private SeckillDownTimerUtils mDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckill_order);
        StatusNavigationUtils.setStatusBarColor(this, 0x000000);
        // Binding must come before initView, which uses the bound refresh layout and recycler.
        ButterKnife.bind(this);
        initView();
        //初始化数据
        Intent intent = getIntent();
        mSchool = intent.getStringExtra("school");
        mName = intent.getStringExtra("name");

        // Created after the extras are read, because the scene request needs mSchool.
        mSeckillOrderPresenter = new SeckillOrderPresenterImpl(this, this);
        //请求获取时间段
        mSeckillOrderPresenter.getSeckillScene(mSchool);
    }

    @Override
    public void setSeckillFoodAdapter(SeckillFoodAdapter adapter) {
        // Routes taps from each food row back to seckillFoodAction.
        adapter.setSeckillFoodActionListener(this);
        mFoodListView.setAdapter(adapter);
    }


    private void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
        // A grid with one row laid out horizontally makes the scene strip scroll sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        mTimeSlotRecycleView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void setTimeSlotAdapter(SeckillSceneAdapter adapter) {
        mTimeSlotRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void loadFinished() {
        // Clears both the pull-to-refresh and the load-more spinner, whichever one was active.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
    }

    @Override
    public void onEmptyData(boolean visible) {
        if (visible) {
            mRelativeEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRelativeEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDefaultScene(SceneInfo defaultScene) {
        // Fetches the default scene's foods and then records that scene as selected. mSceneType is
        // set before initTimeDesc because that method branches on the field, not on its argument.
        mSeckillOrderPresenter.getSeckillFoodList(defaultScene.getId(), defaultScene.getState());
        mSceneType = defaultScene.getState();
        mSceneId = defaultScene.getId();
        initTimeDesc(defaultScene);
    }

    @OnClick({R.id.image_back, R.id.image_share})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_share:
                // The presenter is told about the share before the WeChat share is sent.
                mSeckillOrderPresenter.actionShare("秒杀列表");
                shareWeChatAction(mName, mSchool);
                break;
        }
    }

    @Override
    public void sceneItemClick(View view, int position) {
        // The tapped position indexes the presenter's scene list, so the adapter and that list
        // must stay in the same order.
        SeckillSceneAdapter adapter = (SeckillSceneAdapter) mTimeSlotRecycleView.getAdapter();
        List<SceneInfo> sceneList = mSeckillOrderPresenter.getSceneList();
        SceneInfo sceneInfo = sceneList.get(position);
        mSceneId = sceneInfo.getId();
        // The state is stored before initTimeDesc, which reads mSceneType to choose the countdown
        // label.
        mSceneType = sceneInfo.getState();
        initTimeDesc(sceneInfo);
        mSeckillOrderPresenter.getSeckillFoodList(mSceneId, sceneInfo.getState());
        // Only the tapped scene ends up checked. The adapter is then notified so the strip redraws
        // the selection.
        for (int i = 0; i < sceneList.size(); i++) {
            if (position == i) {
                sceneList.get(i).setCheck(true);
            } else {
                sceneList.get(i).setCheck(false);
            }
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void initTimeDesc(SceneInfo sceneInfo) {
        // WAIT and ING show the timer row with their own label and count down getTime(). A time of
        // 0 leaves any existing countdown running. END cancels and drops the countdown and hides
        // the timer row. Any other state changes nothing.
        if (TextUtils.equals(mSceneType, "WAIT")) {
            if (!mLinearTimer.isShown())
                mLinearTimer.setVisibility(View.VISIBLE);
            mTextSeckillTimeDesc.setText("距开场还有");
            if (sceneInfo.getTime() != 0) {
                startTimeAction(sceneInfo, sceneInfo.getTime());
            }
        } else if (TextUtils.equals(mSceneType, "ING")) {
            if (!mLinearTimer.isShown())
                mLinearTimer.setVisibility(View.VISIBLE);
            mTextSeckillTimeDesc.setText("距结束");
            if (sceneInfo.getTime() != 0) {
                startTimeAction(sceneInfo, sceneInfo.getTime());
            }
        } else if (TextUtils.equals(mSceneType, "END")) {
            if (mDownTimerUtils != null) {
                mDownTimerUtils.cancel();
                mDownTimerUtils = null;
            }
            mTextSeckillTimeDesc.setText("本次秒杀已结束，下次早点来哦~");
            mLinearTimer.setVisibility(View.GONE);
        }

    }

    /*
     * 下拉刷新回调
     * */
    @Override
    public void onRefresh() {
        // Reloads the selected scene from the start. Before any scene has been selected, both
        // arguments are still null.
        mSeckillOrderPresenter.refreshSeckillFoodList(mSceneId, mSceneType);
    }

    private void startTimeAction(SceneInfo sceneInfo, final long time) {
        // The old countdown is finished and cancelled first, so only one timer updates the hour,
        // minute and second views.
        if (mDownTimerUtils != null) {
            mDownTimerUtils.onFinish();
            mDownTimerUtils.cancel();
            mDownTimerUtils = null;
        }
        // time is multiplied by 1000 and passed with a step of 1000; for example, a time of 90 is
        // passed as 90000.
        mDownTimerUtils = new SeckillDownTimerUtils(time * 1000,
                1000);
        mDownTimerUtils.initHourView(mTextHour, mTextMinute, mTextSecond);
        mDownTimerUtils.start();
        // When the countdown ends, the food list for the current mSceneId is reloaded, using the
        // state captured when this timer was started.
        mDownTimerUtils.setDownTimerFinishListener(() -> {
            mSeckillOrderPresenter.getSeckillFoodList(mSceneId, sceneInfo.getState());
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops updating the bound views.
        if (mDownTimerUtils != null) {
            mDownTimerUtils.cancel();
            mDownTimerUtils = null;
        }
        super.onDestroy();
    }

    /*
     * 上拉加载回调
     * */
    @Override
    public void onLoad() {
        //请求加载更多
        mSeckillOrderPresenter.loadMoreSeckillFoodList(mSceneId, mSceneType);
    }

    @Override
    public void seckillFoodAction(String state, SeckillFoodInfo seckillFoodInfo) {
        // Sold-out items ignore taps in every state.
        if (seckillFoodInfo.isSellOut()) return;
        if (TextUtils.equals(state, "ING")) {
            String standards = seckillFoodInfo.getStandards();
            // Goods with no standards, or whose standards text contains an empty quoted value, go
            // straight to order submission. Other goods go through SeckillStandardsDialog, whose
            // buy callback builds the same intent.
            if (Kits.Empty.check(standards) || standards.contains("\"\"")) {
                //跳转到订单提交页面
                Intent intent = new Intent();
                intent.setClass(this, OrderSubmitActivity.class);
                intent.putExtra("seckillFood", seckillFoodInfo);
                intent.putExtra("sceneId", mSceneId);
                // OrderSubmitActivity receives the food, the selected scene id and the KILL
                // action.
                intent.setAction("KILL");
                startActivity(intent);
            }else{
                SeckillStandardsDialog seckillStandardsDialog = new SeckillStandardsDialog(this, seckillFoodInfo);
                seckillStandardsDialog.setStandardFoodActionListener(new SeckillStandardsDialog.StandardFoodActionListener() {
                    @Override
                    public void standardActionBuy(SeckillFoodInfo seckillFoodInfo) {
                        //跳转到订单提交页面
                        Intent intent = new Intent();
                        intent.setClass(SeckillFoodActivity.this, OrderSubmitActivity.class);
                        intent.putExtra("seckillFood", seckillFoodInfo);
                        intent.putExtra("sceneId", mSceneId);
                        intent.setAction("KILL");
                        startActivity(intent);
                    }
                });
            }
        } else if (TextUtils.equals(state, "END")
                || TextUtils.equals(state, "WAIT")) {
            // Outside a running scene, a tap browses instead. SHOP goods open the shopper page for
            // this school, and any other goods open the food's store page with a custom opening
            // animation.
            String store = seckillFoodInfo.getStore();
            if(TextUtils.equals(seckillFoodInfo.getGoodsType(),"SHOP")){
                //跳转到购物页面
                Intent intent = new Intent();
                intent.setClass(SeckillFoodActivity.this, ShopperActivity.class);
                intent.putExtra("school", mSchool);
                startActivity(intent);
            }else{
                //跳转到店铺页面
                Intent intent = new Intent();
                intent.setClass(SeckillFoodActivity.this, SellerInfoActivity.class);
                intent.putExtra("store", store);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
            }
        }
    }

    private void shareWeChatAction(String name, String school) {
        // Builds a WeChat mini-program share titled and summarised with the name, whose path
        // carries the school as a query parameter.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(name);
        sp.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        sp.setWxPath("/pages/spike/index?school=" + school);

        //设置你要分享的内容摘要
        sp.setText(name);
        sp.setImageUrl("https://cdn.example/rule/images/kill.png");
        sp.setUrl("https://cdn.example/rule/images/kill.png");
        // 小程序分享
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        sp.setWxMiniProgramType(0);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.share(sp);
    }

}
