/*
 * Builds the sports app's HTTP requests with RxHttp and hands each back as an IAwait that sends
 * the request and parses the reply when awaited. Each function picks a method and a relative path,
 * then attaches values as query parameters, PUT form fields or a JSON body. Each ends with
 * toParser and an anonymous ResponseParser subclass of the expected result type. The object keeps
 * no state, so calls may come in any order, and paged lookups use a page size of 10 unless a
 * caller passes another limit.
 */
package com.ralrono.sports.data.repository

import com.example.commonlibrary.util.Kits
import com.ralrono.sports.api.ResponseParser
import com.ralrono.sports.data.response.ApiPagerResponse
import com.ralrono.sports.data.response.CollegeBean
import com.ralrono.sports.data.response.NewDetailBean
import com.ralrono.sports.data.response.NewsTypeBean
import com.ralrono.sports.data.response.SportGroup
import com.ralrono.sports.data.response.SportGroupRuleBean
import com.ralrono.sports.data.response.SportRecordYear
import com.ralrono.sports.data.response.SportStatisticeResult
import com.ralrono.sports.data.response.SportUserInfo
import com.ralrono.sports.data.response.SportUserRecord
import com.ralrono.sports.data.response.SportsGroupPicBean
import com.ralrono.sports.data.response.SportsTabInfo
import rxhttp.IAwait
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Nothing is sent while a request is being built; only awaiting the returned IAwait performs the
 * call, so a built request that is never awaited has no network effect.
 */
object SportRepository {

    /**
     * addAll parses user as JSON object text and spreads its fields into the body rather than
     * nesting the string, so the argument must be a JSON object; the reply is parsed only as Any.
     */
    fun sportUserAdd(user: String): IAwait<Any> {
        return RxHttp.postJson("sportUser/add")
            .addAll(user)
            .toParser(object : ResponseParser<Any>() {})
    }

    // -校运动-用户信息查询
    fun sportUserInfo(userId: String): IAwait<SportUserInfo> {
        // The user id travels in the query string, and the parser's type argument, SportUserInfo,
        // is the shape the reply data is read into.
        return RxHttp.get("sportUser/info")
            .add("userId", userId)
            .toParser(object : ResponseParser<SportUserInfo>() {})
    }

    /**
     * The anonymous subclass keeps List<CollegeBean> as its superclass type argument, which
     * erasure would drop on a plain instance, so the full element type is available at runtime.
     */
    fun sportGetCollege(schoolId: String): IAwait<List<CollegeBean>> {
        return RxHttp.get("sportCollege/list")
            .add("schoolId", schoolId)
            .toParser(object : ResponseParser<List<CollegeBean>>() {})
    }

    /**
     * Filters rule tabs by school and college; sportCommonGetTab hits the same path with no query
     * values at all.
     */
    fun sportGetTab(schoolId: String, college: String): IAwait<List<SportsTabInfo>> {
        return RxHttp.get("sportRule/selectList")
            .add("schoolId", schoolId)
            .add("college", college)
            .toParser(object : ResponseParser<List<SportsTabInfo>>() {})
    }

    fun sportCommonGetTab(): IAwait<List<SportsTabInfo>> {
        return RxHttp.get("sportRule/selectList")
            .toParser(object : ResponseParser<List<SportsTabInfo>>() {})
    }

    /**
     * With postJsonArray, addAll takes recordJsonArray as JSON array text and sends its elements
     * as the body array, so the string must hold an array, not a single object.
     */
    fun sportUserRecordAdd(recordJsonArray: String): IAwait<Any> {
        return RxHttp.postJsonArray("sportUserRecord/add")
            .addAll(recordJsonArray)
            .toParser(object : ResponseParser<Any>() {})
    }

    /**
     * Only userId, page and sportType vary; for page 2 and sportType 1 the query becomes
     * userId=…&page=2&limit=10&sportType=1&sportState=9.
     */
    fun getUserRecordList(userId: String, page: Int, sportType: Int): IAwait<ApiPagerResponse<SportUserRecord>> {
        return RxHttp.get("sportUserRecord/selectPage")
            .add("userId", userId)
            .add("page", page)
            .add("limit", 10)
            .add("sportType", sportType)
            .add("sportState",9)
            .toParser(object : ResponseParser<ApiPagerResponse<SportUserRecord>>() {})
    }

    /**
     * key is sent under the name id; setDomainToBaseUrlIfAbsent puts the BaseUrl domain in front
     * of the path only when the URL has no host of its own, and the token is read as a plain
     * String.
     */
    fun getQiNiuToken(key:String): IAwait<String> {
        return RxHttp.get("apiAdmin/qiniu/token")
            .setDomainToBaseUrlIfAbsent()
            .add("id",key)
            .toParser(object : ResponseParser<String>() {})
    }

    /**
     * Looks up one record by id; the result has the same type as the entries in getUserRecordList
     * pages.
     */
    fun getHistoryDetail(id:String): IAwait<SportUserRecord> {
        return RxHttp.get("sportUserRecord/info")
            .add("id",id)
            .toParser(object : ResponseParser<SportUserRecord>() {})
    }

    fun getSportTypeList() : IAwait<List<NewsTypeBean>>{
        return RxHttp.get("sportType/list")
            .toParser(object : ResponseParser<List<NewsTypeBean>>() {})
    }

    /**
     * upDown is fixed at 1 and limit at 10, so only typeId and page change between calls.
     */
    fun getSportKnowledge(typeId: String,page :Int) : IAwait<ApiPagerResponse<NewDetailBean>>{
        return RxHttp.get("sportKnowledge/selectPage")
            .add("upDown",1)
            .add("typeId",typeId)
            .add("page",page)
            .add("limit",10)
            .toParser(object : ResponseParser<ApiPagerResponse<NewDetailBean>>() {})
    }

    /**
     * A GET whose reply is typed Any, so none of the item's fields reach the caller; only the
     * request itself matters here.
     */
    fun setSportKnowledgeNum(id: String):IAwait<Any>{
        return RxHttp.get("sportKnowledge/info")
            .add("id",id)
            .toParser(object : ResponseParser<Any>() {})
    }

    /**
     * The reply is parsed as a single Int for the given user and rule.
     */
    fun getUserSportsNum(userId: String,ruleId :String):IAwait<Int>{
        return RxHttp.get("sportUserRecord/sportNum")
            .add("userId",userId)
            .add("ruleId",ruleId)
            .toParser(object : ResponseParser<Int>() {})
    }

    /**
     * ruleId is sent as id, and the result has the same SportsTabInfo shape as the entries
     * returned by sportGetTab.
     */
    fun getRuleInfo(ruleId: String):IAwait<SportsTabInfo>{
        return RxHttp.get("sportRule/info")
            .add("id",ruleId)
            .toParser(object : ResponseParser<SportsTabInfo>() {})

    }

    fun sportGroupAdd(groupJson: String): IAwait<Any> {
        return RxHttp.postJson("sportGroup/save")
            .addAll(groupJson)
            .toParser(object : ResponseParser<Any>() {})
    }

    /**
     * Body handling matches sportGroupAdd; only the path differs.
     */
    fun sportGroupUpdate(groupJson: String): IAwait<Any> {
        return RxHttp.postJson("sportGroup/update")
            .addAll(groupJson)
            .toParser(object : ResponseParser<Any>() {})
    }

    /**
     * limit defaults to 10, but callers may ask for another page size.
     */
    fun getUserSportsGroup(userId: String, page:Int,limit:Int = 10) : IAwait<ApiPagerResponse<SportGroup>> {
        return RxHttp.get("sportGroupMember/selectPageByUserId")
            .add("userId",userId)
            .add("page",page)
            .add("limit",limit)
            .toParser(object : ResponseParser<ApiPagerResponse<SportGroup>>() {})
    }

    fun getHotSportsGroup(page:Int,limit:Int = 10) : IAwait<ApiPagerResponse<SportGroup>> {
        return RxHttp.get("sportGroup/selectPageByNum")
            .add("page",page)
            .add("limit",limit)
            .toParser(object : ResponseParser<ApiPagerResponse<SportGroup>>() {})
    }

    /**
     * Adds groupName to the query and otherwise pages exactly like getHotSportsGroup.
     */
    fun getHotSportsGroupForSearch(groupName:String,page:Int,limit:Int = 10) : IAwait<ApiPagerResponse<SportGroup>> {
        return RxHttp.get("/sportGroup/selectPageByTime")
            .add("groupName",groupName)
            .add("page",page)
            .add("limit",limit)
            .toParser(object : ResponseParser<ApiPagerResponse<SportGroup>>() {})
    }

    /**
     * Coordinates are passed as text exactly as the caller formats them, for example
     * currentLat=30.5 and currentLon=114.3, so no rounding happens here.
     */
    fun getNearBySportsGroup(currentLat:String, currentLon:String, page:Int,limit:Int = 10) : IAwait<ApiPagerResponse<SportGroup>> {
        return RxHttp.get("sportGroup/nearByGroup")
            .add("currentLat",currentLat)
            .add("currentLon",currentLon)
            .add("page",page)
            .add("limit",limit)
            .toParser(object : ResponseParser<ApiPagerResponse<SportGroup>>() {})
    }

    fun getSportGroupInfo(id: String,userId: String) : IAwait<SportGroup> {
        return RxHttp.get("sportGroup/info")
            .add("id",id)
            .add("userId",userId)
            .toParser(object : ResponseParser<SportGroup>() {})
    }

    //sportGroupMember/save

    fun sportGroupMemberSave(groupJson: String):IAwait<Any> {
        return RxHttp.postJson("sportGroupMember/save")
            .addAll(groupJson)
            .toParser(object : ResponseParser<Any>() {})
    }

    /**
     * Like the other delete and finish calls, this uses a PUT form, so userId and groupId travel
     * in the body, not the query.
     */
    fun sportGroupMemberDelete(groupId:String,userId : String) :IAwait<Any> {
        return RxHttp.putForm("sportGroupMember/delete")
            .add("userId",userId)
            .add("groupId",groupId)
            .toParser(object : ResponseParser<Any>() {})
    }

    /**
     * userId defaults to an empty value and groupColonel to 9, and groupColonel is always sent,
     * after the optional userId.
     */
    fun sportGroupRulePage(groupId:String, page : Int , userId : String = "",groupColonel : Int = 9) : IAwait<ApiPagerResponse<SportGroupRuleBean>> {
        var param = RxHttp.get("sportGroupRule/selectPage")
            .add("groupId",groupId)
            .add("page",page)
            .add("limit",10)
        // userId is only sent when given
        if(!Kits.Empty.check(userId)) {
            // param is the same builder that add returns, so adding to it here without reassigning
            // still puts userId into the request.
            param.add("userId",userId)
        }
        param.add("groupColonel",groupColonel)
        return param.toParser(object : ResponseParser<ApiPagerResponse<SportGroupRuleBean>>() {})
    }

    fun sportGroupRuleSave(groupJson: String): IAwait<Any> {
        return RxHttp.postJson("sportGroupRule/save")
            .addAll(groupJson)
            .toParser(object : ResponseParser<Any>() {})
    }

    /**
     * Same pattern as sportGroupRulePage, but on the record path keyed by ruleId and with a limit
     * the caller can set.
     */
    fun sportGroupRuleMemberPage(ruleId:String, page : Int,limit:Int = 10  , userId : String = "",groupColonel : Int = 9) : IAwait<ApiPagerResponse<SportGroupRuleBean>> {
        var param = RxHttp.get("sportGroupRuleRec/selectPage")
            .add("ruleId",ruleId)
            .add("page",page)
            .add("limit",limit)
        if(!Kits.Empty.check(userId)) {
            param.add("userId",userId)
        }
        param.add("groupColonel",groupColonel)
        return param.toParser(object : ResponseParser<ApiPagerResponse<SportGroupRuleBean>>() {})
    }

    fun getGroupRuleInfo(id : String) : IAwait<SportGroupRuleBean> {
        return RxHttp.get("sportGroupRule/info")
            .add("id",id)
            .toParser(object : ResponseParser<SportGroupRuleBean>() {})
    }

    /**
     * Posts a JSON object string to sportGroupRuleRec/add, with the same body handling as
     * sportGroupAdd.
     */
    fun sportGroupRuleAdd(groupJson: String): IAwait<Any> {
        return RxHttp.postJson("sportGroupRuleRec/add")
            .addAll(groupJson)
            .toParser(object : ResponseParser<Any>() {})
    }

    fun getGroupPicList(page:Int) : IAwait<ApiPagerResponse<SportsGroupPicBean>> {
        // picType is fixed at 9, and limit is given as the text 10 rather than an Int, which
        // yields the same query value.
        return RxHttp.get("sportPic/selectPage")
            .add("picType",9)
            .add("page",page)
            .add("limit","10")
            .toParser(object : ResponseParser<ApiPagerResponse<SportsGroupPicBean>>() {})
    }

    fun sportGroupMemberPage(groupId:String, page : Int,limit:Int = 10  , userId : String = "") : IAwait<ApiPagerResponse<SportGroupRuleBean>> {
        // The group id is sent under the key id, and the pages are parsed as SportGroupRuleBean,
        // the same type the rule lists use.
        var param = RxHttp.get("sportGroupMember/selectPage")
            .add("id",groupId)
            .add("page",page)
        // With no braces, only the next add is conditional; the limit add after it always runs.
        if(!Kits.Empty.check(userId))
            param.add("userId",userId)
        param.add("limit",limit)
        return param.toParser(object : ResponseParser<ApiPagerResponse<SportGroupRuleBean>>() {})
    }

    fun sportGroupDelete(groupId: String): IAwait<Any> {
        return RxHttp.putForm("sportGroup/delete")
            .add("id",groupId)
            .toParser(object : ResponseParser<Any>() {})
    }

    /**
     * The groupId argument is sent as the id form field on the rule delete path.
     */
    fun sportGroupRuleDelete(groupId: String): IAwait<Any> {
        return RxHttp.putForm("sportGroupRule/delete")
            .add("id",groupId)
            .toParser(object : ResponseParser<Any>() {})
    }

    fun sportGroupRuleFinish(ruleId: String): IAwait<Any> {
        // ruleId is sent as the id form field on the record finish path.
        return RxHttp.putForm("sportGroupRuleRec/finish")
            .add("id",ruleId)
            .toParser(object : ResponseParser<Any>() {})
    }

    /**
     * 根据年份查记录
     */
    fun getSportRecord(userId: String, year: String,page:Int,sportType : Int) : IAwait<ApiPagerResponse<SportRecordYear>> {
        // year is sent as text along with the fixed page size of 10, and the pages hold
        // SportRecordYear entries rather than single records.
        return RxHttp.get("sportUserRecord/selectPageByMonth")
            .add("userId",userId)
            .add("page",page)
            .add("limit",10)
            .add("sportType",sportType)
            .add("year",year)
            .toParser(object : ResponseParser<ApiPagerResponse<SportRecordYear>>() {})
    }

    /**
     * 查询运动记录总计
     */
    fun getSportRecordTotal(userId: String) : IAwait<SportStatisticeResult> {
        // Only userId is sent, and the totals come back as one SportStatisticeResult.
        return RxHttp.get("sportUserRecord/total")
            .add("userId",userId)
            .toParser(object : ResponseParser<SportStatisticeResult>() {})
    }

    fun sportAppealSave(appealJson : String) : IAwait<Any> {
        // Body handling matches sportGroupAdd; the path name covers both saving and updating.
        return RxHttp.postJson("sportAppeal/saveOrUpdate")
            .addAll(appealJson)
            .toParser(object : ResponseParser<Any>() {})
    }

}
