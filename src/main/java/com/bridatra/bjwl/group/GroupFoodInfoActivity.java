/*
 * Shows one group-buy product before purchase and routes the user into an order. The GroupFoodInfo
 * parcelable from the intent fills prices, name, description and image, and a presenter created in
 * onCreate loads the groups already forming for this product. Results come back through
 * setGroupPeopleAdapter, which also registers this activity as the row join listener, and through
 * setGroupPeopleList, which keeps the list for the look-more dialog and shows or hides the
 * in-progress section. The pay, group and join choices all open OrderSubmitActivity with the same
 * product extra, told apart by the intent actions single, GROUP and JOIN.
 */
package com.bridatra.bjwl.group;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.group.adapter.GroupPeopleAdapter;
import com.bridatra.bjwl.group.bean.GroupFoodInfo;
import com.bridatra.bjwl.group.bean.GroupPeopleInfo;
import com.bridatra.bjwl.group.presenter.impl.GroupFoodInfoPresenterImpl;
import com.bridatra.bjwl.group.view.IGroupFoodInfoView;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.order.OrderSubmitActivity;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.shopper.ShopperActivity;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;
import com.bridatra.bjwl.web.RuleActivity;

import java.util.List;

public class GroupFoodInfoActivity extends BaseActivity  implements IGroupFoodInfoView, GroupPeopleAdapter.JoinGroupItemListener {

    @BindView(R.id.image_food)
    ImageView mImageFood;
    @BindView(R.id.text_sell_price)
    TextView mTextSellPrice;
    @BindView(R.id.text_old_price)
    TextView mTextOldPrice;
    @BindView(R.id.text_food_desc)
    TextView mTextFoodDesc;
    @BindView(R.id.linear_food_info)
    LinearLayout mLinearFoodDesc;
    @BindView(R.id.text_single_price)
    TextView mTextSinglePrice;
    @BindView(R.id.text_group_price)
    TextView mTextGroupPrice;
    @BindView(R.id.text_group_ing_count)
    TextView mTextGroupIngCount;
    @BindView(R.id.group_people_list_view)
    NoScrollListView mGroupPeopleView;
    @BindView(R.id.text_food_name)
    TextView mTextFoodName;
    @BindView(R.id.text_group_sale)
    TextView mTextGroupSale;
    @BindView(R.id.text_complete_count)
    TextView mTextCompleteCount;
    @BindView(R.id.linear_group_ing)
    LinearLayout mLinearGroupIng;


    private GroupFoodInfo mGroupFoodInfo;
    /**
     * Set by setGroupPeopleList and null until then. The look-more click does nothing while it is
     * null or empty.
     */
    private List<GroupPeopleInfo> mGroupPeopleList;
    private String mActivityName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_food_info);
        StatusNavigationUtils.setStatusBarColor(this,0);
        initStatusBarColor();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mGroupFoodInfo = intent.getParcelableExtra("groupFoodInfo");
        mActivityName = intent.getStringExtra("activityName");
        if (mGroupFoodInfo==null){
            return;
        }
        // Both prices are ints and are widened to float only for formatPrice.
        int ratePrice = mGroupFoodInfo.getRatePrice();
        int goodsPrice = mGroupFoodInfo.getGoodsPrice();
        mTextSellPrice.setText("¥" + DataUtil.formatPrice((float) ratePrice));
        // The span is built from the text just set, so the formatted price must be in place first.
        // Characters 0 to 1 cover only the leading ¥, drawn at 34 pixels while the digits keep the
        // view's own size.
        SpannableString spannableString = new SpannableString(mTextSellPrice.getText().toString());
        spannableString.setSpan(new AbsoluteSizeSpan(34), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextSellPrice.setText(spannableString);
        mTextOldPrice.setText("¥" + DataUtil.formatPrice((float) goodsPrice));
        // OR-ing adds the strike-through while keeping every flag the paint already had.
        mTextOldPrice.getPaint().setFlags(mTextOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The bottom buttons repeat the two prices: the single button shows goodsPrice and the
        // group button shows ratePrice.
        mTextSinglePrice.setText("¥" + DataUtil.formatPrice((float) goodsPrice));
        mTextGroupPrice.setText("¥" + DataUtil.formatPrice((float) ratePrice));
        String goodsDescribe = mGroupFoodInfo.getGoodsDescribe();
        // The description block is shown only for non-empty text. Otherwise it keeps its layout
        // visibility, although the text is still set below.
        if (goodsDescribe !=null && !TextUtils.isEmpty(goodsDescribe)) {
            mLinearFoodDesc.setVisibility(View.VISIBLE);
        }
        mTextFoodDesc.setText(mGroupFoodInfo.getGoodsDescribe());
        mTextFoodName.setText(mGroupFoodInfo.getGoodsName());
        mTextGroupSale.setText(mGroupFoodInfo.getGroupScale() + "人团");
        PicUtil.loadHttpPicNoCorner(this,mGroupFoodInfo.getGoodsPic(),mImageFood);
        // The presenter is not kept in a field. Its only job here is this request, keyed by the
        // product id, whose answer arrives through the two view callbacks.
        new GroupFoodInfoPresenterImpl(this,this).getGroupPeopleList(mGroupFoodInfo.getId());
    }


    /**
     * A null product stops the store and share clicks only. The pay and group clicks pass the
     * extra along as it is.
     */
    @OnClick({R.id.text_action_store, R.id.text_action_home, R.id.linear_pay_action, R.id.linear_group_action,
            R.id.relative_group_rule,R.id.image_share,R.id.text_look_more,R.id.image_back})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.text_action_store:
                if (mGroupFoodInfo == null){
                    return;
                }
                // SHOP opens the shop screen with the school id, and FOOD opens the seller screen
                // with the store id and a custom transition.
                String goodsType = mGroupFoodInfo.getGoodsType();
                if (TextUtils.equals(goodsType,"SHOP")){
                    Intent intent = new Intent(this, ShopperActivity.class);
                    intent.putExtra("school",mGroupFoodInfo.getSchoolId());
                    startActivity(intent);
                }else if(TextUtils.equals(goodsType,"FOOD")){
                    Intent intent = new Intent(this, SellerInfoActivity.class);
                    intent.putExtra("store",mGroupFoodInfo.getStoreId());
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
                }
                // Runs for every goods type, including one matching neither branch, so this screen
                // closes even when nothing new was started.
                finish();
                break;
            case R.id.text_action_home:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.linear_pay_action:
                // Action single marks a purchase at goodsPrice, separate from the GROUP and JOIN
                // launches.
                Intent intent = new Intent(this, OrderSubmitActivity.class);
                intent.putExtra("groupFoodInfo",mGroupFoodInfo);
                intent.setAction("single");
                startActivity(intent);
                break;
            case R.id.linear_group_action:
                Intent groupOrderIntent = new Intent(this, OrderSubmitActivity.class);
                groupOrderIntent.putExtra("groupFoodInfo",mGroupFoodInfo);
                // GROUP starts a new group and carries no groupRecordId, unlike JOIN in
                // joinGroupItem.
                groupOrderIntent.setAction("GROUP");
                startActivity(groupOrderIntent);
                break;
            case R.id.relative_group_rule:
                Intent ruleIntent = new Intent(this, RuleActivity.class);
                ruleIntent.setAction("group");
                startActivity(ruleIntent);
                break;
            case R.id.image_share:
                if (mGroupFoodInfo == null){
                    return;
                }
                // Shares with the product id as groupId and a fixed image URL. The path carries no
                // groupRecordId, unlike the order-details share.
                shareWeChatAction(mActivityName,mGroupFoodInfo.getGoodsId(),mGroupFoodInfo.getId(),"https://m.shop.example/rule/images/group.png");
                break;
            case R.id.text_look_more:
                if (mGroupPeopleList == null || mGroupPeopleList.size() <=0){
                    return;
                }
                // The dialog lists all forming groups. Its join choice goes to joinGroupItem, the
                // same handler the list rows use.
                GroupPeopleDialog groupPeopleDialog = new GroupPeopleDialog(this, mGroupPeopleList);
                groupPeopleDialog.show();
                groupPeopleDialog.setJoinGroupItemListener(info ->{
                    joinGroupItem(info);
                    });
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    public void setGroupPeopleAdapter(GroupPeopleAdapter groupPeopleAdapter) {
        mGroupPeopleView.setAdapter(groupPeopleAdapter);
        groupPeopleAdapter.setJoinGroupItemListener(this);
    }

    @Override
    public void setGroupPeopleList(List<GroupPeopleInfo> groupPeopleList) {
        mGroupPeopleList = groupPeopleList;
        if (mGroupPeopleList!=null && mGroupPeopleList.size() > 0){
            mLinearGroupIng.setVisibility(View.VISIBLE);
            // The count is the list size, e.g. three forming groups give 3人在拼团，可直接参与.
            mTextGroupIngCount.setText(mGroupPeopleList.size() + "人在拼团，可直接参与");
        }else{
            mLinearGroupIng.setVisibility(View.GONE);
        }
    }

    @Override
    public void joinGroupItem(GroupPeopleInfo groupPeopleInfo) {
        Intent intent = new Intent(this, OrderSubmitActivity.class);
        intent.putExtra("groupFoodInfo",mGroupFoodInfo);
        //团购号
        intent.putExtra("groupRecordId",groupPeopleInfo.getId());
        intent.setAction("JOIN");
        startActivity(intent);
    }
    /**
     * Builds the same mini program card setup as the order-details share, but the path holds only
     * goodsId and groupId, e.g. 7 and 5 give /pages/groupFight/index?goodsId=7&groupId=5.
     */
    private void shareWeChatAction(String activityName,String goodsId,String groupId,String goodsPic){
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(activityName);
        shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        shareParams.setWxPath("/pages/groupFight/index?goodsId="+goodsId + "&groupId=" + groupId );
        shareParams.setText(activityName);
        shareParams.setImageUrl(goodsPic);
        // The one URL passed in serves as both the card image and its URL.
        shareParams.setUrl(goodsPic);
        // WeChat mini program share
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
        shareParams.setWxMiniProgramType(0);
        // Sends the card through ShareSDK's WeChat platform, looked up by name.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME); wechat.share(shareParams);
    }

}
