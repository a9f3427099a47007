/*
 * Dialog for setting up a parcel pickup. The user picks a weight from a grid and a delivery
 * address from a list, and types a pickup code and a contact phone. The constructor binds the
 * views and preselects a weight and the first address by writing check flags into the caller's
 * lists, and item taps move the single check along with the current weight and address fields. On
 * confirm, the choices are validated and copied into a new DistributionInfo, which is handed to
 * ExpressConfigListener before the dialog closes. initData fills in the title and button labels.
 */
package com.bridatra.bjwl.errands.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.widget.GridViewForScrollView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.errands.adapter.ExpressAddressItemAdapter;
import com.bridatra.bjwl.errands.adapter.WeightConfigAdapter;
import com.bridatra.bjwl.errands.bean.DistributionInfo;
import com.bridatra.bjwl.errands.bean.WeightConfigInfo;

import es.dmoral.toasty.Toasty;

import java.util.Iterator;
import java.util.List;

public class ExpressDialog extends Dialog {

    @BindView(R.id.grid_data_vew)
    GridViewForScrollView mGridDataView;
    @BindView(R.id.text_action_cancel)
    TextView mTextActionCancel;
    @BindView(R.id.text_action_confirm)
    TextView mTextActionConfirm;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.address_list_view)
    ListView mAddressListView;
    @BindView(R.id.edit_express_code)
    EditText mEditExpressCode;
    @BindView(R.id.edit_express_contact)
    EditText mEditExpressContact;

    private Context mContext;

    /**
     * These lists are shared with the caller, so the check flags set here are written into the
     * caller's items.
     */
    private List<WeightConfigInfo> mWeightConfigList;
    private ExpressConfigListener mExpressConfigListener;
    private List<DistributionInfo> mDistributionList;
    /**
     * The current weight and address choices, read on confirm. Each stays null only when its list
     * is empty.
     */
    private WeightConfigInfo mWeightConfigInfo;
    private DistributionInfo mDistributionInfo;
    private String mExpressName;

    /**
     * Both lists must be non-null because initViews reads their sizes. expressName is copied
     * unchanged into the result.
     */
    public ExpressDialog(Context context, List<WeightConfigInfo> weightConfigList,
                         List<DistributionInfo> distributionInfoList, String expressName) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mWeightConfigList = weightConfigList;
        mDistributionList = distributionInfoList;
        mExpressName = expressName;
        initViews();
    }

    public void initData(String title, String confirmText, String cancelText) {
        mTextActionCancel.setText(cancelText);
        mTextActionConfirm.setText(confirmText);
        mTextTitle.setText(title);
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_express_config, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        WeightConfigAdapter weightConfigAdapter = new WeightConfigAdapter(mWeightConfigList, mContext);
        ExpressAddressItemAdapter distributionAdapter = new ExpressAddressItemAdapter(mContext, mDistributionList);

        // Keeps the first item already flagged as checked, or checks the first item if none is.
        // Flags [false, true, true] select index 1 and leave index 2 flagged, while [false, false]
        // select and flag index 0.
        if (mWeightConfigList.size() > 0) {
            boolean isCheck = false;
            Iterator<WeightConfigInfo> iterator = mWeightConfigList.iterator();
            while (iterator.hasNext()) {
                WeightConfigInfo weightConfigInfo = iterator.next();
                if (weightConfigInfo.isCheck()) {
                    mWeightConfigInfo = weightConfigInfo;
                    isCheck = true;
                    break;
                }
            }

            if (!isCheck) {
                mWeightConfigList.get(0).setCheck(true);
                mWeightConfigInfo = mWeightConfigList.get(0);
            }
        }

        // The first address is always selected and any flags on the rest are cleared, whatever
        // their incoming state.
        for (int i = 0; i < mDistributionList.size(); i++) {
            if (i == 0) {
                mDistributionInfo = mDistributionList.get(0);
                mDistributionList.get(0).setChecked(true);
            } else {
                mDistributionList.get(i).setChecked(false);
            }
        }

        mAddressListView.setAdapter(distributionAdapter);
        mGridDataView.setAdapter(weightConfigAdapter);

        // The weight grid keeps a single checked item: the tapped position is stored and every
        // other item is unchecked before the adapter is refreshed.
        mGridDataView.setOnItemClickListener((parent, itemView, pos, id) -> {
            if (mWeightConfigList != null && mWeightConfigList.size() > 0) {
                mWeightConfigInfo = mWeightConfigList.get(pos);
                for (int i = 0; i < mWeightConfigList.size(); i++) {
                    WeightConfigInfo weightConfigInfo = mWeightConfigList.get(i);
                    if (pos == i) {
                        weightConfigInfo.setCheck(true);
                    } else {
                        weightConfigInfo.setCheck(false);
                    }
                }
                weightConfigAdapter.notifyDataSetChanged();
            }
        });

        // Addresses follow the same single-selection rule. The position comes from the adapter, so
        // the list is non-empty here.
        mAddressListView.setOnItemClickListener((parent, itemView, position, id) -> {
            mDistributionInfo = mDistributionList.get(position);
            for (int i = 0; i < mDistributionList.size(); i++) {
                if (i == position) {
                    mDistributionList.get(position).setChecked(true);
                } else {
                    mDistributionList.get(i).setChecked(false);
                }
            }
            distributionAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.text_action_cancel, R.id.text_action_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_action_cancel:
                dismiss();
                break;
            case R.id.text_action_confirm:
                // Without a listener nothing happens, not even validation, and the dialog stays
                // open.
                if (mExpressConfigListener != null) {
                    DistributionInfo distributionInfo = new DistributionInfo();
                    // Checks run in the order weight, pickup code, address, and the first failure
                    // shows a warning and returns with the dialog still open. The weight is sent
                    // as its id, its value plus "kg" becomes the description (3 gives "3kg"), and
                    // its money becomes the fee.
                    if (mWeightConfigInfo != null) {
                        distributionInfo.setWeight(mWeightConfigInfo.getId());
                        distributionInfo.setWeightDesc(mWeightConfigInfo.getWeight() + "kg");
                        distributionInfo.setWeightFee(mWeightConfigInfo.getMoney());
                    } else {
                        Toasty.warning(mContext, "请选择重量").show();
                        return;
                    }

                    String code = mEditExpressCode.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        Toasty.warning(mContext, "请填写取件码").show();
                        return;
                    } else {
                        distributionInfo.setCode(code);
                    }

                    // The contact text goes into phone without any check and may be empty.
                    String contact = mEditExpressContact.getText().toString();

                    if (mDistributionInfo == null) {
                        Toasty.warning(mContext, "请选择地址").show();
                        return;
                    }
                    // Only the address, name and id come from the chosen address item. The phone
                    // comes from the contact field instead.
                    distributionInfo.setAddress(mDistributionInfo.getAddress());
                    distributionInfo.setName(mDistributionInfo.getName());
                    distributionInfo.setPhone(contact);
                    distributionInfo.setExpressName(mExpressName);
                    distributionInfo.setId(mDistributionInfo.getId());

                    mExpressConfigListener.onWeightConfigListener(distributionInfo);
                    dismiss();
                }
                break;
        }
    }

    public void setExpressConfigListener(ExpressConfigListener weightConfigListener) {
        mExpressConfigListener = weightConfigListener;
    }


    public interface ExpressConfigListener {
        void onWeightConfigListener(DistributionInfo distributionInfo);
    }
}
