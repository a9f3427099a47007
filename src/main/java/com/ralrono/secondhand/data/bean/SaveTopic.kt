package com.ralrono.secondhand.data.bean

/**
 * Every field defaults to an empty string or zero, so SaveTopic() can be built bare and filled in.
 * Each var feeds equals and hashCode, so changing one breaks lookups in hash-based collections.
 */
data class SaveTopic(
    //审核状态
    var auditState: Int = 0,
    //审核人姓名
    var auditor: String = "",
    //审核人id
    var auditorId: String = "",
    //浏览量
    var browseNum: Int = 0,
    //卡片描述
    var cardContent: String = "",
    //卡片内容说明
    var cardDescription: String = "",
    //卡片状态
    var cardState: Int = 0,
    //卡片状态名称
    var cardStateName: String = "",
    //子类型编号
    var childTypeCode: String = "",
    //联系方式
    var contactWay: String = "",
    //创建时间
    var createdDate: String = "",
    //创建用户名称
    var creator: String = "",
    //创建用户编号
    var creatorId: String = "",
    //删除标记
    var deleted: Int = 0,
    //卡片id
    var id: String = "",
    //图片地址
    var imageUrl: String = "",
    //免费展示天数
    var limitDays: Int = 0,
    //修改时间
    var modifiedDate: String = "",
    //父级分类编码
    var parentTypeCode: String = "",
    //发布时间
    var postTime: String = "",
    //学校编号
    var schoolId: String = "",
    //学校名称
    var schoolName: String = "",
    //卡片标题
    var title: String = ""
)
