/*
 * Drives the user's own card list. getData fetches one page filtered by cardState, and
 * resolveTopicData parses the reply off the main thread into topicBean. The finish, top and resend
 * actions take a card id; on success each one resets page to 1 and reloads the list, then posts
 * its tag on codeMsg. All replies come back through the NetCallBack methods, dispatched by
 * SHTagUtils tag.
 */
package com.ralrono.secondhand.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.example.commonlibrary.global.ApiCache
import com.example.commonlibrary.net.ApiSubscriber
import com.ralrono.secondhand.data.bean.TopicBean
import com.ralrono.secondhand.net.NetCallBack
import com.ralrono.secondhand.net.SHApiDataFactory
import com.ralrono.secondhand.util.SHTagUtils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.core.databinding.StringObservableField
import me.hgj.mvvmhelper.core.livedata.IntLiveData
import me.hgj.mvvmhelper.ext.toast

class TopiceMineViewModel: BaseViewModel(), NetCallBack {

    var cardState = StringObservableField()                                 //卡片状态
    var title = StringObservableField()                                     //标题
    /**
     * Nothing here increments it; successful actions only set it back to 1.
     */
    var page = 1                                                            //页数
    var codeMsg = IntLiveData()
    var topicBean = MutableLiveData<TopicBean>()                             //话题数据

    //获取数据
    fun getData(){
        // The string "-1" switches to the deleted-cards endpoint, which takes no state filter; any
        // other value, null included, is passed to showCardListMy.
        if(cardState.get() == "-1")
            SHApiDataFactory.showCardListMyDel(SHTagUtils.GET_SHOW_CARD_MY_LIST_REQUEST, page, this)
        else
            SHApiDataFactory.showCardListMy(SHTagUtils.GET_SHOW_CARD_MY_LIST_REQUEST, cardState.get(), page, this)
    }

    //结束跳蚤卡
    fun cardFinish(id:String){
        SHApiDataFactory.cardFinish(SHTagUtils.PUT_CARD_FINISH_REQUEST, id, this)
    }

    //置顶跳蚤卡
    fun topShowCard(id:String){
        SHApiDataFactory.topShowCard(SHTagUtils.PUT_CARD_TOP_REQUEST, id, this)
    }

    //重发跳蚤卡
    fun resend(id:String){
        SHApiDataFactory.resend(SHTagUtils.PUT_CARD_RESEND_REQUEST, id, this)
    }

    override fun onSuccess(type: Int, data: Any?) {
        when(type){
            SHTagUtils.GET_SHOW_CARD_MY_LIST_REQUEST -> {
                if (data != null){
                    resolveTopicData(ApiCache.gson.toJson(data))
                }else{
                    // Null data clears topicBean instead of leaving the previous page in place.
                    topicBean.value = null
                }
            }
            SHTagUtils.PUT_CARD_FINISH_REQUEST -> {
                // Setting page to 1 first makes the reload start from the first page; codeMsg is
                // posted once the request is sent, before the reload returns.
                page = 1
                getData()
                codeMsg.value = SHTagUtils.PUT_CARD_FINISH_REQUEST
            }
            SHTagUtils.PUT_CARD_TOP_REQUEST -> {
                page = 1
                getData()
                codeMsg.value = SHTagUtils.PUT_CARD_TOP_REQUEST
            }
            SHTagUtils.PUT_CARD_RESEND_REQUEST -> {
                page = 1
                getData()
                codeMsg.value = SHTagUtils.PUT_CARD_RESEND_REQUEST
            }
        }
    }

    //处理话题数据
    @SuppressLint("CheckResult")
    private fun resolveTopicData(toJsonStr:String){
        Flowable.just(toJsonStr)
            .subscribeOn(Schedulers.io())                                        //回到io线程去处理
            .flatMap(Function<String, Flowable<TopicBean>>{
                    result -> Flowable.just(ApiCache.gson.fromJson(result, TopicBean::class.java)) })
            .observeOn(AndroidSchedulers.mainThread())                          //转回主线程处理结果
            .subscribe({ topicBean.value = it },ApiSubscriber())
    }

    override fun onFail(type: Int, rtnCode: Int, msg: String?) {
        // A failed action does not reload the list; it posts the same tag as success.
        msg?.toast()
        when(type){
            SHTagUtils.GET_SHOW_CARD_MY_LIST_REQUEST -> {
                topicBean.value = null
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
        }
    }
}
