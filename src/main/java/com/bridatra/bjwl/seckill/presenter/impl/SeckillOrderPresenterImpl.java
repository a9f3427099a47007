/*
 * Drives the seckill screen by loading a school's scenes and a scene's food list through
 * ApiDataFactory, passing itself as the callback so each result comes back to onSuccess or onFail
 * with its request code. Responses are turned back into JSON and parsed into typed lists on an IO
 * thread. On the main thread they are then copied into the two lists the view's adapters were
 * built on, and the adapters are notified. mPage is shared state: first loads and refreshes reset
 * it to 1, paging raises it, and a failed page lowers it again.
 */
package com.bridatra.bjwl.seckill.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ListResponseModel;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.seckill.adapter.SeckillFoodAdapter;
import com.bridatra.bjwl.seckill.adapter.SeckillSceneAdapter;
import com.bridatra.bjwl.seckill.bean.SceneInfo;
import com.bridatra.bjwl.seckill.bean.SeckillFoodInfo;
import com.bridatra.bjwl.seckill.presenter.SeckillOrderPresenter;
import com.bridatra.bjwl.seckill.view.ISeckillOrderView;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SeckillOrderPresenterImpl extends BasePresenter<ISeckillOrderView>
        implements SeckillOrderPresenter{

    /**
     * Request codes sent with each call and matched in onSuccess and onFail to route the result:
     * scenes, a first or refreshed food page, and a further food page.
     */
    private static final int SECKILL_SCENE_CODE = 101;
    private static final int SECKILL_FOOD_CODE = 102;
    private static final int SECKILL_FOOD_MORE_CODE = 103;

    /**
     * Page size sent with every food list request.
     */
    private static final int LIMIT = 8;

    /**
     * Page last requested; when a food result arrives, 1 means it replaces the list and anything
     * higher means it is appended.
     */
    private int mPage = 1;
    private List<SceneInfo> mSceneList;
    private SeckillSceneAdapter mSeckillSceneAdapter;
    private List<SeckillFoodInfo> mSeckillFoodList;
    private SeckillFoodAdapter mSeckillFoodAdapter;

    private ZhugeTrackActionImpl mZhugeTrackAction = new ZhugeTrackActionImpl();

    /**
     * The lists are created once and shared with the adapters, and the adapters with the view.
     * Later results must change these lists in place, because assigning new lists would leave the
     * adapters showing the old ones.
     */
    public SeckillOrderPresenterImpl(Context context, ISeckillOrderView view) {
        super(context, view);
        mSceneList = new ArrayList<>();
        mSeckillSceneAdapter = new SeckillSceneAdapter(context, mSceneList);
        view.setTimeSlotAdapter(mSeckillSceneAdapter);
        mSeckillFoodList = new ArrayList<>();
        mSeckillFoodAdapter = new SeckillFoodAdapter(context, mSeckillFoodList);
        view.setSeckillFoodAdapter(mSeckillFoodAdapter);
    }

    @Override
    public void getSeckillScene(String schoolId) {
        this.mPage = 1;
        ApiDataFactory.getSeckillScene(SECKILL_SCENE_CODE, schoolId, this);
    }

    @Override
    public List<SceneInfo> getSceneList() {
        // Returns the same list the scene adapter shows, so callers see its current contents.
        return mSceneList;
    }

    @Override
    public void getSeckillFoodList(String sceneId, String sceneType) {
        mSeckillFoodAdapter.setSceneType(sceneType);
        this.mPage = 1;
        ApiDataFactory.getSeckillFoodList(SECKILL_FOOD_CODE, sceneId, mPage, LIMIT, this);
    }

    @Override
    public void refreshSeckillFoodList(String sceneId, String sceneType) {
        mSeckillFoodAdapter.setSceneType(sceneType);
        this.mPage = 1;
        ApiDataFactory.getSeckillFoodList(SECKILL_FOOD_CODE, sceneId, mPage, LIMIT, this);
    }

    @Override
    public void loadMoreSeckillFoodList(String sceneId, String sceneType) {
        mSeckillFoodAdapter.setSceneType(sceneType);
        // mPage is raised before the call, so after page 1 this asks for page 2 with 8 items;
        // onFail lowers it again if the request fails.
        ApiDataFactory.getSeckillFoodList(SECKILL_FOOD_MORE_CODE, sceneId, ++mPage, LIMIT, this);
    }

    @Override
    public void actionShare(String title) {
        // School id and name are read from ApiCache under these keys and sent to the tracker with
        // the title.
        final String schoolId = ApiCache.getInstance().getString("userSchoolId");
        final String schoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionShare(title, schoolId, schoolName);
    }

    @Override
    public void onSuccess(int code, Object response) {
        super.onSuccess(code, response);
        // Called before the null check so the view's loading state ends even when no data comes
        // back.
        view.loadFinished();
        if (response == null)
            return;
        if (code == SECKILL_SCENE_CODE) {
            resolveSceneData(ApiCache.gson.toJson(response));
        }else if (code == SECKILL_FOOD_CODE) {
            resolveSeckillFood(ApiCache.gson.toJson(response));
        }else if (code == SECKILL_FOOD_MORE_CODE && mPage > 1) {
            // A later page is dropped once the list has gone back to page 1.
            resolveSeckillFood(ApiCache.gson.toJson(response));
        }
    }

    @Override
    public void onFail(int requestCode, int errorCode, String msg) {
        super.onFail(requestCode, errorCode, msg);
        // Undoes the increment from loadMoreSeckillFoodList: if page 3 fails, mPage returns to 2
        // and the next load-more asks for 3 again. Other failed requests leave mPage unchanged.
        if (requestCode == SECKILL_FOOD_MORE_CODE && mPage > 1)
            mPage--;
        view.loadFinished();
    }

    private void resolveSceneData(String response) {
        Flowable.just(response)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    List<SceneInfo> seckillSceneList = ApiCache.gson.fromJson(s, new TypeToken<List<SceneInfo>>() {}.getType());
                    // A null parse result becomes an empty list, so the subscriber always receives
                    // a list.
                    return Flowable.just(seckillSceneList != null? seckillSceneList : new ArrayList<SceneInfo>());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seckillSceneList -> {
                    mSceneList.clear();
                    mSceneList.addAll(seckillSceneList);
                    if (mSceneList.size() > 0) {
                        boolean hasDefault = false;
                        // The first scene whose state is ING is checked and reported as the
                        // default, otherwise the first scene is. An empty list reports no default,
                        // but the adapter is still refreshed.
                        for (SceneInfo sceneInfo : mSceneList) {
                            if (TextUtils.equals(sceneInfo.getState(), "ING")) {
                                sceneInfo.setCheck(true);
                                view.setDefaultScene(sceneInfo);
                                hasDefault = true;
                                break;
                            }
                        }
                        if (!hasDefault) {
                            SceneInfo sceneInfo = mSceneList.get(0);
                            sceneInfo.setCheck(true);
                            view.setDefaultScene(sceneInfo);
                        }
                    }
                    mSeckillSceneAdapter.notifyDataSetChanged();
                });
    }


    private void resolveSeckillFood(String response) {
        // The body is parsed as a ListResponseModel. Its records are written back to JSON and
        // parsed as SeckillFoodInfo, with null turned into an empty list.
        Flowable.just(response) //设置json数据
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    //json数据解析
                    ListResponseModel responseModel = ApiCache.gson.fromJson(s, ListResponseModel.class);
                    return Flowable.just(responseModel);
                })
                .flatMap(h -> {
                    //获取page json数据
                    return Flowable.just(ApiCache.gson.toJson(h.getRecords()));
                })
                .flatMap(s -> {
                    //解析数据到实体对象
                    List<SeckillFoodInfo> seckillFoodList = ApiCache.gson.fromJson(s, new TypeToken<List<SeckillFoodInfo>>() {}.getType());
                    return seckillFoodList != null ? Flowable.just(seckillFoodList) : Flowable.just(new ArrayList<SeckillFoodInfo>());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(foodList -> { //设置数据并更新视图
                    // mPage is read when the result arrives, not when the request was sent. An
                    // empty later page adds nothing and only shows a toast.
                    if (this.mPage == 1) {
                        mSeckillFoodList.clear();
                        mSeckillFoodList.addAll(foodList);
                    }else {
                        if (foodList.size() > 0)
                            mSeckillFoodList.addAll(foodList);
                        else
                            Toasty.custom(context, context.getString(R.string.data_empty_more), null, ContextCompat.getColor(context, R.color.order_no_color), Toast.LENGTH_SHORT, false, true).show();
                    }

                    // The empty state depends on the whole list, so an empty later page keeps
                    // existing items visible.
                    if (mSeckillFoodList.size() > 0)
                        view.onEmptyData(false);
                    else
                        view.onEmptyData(true);
                    mSeckillFoodAdapter.notifyDataSetChanged();
                });
    }
}
