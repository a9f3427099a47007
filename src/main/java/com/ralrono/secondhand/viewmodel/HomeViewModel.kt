/*
 * Loads the home card list and the school card for the stored home school, then publishes each
 * result as LiveData. getData and getSchoolData start requests with this view model as the
 * callback. onSuccess routes each reply by its request tag, turns the untyped data back into JSON
 * with the shared Gson, and parses it into a bean on an IO thread before setting the LiveData on
 * the main thread. Empty replies and failures both set the matching LiveData to null, so observers
 * see the same null for no data and for errors.
 */
package com.ralrono.secondhand.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.commonlibrary.global.ApiCache
import com.example.commonlibrary.net.ApiSubscriber
import com.example.commonlibrary.util.SpUtils
import com.ralrono.secondhand.data.bean.HomeListBean
import com.ralrono.secondhand.data.bean.TopicDetailBean
import com.ralrono.secondhand.net.NetCallBack
import com.ralrono.secondhand.net.SHApiDataFactory
import com.ralrono.secondhand.util.SHTagUtils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.core.databinding.StringObservableField

class HomeViewModel : BaseViewModel(), NetCallBack {
    var parentTypeCode = StringObservableField()
    var title = StringObservableField()
    /**
     * The page number is sent with getData and starts at 1; nothing in this class changes it.
     */
    var page = 1

    /**
     * Null means the list request failed or returned no data.
     */
    var topicBean = MutableLiveData<HomeListBean?>()
    var headbean = MutableLiveData<TopicDetailBean?>()
    /**
     * The filter fields are read when the request is sent, so callers set parentTypeCode, title
     * and page before calling.
     */
    fun getData() {
        SHApiDataFactory.showCardList(
            SHTagUtils.GET_SHOW_CARD_LIST_REQUEST,
            SpUtils.getHomeSchoolId(),
            parentTypeCode.get(),
            title.get(),
            page,
            this
        )

    }


    /**
     * Uses the same stored home school id as getData, and its reply is routed under
     * GET_SCHOOL_CARD_REQUEST.
     */
    fun getSchoolData() {
        SHApiDataFactory.backstageCard(
            SHTagUtils.GET_SCHOOL_CARD_REQUEST,
            SpUtils.getHomeSchoolId(),
            this
        )
    }

    override fun onSuccess(type: Int, data: Any?) {
        when (type) {
            SHTagUtils.GET_SHOW_CARD_LIST_REQUEST -> {
                if (data != null) {
                    // The callback data arrives as an untyped object, so it is serialized to JSON
                    // and then parsed into a HomeListBean.
                    resolveTopicData(ApiCache.gson.toJson(data))
                } else {
                    topicBean.value = null
                }
            }
            SHTagUtils.GET_SCHOOL_CARD_REQUEST -> {
                if (data != null) {
                    resolveHeadBean(ApiCache.gson.toJson(data))
                } else {
                    headbean.value = null
                }
            }
        }
    }

    private fun resolveHeadBean(toJsonStr: String) {
        // Gson parsing runs on Schedulers.io(). observeOn is needed because setting LiveData.value
        // is allowed only on the main thread. Errors in the chain go to the ApiSubscriber consumer
        // and leave headbean unchanged.
        Flowable.just(toJsonStr)
            .subscribeOn(Schedulers.io())
            .flatMap { s: String? ->
                Flowable.just(
                    ApiCache.gson.fromJson<TopicDetailBean>(
                        s,
                        TopicDetailBean::class.java
                    )
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean -> headbean.value = bean }, ApiSubscriber())
    }

    override fun onFail(type: Int, rtnCode: Int, msg: String) {
        when (type) {
            SHTagUtils.GET_SHOW_CARD_LIST_REQUEST -> {
                topicBean.value = null
            }
            SHTagUtils.GET_SCHOOL_CARD_REQUEST -> {
                headbean.value = null
            }
        }

    }

    private fun resolveTopicData(toJsonStr: String) {
        Flowable.just(toJsonStr)
            .subscribeOn(Schedulers.io())
            .flatMap { s: String? ->
                Flowable.just(
                    ApiCache.gson.fromJson<HomeListBean>(
                        s,
                        HomeListBean::class.java
                    )
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean -> topicBean.value = bean }, ApiSubscriber())
    }
}
