/*
 * Bottom-sheet dialog where the user picks a courier from a grid, then a pickup address for that
 * courier, types a pickup code and phone, and confirms. Picking a courier clears any chosen
 * address and asks the presenter for addresses by school and courier id. The address list arrives
 * through setExpressAddressList, which preselects its first entry. Confirm checks courier, address
 * and code in that order, then hands a newly built DistributionInfo to the ExpressClickListener
 * and closes the dialog.
 */
package com.bridatra.bjwl.errands.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.widget.GridViewForScrollView;
import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;
import com.bridatra.bjwl.errands.adapter.ExpressAddressItemAdapter;
import com.bridatra.bjwl.errands.adapter.ExpressTypeAdapter;
import com.bridatra.bjwl.errands.bean.DistributionInfo;
import com.bridatra.bjwl.errands.bean.ExpressInfo;
import com.bridatra.bjwl.errands.presenter.ExpressInfoPresenter;
import com.bridatra.bjwl.errands.presenter.impl.ExpressInfoPresenterImpl;
import com.bridatra.bjwl.errands.view.IExpressInfoView;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class ExpressInfoDialog extends BaseDialog implements IExpressInfoView{
    @BindView(R.id.grid_express_view)
    GridViewForScrollView mGridExpressView;
    @BindView(R.id.list_address_view)
    NoScrollListView mAddressListView;
    @BindView(R.id.edit_express_code)
    EditText mEditExpressCode;
    @BindView(R.id.edit_express_phone)
    EditText mEditExpressPhone;

    private Context mContext;
    private List<ExpressInfo> mExpressInfoList;
    private ExpressInfoPresenter mExpressInfoPresenter;
    private List<DistributionInfo> mExpressAddressList;
    /**
     * Currently chosen address. It is null until an address list arrives or the user taps an
     * address, and it is reset to null whenever another courier is picked.
     */
    private DistributionInfo mDistributionInfo;
    private ExpressAddressItemAdapter mExpressAddressAdapter;
    /**
     * Currently chosen courier, null until a grid item is tapped; the first confirm check tests
     * it.
     */
    private ExpressInfo mExpressInfo;
    private String mSchool;
    private ExpressClickListener mExpressClickListener;


    public ExpressInfoDialog(Context context, List<ExpressInfo> expressInfoList, String school) {
        super(context, R.style.BottomSheetStyle);
        mContext = context;
        mSchool = school;
        mExpressInfoList = expressInfoList;
        // The presenter receives this dialog as its IExpressInfoView; setExpressAddressList below
        // is this dialog's implementation of that view's address method.
        mExpressInfoPresenter = new ExpressInfoPresenterImpl(mContext, this);
        // Runs after the list and school are stored, because initViews builds the courier adapter
        // from mExpressInfoList.
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, then bound by ButterKnife, so the @BindView fields and the
        // @OnClick handler exist before the listeners below use them.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_express_info_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        ExpressTypeAdapter adapter = new ExpressTypeAdapter(mContext, mExpressInfoList);
        mGridExpressView.setAdapter(adapter);
        mGridExpressView.setOnItemClickListener((AdapterView<?> parent, View itemView, int position, long id) -> {
            mExpressInfo = mExpressInfoList.get(position);
            // Dropping the old address means one belonging to the previous courier can't be
            // confirmed; confirm refuses until a new address list or a tap sets it again.
            mDistributionInfo = null;
            // Single choice: only the tapped courier stays checked. For example, tapping position
            // 2 of 4 unchecks indexes 0, 1 and 3.
            for (int i = 0; i < mExpressInfoList.size(); i++) {
                if (position == i) {
                    mExpressInfoList.get(i).setChecked(true);
                } else {
                    mExpressInfoList.get(i).setChecked(false);
                }
            }

            adapter.notifyDataSetChanged();
            // Requests the address list for this school and the chosen courier's id.
            mExpressInfoPresenter.getExpressAddressList(mSchool, mExpressInfo.getId());
        });

        mAddressListView.setOnItemClickListener((AdapterView<?> parent, View itemView, int position, long id) -> {
            // Indexes the list last passed to setExpressAddressList, which is also what the
            // address adapter shows.
            mDistributionInfo = mExpressAddressList.get(position);
            for (int i = 0; i < mExpressAddressList.size(); i++) {
                if (i == position) {
                    mExpressAddressList.get(position).setChecked(true);
                } else {
                    mExpressAddressList.get(i).setChecked(false);
                }
            }
            mExpressAddressAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void setExpressAddressList(List<DistributionInfo> distributionInfoList) {
        // Both the list and the adapter are replaced each time a courier's addresses arrive.
        mExpressAddressList = distributionInfoList;
        mExpressAddressAdapter = new ExpressAddressItemAdapter(mContext, mExpressAddressList);
        // Preselects the first address so confirm works without a tap. With an empty list nothing
        // is selected, mDistributionInfo stays null from the courier click, and confirm shows the
        // choose-address toast.
        for (int i = 0; i < distributionInfoList.size(); i++) {
            if (i == 0) {
                distributionInfoList.get(0).setChecked(true);
                mDistributionInfo = distributionInfoList.get(0);
            } else {
                distributionInfoList.get(i).setChecked(false);
            }
        }
        // The adapter is attached after the checked flags are set, so its first draw already shows
        // the preselection.
        mAddressListView.setAdapter(mExpressAddressAdapter);
    }

    @OnClick({R.id.text_action_confirm, R.id.image_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.text_action_confirm:
                // Checks run in this order: courier, address, pickup code. Each failure shows a
                // short toast and leaves the dialog open.
                if (mExpressInfo == null) {
                    Toasty.custom(mContext, "请先选择快递", null,
                            ContextCompat.getColor(mContext, R.color.order_no_color),
                            Toast.LENGTH_SHORT, false, true).show();
                    return;
                }

                if (mDistributionInfo == null) {
                    Toasty.custom(mContext, "请先选择快递地址", null,
                            ContextCompat.getColor(mContext, R.color.order_no_color),
                            Toast.LENGTH_SHORT, false, true).show();
                    return;
                }

                // A new object is filled instead of passing on the selected address, so the list
                // entries are never changed by the typed code and phone.
                DistributionInfo distributionInfo = new DistributionInfo();
                String code = mEditExpressCode.getText().toString();
                // The phone field is not checked and may be passed on empty.
                String phone = mEditExpressPhone.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    Toasty.warning(mContext, "请填写取件码").show();
                } else {
                    distributionInfo.setCode(code);
                    distributionInfo.setAddress(mDistributionInfo.getAddress());
                    distributionInfo.setName(mDistributionInfo.getName());
                    distributionInfo.setPhone(phone);
                    distributionInfo.setExpressName(mExpressInfo.getCnName());
                    distributionInfo.setId(mDistributionInfo.getId());
                    // Called without a null check, so setExpressClickListener has to be called
                    // before a confirm reaches this line.
                    mExpressClickListener.onWeightClickItem(distributionInfo);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void setExpressClickListener(ExpressClickListener expressClickListener) {
        mExpressClickListener = expressClickListener;
    }

    /**
     * Receives the confirmed courier name, address fields and typed code and phone as one
     * DistributionInfo.
     */
    public interface ExpressClickListener {
        void onWeightClickItem(DistributionInfo distributionInfo);
    }
}
