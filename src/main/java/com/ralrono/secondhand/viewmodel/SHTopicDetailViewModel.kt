/*
 * Loads one card for a detail screen and runs actions on it, using the id and topicFrom fields,
 * which the screen must fill before any request method is called. Each request goes through
 * SHApiDataFactory with a SHTagUtils tag and this view model as the NetCallBack, and
 * onSuccess/onFail route the reply back by that tag. A detail reply is turned back into JSON and
 * parsed off the main thread into topicDetailBean, and into cardContentBean when it carries
 * embedded content. The finish, top, resend, delete and report actions only publish their tag on
 * codeMsg.
 */
package com.ralrono.secondhand.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.example.commonlibrary.global.ApiCache
import com.example.commonlibrary.net.ApiSubscriber
import com.ralrono.secondhand.data.bean.CardContentBean
import com.ralrono.secondhand.data.bean.CommanderTopicBean
import com.ralrono.secondhand.data.bean.TopicDetailBean
import com.ralrono.secondhand.net.NetCallBack
import com.ralrono.secondhand.net.SHApiDataFactory
import com.ralrono.secondhand.util.SHTagUtils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.core.databinding.IntObservableField
import me.hgj.mvvmhelper.core.databinding.StringObservableField
import me.hgj.mvvmhelper.core.livedata.IntLiveData
import me.hgj.mvvmhelper.ext.toast

class SHTopicDetailViewModel:BaseViewModel(), NetCallBack {

    /**
     * Read when each request is made, so it must be set before getDetailData or any action method
     * is called.
     */
    var id = StringObservableField()                                  //id
    /**
     * The value 1 selects the backstage detail endpoint and the CommanderTopicBean parsing path;
     * any other value uses the show-card endpoint and parses TopicDetailBean directly.
     */
    var topicFrom = IntObservableField()                              //话题来源

    /**
     * Set to null when the detail request fails or returns no data, so observers must treat null
     * as "no detail".
     */
    var topicDetailBean = MutableLiveData<TopicDetailBean>()          //话题详情
    /**
     * Only set when a parsed detail has a non-empty cardContent; otherwise it keeps its previous
     * value.
     */
    var cardContentBean = MutableLiveData<CardContentBean>()          //cardContent

    /**
     * Holds the tag of the last completed action; the same tag is posted on success and on
     * failure, so the value alone does not show the outcome.
     */
    var codeMsg = IntLiveData()

    /**
     * Tags not listed below are ignored.
     */
    override fun onSuccess(type: Int, data: Any?) {
        when(type){
            SHTagUtils.PUT_CARD_DETAIL_REQUEST -> {
                 if (data != null){
                    // data arrives as an object of unknown shape, so it is turned back into JSON
                    // and parsed into a concrete bean in resolveTopicData.
                    resolveTopicData(ApiCache.gson.toJson(data))
                }else{
                    topicDetailBean.value = null
                }
            }
            SHTagUtils.PUT_CARD_FINISH_REQUEST -> {
                codeMsg.value = SHTagUtils.PUT_CARD_FINISH_REQUEST
                "结束成功".toast()
            }
            SHTagUtils.PUT_CARD_TOP_REQUEST -> {
                codeMsg.value = SHTagUtils.PUT_CARD_TOP_REQUEST
                "置顶成功".toast()
            }
            SHTagUtils.PUT_CARD_RESEND_REQUEST -> {
                codeMsg.value = SHTagUtils.PUT_CARD_RESEND_REQUEST
                "重发成功".toast()
            }
            SHTagUtils.PUT_CARD_DELETE_REQUEST -> {
                codeMsg.value = SHTagUtils.PUT_CARD_DELETE_REQUEST
                "删除成功".toast()
            }
            SHTagUtils.POST_CARD_TIP_OFF_REQUEST -> {
                codeMsg.value = SHTagUtils.POST_CARD_TIP_OFF_REQUEST
                "举报成功".toast()
            }
        }
    }

    override fun onFail(type: Int, rtnCode: Int, msg: String?) {
        // The server message is shown for every failed request, whatever the tag, before the
        // per-tag state update.
        msg?.toast()
        when(type){
            SHTagUtils.PUT_CARD_DETAIL_REQUEST -> {
                topicDetailBean.value = null
            }
            SHTagUtils.PUT_CARD_FINISH_REQUEST -> {
                codeMsg.value = SHTagUtils.PUT_CARD_FINISH_REQUEST
            }
            SHTagUtils.PUT_CARD_TOP_REQUEST -> {
                codeMsg.value = SHTagUtils.PUT_CARD_TOP_REQUEST
            }
            SHTagUtils.PUT_CARD_RESEND_REQUEST -> {
                codeMsg.value = SHTagUtils.PUT_CARD_RESEND_REQUEST
            }
            SHTagUtils.PUT_CARD_DELETE_REQUEST -> {
                codeMsg.value = SHTagUtils.PUT_CARD_DELETE_REQUEST
            }
            SHTagUtils.POST_CARD_TIP_OFF_REQUEST -> {
                codeMsg.value = SHTagUtils.POST_CARD_TIP_OFF_REQUEST
            }
        }
    }

    //获取详情
    fun getDetailData(){
        // Must agree with the branch in resolveTopicData, because the two endpoints are parsed
        // into different bean types.
        if(topicFrom.get() == 1){
            SHApiDataFactory.backstageCardDetail(SHTagUtils.PUT_CARD_DETAIL_REQUEST,id.get(),this)
        }else{
            SHApiDataFactory.showCardDetail(SHTagUtils.PUT_CARD_DETAIL_REQUEST,id.get(),this)
        }
    }

    //处理详情数据
    @SuppressLint("CheckResult")
    private fun resolveTopicData(toJsonStr:String){
        if(topicFrom.get() == 1){
            // With topicFrom 1, the reply is parsed as CommanderTopicBean and seven fields are
            // copied into a new TopicDetailBean, with createdDate becoming postTime and creator
            // becoming nickName.
            Flowable.just(toJsonStr)
                .subscribeOn(Schedulers.io())                               //回到io线程去处理
                .flatMap(Function<String, Flowable<CommanderTopicBean>>{
                        result -> Flowable.just(ApiCache.gson.fromJson(result, CommanderTopicBean::class.java)) })
                .observeOn(AndroidSchedulers.mainThread())                          //转回主线程处理结果
                .subscribe({ it ->
                    val topicItem = TopicDetailBean()
                    topicItem.browseNum = it.browseNum
                    topicItem.cardDescription = it.cardDescription
                    topicItem.postTime = it.createdDate
                    topicItem.nickName = it.creator
                    topicItem.imageUrl = it.imageUrl
                    topicItem.schoolName = it.schoolName
                    topicItem.title = it.title

                    // Runs on the main thread because of observeOn, which LiveData's setValue
                    // requires.
                    topicDetailBean.value = topicItem
                },ApiSubscriber())
        }else{
            Flowable.just(toJsonStr)
                .subscribeOn(Schedulers.io())                                        //回到io线程去处理
                .flatMap(Function<String, Flowable<TopicDetailBean>>{
                        result -> Flowable.just(ApiCache.gson.fromJson(result, TopicDetailBean::class.java)) })
                .observeOn(AndroidSchedulers.mainThread())                          //转回主线程处理结果
                .subscribe({ it ->
                    topicDetailBean.value = it

                    // cardContent is a JSON string nested inside the detail, so it needs a second
                    // parse into CardContentBean.
                    if (it.cardContent.isNotEmpty()) {
                        cardContentBean.value = ApiCache.gson.fromJson(it.cardContent, CardContentBean::class.java)
                    }
                },ApiSubscriber())
        }
    }

    //结束跳蚤卡
    fun cardFinish(){
        // The action methods only send the request; feedback arrives later through
        // onSuccess/onFail and codeMsg.
        SHApiDataFactory.cardFinish(SHTagUtils.PUT_CARD_FINISH_REQUEST, id.get(), this)
    }

    //置顶跳蚤卡
    fun topShowCard(){
        SHApiDataFactory.topShowCard(SHTagUtils.PUT_CARD_TOP_REQUEST, id.get(), this)
    }

    //重发跳蚤卡
    fun resend(){
        SHApiDataFactory.resend(SHTagUtils.PUT_CARD_RESEND_REQUEST, id.get(), this)
    }

    //删除跳蚤卡
    fun deleteShowCardById(){
        SHApiDataFactory.deleteShowCardById(SHTagUtils.PUT_CARD_DELETE_REQUEST, id.get(), this)
    }

    //举报跳蚤卡
    fun tipOff(){
        SHApiDataFactory.tipOff(SHTagUtils.POST_CARD_TIP_OFF_REQUEST, id.get(), this)
    }

}
