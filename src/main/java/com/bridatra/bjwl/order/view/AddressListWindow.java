/*
 * Shows a full-width popup with two address lists and hands the chosen address back to its owner.
 * Construction inflates and binds the layout, reads the cached school and the signed-in user, and
 * asks AddressListPresenterImpl for delivery addresses. Results come back through the
 * IAddressListView callbacks, where setAdapter installs both adapters and registers this window
 * for their item clicks. Tapping a row of the first list reports that address to
 * AddressItemListener, while the adapters' item callback opens AddAddressActivity with the address
 * for editing. Each row tap or button press also dismisses the popup.
 */
package com.bridatra.bjwl.order.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.order.AddAddressActivity;
import com.bridatra.bjwl.order.adapter.AddressListAdapter;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.presenter.AddressListPresenter;
import com.bridatra.bjwl.order.presenter.impl.AddressListPresenterImpl;
import com.bridatra.bjwl.school.bean.SchoolInfo;

import java.util.List;

public class AddressListWindow extends PopupWindow implements IAddressListView, AddressListAdapter.AddressItemClickListener {
    @BindView(R.id.list_address)
    NoScrollListView mAddressView;
    @BindView(R.id.list_disable_address)
    NoScrollListView mDisableAddressView;

    private Context mContext;
    private String mSchoolId;
    private String mUserId;
    /**
     * May be null; a tap on the first list then only closes the popup.
     */
    private AddressItemListener mAddressItemListener;

    public AddressListWindow(Context context, AddressItemListener addressItemListener) {
        super(context);
        this.mAddressItemListener = addressItemListener;
        this.mContext = context;
        initViews();
    }

    private void initViews() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_address_view, null);

        setContentView(view);
        ButterKnife.bind(this, view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.pop_enter_exit_style);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Must follow ButterKnife.bind, since initData uses mAddressView, which is null before
        // binding.
        initData();
    }

    private void initData() {
        AddressListPresenter presenter = new AddressListPresenterImpl(mContext, this);
        UserAuthInfo userAuthInfo = UserAuthInfo.getUserAuthInfo();
        String schoolStr = ApiCache.getInstance().getString("schoolStr");
        // With no cached school, mSchoolId stays null and the presenter receives null; the same
        // holds for mUserId below when no user is signed in.
        if (!TextUtils.isEmpty(schoolStr)) {
            SchoolInfo schoolInfo = ApiCache.gson.fromJson(schoolStr, SchoolInfo.class);
            mSchoolId = schoolInfo.getId();
        }
        if (userAuthInfo != null) {
            mUserId = userAuthInfo.getXUserId();
        }
        mAddressView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items must be AddressInfo, or this cast throws ClassCastException.
                AddressInfo addressInfo = (AddressInfo) parent.getAdapter().getItem(position);
                if (mAddressItemListener != null) {
                    mAddressItemListener.setDeliveryAddress(addressInfo);
                }
                dismiss();
            }
        });
        // Issued last, so the click listener is already in place before any result can fill the
        // list.
        presenter.getDeliveryAddress(mUserId, mSchoolId);
    }


    @OnClick({R.id.text_cancel, R.id.text_add})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                dismiss();
                break;
            case R.id.text_add:
                // Opens the add screen with no addressInfo extra, unlike itemClickAddressInfo,
                // which passes the address to edit.
                mContext.startActivity(new Intent(mContext, AddAddressActivity.class));
                dismiss();
                break;
        }
    }

    @Override
    public void setDefaultAddress(AddressInfo addressInfo) {

    }

    @Override
    public void itemClickAddressInfo(AddressInfo addressInfo) {
        //跳转到修改地址都页面
        Intent intent = new Intent(mContext, AddAddressActivity.class);
        // putExtra with this type compiles only if AddressInfo is Serializable or Parcelable.
        intent.putExtra("addressInfo", addressInfo);
        mContext.startActivity(intent);
        dismiss();
    }

    @Override
    public void setAdapter(AddressListAdapter adapter, AddressListAdapter disableAdapter) {
        mAddressView.setAdapter(adapter);
        mDisableAddressView.setAdapter(disableAdapter);

        // Both adapters report to this window, so a row action in either list leads to
        // itemClickAddressInfo; neither adapter may be null here.
        adapter.setAddressItemClickListener(this);
        disableAdapter.setAddressItemClickListener(this);
    }

    @Override
    public void setAddressList(List<AddressInfo> list) {
        // The adapters given in setAdapter show the lists.
    }

    @Override
    public void onLoginTimeOut() {

    }

    /**
     * Implemented by the popup's owner to receive the address picked from the first list.
     */
    public interface AddressItemListener {
        void setDeliveryAddress(AddressInfo address);
    }
}
