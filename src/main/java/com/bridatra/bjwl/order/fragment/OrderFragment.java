/*
 * Shows a row of four order tabs above a ViewPager of four OrderChildFragment pages and keeps the
 * two in step. onCreateView binds the views with ButterKnife, then runs initData, which needs
 * those bound fields to build the pager and highlight the first tab. A swipe reaches
 * onPageSelected and a tab tap reaches onViewClick; both call one of the four select methods,
 * which turns the chosen label white, shows its indicator and dims the other three. The bindings
 * are released in onDestroyView.
 */
package com.bridatra.bjwl.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.main.adapter.MainPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {
    /**
     * Holds the ButterKnife binding made in onCreateView; it stays null until then, which is why
     * onDestroyView checks it.
     */
    private Unbinder unbinder;
    /**
     * Page positions 0 to 3 map to the process, score, refund and all tabs, in the order initData
     * adds the children.
     */
    @BindView(R.id.child_order_pager)
    ViewPager mViewPager;
    /**
     * Each indicator view sits under its label and is VISIBLE only for the selected tab; the
     * others are set INVISIBLE, so they keep their space in the layout.
     */
    @BindView(R.id.view_all)
    View mViewAll;
    @BindView(R.id.text_order_process)
    TextView mTextOrderProcess;
    @BindView(R.id.text_order_all)
    TextView mTextOrderAll;
    @BindView(R.id.text_order_score)
    TextView mTextOrderScore;
    @BindView(R.id.text_order_refund)
    TextView mTextOrderRefund;
    @BindView(R.id.view_process)
    View mViewProcess;
    @BindView(R.id.view_score)
    View mViewScore;
    @BindView(R.id.view_refund)
    View mViewRefund;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container,false);
        // Binding must happen before initData, since initData reads mViewPager and the label and
        // indicator fields.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * 获得OrderFragment实体
     *
     * @return OrderFragment
     */
    public static OrderFragment getInstance() {
        // The arguments are an empty Bundle; nothing in this class reads them.
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        List<Fragment> list = new ArrayList<>();
        OrderChildFragment fragment1 = OrderChildFragment.getInstance("OnGoing");
        OrderChildFragment fragment2 = OrderChildFragment.getInstance("Refund");
        OrderChildFragment fragment3 = OrderChildFragment.getInstance("Commend");
        OrderChildFragment fragment4 = OrderChildFragment.getInstance("All");
        // Pages are added as OnGoing, Commend, Refund, All rather than in creation order, so
        // position 1 holds the Commend page and position 2 the Refund page; the switch below and
        // onViewClick both depend on this order.
        list.add(fragment1);
        list.add(fragment3);
        list.add(fragment2);
        list.add(fragment4);
        // The first tab is highlighted up front because the listener is added after setAdapter, so
        // no onPageSelected call arrives for the initially shown page 0.
        selectProcess();
        //设置适配器
        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager(), list);
        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A position outside 0 to 3 matches no case and leaves the tabs unchanged; with
                // four pages none can occur.
                switch (position) {
                    case 0:
                        selectProcess();
                        break;
                    case 1:
                        selectScore();
                        break;
                    case 2:
                        selectRefund();
                        break;
                    case 3:
                        selectAll();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.linear_order_process, R.id.linear_order_all, R.id.linear_order_refund, R.id.linear_order_score})
    public void onViewClick(View view) {
        // The highlight is set directly because setCurrentItem fires onPageSelected only when the
        // page actually changes. When the page does change, the select method runs twice, which
        // does no harm because each call writes the same final state.
        switch (view.getId()) {
            case R.id.linear_order_process:
                selectProcess();
                mViewPager.setCurrentItem(0);
                break;
            case R.id.linear_order_score:
                selectScore();
                mViewPager.setCurrentItem(1);
                break;
            case R.id.linear_order_refund:
                selectRefund();
                mViewPager.setCurrentItem(2);
                break;
            case R.id.linear_order_all:
                selectAll();
                mViewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field, so the select methods must not run after this point.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Each select method writes all four labels and indicators, so the result does not depend on
     * which tab was selected before; colors are resolved against mActivity, inherited from
     * BaseFragment.
     */
    private void selectProcess() {
        mTextOrderProcess.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white));
        mViewProcess.setVisibility(View.VISIBLE);
        mTextOrderScore.setTextColor(ContextCompat.getColor(mActivity, R.color.errands_default_color));
        mViewScore.setVisibility(View.INVISIBLE);
        mTextOrderRefund.setTextColor(ContextCompat.getColor(mActivity, R.color.errands_default_color));
        mViewRefund.setVisibility(View.INVISIBLE);
        mTextOrderAll.setTextColor(ContextCompat.getColor(mActivity, R.color.errands_default_color));
        mViewAll.setVisibility(View.INVISIBLE);
    }

    private void selectScore() {
        mTextOrderScore.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white));
        mViewScore.setVisibility(View.VISIBLE);
        mTextOrderProcess.setTextColor(ContextCompat.getColor(mActivity, R.color.errands_default_color));
        mViewProcess.setVisibility(View.INVISIBLE);
        mTextOrderRefund.setTextColor(ContextCompat.getColor(mActivity, R.color.errands_default_color));
        mViewRefund.setVisibility(View.INVISIBLE);
        mTextOrderAll.setTextColor(ContextCompat.getColor(mActivity, R.color.errands_default_color));
        mViewAll.setVisibility(View.INVISIBLE);
    }

    private void selectRefund() {
        mTextOrderRefund.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white));
        mViewRefund.setVisibility(View.VISIBLE);
        mTextOrderProcess.setTextColor(ContextCompat.getColor(mActivity, R.color.errands_default_color));
        mViewProcess.setVisibility(View.INVISIBLE);
        mTextOrderScore.setTextColor(ContextCompat.getColor(mActivity, R.color.errands_default_color));
        mViewScore.setVisibility(View.INVISIBLE);
        mTextOrderAll.setTextColor(ContextCompat.getColor(mActivity, R.color.errands_default_color));
        mViewAll.setVisibility(View.INVISIBLE);
    }

    private void selectAll() {
        mTextOrderAll.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white));
        mViewAll.setVisibility(View.VISIBLE);
        mTextOrderProcess.setTextColor(ContextCompat.getColor(mActivity, R.color.errands_default_color));
        mViewProcess.setVisibility(View.INVISIBLE);
        mTextOrderScore.setTextColor(ContextCompat.getColor(mActivity, R.color.errands_default_color));
        mViewScore.setVisibility(View.INVISIBLE);
        mTextOrderRefund.setTextColor(ContextCompat.getColor(mActivity, R.color.errands_default_color));
        mViewRefund.setVisibility(View.INVISIBLE);
    }
}
