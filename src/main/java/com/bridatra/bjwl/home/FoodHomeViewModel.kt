package com.bridatra.bjwl.home

import androidx.lifecycle.MutableLiveData
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.SpUtils
import com.bridatra.bjwl.home.bean.SchoolConfigInfo
import com.bridatra.bjwl.home.bean.StoreListInfo
import com.bridatra.bjwl.main.bean.CanteensInfo
import com.bridatra.bjwl.main.bean.LabelInfo
import com.bridatra.bjwl.mvvm.FoodHomePouBean
import com.bridatra.bjwl.mvvm.StringPopuBean
import com.bridatra.bjwl.network.FoodRepository
import com.bridatra.bjwl.school.bean.SchoolInfo
import com.ralrono.sports.data.response.ApiPagerResponse
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

class FoodHomeViewModel :BaseViewModel() {


  private var schoolInfo: SchoolInfo? = null
  private var mHomeIndexResultBeanStr = MutableLiveData<String>()


  private var homeLabelDataList = MutableLiveData<MutableList<LabelInfo>>()
  private var homeSchoolList = MutableLiveData<MutableList<SchoolInfo>>()
  private var canteensInfoList = MutableLiveData<MutableList<CanteensInfo>>()
  private var mSchoolConfigInfo = MutableLiveData<SchoolConfigInfo>()


  private var foodStoreLiveData = MutableLiveData<ApiPagerResponse<StoreListInfo>>()
  private var foodHomePouBeanLiveData = MutableLiveData<FoodHomePouBean>()
  private var mLabel: String? = null
  /**
   * Default sort key sent with store requests until setSort changes it.
   */
  private var sort = "score"
  private var canteen: String? = null
  /**
   * Sent with both store and canteen requests.
   */
  private var category = 1
  /**
   * Starts empty until setCategoryDialogStr supplies entries.
   */
  private var categoryDialogStr :List<StringPopuBean> = mutableListOf()

  /**
   * Page numbers start at 1; getHomeStoreData keeps this pointing at the next page to load.
   */
  var pageIndex =1


  fun getSchoolInfo(): SchoolInfo? {
    return schoolInfo;
  }

  fun setSchoolInfo(schoolInfo: SchoolInfo?) {
    this.schoolInfo = schoolInfo
  }

  fun getMHomeIndexResultBeanStr(): MutableLiveData<String> {
    return mHomeIndexResultBeanStr
  }

  /**
   * Replacing a LiveData object detaches it from observers already attached to the old one; they
   * get no later values. The other LiveData setters behave the same way.
   */
  fun setMHomeIndexResultBeanStr(mHomeIndexResultBeanStr: MutableLiveData<String>) {
    this.mHomeIndexResultBeanStr = mHomeIndexResultBeanStr
  }

  fun getHomeLabelDataList(): MutableLiveData<MutableList<LabelInfo>> {
    return homeLabelDataList
  }

  fun setHomeLabelDataList(homeLabelDataList: MutableLiveData<MutableList<LabelInfo>>) {
    this.homeLabelDataList = homeLabelDataList
  }

  fun getHomeSchoolList(): MutableLiveData<MutableList<SchoolInfo>> {
    return homeSchoolList
  }

  fun setHomeSchoolList(homeSchoolList: MutableLiveData<MutableList<SchoolInfo>>) {
    this.homeSchoolList = homeSchoolList
  }

  fun getCanteensInfoList(): MutableLiveData<MutableList<CanteensInfo>> {
    return canteensInfoList
  }

  fun setCanteensInfoList(canteensInfoList: MutableLiveData<MutableList<CanteensInfo>>) {
    this.canteensInfoList = canteensInfoList
  }

  fun getMSchoolConfigInfo(): MutableLiveData<SchoolConfigInfo> {
    return mSchoolConfigInfo
  }

  fun setMSchoolConfigInfo(mSchoolConfigInfo: MutableLiveData<SchoolConfigInfo>) {
    this.mSchoolConfigInfo = mSchoolConfigInfo
  }

  private var msgNewCount = MutableLiveData<Int>()

  fun getMsgNewCount(): MutableLiveData<Int> {
    return msgNewCount
  }

  fun setMsgNewCount(msgNewCount: MutableLiveData<Int>) {
    this.msgNewCount = msgNewCount
  }

  fun getFoodStoreLiveData(): MutableLiveData<ApiPagerResponse<StoreListInfo>> {
    return foodStoreLiveData
  }

  fun setFoodStoreLiveData(foodStoreLiveData: MutableLiveData<ApiPagerResponse<StoreListInfo>>) {
    this.foodStoreLiveData = foodStoreLiveData
  }

  fun getFoodHomePouBeanLiveData(): MutableLiveData<FoodHomePouBean> {
    return foodHomePouBeanLiveData
  }

  fun setFoodHomePouBeanLiveData(foodHomePouBeanLiveData: MutableLiveData<FoodHomePouBean>) {
    this.foodHomePouBeanLiveData = foodHomePouBeanLiveData
  }

  fun getMLabel(): String? {
    return mLabel
  }

  fun setMLabel(mLabel: String?) {
    this.mLabel = mLabel
  }

  fun getSort(): String {
    return sort
  }

  fun setSort(sort: String) {
    this.sort = sort
  }

  fun getCanteen(): String? {
    return canteen
  }

  fun setCanteen(canteen: String?) {
    this.canteen = canteen
  }

  fun getCategory(): Int {
    return category
  }

  fun setCategory(category: Int) {
    this.category = category
  }

  fun getCategoryDialogStr(): List<StringPopuBean> {
    return categoryDialogStr
  }

  fun setCategoryDialogStr(categoryDialogStr: List<StringPopuBean>) {
    this.categoryDialogStr = categoryDialogStr
  }


  fun foodGetHomeDataIndex() {
    val homeSchoolId = SpUtils.getHomeSchoolId()
    // With no home school id stored, no request is made and the LiveData keeps its previous value.
    if (!Kits.Empty.check(homeSchoolId)) {
      rxHttpRequest {
        onRequest = {
          mHomeIndexResultBeanStr.value = FoodRepository.foodGetHomeDataIndex(homeSchoolId).await()
        }
        requestCode = "data/home/index"
      }
    }
  }




  fun foodGetSchoolLabel() {
    val homeSchoolId = SpUtils.getHomeSchoolId()
    if (!Kits.Empty.check(homeSchoolId)) {
      rxHttpRequest {
        requestCode = "data/school/label"
        onRequest = {
          homeLabelDataList.value = FoodRepository.foodGetSchoolLabel(homeSchoolId).await()
        }
      }
    }
  }





  /**
   * Reads sort, canteen, mLabel and category at request time, so set those first. A refresh
   * restarts at page 1, and the reset runs even when no home school id is stored.
   */
  fun getHomeStoreData(isRefresh : Boolean = true) {
    if (isRefresh)
      pageIndex =1

    val homeSchoolId = SpUtils.getHomeSchoolId()
    if (!Kits.Empty.check(homeSchoolId)) {
      // pageIndex only advances after a page has been posted, so a follow-up call with isRefresh
      // false asks for the page after the last one delivered.
      rxHttpRequest {
        refreshRequest = isRefresh
        requestCode = "data/food/shop"
        onRequest = {
          foodStoreLiveData.value =
            FoodRepository.foodGetFoodShop(homeSchoolId, sort, canteen, mLabel, category,pageIndex).await()
          // advance to the next page once this one has been delivered
          pageIndex++
        }
      }
    }
  }

  fun getChinaPayAcInfo() {
    val homeSchoolId = SpUtils.getHomeSchoolId()
    if (!Kits.Empty.check(homeSchoolId)) {
      rxHttpRequest {
        requestCode = "data/school/list"
        onRequest = {
          foodHomePouBeanLiveData.value = FoodRepository.foodGetHomePopu(homeSchoolId).await()
        }
      }
    }
  }


  /**
   * Not limited to the home school, so this runs even when no home school id is stored.
   */
  fun getAllSchoolList() {
    rxHttpRequest {
      requestCode = "data/school/list"
      onRequest = {
        homeSchoolList.value = FoodRepository.foodGetSchoolList().await()
      }
    }
  }


  /**
   * Runs regardless of whether a home school id is stored.
   */
  fun getMsgCount() {
    rxHttpRequest {
      requestCode = "data/msg/center/new/count"
      onRequest = {
        msgNewCount.value = FoodRepository.foodGetMsgNewCount().await()
      }
    }
  }

  /**
   * The current category is part of this query, so canteens follow whatever setCategory last
   * stored.
   */
  fun foodGetCanteen() {
    val homeSchoolId = SpUtils.getHomeSchoolId()
    if (!Kits.Empty.check(homeSchoolId)) {
      rxHttpRequest {
        requestCode ="data/school/canteen"
        onRequest = {
          canteensInfoList.value = FoodRepository.foodGetCanteen(homeSchoolId, category).await()
        }
      }
    }
  }

  fun foodGetSchoolConfig() {
    val homeSchoolId = SpUtils.getHomeSchoolId()
    if (!Kits.Empty.check(homeSchoolId)) {
      rxHttpRequest {
        requestCode = "data/home/school/config"
        onRequest = {
          mSchoolConfigInfo.value = FoodRepository.foodGetSchoolConfig(homeSchoolId).await()
        }

      }
    }
  }

}
