package com.ralrono.secondhand.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.example.commonlibrary.global.ApiCache
import com.example.commonlibrary.net.ApiSubscriber
import com.ralrono.secondhand.data.bean.TopicBean
import com.ralrono.secondhand.net.NetCallBack
import com.ralrono.secondhand.net.SHApiDataFactory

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
    var page = 1                                                            //页数
    var codeMsg = IntLiveData()
    var topicBean = MutableLiveData<TopicBean>()                             //话题数据

    //获取数据
    fun getData(){
        // "-1" selects the deleted-cards list, and any other state is sent as a filter. page is
        // passed as is and never advanced here.
        if(cardState.get() == "-1")
            SHApiDataFactory.showCardListMyDel(1003, page, this)
        else
            SHApiDataFactory.showCardListMy(1003, cardState.get(), page, this)
    }

    //结束跳蚤卡
    fun cardFinish(id:String){
        SHApiDataFactory.cardFinish(1004, id, this)
    }

    //置顶跳蚤卡
    fun topShowCard(id:String){
        SHApiDataFactory.topShowCard(1005, id, this)
    }

    //重发跳蚤卡
    fun resend(id:String){
        SHApiDataFactory.resend(1006, id, this)
    }

    override fun onSuccess(type: Int, data: Any?) {
        when(type){
            1003 -> {
                if (data != null){
                    val toJsonStr = ApiCache.gson.toJson(data)
                    resolveTopicData(toJsonStr)
                }else{
                    topicBean.value = null
                }
            }
            1004 -> {
                // A successful end, top or resend reloads from the first page so the list shows
                // the change. codeMsg is set while that reload is still in flight.
                page = 1
                getData()
                codeMsg.value = 1004
            }
            1005 -> {
                page = 1
                getData()
                codeMsg.value = 1005
            }
            1006 -> {
                page = 1
                getData()
                codeMsg.value = 1006
            }
        }
    }

    //处理话题数据
    @SuppressLint("CheckResult")
    private fun resolveTopicData(toJsonStr:String){
        // Parsing runs on an io thread, and the result comes back on the main thread because
        // LiveData.value may only be set there.
        Flowable.just(toJsonStr)
            .subscribeOn(Schedulers.io())                                        //回到io线程去处理
            .flatMap(Function<String, Flowable<TopicBean>>{
                    result -> Flowable.just(ApiCache.gson.fromJson(result, TopicBean::class.java)) })
            .observeOn(AndroidSchedulers.mainThread())                          //转回主线程处理结果
            .subscribe({ topicBean.value = it },ApiSubscriber())
    }

    /**
     * Failures toast the message and post the code, but leave page unchanged and do not reload.
     */
    override fun onFail(type: Int, rtnCode: Int, msg: String?) {
        msg?.toast()
        when(type){
            1003 -> {
                topicBean.value = null
            }
            1004 -> {
                codeMsg.value = 1004
            }
            1005 -> {
                codeMsg.value = 1005
            }
            1006 -> {
                codeMsg.value = 1006
            }
        }
    }
}
