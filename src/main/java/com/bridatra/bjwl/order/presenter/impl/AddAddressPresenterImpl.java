/*
 * Sends add, edit and delete requests for a delivery address and reports each reply to the view as
 * a true or false result. The save call picks its request code from whether the params carry an
 * id, and the success and fail callbacks use that code to choose which view method to call. A
 * failure with code 401 also parses the error body off the main thread. When that body holds the
 * error code SYS.0006, the presenter shows a warning toast and reports a login timeout to the
 * view.
 */
package com.bridatra.bjwl.order.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ResponseModel;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.params.UserAddressParams;
import com.bridatra.bjwl.order.presenter.AddAddressPresenter;
import com.bridatra.bjwl.order.view.IAddAddressView;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class AddAddressPresenterImpl extends BasePresenter<IAddAddressView> implements AddAddressPresenter {

    /**
     * Request codes tag each call so the shared onSuccess and onFail callbacks can tell the
     * replies apart; they only need to differ from one another within this presenter.
     */
    private static final int ADDRESS_ADD_REQUEST = 0x65;
    private static final int ADDRESS_EDIT_REQUEST = 0x66;
    private static final int ADDRESS_DELETE_REQUEST = 0x67;

    public AddAddressPresenterImpl(Context context, IAddAddressView view){
        super(context, view);
    }

    @Override
    public void saveDeliveryAddress(UserAddressParams params) {
        // A non-null id means the address already exists, so the save is sent as an edit;
        // otherwise it is sent as an add. The chosen code is later passed back to the view
        // unchanged.
        if(params.getId() != null){
            ApiDataFactory.saveDeliveryAddress(ADDRESS_EDIT_REQUEST, params, this);
        }else{
            ApiDataFactory.saveDeliveryAddress(ADDRESS_ADD_REQUEST, params, this);
        }
    }

    @Override
    public void deleteDeliveryAddress(String addressID) {
        ApiDataFactory.deleteDeliveryAddress(ADDRESS_DELETE_REQUEST, addressID, this);
    }


    @Override
    public void onSuccess(int requestCode, Object object) {
        super.onSuccess(requestCode, object);
        if(requestCode == ADDRESS_DELETE_REQUEST){
            view.onDeleteAddressResult(true);
        }else{
            // Add and edit both end up here, and the view gets the raw request code so it can tell
            // which kind of save finished.
            view.onSaveAddressResult(requestCode, true);
        }
    }

    @Override
    public void onFail(int requestCode, int code, String message) {
        super.onFail(requestCode, code, message);
        if(requestCode == ADDRESS_DELETE_REQUEST){
            view.onDeleteAddressResult(false);
        }else{
            view.onSaveAddressResult(requestCode, false);
        }


        // The view is told about the failure first; only a 401 goes on to check the body for a
        // session timeout.
        if(code == 401){
            resolveFail(message);
        }

    }

    private void resolveFail(String errorMessage){
        // Parsing runs on the io scheduler and the result is delivered on the main thread, because
        // the toast and the view call touch the UI.
        Flowable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<ResponseModel>>() {
                    @Override
                    public Publisher<ResponseModel> apply(String s) throws Exception {
                        ResponseModel responseModel = ApiCache.gson.fromJson(s, ResponseModel.class);
                        return Flowable.just(responseModel);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseModel>() {
                    @Override
                    public void accept(ResponseModel responseModel) throws Exception {
                        // Any other error code is ignored here, since the view has already been
                        // told the request failed.
                        if(TextUtils.equals(responseModel.getErrorCode(), "SYS.0006")){
                            Toasty.warning(context, context.getString(R.string.token_time_out)).show();
                            view.onLoginTimeOut();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The body is not a parseable error model, so there is no error code to act on.
                    }
                });
    }
}
