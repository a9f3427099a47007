/*
 * Lets the user pick a school, either to return it to the caller or to save it as the user's
 * school. onCreate reads the caller's extras, falls back to a cached school, and asks
 * SetSchoolPresenterImpl for the full list and for location matches. The presenter answers through
 * setSchoolAdapter, setMatchSchoolAdapter and setSchoolList. Search filters the kept full list
 * into the main list. A pick from either list checks one row across both and goes to switchSchool,
 * which returns the choice or, in change mode, saves it and waits for setSchoolResult.
 */
package com.bridatra.bjwl.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MyLocationData;
import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.baidu.location.ILocationView;
import com.bridatra.bjwl.baidu.location.LocationListener;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.setting.adapter.SetSchoolAdapter;
import com.bridatra.bjwl.setting.presenter.SetSchoolPresenter;
import com.bridatra.bjwl.setting.presenter.impl.SetSchoolPresenterImpl;
import com.bridatra.bjwl.setting.view.ISetSchoolView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设置学校
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/bjwl/setting/SetSchoolActivity")
public class SetSchoolActivity extends BaseActivity implements ISetSchoolView, ILocationView {

    @BindView(R.id.list_school)
    ListView mListView;
    @BindView(R.id.match_list_school)
    ListView mMatchListView;
    @BindView(R.id.text_match_school)
    TextView mTextMatchSchool;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.text_cancel)
    TextView mTextCancel;

    /**
     * True when the caller passed isChangeSchool or isRegisterUser. A pick is then saved through
     * the presenter instead of returned, and the hardware back key closes the screen without
     * requiring a pick.
     */
    private boolean isChangeSchool = false;
    /**
     * Id of the current school, taken from the schoolId extra or, when that extra is absent, from
     * the cached school; it is passed to the presenter when the presenter is built.
     */
    private String mMySchoolId;

    /**
     * Last picked school, or the cached one loaded in onCreate. While it is null, the toolbar back
     * button refuses to close; after a successful save it is returned to the caller.
     */
    private SchoolInfo mSchoolInfo;

    private SetSchoolPresenter mSetSchoolPresenter;

    //学校集合
    private List<SchoolInfo> mSchoolInfoList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_school);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        initToolBar(true);
        Intent intent = getIntent();
        mMySchoolId = intent.getStringExtra("schoolId");
        // Either extra turns on change mode, and both default to false when missing. For example,
        // an intent carrying only type=1 makes a pick return directly.
        isChangeSchool = intent.getBooleanExtra("isChangeSchool", false) || intent.getBooleanExtra("isRegisterUser", false);

        mTitle.setText(getString(R.string.please_check_school));
        mEditSearch.addTextChangedListener(mTextWatcher);
        mImageBack.setImageResource(R.drawable.ic_close_page);

        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置键盘搜索键
        editorActionListener();

        // The cached school is read only when no schoolId extra came in. With schoolId "12"
        // passed, the cache is ignored and mSchoolInfo stays null until a row is picked.
        String schoolStr = ApiCache.getInstance().getString("schoolStr");
        if (!TextUtils.isEmpty(schoolStr) && mMySchoolId == null) {
            mSchoolInfo = ApiCache.gson.fromJson(schoolStr, SchoolInfo.class);
            mMySchoolId = mSchoolInfo.getId();
        }

        // The presenter is built only after mMySchoolId is settled, because it receives that id
        // here. getSchoolList then supplies the main adapter and, through setSchoolList, the copy
        // that search filters.
        mSetSchoolPresenter = new SetSchoolPresenterImpl(this, this, mMySchoolId);
        mSetSchoolPresenter.getSchoolList();

        // The last known location is matched; without one (first open), the first fix that arrives is.
        BDLocation bdLocation = LocationListener.getInstance().getBDLocation();
        if (bdLocation != null) {
            mSetSchoolPresenter.matchSchool(bdLocation.getLatitude(), bdLocation.getLongitude());
        } else {
            LocationListener.getInstance().registerLocListener(this);
        }

        initViews();
    }


    @OnClick(R.id.text_cancel)
    public void onViewClick() {
        // Clearing the field fires the text watcher, which hides this cancel text and asks for the
        // full list again.
        mEditSearch.setText("");
    }


    //******************************  Toolbar 返回按钮  **************************************
    @Override
    protected void onBackButtonClick() {
        // Unlike the hardware back key in onKeyDown, this toolbar button requires a school even in
        // change mode.
        if (mSchoolInfo == null) {
            showWarning(getString(R.string.please_check_school));
        } else {
            finish();
        }
    }


    private void initViews() {

        // It first unchecks every row of the match list, so only one row stays checked across both
        // lists. It then checks the tapped row, stores it in mSchoolInfo and passes it to
        // switchSchool.
        mListView.setOnItemClickListener((parent, view, position, id) -> {

            SetSchoolAdapter setSchoolAdapter = (SetSchoolAdapter) mMatchListView.getAdapter();
            if (setSchoolAdapter != null) {
                List<SchoolInfo> otherSchoolList = setSchoolAdapter.getSchoolList();
                if (otherSchoolList != null && otherSchoolList.size() > 0) {
                    for (int i = 0; i < otherSchoolList.size(); i++) {
                        otherSchoolList.get(i).setCheck(false);
                    }
                    setSchoolAdapter.notifyDataSetChanged();
                }
            }

            SetSchoolAdapter adapter = (SetSchoolAdapter) parent.getAdapter();
            List<SchoolInfo> schoolList = adapter.getSchoolList();
            mSchoolInfo = schoolList.get(position);

            for (int i = 0; i < schoolList.size(); i++) {
                if (position == i) {
                    schoolList.get(i).setCheck(true);
                } else {
                    schoolList.get(i).setCheck(false);
                }
            }

            adapter.notifyDataSetChanged();

            switchSchool(mSchoolInfo);
        });

        // Same steps as the main list handler with the two lists swapped: uncheck the main list,
        // check the tapped match row, then switch.
        mMatchListView.setOnItemClickListener((parent, view, position, id) -> {

            SetSchoolAdapter setSchoolAdapter = (SetSchoolAdapter) mListView.getAdapter();
            if (setSchoolAdapter != null) {
                List<SchoolInfo> otherSchoolList = setSchoolAdapter.getSchoolList();
                if (otherSchoolList != null && otherSchoolList.size() > 0) {
                    for (int i = 0; i < otherSchoolList.size(); i++) {
                        otherSchoolList.get(i).setCheck(false);
                    }
                    setSchoolAdapter.notifyDataSetChanged();
                }
            }

            SetSchoolAdapter adapter = (SetSchoolAdapter) parent.getAdapter();
            List<SchoolInfo> schoolList = adapter.getSchoolList();
            mSchoolInfo = schoolList.get(position);

            for (int i = 0; i < schoolList.size(); i++) {
                if (position == i) {
                    schoolList.get(i).setCheck(true);
                } else {
                    schoolList.get(i).setCheck(false);
                }
            }
            adapter.notifyDataSetChanged();

            switchSchool(mSchoolInfo);
        });

    }

    @Override
    public void setSchoolAdapter(SetSchoolAdapter adapter) {
        // The presenter supplies this adapter; searchSchool later casts it back to
        // SetSchoolAdapter to replace its rows.
        mListView.setAdapter(adapter);
    }


    @Override
    public void setSchoolResult(boolean result, String message) {
        // A successful save caches the id and name under userSchoolId and userSchoolName, then
        // returns the school with RESULT_OK in the starting intent. If no school is held, the
        // screen simply closes; a failed save shows the message and stays open.
        if (result) {

            if(mSchoolInfo != null){
                ApiCache.getInstance().putString("userSchoolId", mSchoolInfo.getId());
                ApiCache.getInstance().putString("userSchoolName", mSchoolInfo.getName());

                showSuccess("学校设置成功");

                Intent intent = getIntent();
                intent.putExtra("schoolInfo", mSchoolInfo);
                setResult(RESULT_OK, intent);
                finish();

            }else {
                finish();
            }

            
        } else {
            showWarning(message);
        }
    }


    @Override
    public void setMatchSchoolAdapter(SetSchoolAdapter adapter) {
        mMatchListView.setAdapter(adapter);
        // The match heading is shown only when at least one school matched the location.
        if (adapter.getCount() == 0) {
            mTextMatchSchool.setVisibility(View.GONE);
        } else {
            mTextMatchSchool.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSchoolList(List<SchoolInfo> schoolInfoList) {
        // Kept as the source that searchSchool filters; until it arrives, every search finds
        // nothing.
        this.mSchoolInfoList = schoolInfoList;
    }


    @Override
    public void onLocationResult(MyLocationData myLocationData) {
        // The listener registration is replaced with null before matching, and the fix's
        // coordinates are then matched just as a known location is in onCreate.
        LocationListener.getInstance().registerLocListener(null);
        mSetSchoolPresenter.matchSchool(myLocationData.latitude, myLocationData.longitude);
    }

    /**
     * 切换学校
     */
    private void switchSchool(SchoolInfo schoolInfo) {

        // Outside change mode, type 1 puts the id and name as separate schoolId and schoolName
        // extras. Any other type, including the default -1, puts the whole SchoolInfo under
        // schoolInfo, and either way the screen closes with RESULT_OK. In change mode nothing is
        // returned yet: setSchoolResult decides once the presenter reports.
        if (schoolInfo == null) {
            return;
        }

        if (!isChangeSchool) {
            Intent intent = getIntent();
            int type = intent.getIntExtra("type", -1);
            if (1 == type) {
                intent.putExtra("schoolId", schoolInfo.getId());
                intent.putExtra("schoolName", schoolInfo.getName());
            } else {
                intent.putExtra("schoolInfo", schoolInfo);
            }

            setResult(RESULT_OK, intent);
            finish();
        } else {
            mSetSchoolPresenter.setSchool(schoolInfo.getId());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // In change mode back always closes, without setting a result here; otherwise it
            // closes only once a school is known. Returning true consumes the key in both cases,
            // so the default back handling does not run.
            if (isChangeSchool) {
                finish();
            } else {
                if (mSchoolInfo == null) {
                    showWarning(getString(R.string.please_check_school));
                } else {
                    finish();
                }
            }
            return true;
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }


    private void editorActionListener() {
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {
            // An all-space query is rejected with a warning; otherwise the untrimmed text is
            // searched. true is returned for every action, marking each one as handled.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mEditSearch.getText().toString().trim().length() <= 0) {
                    showWarning("请输入搜索关键词");
                    return true;
                }
                searchSchool(mEditSearch.getText().toString());
            }
            return true;
        });
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every edit searches again on the trimmed text, so results follow the typing live.
            // Empty text hides the cancel control and reloads the whole list through the presenter
            // instead of filtering.
            String textSearch = mEditSearch.getText().toString().trim();
            if (TextUtils.isEmpty(textSearch)) {
                mTextCancel.setVisibility(View.GONE);
                mSetSchoolPresenter.getSchoolList();
            } else {
                searchSchool(textSearch);
                mTextCancel.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void searchSchool(String textSearch) {
        try {
            // The location-match heading and list are hidden while search results fill the main
            // list.
            mTextMatchSchool.setVisibility(View.GONE);
            mMatchListView.setVisibility(View.GONE);
            List<SchoolInfo> foundSchools = new ArrayList<>();
            // Pattern.quote makes the query a literal, case-sensitive substring. A query of
            // "(North" therefore matches names containing that text, instead of being read as a
            // broken regular expression.
            Pattern pattern = Pattern.compile(Pattern.quote(textSearch));
            if (mSchoolInfoList != null && mSchoolInfoList.size() > 0) {
                for (int i = 0; i < mSchoolInfoList.size(); i++) {
                    String schoolName = mSchoolInfoList.get(i).getName();
                    Matcher matcher = pattern.matcher(schoolName);
                    if (matcher.find()) {
                        foundSchools.add(mSchoolInfoList.get(i));
                    }
                }
            }

            ((SetSchoolAdapter) mListView.getAdapter()).refreshSchoolList(foundSchools);
        } catch (Exception e) {
            // An exception anywhere in the search, for example from the adapter cast, is printed
            // and the list shown stays as it was.
            e.printStackTrace();
        }
    }

}
