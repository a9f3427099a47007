/*
 * Operations the seckill screen asks of its presenter: loading a school's scenes, loading,
 * refreshing and paging a scene's food list, and reporting a share. The load methods return void,
 * so their results reach the screen through the view callbacks.
 */
package com.bridatra.bjwl.seckill.presenter;

import com.bridatra.bjwl.seckill.bean.SceneInfo;

import java.util.List;

public interface SeckillOrderPresenter {

    /**
     * 获取秒杀场景列表
     */
    void getSeckillScene(String schoolId);

    /**
     * 获取场景列表
     */
    List<SceneInfo> getSceneList();

    /**
     * 获取秒杀食物列表
     */
    void getSeckillFoodList(String sceneId, String sceneType);

    /**
     * 下拉刷新数据
     */
    void refreshSeckillFoodList(String sceneId, String sceneType);

    /**
     * 加载更多数据
     */
    void loadMoreSeckillFoodList(String sceneId, String sceneType);

    /**
     * 行为统计
     */
    void actionShare(String title);
}
