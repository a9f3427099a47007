/*
 * Wraps a nullable list of matched SchoolInfo entries, null by default.
 */
package com.bridatra.bjwl.order.bean

import com.bridatra.bjwl.school.bean.SchoolInfo

data class MatchSchoolInfo(var match:List<SchoolInfo>? = null)
