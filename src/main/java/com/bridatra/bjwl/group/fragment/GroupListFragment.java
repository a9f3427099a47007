/*
 * Shows a pull-to-refresh list of group-buy food items for one school and opens the detail screen
 * when an item from an open shop is tapped. onCreateView binds the views, creates the presenter
 * and requests the first page. After that, the refresh layout's pull and load gestures drive
 * refresh and load-more calls with the same school. The presenter calls back into
 * setGroupFoodAdapter, loadFinished and onEmptyData, and the adapter reports taps through
 * groupAction. The school and activity name come from the arguments that getInstance sets.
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

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.group.GroupFoodInfoActivity;
import com.bridatra.bjwl.group.adapter.GroupListFoodAdapter;
import com.bridatra.bjwl.group.bean.GroupFoodInfo;
import com.bridatra.bjwl.group.presenter.GroupFoodListPresenter;
import com.bridatra.bjwl.group.presenter.impl.GroupFoodListPresenterImpl;
import com.bridatra.bjwl.group.view.IGroupFoodListView;
import com.zhangxq.refreshlayout.QRefreshLayout;

public class GroupListFragment extends BaseFragment implements IGroupFoodListView,
        QRefreshLayout.OnRefreshListener,
        QRefreshLayout.OnLoadListener,
        GroupListFoodAdapter.GroupActionListener {

    /**
     * Created in onCreateView; every list request goes through it with mSchool as the key.
     */
    private GroupFoodListPresenter mGroupFoodListPresenter;
    private String mSchool;
    private String mActivityName;

    @BindView(R.id.refresh_layout)
    QRefreshLayout mRefreshLayout;
    @BindView(R.id.food_list_view)
    ListView mFoodListView;
    @BindView(R.id.linear_empty_view)
    RelativeLayout mRelativeEmptyView;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_group_list, container, false);
        unbinder = ButterKnife.bind(this, layout);
        mGroupFoodListPresenter = new GroupFoodListPresenterImpl(mActivity, this);

        // When no arguments were set, mSchool and mActivityName stay null and null is handed to
        // the presenter.
        Bundle bundle = getArguments();
        if(bundle != null) {
            mSchool = bundle.getString("school");
            mActivityName = bundle.getString("activityName");
        }

        // The first load is requested only after binding, so presenter callbacks find the views
        // bound.
        mGroupFoodListPresenter.getGroupFoodList(mSchool);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);

        // These lambdas make the same presenter calls as onRefresh and onLoad, passing the school
        // read above.
        mRefreshLayout.setOnRefreshListener(() -> mGroupFoodListPresenter.refreshGroupFoodList(mSchool));

        mRefreshLayout.setOnLoadListener(() -> mGroupFoodListPresenter.loadMoreGroupFoodList(mSchool));
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The keys written here must match the ones onCreateView reads; "activityName" is later
     * forwarded to the detail screen.
     */
    public static GroupListFragment getInstance(String school, String activityName) {
        GroupListFragment groupListFragment = new GroupListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("school", school);
        bundle.putString("activityName", activityName);
        groupListFragment.setArguments(bundle);
        return groupListFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why loadFinished and onEmptyData
        // check them before use.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setGroupFoodAdapter(GroupListFoodAdapter groupListFoodAdapter) {
        mFoodListView.setAdapter(groupListFoodAdapter);
        // Taps on adapter items come back to groupAction on this fragment.
        groupListFoodAdapter.setGroupActionListener(this);
    }

    @Override
    public void loadFinished() {
        // Both indicators are stopped because either a pull or a load-more gesture may have
        // started the request; calls made after the view was unbound do nothing.
        if(mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
            mRefreshLayout.setLoading(false);
        }
    }

    @Override
    public void onEmptyData(boolean isEmpty) {
        // Ignores results that arrive after onDestroyView has cleared the view fields.
        if(mRelativeEmptyView == null) {
            return;
        }
        if(isEmpty) {
            mRelativeEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRelativeEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        mGroupFoodListPresenter.refreshGroupFoodList(mSchool);
    }

    @Override
    public void onLoad() {
        mGroupFoodListPresenter.loadMoreGroupFoodList(mSchool);
    }

    @Override
    public void groupAction(GroupFoodInfo groupFoodInfo) {

        // A closed shop gets a warning and no navigation; an open one passes the item and activity
        // name as extras to GroupFoodInfoActivity.
        if(groupFoodInfo.getOpening()) {
            Intent intent = new Intent(mActivity, GroupFoodInfoActivity.class);
            intent.putExtra("groupFoodInfo", groupFoodInfo);
            intent.putExtra("activityName", mActivityName);
            startActivity(intent);
        } else {
            //已打烊
            showWarning("店铺已打烊");
        }

    }
}
