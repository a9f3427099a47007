/*
 * Captures the List<SchoolInfo> type so Gson can deserialize a school array.
 */
package com.bridatra.bjwl.login.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.school.bean.SchoolInfo;

import java.util.List;

class SchoolInfoListToken extends TypeToken<List<SchoolInfo>> {
}
