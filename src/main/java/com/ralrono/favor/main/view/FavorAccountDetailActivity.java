/*
 * Shows an account-detail screen with three tabs, each a FavorAccountListFragment built with its
 * own state argument, paged by a ViewPager that the TabLayout mirrors. initData sets the toolbar
 * title and then builds the fragments, adapter and pager. The view fields are filled by
 * FavorAccountDetailActivity_ViewBinding. The screen has no presenter of its own, and the back
 * button finishes it.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlibrary.base.XFragmentAdapter;
import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.google.android.material.tabs.TabLayout;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;

import java.util.ArrayList;
import java.util.List;

public class FavorAccountDetailActivity extends XActivity {
    @BindView(R2.id.favor_toolbar_tv_title)
    TextView topTvTitleMiddle;
    @BindView(R2.id.order_tab_tl)
    TabLayout orderTabTl;
    @BindView(R2.id.order_vp)
    ViewPager orderVp;
    private XFragmentAdapter adapter;
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles match fragmentList by position: index 0 goes with state "4", 1 with "1" and 2 with
     * "2", so any added tab needs a title here at the same index.
     */
    String[] titles = {"全部","收入","提现"};

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvTitleMiddle.setText("账户明细");
        initTabViewPager();
    }

    private void initTabViewPager() {
        // Clearing first keeps a repeated call from appending a second set of three fragments to
        // the list.
        fragmentList.clear();
        fragmentList.add(FavorAccountListFragment.newInstance("4"));
        fragmentList.add(FavorAccountListFragment.newInstance("1"));
        fragmentList.add(FavorAccountListFragment.newInstance("2"));
        if (adapter == null) {
            adapter = new XFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        }
        orderVp.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every fragment alive once it is created, so
        // switching tabs does not tear a list down and load it again.
        orderVp.setOffscreenPageLimit(3);
        // This runs after setAdapter so the tabs are built from the adapter's pages and titles.
        orderTabTl.setupWithViewPager(orderVp);
    }

    @Override
    public Object newP() {
        // Null because this screen sends no requests; each tab's fragment has its own presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }


    public static void launch(Activity activity) {
        Router.newIntent(activity).to(FavorAccountDetailActivity.class).launch();
    }

    @OnClick({R2.id.favor_toolbar_iv_back})
    public void onViewClick(View view) {
        // Only the back id is bound, and this id test stops further ids added to the annotation
        // from also closing the screen.
        if (view.getId() ==R.id.favor_toolbar_iv_back){
            finish();
        }
    }
}
