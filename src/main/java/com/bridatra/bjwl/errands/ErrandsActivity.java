/*
 * Hosts four order screens in a ViewPager behind a row of four tab headers, and keeps the header
 * highlight in step with the page shown. The order of the page list (express, buying, fetch, send)
 * fixes the positions 0 to 3. Both the tab click handler and the page-change listener rely on
 * those positions, so reordering the list means changing both switch statements. Tapping a header
 * highlights it and scrolls the pager, while a swipe fires onPageSelected, which highlights the
 * matching header.
 */
package com.bridatra.bjwl.errands;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.main.adapter.MainPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ErrandsActivity extends BaseActivity {

    @BindView(R.id.text_express)
    TextView mTextExpress;
    @BindView(R.id.view_express)
    View mViewExpress;
    @BindView(R.id.text_buying)
    TextView mTextBuying;
    @BindView(R.id.view_buying)
    View mViewBuying;
    @BindView(R.id.text_fetch)
    TextView mTextFetch;
    @BindView(R.id.view_fetch)
    View mViewFetch;
    @BindView(R.id.text_send)
    TextView mTextSend;
    @BindView(R.id.view_send)
    View mViewSend;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errands);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        // Binds the views before initData, since initData reads mViewPager and the header fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        List<Fragment> list = new ArrayList<>();
        ExpressFragment expressFragment = ExpressFragment.getInstance();
        BuyingFragment buyingFragment = BuyingFragment.getInstance();
        // The fetch and send pages are two instances of the same fragment, told apart only by the
        // string passed to getInstance.
        FetchFragment fetchFragment = FetchFragment.getInstance("fetch");
        FetchFragment sendFragment = FetchFragment.getInstance("send");
        list.add(expressFragment);
        list.add(buyingFragment);
        list.add(fetchFragment);
        list.add(sendFragment);
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),list));
        // initData calls no switch method, so the starting look of the headers comes from the
        // layout alone.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Scroll progress and scroll state are not used; only the selected page matters for
            // the headers.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0 to 3 match no case and leave the headers unchanged; with
                // four pages in the adapter no other position occurs.
                switch (position) {
                    case 0:
                        switchExpress();
                        break;
                    case 1:
                        switchBuying();
                        break;
                    case 2:
                        switchFetch();
                        break;
                    case 3:
                        switchSend();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.image_back, R.id.linear_express, R.id.linear_buying, R.id.linear_fetch, R.id.linear_send})
    public void onViewClick(View view) {
        // Each tab case highlights its header first and then scrolls with animation. When the page
        // actually changes, onPageSelected runs the same switch method again, which does no harm
        // because each method sets absolute state.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.linear_buying:
                switchBuying();
                mViewPager.setCurrentItem(1,true);
                break;
            case R.id.linear_express:
                switchExpress();
                mViewPager.setCurrentItem(0,true);
                break;
            case R.id.linear_fetch:
                switchFetch();
                mViewPager.setCurrentItem(2,true);
                break;
            case R.id.linear_send:
                switchSend();
                mViewPager.setCurrentItem(3,true);
                break;
        }
    }

    /**
     * Each switch method paints its own header white with a visible indicator view. It resets the
     * other three to the default color with INVISIBLE, which hides the indicator but keeps its
     * space so the header row does not shift. The four methods differ only in which header is
     * selected.
     */
    private void switchExpress() {
        mTextExpress.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mViewExpress.setVisibility(View.VISIBLE);

        mTextBuying.setTextColor(ContextCompat.getColor(this, R.color.errands_default_color));
        mViewBuying.setVisibility(View.INVISIBLE);

        mTextFetch.setTextColor(ContextCompat.getColor(this, R.color.errands_default_color));
        mViewFetch.setVisibility(View.INVISIBLE);

        mTextSend.setTextColor(ContextCompat.getColor(this, R.color.errands_default_color));
        mViewSend.setVisibility(View.INVISIBLE);
    }

    private void switchBuying() {
        mTextBuying.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mViewBuying.setVisibility(View.VISIBLE);

        mTextExpress.setTextColor(ContextCompat.getColor(this, R.color.errands_default_color));
        mViewExpress.setVisibility(View.INVISIBLE);

        mTextFetch.setTextColor(ContextCompat.getColor(this, R.color.errands_default_color));
        mViewFetch.setVisibility(View.INVISIBLE);

        mTextSend.setTextColor(ContextCompat.getColor(this, R.color.errands_default_color));
        mViewSend.setVisibility(View.INVISIBLE);
    }

    private void switchFetch() {
        mTextFetch.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mViewFetch.setVisibility(View.VISIBLE);

        mTextExpress.setTextColor(ContextCompat.getColor(this, R.color.errands_default_color));
        mViewExpress.setVisibility(View.INVISIBLE);

        mTextBuying.setTextColor(ContextCompat.getColor(this, R.color.errands_default_color));
        mViewBuying.setVisibility(View.INVISIBLE);

        mTextSend.setTextColor(ContextCompat.getColor(this, R.color.errands_default_color));
        mViewSend.setVisibility(View.INVISIBLE);
    }

    private void switchSend() {
        mTextSend.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mViewSend.setVisibility(View.VISIBLE);

        mTextExpress.setTextColor(ContextCompat.getColor(this, R.color.errands_default_color));
        mViewExpress.setVisibility(View.INVISIBLE);

        mTextBuying.setTextColor(ContextCompat.getColor(this, R.color.errands_default_color));
        mViewBuying.setVisibility(View.INVISIBLE);

        mTextFetch.setTextColor(ContextCompat.getColor(this, R.color.errands_default_color));
        mViewFetch.setVisibility(View.INVISIBLE);
    }
}
