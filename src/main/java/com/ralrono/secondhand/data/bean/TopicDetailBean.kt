/*
 * Holds one topic's detail record as a mutable data class whose properties all default to empty
 * strings, zero or false, so an instance can be built with no arguments.
 */
package com.ralrono.secondhand.data.bean

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property listed
 * here.
 */
data class TopicDetailBean(

    //头像
    var avatar: String = "",

    //浏览数
    var browseNum: Int = 0,

    //内容
    var cardContent: String = "",

    //详细描述
    var cardDescription: String = "",

    //状态：已交易等等
    var cardState: Int = 0,

    var childTypeCode: String = "",

    //联系方式
    var contactWay: String = "",
    var id: String = "",

    //图片
    var imageUrl: String = "",

    //期限，即还有几天删除
    var limitDays: Int = 0,

    //昵称
    var nickName: String = "",
    var parentTypeCode: String = "",

    //距离现在多久天数
    var postTime: String = "",
    var createdDate: String = "",
    var schoolId: String = "",

    //学校
    var schoolName: String = "",
    var title: String = "",

    //是否置顶
    var top: Boolean = false,
    var userId: String = "",

    var deleted: Int = 0,
    var topicFrom: Int = 0

)
