/*
 * Shows a full-width popup that lists schools fetched from the server and lets the user narrow the
 * list by typing a keyword. The constructor builds the adapter around mSchoolList, and initViews
 * then inflates and binds the layout, starts the request through loadData and attaches the text
 * watcher. The server result is parsed on an IO thread and copied into mSchoolList on the main
 * thread. Each keystroke either restores that full list or passes a filtered copy to the adapter.
 * A tapped row is reported through SchoolItemClickListener, and the popup then closes.
 */
package com.bridatra.bjwl.order.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.IPresenter;
import com.bridatra.bjwl.common.ResponseModel;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.adapter.UserSchoolAdapter;
import com.bridatra.bjwl.school.bean.SchoolInfo;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolWindow extends PopupWindow {

    /**
     * Request code passed to ApiDataFactory.getSchoolList. The callbacks below receive it but do
     * not check it.
     */
    private static final int SCHOOL_LIST_REQUEST = 101;

    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.list_school_view)
    ListView mListSchoolView;
    @BindView(R.id.edit_search)
    EditText mEditSearch;

    private Context mContext;
    private SchoolItemClickListener mSchoolItemClickListener;
    /**
     * Master list of every school loaded. It is only ever cleared and refilled, never reassigned,
     * so it stays the same object that the constructor gave to the adapter.
     */
    private List<SchoolInfo> mSchoolList = new ArrayList<>();
    private UserSchoolAdapter mUserSchoolAdapter;

    public SchoolWindow(Context context, SchoolItemClickListener schoolItemClickListener) {
        super(context);
        this.mContext = context;
        this.mSchoolItemClickListener = schoolItemClickListener;
        // The adapter must exist before initViews runs, because initViews sets it on the ListView.
        this.mUserSchoolAdapter = new UserSchoolAdapter(context, mSchoolList);
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_school_window,
                null);
        setContentView(contentView);
        // Must run right after inflation so that the @BindView fields are set before the title,
        // list and search box are used below.
        ButterKnife.bind(this, contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.pop_enter_exit_style);
        // A non-null background is set so the popup has a drawable even though nothing shows
        // through it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mTextTitle.setText(mContext.getResources().getString(R.string.hint_school));
        mListSchoolView.setAdapter(mUserSchoolAdapter);
        loadData();
        // The watcher is added after the request only starts, so typing before the data arrives
        // filters an empty list.
        mEditSearch.addTextChangedListener(mTextWatcher);
    }

    private void loadData() {
        mListSchoolView.setOnItemClickListener((parent, view, position, id) -> {
            // The item is read from the adapter, not from mSchoolList, so the position matches
            // whatever filtered list is showing.
            SchoolInfo model = (SchoolInfo) parent.getAdapter().getItem(position);
            if (mSchoolItemClickListener != null) {
                mSchoolItemClickListener.onCurrentSchool(model);
                // dismiss only runs when a listener exists, so with a null listener a tap does
                // nothing and the popup stays open.
                dismiss();
            }
        });
        // 获取学校列表
        ApiDataFactory.getSchoolList(SCHOOL_LIST_REQUEST, new IPresenter() {
            @Override
            public void onSuccess(int requestCode, Object result) {
                if (result == null) return;
                // The untyped result is turned back into JSON so that resolveSchoolData can parse
                // it into a typed SchoolInfo list.
                resolveSchoolData(ApiCache.gson.toJson(result));
            }

            @Override
            public void onSuccess(int requestCode, String result) {

            }

            @Override
            public void onFail(int requestCode, int errorCode, String errorMessage) {
                // Only a 401 failure is handled. Any other error code leaves the list empty and
                // shows no message.
                if (errorCode == 401) {
                    resolveFail(errorMessage);
                }
            }
        });
    }

    /**
     * 解析学校数据
     *
     * @param data 学校列表数据
     */
    private void resolveSchoolData(String data) {
        Flowable.just(data).subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    List<SchoolInfo> schoolInfoList = ApiCache.gson.fromJson(s, new TypeToken<List<SchoolInfo>>() {
                    }.getType());
                    // Gson yields null for a JSON null, and substituting an empty list keeps the
                    // subscriber from clearing mSchoolList and adding null.
                    if (schoolInfoList == null) {
                        schoolInfoList = new ArrayList<>();
                    }
                    return Flowable.just(schoolInfoList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(schoolInfoList -> {
                    // Runs on the main thread because it changes the adapter's data and then
                    // notifies the ListView.
                    mSchoolList.clear();
                    mSchoolList.addAll(schoolInfoList);
                    mUserSchoolAdapter.notifyDataSetChanged();
                });
    }

    private void resolveFail(String errorMessage) {
        Flowable.just(errorMessage).subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    // The error message is expected to be a JSON body that maps to ResponseModel.
                    ResponseModel model = ApiCache.gson.fromJson(s, ResponseModel.class);
                    return Flowable.just(model);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorModel -> {
                    // A warning toast appears only for this exact error code. TextUtils.equals
                    // also treats a null code as a mismatch instead of throwing.
                    if (TextUtils.equals(errorModel.getErrorCode(), "SYS.0006")) {
                        Toasty.warning(mContext, mContext.getString(R.string.token_time_out)).show();
                    }
                }, throwable -> {
                    // An empty or unreadable error body shows nothing.
                });
    }

    /**
     * 查询学校
     *
     * @param str 学校名称关键字
     */
    private void searchSchool(final String str) {
        try {
            List<SchoolInfo> list = new ArrayList<>();
            // Pattern.quote makes the keyword match literally, so a term such as "a.b" finds only
            // that text. find() matches it anywhere in the name, case-sensitively.
            Pattern pattern = Pattern.compile(Pattern.quote(str));
            if (mSchoolList != null && mSchoolList.size() > 0) {
                for (int i = 0; i < mSchoolList.size(); i++) {
                    Matcher matcher = pattern.matcher(mSchoolList.get(i).getName());
                    if (matcher.find()) {
                        list.add(mSchoolList.get(i));
                    }
                }
            }
            // The filtered copy goes to the adapter while mSchoolList stays whole, so clearing the
            // search can bring back every school.
            UserSchoolAdapter adapter = (UserSchoolAdapter) mListSchoolView.getAdapter();
            adapter.refreshSchoolList(list);
        } catch (Exception err) {
            // On any exception the adapter keeps the list it was last given.
            err.printStackTrace();
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The text is read from the field and trimmed, so input of only spaces counts as empty
            // and shows the full list again.
            String searchStr = mEditSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchStr)) {
                UserSchoolAdapter adapter = (UserSchoolAdapter) mListSchoolView.getAdapter();
                adapter.refreshSchoolList(mSchoolList);
            } else {
                searchSchool(searchStr);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * 学校选中回调
     */
    public interface SchoolItemClickListener {
        void onCurrentSchool(SchoolInfo model);
    }

}
