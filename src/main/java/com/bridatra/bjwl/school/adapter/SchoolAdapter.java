/*
 * Adds no behaviour of its own: it passes the context and school list to SetSchoolAdapter and
 * reuses its display.
 */
package com.bridatra.bjwl.school.adapter;

import android.content.Context;

import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.setting.adapter.SetSchoolAdapter;

import java.util.List;

public class SchoolAdapter extends SetSchoolAdapter {
    public SchoolAdapter(Context context, List<SchoolInfo> schoolList) {
        super(context, schoolList);
    }
}
