package com.bridatra.bjwl.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bridatra.bjwl.BuildConfig;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.main.adapter.MainPagerAdapter;
import com.bridatra.bjwl.main.presenter.MainPresenter;
import com.bridatra.bjwl.main.presenter.impl.MainPresenterImpl;
import com.bridatra.bjwl.main.view.IMainView;
import com.bridatra.bjwl.me.fragment.MeFragment;
import com.bridatra.bjwl.order.fragment.OrderFragment;
import com.bridatra.bjwl.service.UpdateService;
import com.bridatra.bjwl.version.presenter.impl.UpdatePresenterImpl;
import com.bridatra.bjwl.version.view.IUpdateResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：首页、校园圈、订单、我的 四个标签页；从闪屏进入时自动检查新版本
 */
public class MainActivity extends BaseActivity implements IMainView, IUpdateResult {
    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_circle, R.id.main_tab_order, R.id.main_tab_me};
    private ViewPager mViewPager;
    private MainPresenter mMainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mMainPresenter = new MainPresenterImpl(this, this);
        mMainPresenter.actionVersion(BuildConfig.VERSION_NAME);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FoodHomeFragment.Companion.newInstance());
        fragments.add(FoodCircleFragment.Companion.newInstance());
        fragments.add(OrderFragment.getInstance());
        fragments.add(MeFragment.getInstance());
        mViewPager = findViewById(R.id.main_view_pager);
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));

        RadioGroup radioGroup = findViewById(R.id.main_radio_group);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == checkedId) {
                    mViewPager.setCurrentItem(i, false);
                    mMainPresenter.actionNavigation(String.valueOf(i + 1));
                }
            }
        });

        if (getIntent().getBooleanExtra("isSplashComeIn", false)) {
            new UpdatePresenterImpl(this, false, this).checkVersion("MEMBER", "ANDROID", BuildConfig.VERSION_NAME);
        }
    }

    @Override
    public void initProgressDialog(String upUrl) {
        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("messenger", new Messenger(new Handler(Looper.getMainLooper())));
        intent.putExtra("apkUrl", upUrl);
        startService(intent);
    }

    @Override
    public void forceClose() {
        finish();
    }

    @Override
    public void onCheckVersionResult() {
    }
}
