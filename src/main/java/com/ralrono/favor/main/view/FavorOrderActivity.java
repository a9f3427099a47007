/*
 * Hosts an order list split into four tabs. Each tab is backed by an OrderListFragment created
 * with a status string, and a ViewPager tied to a TabLayout pages through them. The tab to open
 * comes from the "order_type" int extra that launch puts in the intent. A tip text view is visible
 * only while the third tab is selected, and the screen uses no presenter.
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
import com.example.commonlibrary.util.Kits;
import com.google.android.material.tabs.TabLayout;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;

import java.util.ArrayList;
import java.util.List;

public class FavorOrderActivity extends XActivity {
    @BindView(R2.id.favor_toolbar_tv_title)
    TextView topTvTitleMiddle;
    @BindView(R2.id.order_tab_tl)
    TabLayout orderTabTl;
    @BindView(R2.id.order_vp)
    ViewPager orderVp;
    @BindView(R2.id.tv_order_tip_view)
    TextView tvOrderTipView;
    /**
     * Filled in tab order, so index i pairs with titles[i] in the adapter.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    String[] titles = {"待付款", "待提货", "退款", "全部"};
    private XFragmentAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvTitleMiddle.setText("订单");
        initTabViewPager();
    }


    private void initTabViewPager() {
        // Cleared before refilling so that a repeat call does not append a second set of four
        // fragments.
        fragmentList.clear();
        fragmentList.add(OrderListFragment.newInstance("0"));
        fragmentList.add(OrderListFragment.newInstance("2"));
        fragmentList.add(OrderListFragment.newInstance("8"));
        // The last tab, titled 全部, gets an empty status string.
        fragmentList.add(OrderListFragment.newInstance(""));
        // The adapter is built only on the first call; later calls reuse it.
        if (adapter == null) {
            adapter = new XFragmentAdapter(getSupportFragmentManager(),
                    fragmentList, titles);
        }
        orderVp.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate the order lists.
        orderVp.setOffscreenPageLimit(3);
        orderTabTl.setupWithViewPager(orderVp);

        // The default of 3 opens the last tab. For example, launch(activity, 2) stores 2,
        // getTabAt(2) returns the third tab, that tab is selected, and the tip becomes visible. A
        // value outside 0..3 yields no tab, and the current selection is left as it is.
        int type = getIntent().getIntExtra("order_type", 3);
        TabLayout.Tab order_tab = orderTabTl.getTabAt(type);
        if (!Kits.Empty.check(order_tab)) {
            order_tab.select();
        }
        // The listener is added only after the initial selection, so that selection never reaches
        // it. This line sets the tip state for the opening tab by hand.
        tvOrderTipView.setVisibility(orderTabTl.getSelectedTabPosition() == 2 ? View.VISIBLE : View.GONE);

        orderTabTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 2) {
                    tvOrderTipView.setVisibility(View.VISIBLE);
                } else {
                    tvOrderTipView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public Object newP() {
        return null;
    }

    public static void launch(Activity activity, int statusType) {
        Router.newIntent(activity)
                .to(FavorOrderActivity.class)
                .putInt("order_type", statusType)
                .launch();
    }

    @OnClick({R2.id.favor_toolbar_iv_back})
    public void onViewClick(View view) {
        if (view.getId() == R.id.favor_toolbar_iv_back) {
            finish();
        }
    }
}
