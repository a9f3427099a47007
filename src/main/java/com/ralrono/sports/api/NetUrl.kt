/*
 * Holds the server base addresses and the relative endpoint paths used by the network layer, plus
 * the status string that marks a successful call. ResponseParser compares each response's status
 * with SUCCESS_CODE and throws a ParseException when they differ, so changing that string changes
 * which responses count as success. The endpoint entries are paths without a host. The comments
 * above each entry give the endpoint's purpose, and the paths are grouped by resource: group,
 * member, rule, record, knowledge, picture and appeal.
 */
package com.ralrono.sports.api

/**
 * Every value here is a compile-time const, so Kotlin inlines the literal at each call site, and
 * changing one needs the callers to be rebuilt.
 */
object NetUrl {

    //成功调用接口的标识
    const val SUCCESS_CODE = "SUCCEED"

    //开发环境
    const val DEV_URL = "https://api.sports.example/sport/"
    /**
     * The image base is a separate host from the API bases, and it uses http rather than https.
     */
    const val IMAGE_BASE_URL = "http://image.sports.example/"

    /**
     * This is the same host as DEV_URL but without its trailing sport/ segment.
     */
    const val DEV_URL_BASE = "https://api.sports.example/"

    /**
     * Unlike the sport resource paths below, this path sits under apiAdmin/.
     */
    const val API_ADMIN_QI_NIU_TOKEN = "apiAdmin/qiniu/token"

    // 俱乐部
    const val SPORT_GROUP_SAVE_OR_UPDATE = "sportGroup/save"

    //俱乐部 根据群号搜索
    const val SPORT_GROUP_SELECT_BY_NUM = "sportGroup/selectPageByNum"

    //俱乐部 根据位置搜索
    const val SPORT_GROUP_SELECT_BY_LOCATION = "sportGroup/nearByGroup"

    //俱乐部 根据时间搜索
    const val SPORT_GROUP_SELECT_BY_USERID_AND_TIME = "/sportGroup/selectPageByTime"

    //群详情
    const val SPORT_GROUP_INFO = "sportGroup/info"

    //解散群
    const val SPORT_GROUP_DELETE = "sportGroup/delete"

    //俱乐部 更新
    const val SPORT_GROUP_UPDATE = "sportGroup/update"

    //俱乐部 申请加入
    const val SPORT_MEMBER_SAVE = "sportGroupMember/save"

    //删除群成员
    const val SPORT_MEMBER_DELETE = "sportGroupMember/delete"

    //运动规则列表
    const val SPORT_RULE_SELECT_LIST = "sportRule/selectList"

    //运动规则详情
    const val SPORT_RULE_INFO = "sportRule/info"

    //俱乐部 签到规则保存
    const val SPORT_GROUP_RULE_SAVE = "sportGroupRule/save"

    //运动按照类型列表
    const val SPORT_TYPE_LIST = "sportType/list"

    //运动学院列表
    const val SPORT_COLLEGE_LIST = "sportCollege/list"

    //运动图片
    const val SPORT_PIC_SELECT_PAGE = "sportPic/selectPage"

    //运动条例文档
    const val SPORT_KNOWLEDGE_SELECT_PAGE = "sportKnowledge/selectPage"

    //运动条例详情
    const val SPORT_KNOWLEDGE_INFO = "sportKnowledge/info"

    //个人运动
    const val SPORT_USER_INFO = "sportUser/info"

    //创建 运动
    const val SPORT_USER_ADD = "sportUser/add"

    //创建 运动记录
    const val SPORT_USER_RECORD_ADD = "sportUserRecord/add"

    //运动记录列表
    const val SPORT_USER_RECORD_SELECT_PAGE = "sportUserRecord/selectPage"

    //运动记录总览
    const val SPORT_RECORD__TOTAL = "sportUserRecord/total"

    //运动记录多少次数
    const val SPORT_USER_RECORD_SPORT_NUM = "sportUserRecord/sportNum"

    //运动记录详情
    const val SPORT_USER_RECORD_INFO = "sportUserRecord/info"

    //运动记录 根据月份查询
    const val SPORT_RECORD_SELECT_BY_MONTH = "sportUserRecord/selectPageByMonth"

    //群成员 根据用户Id查询
    const val SPORT_GROUP_SELECT_BY_USERID = "sportGroupMember/selectPageByUserId"

    //运动的规则记录列表
    const val SPORT_GROUP_RULE_PAGER = "sportGroupRule/selectPage"

    //运动规则详情
    const val SPORT_GROUP_RULE_INFO = "sportGroupRule/info"

    //签到记录列表
    const val SPORT_GROUP_RULE_REC = "sportGroupRuleRec/selectPage"

    //添加签到记录
    const val SPORT_GROUP_RULE_REC_ADD = "sportGroupRuleRec/add"

    //完成签到记录
    const val SPORT_GROUP_RULE_FINISH = "sportGroupRuleRec/finish"

    //删除打卡规则
    const val SPORT_GROUP_RULE_DELETE = "sportGroupRule/delete"

    //群成员列表
    const val SPORT_GROUP_MEMBER = "sportGroupMember/selectPage"

    //保存或更新申诉
    const val SPORT_APPEAL_SAVE = "sportAppeal/saveOrUpdate"

}
