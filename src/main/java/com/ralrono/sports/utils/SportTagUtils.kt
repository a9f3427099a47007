/*
 * Holds named constants for the sports module on top of TagUtils: string keys, a database name, a
 * request code, a distance value and five integer states for the exercise player.
 */
package com.ralrono.sports.utils

import com.example.commonlibrary.global.TagUtils

class SportTagUtils : TagUtils() {

    companion object {
        const val Running_DATABASE_NAME = "running_data_base"

        const val USER_ID = "user_id"
        const val RUNNING_TYPE = "running_type"
        const val SPORTS_GROUP_JSON_STR = "sports_group_json_str"
        const val RULE_ID = "rule_id"
        const val ID = "id"
        const val SCHOOL_ID = "school_id"
        const val iS_LOCAL = "is_local"
        const val CHOOSE_SCHOOL_REQUEST_CODE = 100
        const val DISTANCE_TO_MARKER = 50
        const val DATA_TYPE = "data_type"
        /**
         * The five SPORT_EXOPLAYER integer states run from 0 to 4 and must stay distinct, or two
         * states could no longer be told apart.
         */
        const val SPORT_EXOPLAYER_START_RUNNING = 0//开始锻炼
        const val SPORT_EXOPLAYER_START_yet = 1//已开始锻炼
        const val SPORT_EXOPLAYER_PAUSE_RUNNING = 2//暂停锻炼
        const val SPORT_EXOPLAYER_STOP_RUNNING = 3//结束锻炼
        const val SPORT_EXOPLAYER_CONTINUE_RUNNING = 4//继续锻炼
        /**
         * These two are string keys, not states, even though they share the SPORT_EXOPLAYER
         * prefix.
         */
        const val SPORT_EXOPLAYER_START_YET_NUM = "SPORT_EXOPLAYER_START_yet_num"//已开始锻炼次数
        const val SPORT_EXOPLAYER_START_SPEED_NUM = "SPORT_EXOPLAYER_START_speed_num"//正在运动次数
        const val SPORTS_NEWS_TYPE_ID = "sports_news_type_id"
        const val SPORTS_NEWS_BEAN_JSON_STR: String = "sports_news_bean_json_str"
        const val SPORTS_TAB_INFO: String = "sports_tab_info"
    }
}
