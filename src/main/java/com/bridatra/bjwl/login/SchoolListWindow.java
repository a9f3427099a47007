/*
 * Shows a full-width popup that lists schools and filters them as the user types into a search
 * box. The constructor inflates and binds the layout, then attaches the text watcher and a
 * SetSchoolAdapter over the supplied list. Each keystroke either restores the full list or swaps
 * in a filtered copy through refreshSchoolList. Tapping a row hands the chosen SchoolInfo to the
 * registered SchoolClickListener and closes the popup.
 */
package com.bridatra.bjwl.login;

import android.graphics.Color;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlibrary.widget.ConstraintHeightListView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.setting.adapter.SetSchoolAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolListWindow extends PopupWindow {

    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.list_school_view)
    ConstraintHeightListView mSchoolListView;

    private Context mContext;
    /**
     * This class only reads this list; filtering builds new lists, so clearing the search can hand
     * the original back to the adapter.
     */
    private List<SchoolInfo> mSchoolList;
    private SchoolClickListener mSchoolClickListener;

    public SchoolListWindow(Context context, List<SchoolInfo> schoolList) {
        super(context);
        mSchoolList = schoolList;
        mContext = context;

        // initViews must run first, because ButterKnife.bind fills mEditSearch and
        // mSchoolListView, which initSchoolData dereferences. mTextWatcher is already set here
        // because field initializers run before the constructor body.
        initViews();
        initSchoolData();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_window_school_view, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable lets the search EditText inside the popup receive keyboard input.
        setFocusable(true);
        setAnimationStyle(R.style.pop_enter_exit_style);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initSchoolData() {
        mEditSearch.addTextChangedListener(mTextWatcher);

        SetSchoolAdapter schoolAdapter = new SetSchoolAdapter(mContext, mSchoolList);
        mSchoolListView.setAdapter(schoolAdapter);
        // The item is read back from the adapter rather than from mSchoolList, so the position
        // maps to the currently filtered list.
        mSchoolListView.setOnItemClickListener((adapterView, view, position, l) -> {
            SchoolInfo school = (SchoolInfo) adapterView.getAdapter().getItem(position);
            // With no listener set, the tap is ignored and the popup stays open.
            if (mSchoolClickListener != null) {
                mSchoolClickListener.onItemSchoolClick(school);
                dismiss();
            }
        });
    }

    public void setSchoolClickListener(SchoolClickListener listener) {
        mSchoolClickListener = listener;
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field rather than the changed range; whitespace-only input counts as
            // empty and restores the full list.
            String search = mEditSearch.getText().toString().trim();
            if (TextUtils.isEmpty(search)) {
                SetSchoolAdapter adapter = (SetSchoolAdapter) mSchoolListView.getAdapter();
                adapter.refreshSchoolList(mSchoolList);
            } else {
                searchSchool(search);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void searchSchool(String keyword) {
        try {
            List<SchoolInfo> lstSearch = new ArrayList<>();
            // the search text is matched literally, not as a regular expression
            Pattern p = Pattern.compile(Pattern.quote(keyword));

            // A null or empty source list yields an empty result list.
            if (mSchoolList != null && mSchoolList.size() > 0) {
                for (int i = 0; i < mSchoolList.size(); i++) {
                    String name = mSchoolList.get(i).getName();
                    Matcher m = p.matcher(name);
                    // find() matches anywhere in the name and is case-sensitive: the keyword
                    // "Tech" keeps "City Tech College" but not "technology school".
                    if (m.find()) {
                        lstSearch.add(mSchoolList.get(i));
                    }
                }
            }

            // Any exception during the scan, such as a school with a null name, is printed, and
            // the adapter keeps its previous contents.
            SetSchoolAdapter adapter = (SetSchoolAdapter) mSchoolListView.getAdapter();
            adapter.refreshSchoolList(lstSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the SchoolInfo of the tapped row, and is called before the popup dismisses itself.
     */
    public interface SchoolClickListener {
        void onItemSchoolClick(SchoolInfo school);
    }

}
