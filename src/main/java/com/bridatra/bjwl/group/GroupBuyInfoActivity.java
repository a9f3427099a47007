/*
 * Shows the details of one group-buy order passed in through the launching intent. The
 * GroupFoodInfo parcelable fills the name, prices, image, sold progress and group status. The
 * presenter fetches the group record and calls back setGroupInfo to fill the member list. Clicks
 * go through onViewClick, which can close the screen, open the group rules page, or report a share
 * to the presenter and send a WeChat mini program card. Without the groupFoodInfo extra, only the
 * presenter is created and the views keep their layout defaults.
 */
package com.bridatra.bjwl.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.group.adapter.GroupMemberAdapter;
import com.bridatra.bjwl.group.bean.CommanderInfo;
import com.bridatra.bjwl.group.bean.GroupFoodInfo;
import com.bridatra.bjwl.group.bean.GroupInfo;
import com.bridatra.bjwl.group.presenter.GroupBuyInfoPresenter;
import com.bridatra.bjwl.group.presenter.impl.GroupBuyInfoPresenterImpl;
import com.bridatra.bjwl.group.view.IGroupBuyInfoView;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;
import com.bridatra.bjwl.web.RuleActivity;

import java.util.List;

/**
 * 拼团订单详情
 */
public class GroupBuyInfoActivity extends BaseActivity implements IGroupBuyInfoView {
    @BindView(R.id.text_food_name)
    TextView mTextFoodName;
    @BindView(R.id.text_group_people_count)
    TextView mTextGroupCount;
    @BindView(R.id.text_sell_price)
    TextView mTextSellPrice;
    @BindView(R.id.text_old_price)
    TextView mTextOldPrice;
    @BindView(R.id.seckill_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.image_food)
    ImageView mImageFood;
    @BindView(R.id.text_complete_count)
    TextView mTextCompleteCount;
    @BindView(R.id.text_group_state)
    TextView mTextGroupState;
    @BindView(R.id.text_to_invitation_action)
    TextView mTextInvitationAction;
    @BindView(R.id.list_group_member)
    ListView mGroupMemberListView;


    /**
     * Read from the groupFoodInfo extra and null when that extra is missing; onCreate and the
     * invitation click both check it before reading any field.
     */
    private GroupFoodInfo mGroupFoodInfo;
    private GroupBuyInfoPresenter mGroupBuyInfoPresenter;
    /**
     * Used as both title and text of the shared card; read from the activityName extra and may be
     * null.
     */
    private String mActivityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy_info);
        StatusNavigationUtils.setStatusBarColor(this,0);
        ButterKnife.bind(this);
        mGroupFoodInfo = getIntent().getParcelableExtra("groupFoodInfo");
        mActivityName = getIntent().getStringExtra("activityName");

        // Created before the null check, so the field is set even when the screen has no product
        // data.
        mGroupBuyInfoPresenter = new GroupBuyInfoPresenterImpl(this,this);
        if (mGroupFoodInfo == null){
            return;
        }

        // Requests the group record by its id; the member list is filled only when the presenter
        // calls setGroupInfo.
        mGroupBuyInfoPresenter.getGroupDetail(mGroupFoodInfo.getGroupRecordId());
        mTextFoodName.setText(mGroupFoodInfo.getGoodsName());
        mTextGroupCount.setText(mGroupFoodInfo.getGroupScale() + "人团");
        mTextSellPrice.setText("¥" + DataUtil.formatPrice(mGroupFoodInfo.getRatePrice()));
        mTextOldPrice.setText("¥" + DataUtil.formatPrice(mGroupFoodInfo.getGoodsPrice()));
        // The image URL is the goods picture with the store_pic_format string resource, filled
        // with 100 and 100, appended to it.
        PicUtil.loadFoodPicByGlide(this,mGroupFoodInfo.getGoodsPic() + String.format(getString(R.string.store_pic_format),"100","100"),mImageFood);
        // Sold count is the total minus what is left, e.g. goodsNum 50 and lastNum 12 give max 50,
        // progress 38 and the text 已抢38份.
        int soldCount = mGroupFoodInfo.getGoodsNum() - mGroupFoodInfo.getLastNum();
        mProgressBar.setMax(mGroupFoodInfo.getGoodsNum());
        mProgressBar.setProgress(soldCount);
        mTextCompleteCount.setText("已抢" + soldCount + "份");
        String status = mGroupFoodInfo.getStatus();
        // Only WAITING shows the invitation button. DISMISS and SUCCESS hide it. Any other status
        // leaves the state text, its color and the button as the layout defines them.
        if (TextUtils.equals("WAITING",status)){
            mTextGroupState.setText("正在拼");
            mTextGroupState.setTextColor(ContextCompat.getColor(this,R.color.home_food_price_color));
            mTextInvitationAction.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals("DISMISS",status)){
            mTextGroupState.setText("未成团");
            mTextInvitationAction.setVisibility(View.GONE);
            mTextGroupState.setTextColor(ContextCompat.getColor(this,R.color.home_food_default_color));

        }else if(TextUtils.equals("SUCCESS",status)) {
            mTextGroupState.setText("已成团");
            mTextInvitationAction.setVisibility(View.GONE);
            mTextGroupState.setTextColor(ContextCompat.getColor(this, R.color.home_store_title_color));
        }
    }


    @OnClick({R.id.text_order_info_action,R.id.text_to_invitation_action,R.id.image_back,R.id.relative_group_rule})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.image_back:
                finish();
                break;
            case R.id.text_order_info_action:
                break;
            case R.id.relative_group_rule:
                Intent ruleIntent = new Intent(this, RuleActivity.class);
                ruleIntent.setAction("group");
                startActivity(ruleIntent);
                break;
            case R.id.text_to_invitation_action:
                if (mGroupFoodInfo == null){
                    return;
                }
                // Reports the share to the presenter with a fixed label first, then builds and
                // sends the WeChat card from the current product's ids and picture.
                mGroupBuyInfoPresenter.actionShare("团购详情");
               shareWeChatAction(mGroupFoodInfo.getGoodsId(),mGroupFoodInfo.getGroupId(),mGroupFoodInfo.getGroupRecordId(),mGroupFoodInfo.getGoodsPic());
                break;

        }
    }

    /**
     * Called by the presenter with the fetched group. A null or empty member list installs no
     * adapter, so whatever adapter the list already had stays in place.
     */
    @Override
    public void setGroupInfo(GroupInfo groupInfo) {
        List<CommanderInfo> memberList = groupInfo.getMemberList();
        if (memberList!=null && memberList.size() >0 ){
            GroupMemberAdapter groupMemberAdapter = new GroupMemberAdapter(this,memberList);
            mGroupMemberListView.setAdapter(groupMemberAdapter);
        }
    }
    /**
     * Builds a WeChat mini program share whose path points at the group-fight page for this exact
     * group record, and sends it through ShareSDK's WeChat platform.
     */
    private void shareWeChatAction(String goodsId, String groupId, String groupRecordId, String goodsPic){
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(mActivityName);
        shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        // Values are concatenated without URL encoding, e.g. goodsId 7, groupId 3 and
        // groupRecordId 12 give /pages/groupFight/index?goodsId=7&groupId=3&groupRecordId=12.
        shareParams.setWxPath("/pages/groupFight/index?goodsId="+goodsId + "&groupId=" + groupId + "&groupRecordId=" + groupRecordId );
        shareParams.setText(mActivityName);
         shareParams.setImageUrl(goodsPic);
        // The goods picture serves as both the card image and its URL.
        shareParams.setUrl(goodsPic);
        // WeChat mini program share
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
        shareParams.setWxMiniProgramType(0);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME); wechat.share(shareParams);
    }

}
