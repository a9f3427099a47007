/*
 * Hosts two group-buy tabs, a group list and the user's own groups, in one frame and switches
 * between them on menu clicks. A switch hides both fragments, then shows or adds the chosen one.
 * The school and name extras from the launching intent go into the fragments and into a WeChat
 * mini-program share. Each fragment is created once, then kept in a field or found by tag, so
 * repeated tab switches reuse it.
 */
package com.bridatra.bjwl.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.group.fragment.GroupListFragment;
import com.bridatra.bjwl.group.fragment.MyGroupFragment;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

public class GroupBuyActivity extends BaseActivity {

    @BindView(R.id.image_menu_group)
    ImageView mImageMenuGroup;
    @BindView(R.id.image_menu_mine)
    ImageView mImageMenuMine;
    @BindView(R.id.text_menu_group)
    TextView mTextMenuGroup;
    @BindView(R.id.text_menu_mine)
    TextView mTextMenuMine;

    private GroupListFragment mGroupListFragment;
    private MyGroupFragment mMyGroupFragment;
    /**
     * Read from the intent extras "school" and "name"; each is null if the launcher did not supply
     * it.
     */
    private String mSchool, mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy);
        StatusNavigationUtils.setStatusBarColor(this, 0);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mSchool = intent.getStringExtra("school");
        mName = intent.getStringExtra("name");

        // The group-list tab is shown first; this must come after ButterKnife.bind because
        // setChoiceItem updates the bound menu views.
        setChoiceItem(0);
    }

    @OnClick({R.id.linear_group_menu, R.id.linear_mine_menu, R.id.image_back, R.id.image_share})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_group_menu:
                setChoiceItem(0);
                break;
            case R.id.linear_mine_menu:
                setChoiceItem(1);
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.image_share:
                // The share click is recorded with the user's stored school id and name before
                // sharing starts.
                new ZhugeTrackActionImpl().actionShare("团购列表",ApiCache.getInstance().getString("userSchoolId"),
                        ApiCache.getInstance().getString("userSchoolName"));
                shareWeChatAction(mName, mSchool, "https://m.shop.example/rule/images/group.png");
                break;
        }
    }

    private void setChoiceItem(int index) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Fragments the FragmentManager already holds, for example after the activity is
        // recreated, are picked up by tag so they are not added a second time. These tags must
        // match the ones used in add below.
        if (mGroupListFragment == null) {
            mGroupListFragment = (GroupListFragment) supportFragmentManager.findFragmentByTag("group_list");
        }
        if (mMyGroupFragment == null) {
            mMyGroupFragment = (MyGroupFragment) supportFragmentManager.findFragmentByTag("my_group");
        }
        // Both fragments are hidden first, then only the selected one is shown or added; an index
        // other than 0 or 1 leaves both hidden.
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (mGroupListFragment == null) {
                    mGroupListFragment = GroupListFragment.getInstance(mSchool, mName);
                    transaction.add(R.id.group_frame_view, mGroupListFragment, "group_list");
                } else {
                    transaction.show(mGroupListFragment);
                }
                enableGroupView();
                break;

            case 1:
                if (mMyGroupFragment == null) {
                    mMyGroupFragment = MyGroupFragment.getInstance(mName);
                    transaction.add(R.id.group_frame_view, mMyGroupFragment, "my_group");
                } else {
                    transaction.show(mMyGroupFragment);
                }
                enableMineView();
                break;
            default:
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (mGroupListFragment != null) transaction.hide(mGroupListFragment);
        if (mMyGroupFragment != null) transaction.hide(mMyGroupFragment);
    }

    /**
     * Marks the group menu text and icon as selected and clears the mine menu, so exactly one tab
     * appears active.
     */
    private void enableGroupView() {
        mTextMenuGroup.setSelected(true);
        mImageMenuGroup.setSelected(true);
        mTextMenuMine.setSelected(false);
        mImageMenuMine.setSelected(false);
    }

    private void enableMineView() {
        mTextMenuMine.setSelected(true);
        mImageMenuMine.setSelected(true);
        mTextMenuGroup.setSelected(false);
        mImageMenuGroup.setSelected(false);
    }

    /**
     * Shares a WeChat mini-program card that opens the group-buy page for the given school. The
     * title is also used as the text, and the image URL is also used as the link URL.
     */
    private void shareWeChatAction(String title, String school, String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setWxUserName("YOUR_WX_MINIPROGRAM_ID");//替换成自己的原始id，请注意不是微信号
        sp.setWxPath("/pages/groupBuy/index?school=" + school);//拉起小程序页面的可拉起卫小程序路径
        sp.setText(title);
        sp.setImageUrl(imageUrl); /* 必填 */
        sp.setUrl(imageUrl);
        // 微信小程序分享类型
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        //0正式 1测试 2预览
        sp.setWxMiniProgramType(0);
        // Sharing goes through ShareSDK's WeChat friends platform.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.share(sp);
    }
}
