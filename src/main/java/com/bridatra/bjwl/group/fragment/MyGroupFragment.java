/*
 * Lists one user's group-buy orders with pull-to-refresh and load-more, and handles actions on
 * each order. onCreateView binds the views, reads the activity name from the arguments, takes the
 * user id from UserAuthInfo and asks the presenter for the first page. Refresh and load gestures
 * then call onRefresh and onLoad with the same user id. The presenter supplies the adapter and
 * reports completion and emptiness. The adapter sends order actions to groupOrderAction, which
 * either opens the detail screen or starts a WeChat mini-program share.
 */
package com.bridatra.bjwl.group.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.group.GroupBuyInfoActivity;
import com.bridatra.bjwl.group.adapter.MyGroupListAdapter;
import com.bridatra.bjwl.group.bean.GroupFoodInfo;
import com.bridatra.bjwl.group.presenter.MyGroupListPresenter;
import com.bridatra.bjwl.group.presenter.impl.MyGroupListPresenterImpl;
import com.bridatra.bjwl.group.view.IMyGroupView;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.zhangxq.refreshlayout.QRefreshLayout;

import java.util.Objects;

public class MyGroupFragment extends BaseFragment implements IMyGroupView,
        QRefreshLayout.OnRefreshListener,
        QRefreshLayout.OnLoadListener,
        MyGroupListAdapter.GroupOrderActionListener {

    /**
     * Created in onCreateView; all requests from this fragment pass mUser.
     */
    private MyGroupListPresenter mGroupListPresenter;
    private String mActivityName;
    private String mUser;

    @BindView(R.id.refresh_layout)
    QRefreshLayout mRefreshLayout;
    @BindView(R.id.food_list_view)
    ListView mFoodListView;
    @BindView(R.id.linear_empty_view)
    RelativeLayout mRelativeEmptyView;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_group_mine, container, false);
        unbinder = ButterKnife.bind(this, layout);
        mGroupListPresenter = new MyGroupListPresenterImpl(mActivity, this);

        // requireArguments throws if the fragment has no arguments, so instances must come from
        // getInstance.
        Bundle bundle = requireArguments();

        mActivityName = bundle.getString("activityName");
        // Throws NullPointerException when getUserAuthInfo returns null, so auth info must exist
        // before the view is created.
        mUser = Objects.requireNonNull(UserAuthInfo.Companion.getUserAuthInfo()).getXUserId();
        mGroupListPresenter.getMyGroupList(mUser);

        // This fragment itself handles both gestures through onRefresh and onLoad.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);

        return layout;
    }

    /**
     * Only the activity name goes into the arguments; the user id is read from auth info when the
     * view is created.
     */
    public static MyGroupFragment getInstance(String activityName) {
        MyGroupFragment myGroupFragment = new MyGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activityName", activityName);
        myGroupFragment.setArguments(bundle);
        return myGroupFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void onRefresh() {
        mGroupListPresenter.refreshMyGroupList(mUser);
    }

    @Override
    public void onLoad() {
        mGroupListPresenter.loadMoreMyGroupList(mUser);
    }

    @Override
    public void setMyGroupListAdapter(MyGroupListAdapter myGroupListAdapter) {
        mFoodListView.setAdapter(myGroupListAdapter);
        // Order actions from the adapter come back to groupOrderAction.
        myGroupListAdapter.setGroupOrderActionListener(this);
    }

    @Override
    public void loadFinished() {
        // After onDestroyView the bound fields are null, so completion callbacks that arrive then
        // do nothing.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
    }

    @Override
    public void onEmptyData(boolean isEmpty) {
        if (mRelativeEmptyView == null) {
            return;
        }
        if(isEmpty) {
            mRelativeEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRelativeEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 订单操作事件：2 打开团购详情，3 分享至微信，其余不处理
     */
    @Override
    public void groupOrderAction(int orderPrompt, GroupFoodInfo groupFoodInfo) {
        // For example, orderPrompt 3 on an item with goodsId "g1", groupId "7" and groupRecordId
        // "r9" shares a page path ending in "?goodsId=g1&groupId=7&groupRecordId=r9"; any value
        // other than 2 or 3 is ignored.
        switch (orderPrompt) {
            case 2:
                Intent intent = new Intent(mActivity, GroupBuyInfoActivity.class);
                intent.putExtra("groupFoodInfo", groupFoodInfo);
                intent.putExtra("activityName", mActivityName);
                startActivity(intent);
                break;
            case 3:
                shareWeChatAction(groupFoodInfo.getGoodsId(),
                        groupFoodInfo.getGroupId(), groupFoodInfo.getGroupRecordId(),
                        groupFoodInfo.getGoodsPic());
                break;
            default:
                break;
        }
    }

    //分享至微信
    private void shareWeChatAction(String goodsId, String groupId, String groupRecordId, String path) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // The title and text are both the activity name, and the goods picture URL serves as both
        // image and link.
        sp.setTitle(mActivityName);
        sp.setWxUserName("YOUR_MINI_PROGRAM_ID"); // 小程序原始ID
        sp.setWxPath("/pages/groupFight/index?goodsId=" + goodsId + "&groupId=" +
                groupId + "&groupRecordId=" + groupRecordId); // 小程序页面路径
        sp.setText(mActivityName);
        sp.setImageUrl(path);
        sp.setUrl(path);
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM); // 小程序分享
        sp.setWxMiniProgramType(0);
        // The share is sent through the WeChat platform that ShareSDK looks up by name.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }
}
