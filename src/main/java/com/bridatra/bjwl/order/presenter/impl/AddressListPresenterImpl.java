/*
 * Fetches the delivery addresses for a user and school and keeps two lists, usable and disabled,
 * each backing its own adapter; the view gets both adapters once, in the constructor. A successful
 * reply is written back to JSON and parsed into a DeliveryAddressInfo off the main thread. Both
 * lists are then refilled in place on the main thread. The first usable address becomes the view's
 * default, or null when there is no usable address.
 */
package com.bridatra.bjwl.order.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.adapter.AddressListAdapter;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.DeliveryAddressInfo;
import com.bridatra.bjwl.order.presenter.AddressListPresenter;
import com.bridatra.bjwl.order.view.IAddressListView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's delivery addresses for a school and splits them into usable and disabled lists.
 * Each list has its own adapter.
 */
public class AddressListPresenterImpl extends BasePresenter<IAddressListView> implements AddressListPresenter {

    private AddressListAdapter mAddressAdapter;
    private AddressListAdapter mDisableAddressAdapter;
    /**
     * The adapters hold these same list objects, so the lists are only cleared and refilled, never
     * reassigned; assigning new lists would leave the adapters showing stale data.
     */
    private List<AddressInfo> mAddressList = new ArrayList<>();
    private List<AddressInfo> mDisableAddressList = new ArrayList<>();

    private static final int ADDRESS_LIST_REQUEST = 0x65;

    public AddressListPresenterImpl(Context context, IAddressListView view) {
        super(context, view);

        // The boolean marks which adapter holds usable addresses (true) and which holds disabled
        // ones (false).
        mAddressAdapter = new AddressListAdapter(true, mAddressList, context);
        mDisableAddressAdapter = new AddressListAdapter(false, mDisableAddressList, context);
        view.setAdapter(mAddressAdapter, mDisableAddressAdapter);
    }


    @Override
    public void getDeliveryAddress(String userId, String schoolId) {
        ApiDataFactory.getDeliveryAddress(ADDRESS_LIST_REQUEST, userId, schoolId, this);
    }

    @Override
    public List<AddressInfo> getAddressList() {
        // Returns the live list, so callers also see later refills.
        return mAddressList;
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        super.onSuccess(requestCode, object);
        // A null body or a different request code is ignored, and the current lists stay as they
        // are.
        if(object != null){
            if(requestCode == ADDRESS_LIST_REQUEST){
                // 处理地址列表数据
                String gsonString = ApiCache.gson.toJson(object);
                // The reply arrives as a plain Object, so it is written back to JSON here and
                // mapped onto DeliveryAddressInfo by field name in resolveAddressList.
                resolveAddressList(gsonString);
            }
        }
    }

    @Override
    public void onFail(int requestCode, int code, String message) {
        // Failures get no handling beyond the base class, and both lists keep their last loaded
        // contents.
        super.onFail(requestCode, code, message);
    }

    private void resolveAddressList(String gsonString){
        Flowable.just(gsonString)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<DeliveryAddressInfo>>() {
                    @Override
                    public Publisher<DeliveryAddressInfo> apply(String s) throws Exception {
                        DeliveryAddressInfo addressBean = ApiCache.gson.fromJson(s, DeliveryAddressInfo.class);
                        // A null parse result, as for a JSON null, is replaced by an empty
                        // DeliveryAddressInfo so the chain still emits a value; RxJava rejects
                        // null items.
                        if(addressBean != null){
                            return Flowable.just(addressBean);
                        }
                        return Flowable.just(new DeliveryAddressInfo());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeliveryAddressInfo>() {
                    @Override
                    public void accept(DeliveryAddressInfo addressBean) throws Exception {
                        // Both lists are cleared before refilling, so a repeated load replaces the
                        // entries instead of appending to them.
                        mAddressList.clear();
                        mDisableAddressList.clear();
                        mAddressList.addAll(addressBean.getList());
                        mDisableAddressList.addAll(addressBean.getDisabledList());

                        view.setAddressList(mAddressList);

                        mAddressAdapter.notifyDataSetChanged();
                        mDisableAddressAdapter.notifyDataSetChanged();

                        // The first usable address is the default; for example, with three usable
                        // addresses it is the one at index 0. With none, the view gets null and
                        // can clear its default.
                        if(mAddressList.size() > 0){
                            view.setDefaultAddress(mAddressList.get(0));
                        }else{
                            view.setDefaultAddress(null);
                        }
                    }
                });
    }
}
