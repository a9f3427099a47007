/*
 * Callbacks the presenter uses: both adapters are set once when it is built, and loadFinished
 * follows every response.
 */
package com.bridatra.bjwl.seckill.view;

import com.bridatra.bjwl.seckill.adapter.SeckillFoodAdapter;
import com.bridatra.bjwl.seckill.adapter.SeckillSceneAdapter;
import com.bridatra.bjwl.seckill.bean.SceneInfo;

public interface ISeckillOrderView {
    /**
     * 设置时间段适配器
     */
    void setTimeSlotAdapter(SeckillSceneAdapter sceneAdapter);

    /**
     * 设置秒杀食物适配器
     */
    void setSeckillFoodAdapter(SeckillFoodAdapter seckillFoodAdapter);

    /**
     * 数据返回空
     */
    void onEmptyData(boolean emptyData);

    /**
     * 数据加载完成
     */
    void loadFinished();

    /**
     * Receives the scene already marked as checked.
     */
    void setDefaultScene(SceneInfo sceneInfo);
}
