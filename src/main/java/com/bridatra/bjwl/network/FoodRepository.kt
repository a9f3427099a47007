/*
 * Builds the app's GET requests to the food endpoints and types their responses. Each method takes
 * a path from FoodNetUrl and lets RxHttp add the base URL when the path has no domain. It then
 * adds query parameters and attaches a ResponseParser subclass whose type argument sets the result
 * type. The object keeps no state of its own, and calls can be made in any order. A returned
 * IAwait sends nothing until the caller awaits it.
 */
package com.bridatra.bjwl.network

import com.bridatra.bjwl.home.bean.SchoolConfigInfo
import com.bridatra.bjwl.home.bean.StoreListInfo
import com.bridatra.bjwl.main.bean.CanteensInfo
import com.bridatra.bjwl.main.bean.LabelInfo
import com.bridatra.bjwl.mvvm.FoodHomePouBean
import com.bridatra.bjwl.school.bean.SchoolInfo
import com.bridatra.bjwl.take.bean.TakeInfo
import com.ralrono.sports.api.ResponseParser
import com.ralrono.sports.data.response.ApiPagerResponse
import rxhttp.IAwait
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

object FoodRepository {
    fun foodGetHomeDataIndex(
            school: String
    ): IAwait<String?> {
        // The anonymous subclass keeps the generic type argument at runtime, so the parser knows
        // which type to build from the response.
        return RxHttp.get(FoodNetUrl.DATA_HOME_INDEX)
                .setDomainToBaseUrlIfAbsent()
                .add("school", school)
                .toParser(object : ResponseParser<String?>() {})
    }

    /**
     * The school value is passed unchanged as the school query parameter.
     */
    fun foodGetSchoolLabel(
            school: String
    ): IAwait<List<LabelInfo>> {
        return RxHttp.get(FoodNetUrl.DATA_SCHOOL_LABEL)
                .setDomainToBaseUrlIfAbsent()
                .add("school", school)
                .toParser(object : ResponseParser<List<LabelInfo>>() {})
    }

    /**
     * Takes no parameters, so the same school list is asked for whichever school the caller has
     * picked.
     */
    fun foodGetSchoolList(): IAwait<List<SchoolInfo>> {
        return RxHttp.get(FoodNetUrl.DATA_SCHOOL_LIST)
                .setDomainToBaseUrlIfAbsent()
                .toParser(object : ResponseParser<List<SchoolInfo>>() {})
    }

    /**
     * The only call here that sends no school; it always sends clientType=MEMBER.
     */
    fun foodGetMsgNewCount(): IAwait<Int?> {
        return RxHttp.get(FoodNetUrl.DATA_MSG_NEW_COUNT)
                .setDomainToBaseUrlIfAbsent()
                .add("clientType", "MEMBER")
                .toParser(object : ResponseParser<Int?>() {})
    }


    /**
     * Fetches one page of shops, filtered by school, sort, canteen, label and category; canteen
     * and label may be null.
     */
    fun foodGetFoodShop(
            school: String,
            sort: String,
            canteen: String?,
            label: String?,
            category: Int,
            page: Int
    ): IAwait<ApiPagerResponse<StoreListInfo>> {
        // The limit is fixed at 10, so callers cannot choose the page size.
        return RxHttp.get(FoodNetUrl.DATA_FOOD_SHOP)
                .setDomainToBaseUrlIfAbsent()
                .add("school", school)
                .add("sort", sort)
                .add("canteen", canteen)
                .add("label", label)
                .add("category", category)
                .add("page", page)
                .add("limit", 10)
                .toParser(object : ResponseParser<ApiPagerResponse<StoreListInfo>>() {})
    }

    /**
     * Sends both school and category, so it pairs with foodGetFoodShop to list canteens for the
     * same category.
     */
    fun foodGetCanteen(
            school: String,
            category: Int
    ): IAwait<List<CanteensInfo>> {
        return RxHttp.get(FoodNetUrl.DATA_SCHOOL_CANTEEN)
                .setDomainToBaseUrlIfAbsent()
                .add("school", school)
                .add("category", category)
                .toParser(object : ResponseParser<List<CanteensInfo>>() {})
    }

    /**
     * Same pattern as the other calls, written as an expression body.
     */
    fun foodGetSchoolConfig(
            school: String
    ): IAwait<SchoolConfigInfo> = RxHttp.get(FoodNetUrl.DATA_SCHOOL_CONFIG)
            .setDomainToBaseUrlIfAbsent()
            .add("school", school)
            .toParser(object : ResponseParser<SchoolConfigInfo>() {})

    /**
     * The result type comes from the mvvm package rather than a bean package.
     */
    fun foodGetHomePopu(
            school: String
    ): IAwait<FoodHomePouBean> = RxHttp.get(FoodNetUrl.DATA_HOME_POPU)
            .setDomainToBaseUrlIfAbsent()
            .add("school", school)
            .toParser(object : ResponseParser<FoodHomePouBean>() {})

    /**
     * The result type is nullable here, as it is for foodGetHomeDataIndex and foodGetMsgNewCount.
     */
    fun foodGetTakeInfo(
            school: String
    ): IAwait<TakeInfo?> = RxHttp.get(FoodNetUrl.DATA_TAKE_INFO)
            .setDomainToBaseUrlIfAbsent()
            .add("school", school)
            .toParser(object : ResponseParser<TakeInfo?>() {})

}
