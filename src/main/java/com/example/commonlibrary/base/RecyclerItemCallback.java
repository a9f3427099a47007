package com.example.commonlibrary.base;

/**
 * Recycler 通用回调
 */

@SuppressWarnings("unused")
public abstract class RecyclerItemCallback<T, F> {


    /**
     * Item点击回调
     */
    public void onItemClick(int position, T data, int action, F extra) {
    }

    /**
     * Item长按回调
     */
    public void onItemLongClick(int position, T data, int action, F extra) {
    }

}
