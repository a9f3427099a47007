package com.ralrono.sports.data.response

/**
 * Every property has a default, so it can be built with no arguments; totalNum starts at 1, and
 * finish at 0, which means not finished.
 */
data class SportGroupRuleBean(

    var avatar: String ="",//头像
    var createTime: String ="",//创建时间
    var createUserId: String ="",//创建人id
    var createUserName: String ="",//创建人姓名
    var endTime: String ="",//结束时间
    var groupId: String ="",//容器组ID
    var groupName: String ="",//容器组名
    var id: String ="",//成员id
    var isDel: Int = 0,//是否刪除 0不刪除 1已刪除
    var limit: Int = 0,//每页数据条数
    var page: Int = 0,//第幾页
    var ruleContent: String ="",//规则内容
    var ruleName: String ="",//规则名字
    var ruleId: String ="",//规则id
    var startTime: String ="",//开始时间
    var coverUrl: String ="",//封面地址
    var totalNum: Int = 1,//需要完成任务次数
    var userId: String ="",//用戶id
    var userName: String ="",//用户名
    var finish: Int = 0//是否完成 0.未完成 1完成 -1逾期未完成

)
