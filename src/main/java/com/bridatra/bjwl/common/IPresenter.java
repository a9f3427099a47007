package com.bridatra.bjwl.common;

/**
 * description: 所有的Presenter基类接口
 *
 */

public interface IPresenter {

    //请求成功
    void onSuccess(int tag, String result);

    //请求成功
    void onSuccess(int tag, Object result);

    //请求失败
    void onFail(int tag, int code, String error);
}
