/*
 * Bottom sheet for picking a class from a speciality, a year and a class number, with two
 * ListViews: years 2020 down to 2011 and classes 01 to 10, each starting with its first entry
 * checked. Tapping a row moves the single check in that list, stores the chosen name in mYear or
 * mClass, and rebuilds the title through initClassName. Confirm hands the title text to the
 * ClassItemListener and closes the sheet; close only dismisses it.
 */
package com.bridatra.bjwl.health.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseBottomSheetDialog;
import com.bridatra.bjwl.health.bean.ClassInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 班级信息
 */
public class ClassListWindow extends BaseBottomSheetDialog {
    @BindView(R.id.list_year_view)
    ListView mListYearView;
    @BindView(R.id.list_class_view)
    ListView mListClassView;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    /**
     * Index 0 of each array is the preselected entry, so reordering an array changes the default
     * the title starts with.
     */
    private static final String [] YEAR_ARRAY = {"2020","2019","2018","2017","2016","2015","2014","2013","2012","2011"};
    private static final String [] CLASS_ARRAY = {"01","02","03","04","05","06","07","08","09","10"};
    private Context mContext;
    private ClassItemListener mClassItemListener;
    /**
     * mYear and mClass hold the current selection read by initClassName; they start empty, but
     * initViews sets them before the first title is built.
     */
    private String mYear = "";
    private String mClass = "";
    /**
     * Prefixed to the title exactly as given; a null passed in would be appended as the text
     * "null" by StringBuilder.
     */
    private String mSpeciality = "";

    public ClassListWindow(Context context,String speciality,ClassItemListener classItemListener) {
        super(context);
        this.mContext = context;
        this.mSpeciality = speciality;
        this.mClassItemListener = classItemListener;
        initViews();
    }

    private void initViews() {
        // ButterKnife.bind(this) looks the views up through the dialog window, so setContentView
        // has to run before the bind call.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_class_dialog,null);
        setContentView(view);
        ButterKnife.bind(this);
        // Each list gets its own ClassInfo objects; the adapter and the click listener below share
        // this list, so a click changes the very flags the adapter draws.
        List<ClassInfo> yearInfoList = new ArrayList<>();
        for (int i = 0; i < YEAR_ARRAY.length; i++) {
            ClassInfo info = new ClassInfo();
            info.setName(YEAR_ARRAY[i]);
            if (i == 0){
                info.setChecked(true);
            }else {
                info.setChecked(false);
            }
            yearInfoList.add(info);
        }
        ClassAdapter yearAdapter = new ClassAdapter(mContext,yearInfoList);
        mListYearView.setAdapter(yearAdapter);

        List<ClassInfo> classInfoList = new ArrayList<>();
        for (int i = 0; i < CLASS_ARRAY.length; i++) {
            ClassInfo info = new ClassInfo();
            info.setName(CLASS_ARRAY[i]);
            if (i == 0){
                info.setChecked(true);
            }else {
                info.setChecked(false);
            }
            classInfoList.add(info);
        }
        ClassAdapter classAdapter = new ClassAdapter(mContext,classInfoList);
        mListClassView.setAdapter(classAdapter);

        // Matches the rows checked above, so with speciality "A" the first title reads
        // "A2020级01班".
        mYear = YEAR_ARRAY[0];
        mClass = CLASS_ARRAY[0];
        mTextTitle.setText(initClassName());

        mListYearView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Single-choice update: after the loop exactly one year row is checked, and
                // notifyDataSetChanged redraws the rows from the changed flags.
                mYear = yearInfoList.get(position).getName();
                for (int i = 0; i < yearInfoList.size(); i++) {
                    if (position == i){
                        yearInfoList.get(position).setChecked(true);
                    }else {
                        yearInfoList.get(i).setChecked(false);
                    }
                }
                yearAdapter.notifyDataSetChanged();
                mTextTitle.setText(initClassName());
            }
        });

        mListClassView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Same single-choice update as the year list, applied to the class numbers.
                mClass = classInfoList.get(position).getName();
                for (int i = 0; i < classInfoList.size(); i++) {
                    if (position == i){
                        classInfoList.get(position).setChecked(true);
                    }else {
                        classInfoList.get(i).setChecked(false);
                    }
                }
                classAdapter.notifyDataSetChanged();
                mTextTitle.setText(initClassName());
            }
        });
    }

    @OnClick({R.id.text_confirm, R.id.image_close})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.image_close:
                dismiss();
                break;
            case R.id.text_confirm:
                // Sends the title text rather than the separate fields, so the listener gets the
                // full name already built by initClassName.
                mClassItemListener.onClassItemClick(mTextTitle.getText().toString());
                dismiss();
                break;
        }
    }

    /**
     * Joins speciality, year, the 级 suffix, class number and the 班 suffix; for example speciality
     * "A", year "2019" and class "03" give "A2019级03班".
     */
    private String initClassName(){
        StringBuilder className = new StringBuilder();
        className.append(mSpeciality).append(mYear).append("级").append(mClass).append("班");
        return className.toString();
    }

    /**
     * Called only from the confirm button with the built class name; closing the sheet calls
     * nothing.
     */
    public interface ClassItemListener{
        void onClassItemClick(String className);
    }
}
