/*
 * Shows the user's delivery addresses in two lists, one of usable addresses and one of disabled
 * ones, with both adapters supplied by the presenter. The lists are reloaded on every resume, so
 * changes made in AddAddressActivity appear on return. A row tap in the main list may return the
 * chosen address to the caller, depending on intent flags. The adapters' item callback and the add
 * button open AddAddressActivity to edit or add.
 */
package com.bridatra.bjwl.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.order.adapter.AddressListAdapter;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.presenter.AddressListPresenter;
import com.bridatra.bjwl.order.presenter.impl.AddressListPresenterImpl;
import com.bridatra.bjwl.order.view.IAddressListView;
import com.bridatra.bjwl.school.bean.SchoolInfo;

import java.util.List;

/**
 * 收货地址列表界面
 */
public class AddressListActivity extends BaseActivity implements IAddressListView,AddressListAdapter.AddressItemClickListener{
    @BindView(R.id.list_address)
    NoScrollListView mAddressView;
    @BindView(R.id.list_disable_address)
    NoScrollListView mDisableAddressView;

    private AddressListPresenter mAddressPresenter;
    private String mUserId;
    private String mSchoolId;
    /**
     * Defaults to true when the extra is missing, so a plain launch returns the tapped address to
     * the caller.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        StatusNavigationUtils.setStatusBarColor(this,Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText(getString(R.string.text_address_list));
        initData();
    }

    private void initData() {
        mAddressPresenter = new AddressListPresenterImpl(this, this);
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        isEdit = getIntent().getBooleanExtra("isEdit",true);
        boolean isErrands = getIntent().getBooleanExtra("isErrands",false);
        // Without a cached school, mSchoolId stays null and is passed to the presenter as is.
        String jsonStr = ApiCache.getInstance().getString("schoolStr");
        if(!TextUtils.isEmpty(jsonStr)){
            mSchoolId = ApiCache.gson.fromJson(jsonStr,SchoolInfo.class).getId();
        }
        if(userAuthInfo!=null){
            mUserId = userAuthInfo.getXUserId();
        }
        // Only the main list gets a row listener. Both flags lead to the same result, and with
        // both false a tap does nothing.
        mAddressView.setOnItemClickListener((parent, view, position, id) -> {
            if(isEdit){
                AddressInfo addressInfo = (AddressInfo) parent.getAdapter().getItem(position);
                Intent intent = getIntent();
                intent.putExtra("addressInfo",addressInfo);
                setResult(RESULT_OK,intent);
                finish();
            }else if(isErrands){
                AddressInfo addressInfo = (AddressInfo) parent.getAdapter().getItem(position);
                Intent intent = getIntent();
                intent.putExtra("addressInfo",addressInfo);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * AddAddressActivity is started without requesting a result, so this reload is the only way
     * the lists pick up its changes.
     */
    @Override protected void onResume() {
        super.onResume();
        mAddressPresenter.getDeliveryAddress(mUserId, mSchoolId);
    }

    /**
     * This activity listens on both adapters, so the edit callback works from the usable list and
     * the disabled list alike.
     */
    @Override public void setAdapter(AddressListAdapter addressListAdapter,AddressListAdapter disableAddressAdapter) {
        mAddressView.setAdapter(addressListAdapter);
        mDisableAddressView.setAdapter(disableAddressAdapter);
        addressListAdapter.setAddressItemClickListener(this);
        disableAddressAdapter.setAddressItemClickListener(this);
    }

    /**
     * Left empty; the list contents arrive only through the adapters set in setAdapter.
     */
    @Override public void setAddressList(List<AddressInfo> data) {
    }

    @Override public void setDefaultAddress(AddressInfo defaultAddress) {
    }

    @OnClick({R.id.text_add_address})
    public void onViewClick() {
        startActivity(new Intent(this,AddAddressActivity.class));
    }

    @Override
    public void itemClickAddressInfo(AddressInfo addressInfo) {
        Intent intent = new Intent(this,AddAddressActivity.class);
        intent.putExtra("addressInfo",addressInfo);
        startActivity(intent);
    }
}
