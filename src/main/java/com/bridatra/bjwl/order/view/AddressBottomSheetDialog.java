/*
 * Bottom sheet that lists the user's delivery addresses so one can be picked, with out-of-range
 * addresses shown in a second list that cannot be chosen. The constructor inflates and binds the
 * layout, then creates the address-list presenter, which supplies both adapters through setAdapter
 * and the address list through setAddressList. Choices leave the sheet through
 * AddressItemListener: picking an address, deleting one through an adapter item callback, or
 * opening the add-address screen. When a listener is set, the sheet is dismissed after each of
 * these.
 */
package com.bridatra.bjwl.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseBottomSheetDialog;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.order.adapter.AddressListAdapter;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.presenter.AddressListPresenter;
import com.bridatra.bjwl.order.presenter.impl.AddressListPresenterImpl;
import com.bridatra.bjwl.school.bean.SchoolInfo;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class AddressBottomSheetDialog extends BaseBottomSheetDialog implements
        IAddressListView, AddressListAdapter.AddressItemClickListener {

    @BindView(R.id.list_address)
    NoScrollListView mAddressView;
    @BindView(R.id.list_disable_address)
    NoScrollListView mDisableAddressView;

    private AddressItemListener mAddressItemListener;
    private AddressInfo mAddressInfo;
    private Context mContext;
    private String mSchoolId;
    private String mUserId;

    public AddressBottomSheetDialog(Context context, AddressInfo addressInfo,
                                    AddressItemListener listener) {
        super(context);
        this.mAddressItemListener = listener;
        this.mContext = context;
        this.mAddressInfo = addressInfo;
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(mContext).
                inflate(R.layout.layout_address_view, null);
        setContentView(contentView);
        // Binding must happen before initData, which installs listeners on the bound list views.
        ButterKnife.bind(this, contentView);
        initData();
    }

    private void initData() {
        AddressListPresenter presenter = new AddressListPresenterImpl(mContext, this);
        UserAuthInfo authInfo = UserAuthInfo.Companion.getUserAuthInfo();
        // The school id comes from cached school JSON and the user id from the stored auth info;
        // either stays null when its source is missing, and both are passed to the address request
        // as they are.
        String schoolStr = ApiCache.getInstance().getString("schoolStr");
        if (!TextUtils.isEmpty(schoolStr)) {
            SchoolInfo schoolInfo = ApiCache.gson.fromJson(schoolStr, SchoolInfo.class);
            mSchoolId = schoolInfo.getId();
        }
        if (authInfo != null) {
            mUserId = authInfo.getXUserId();
        }
        mAddressView.setOnItemClickListener((adapterView, view, i, l) -> {
            // The item is read from the list's own adapter, so the clicked position is resolved
            // against whatever adapter the presenter installed.
            AddressInfo value = (AddressInfo) adapterView.getAdapter().getItem(i);
            mAddressInfo = value;
            if (mAddressItemListener != null) {
                mAddressItemListener.setDeliveryAddress(value);
            }
            dismiss();
        });
        mDisableAddressView.setOnItemClickListener((adapterView, view, i, l) ->
                Toasty.warning(mContext, "地址不在配送范围内").show());
        presenter.getDeliveryAddress(mUserId, mSchoolId);
    }

    @OnClick({R.id.image_cancel, R.id.text_add})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_cancel:
                dismiss();
                break;
            case R.id.text_add:
                if (mAddressItemListener != null) {
                    mAddressItemListener.startAddressAc();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setAddressList(List<AddressInfo> list) {
        // Marks as checked the entry whose id equals the current address id and unchecks all
        // others. With no current address or an empty list, the flags are left as delivered.
        // TextUtils.equals treats two null ids as equal.
        if (mAddressInfo != null && list.size() > 0) {
            for (AddressInfo info : list) {
                String addressId = info.getId();
                String currentId = mAddressInfo.getId();
                if (TextUtils.equals(currentId, addressId)) {
                    info.setChecked(true);
                } else {
                    info.setChecked(false);
                }
            }
        }
    }

    @Override
    public void itemClickAddressInfo(AddressInfo info) {
        if (mAddressItemListener != null) {
            mAddressItemListener.deleteDeliveryAddress(info);
            dismiss();
        }
    }

    @Override
    public void setDefaultAddress(AddressInfo defaultInfo) {

    }

    @Override
    public void setAdapter(AddressListAdapter adapter, AddressListAdapter disableAdapter) {
        mAddressView.setAdapter(adapter);
        mDisableAddressView.setAdapter(disableAdapter);
        // Both adapters report item actions back to this dialog, which forwards them to the
        // listener as deletions.
        adapter.setAddressItemClickListener(this);
        disableAdapter.setAddressItemClickListener(this);
    }

    public interface AddressItemListener {
        void deleteDeliveryAddress(AddressInfo info);

        void setDeliveryAddress(AddressInfo info);

        void startAddressAc();
    }
}
