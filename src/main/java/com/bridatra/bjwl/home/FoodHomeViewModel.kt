/*
 * Loads the home screen's data for the school id stored in SpUtils. Each loader sends one request
 * through rxHttpRequest, tagged with its own requestCode, and posts the awaited result into its
 * own LiveData for the view to observe. All loaders except getAllSchoolList and getMsgCount do
 * nothing when the stored id is empty. Store requests read the filter state held here (sort,
 * canteen, label, category) and pageIndex, so set filters before calling getHomeStoreData.
 */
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

  var schoolInfo: SchoolInfo? = null
  var mHomeIndexResultBeanStr = MutableLiveData<String>()

  var homeLabelDataList = MutableLiveData<MutableList<LabelInfo>>()
  var homeSchoolList = MutableLiveData<MutableList<SchoolInfo>>()
  var canteensInfoList = MutableLiveData<MutableList<CanteensInfo>>()
  var mSchoolConfigInfo = MutableLiveData<SchoolConfigInfo>()

  var foodStoreLiveData = MutableLiveData<ApiPagerResponse<StoreListInfo>>()
  var foodHomePouBeanLiveData = MutableLiveData<FoodHomePouBean>()
  private var mLabel: String? = null
  /**
   * Default sort key sent with store requests until the sort tab changes it.
   */
  var sort = "monthSale"
  private var canteen: String? = null
  /**
   * Defaults to 1 and is sent with both the store request and the canteen request, so changing it
   * affects both lists.
   */
  private var category = 1
  /**
   * Starts empty until the school config supplies entries.
   */
  var categoryDialogStr :MutableList<StringPopuBean> = mutableListOf()

  /**
   * One-based page for store requests: reset to 1 by a refreshing load and advanced only after a
   * page's result has been posted.
   */
  var pageIndex =1

  var msgNewCount = MutableLiveData<Int>()

  fun getMLabel(): String? {
    return mLabel
  }

  fun setMLabel(mLabel: String?) {
    this.mLabel = mLabel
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

  fun foodGetHomeDataIndex() {
    val homeSchoolId = SpUtils.getHomeSchoolId()
    // The request is skipped when Kits.Empty.check reports the stored id as empty, so the LiveData
    // keeps its previous value.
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
        // toMutableList turns the awaited result into the mutable list type the LiveData holds.
        onRequest = {
          homeLabelDataList.value = FoodRepository.foodGetSchoolLabel(homeSchoolId).await().toMutableList()
        }
      }
    }
  }

  /**
   * With isRefresh true the load restarts at page 1; with false it continues from pageIndex. For
   * example, a refresh loads page 1 and leaves pageIndex at 2, so a following
   * getHomeStoreData(false) asks for page 2. If await throws, the increment is not reached, so the
   * next load asks for the same page again.
   */
  fun getHomeStoreData(isRefresh : Boolean = true) {
    if (isRefresh)
      pageIndex =1

    val homeSchoolId = SpUtils.getHomeSchoolId()
    if (!Kits.Empty.check(homeSchoolId)) {
      rxHttpRequest {
        isRefreshRequest = isRefresh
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
        requestCode = "data/home/popUp"
        onRequest = {
          foodHomePouBeanLiveData.value = FoodRepository.foodGetHomePopu(homeSchoolId).await()
        }
      }
    }
  }

  /**
   * Needs no stored school id, so it also runs before a home school has been chosen.
   */
  fun getAllSchoolList() {
    rxHttpRequest {
      requestCode = "data/school/list"
      onRequest = {
        homeSchoolList.value = FoodRepository.foodGetSchoolList().await().toMutableList()
      }
    }
  }

  /**
   * Needs no school id either; the count is posted as received.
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
   * Reads the current category, so call setCategory first for a different list.
   */
  fun foodGetCanteen() {
    val homeSchoolId = SpUtils.getHomeSchoolId()
    if (!Kits.Empty.check(homeSchoolId)) {
      rxHttpRequest {
        requestCode ="data/school/canteen"
        onRequest = {
          canteensInfoList.value = FoodRepository.foodGetCanteen(homeSchoolId, category).await().toMutableList()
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
