/*
 * Main screen: four fragments in a ViewPager, switched by a RadioGroup, with each switch reported
 * to the presenter as a one-based tab number. A version check runs only when the activity is
 * started with isSplashComeIn set. initProgressDialog starts UpdateService, shows download
 * progress and waits for a local broadcast with the download id. installApk then installs the
 * finished file, first opening the unknown-sources setting on Android O and later if the app may
 * not yet install packages.
 */
package com.bridatra.bjwl.main;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.provider.Settings;
import android.widget.RadioGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：首页、校园圈、订单、我的 四个标签页；从闪屏进入时自动检查新版本
 */
public class MainActivity extends BaseActivity implements IMainView, IUpdateResult {
    /**
     * Radio ids in page order: index i selects page i and is reported as tab i + 1.
     */
    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_circle, R.id.main_tab_order, R.id.main_tab_me};
    private ViewPager mViewPager;
    private MainPresenter mMainPresenter;
    private ProgressDialog mProgressDialog;
    /**
     * Held while the user is sent to grant install permission; stays -1 until installApk has to
     * wait for it.
     */
    private long mDownloadId = -1;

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
        // A limit equal to the page count keeps all four fragments alive while switching, since no
        // page is ever more than three away from the current one.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));

        RadioGroup radioGroup = findViewById(R.id.main_radio_group);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == checkedId) {
                    // Example: checking main_tab_circle matches i = 1, shows page 1 without a
                    // scroll animation and reports "2".
                    mViewPager.setCurrentItem(i, false);
                    mMainPresenter.actionNavigation(String.valueOf(i + 1));
                }
            }
        });

        // Only a launch carrying isSplashComeIn true triggers the check; other ways into this
        // screen skip it.
        if (getIntent().getBooleanExtra("isSplashComeIn", false)) {
            new UpdatePresenterImpl(this, false, this).checkVersion("MEMBER", "ANDROID", BuildConfig.VERSION_NAME);
        }
    }

    /** As VersionInfoActivity: the download's percentage moves a progress dialog; when it ends, the apk is installed. */
    @Override
    public void initProgressDialog(String upUrl) {
        Intent intent = new Intent(this, UpdateService.class);
        // The handler reads arg1 as a percentage on the main looper and closes the dialog at 100;
        // returning true marks each message handled.
        intent.putExtra("messenger", new Messenger(new Handler(Looper.getMainLooper(), msg -> {
            mProgressDialog.setProgress(msg.arg1);
            if (msg.arg1 == 100) mProgressDialog.dismiss();
            return true;
        })));
        intent.putExtra("apkUrl", upUrl);
        startService(intent);
        // The receiver unregisters itself on its first broadcast, so one download leads to one
        // install attempt.
        LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent received) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                installApk(received.getLongExtra("downloadId", -1));
            }
        }, new IntentFilter("downloadId"));
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setIcon(R.mipmap.ic_launcher);
        mProgressDialog.setTitle("下载中");
        mProgressDialog.show();
    }

    /**
     * On Android O and later without install permission, the id is saved and the settings screen
     * opened with request code 100; onActivityResult retries after the user returns.
     */
    private void installApk(long downloadId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            mDownloadId = downloadId;
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())), 100);
            return;
        }
        // The query matches this id only if the download succeeded; try-with-resources closes the
        // cursor, and an empty result ends without installing.
        try (Cursor c = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).query(new DownloadManager.Query()
                .setFilterById(downloadId).setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL))) {
            if (c == null || !c.moveToFirst()) return;
            // local_uri holds a file URI, so its path locates the downloaded apk.
            File file = new File(Uri.parse(c.getString(c.getColumnIndex("local_uri"))).getPath());
            // The file is exposed as a content URI through the FileProvider authority, and the
            // read-permission flag lets the installer open it.
            startActivity(new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setDataAndType(FileProvider.getUriForFile(this, "com.bridatra.bjwl.fileProvider", file), "application/vnd.android.package-archive"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retries only if the permission is now granted; if the user declined, nothing happens.
        if (requestCode == 100 && getPackageManager().canRequestPackageInstalls()) installApk(mDownloadId);
    }

    /** The X of an optional update (a forced one has none): the main screen stays, as on VersionInfoActivity. */
    @Override
    public void forceClose() {
    }

    /**
     * Left empty: this screen takes no step when a version check completes.
     */
    @Override
    public void onCheckVersionResult() {
    }
}
