/*
 * Shows a form that either adds a new delivery address or edits and deletes an existing one,
 * depending on whether an "addressInfo" parcelable arrives in the starting intent. onCreate fills
 * the form from that address, or from the cached school and the logged-in user's phone. The school
 * and building popup windows update the id and name fields, which saveAddress later checks and
 * copies into UserAddressParams. The presenter does the save or delete and calls back
 * onSaveAddressResult or onDeleteAddressResult; both put the outcome into the starting intent and
 * finish the screen.
 */
package com.bridatra.bjwl.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.util.ScreenUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.me.NotationDialog;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.params.UserAddressParams;
import com.bridatra.bjwl.order.presenter.AddAddressPresenter;
import com.bridatra.bjwl.order.presenter.impl.AddAddressPresenterImpl;
import com.bridatra.bjwl.order.view.BuildingWindow;
import com.bridatra.bjwl.order.view.IAddAddressView;
import com.bridatra.bjwl.order.view.SchoolWindow;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.util.DataUtil;

/**
 * 添加收货地址界面
 */
public class AddAddressActivity extends BaseActivity implements IAddAddressView{
    @BindView(R.id.edit_user_name)
    EditText mEditUserName;
    @BindView(R.id.edit_tel)
    EditText mEditTel;
    @BindView(R.id.edit_address)
    EditText mEditAddress;
    @BindView(R.id.text_school)
    TextView mTextSchool;
    @BindView(R.id.text_building)
    TextView mTextBuilding;
    @BindView(R.id.switch_btn)
    SwitchButton mSwitch;
    @BindView(R.id.text_delete)
    TextView mTextDelete;
    @BindView(R.id.view_float)
    View mViewFloat;

    private UserAuthInfo mUserAuthInfo;
    private UserAddressParams mAddressParams;
    private AddAddressPresenter mAddAddressPresenter;
    /**
     * In edit mode this is the address passed in through the intent. In add mode saveAddress
     * builds it so it can be handed back to the caller on success.
     */
    private AddressInfo mAddressInfo;
    /**
     * The school parsed from the cached "schoolStr" JSON. When it is present, saveAddress only
     * accepts an address whose school id matches it.
     */
    private SchoolInfo mSchoolInfo;
    private String mSchoolName = "";
    /**
     * These start as empty strings, so for a new address the isEmpty checks reject an unpicked
     * school or building. The school callback's equals call also always has a non-null receiver.
     */
    private String mSchoolId = "";
    private String mBuildingName = "";
    private String mBuildingId = "";
    private boolean mIsDefault;
    /**
     * Set once in onCreate. It decides whether the delete button deletes or cancels, and whether
     * saveAddress sends an id so the save becomes an update.
     */
    private boolean mIsEdit;
    /**
     * The fee of the most recently picked building. It is copied only into the AddressInfo built
     * for a new address.
     */
    private int mBuildDeliveryFee;


    @BindView(R.id.linear_parent)
    LinearLayout mLinearParent;

    private NotationDialog mNotationDialog;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        StatusNavigationUtils.setStatusBarColor(this,Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        initToolBar(true);

        mTitle.setText(getString(R.string.text_add_address));
        // A new address starts with a cancel label on this button; edit mode relabels it to
        // delete. The edit-mode check in the delete click relies on the same split.
        mTextDelete.setText(getString(R.string.text_cancel));

        mAddAddressPresenter = new AddAddressPresenterImpl(this,this);
        // Whether this extra is present decides between edit and add mode for the whole screen.
        mAddressInfo = getIntent().getParcelableExtra("addressInfo");
        mIsEdit = mAddressInfo != null;
        // A missing or empty cache entry leaves mSchoolInfo null. That turns off the school-match
        // check in saveAddress and the school preselection in initAddress.
        String jsonStr = ApiCache.getInstance().getString("schoolStr");
        if(!TextUtils.isEmpty(jsonStr)){
            mSchoolInfo = ApiCache.gson.fromJson(jsonStr,SchoolInfo.class);
        }
        mUserAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();

        if(mAddressInfo!=null){
            mTitle.setText(getString(R.string.text_update_address));
            mSchoolId = mAddressInfo.getSchoolId();
            mSchoolName = mAddressInfo.getSchool();
            mBuildingName = mAddressInfo.getBuilding();
            mBuildingId = mAddressInfo.getBuildingId();

            mEditUserName.setText(mAddressInfo.getName());
            mEditTel.setText(mAddressInfo.getTel());
            mEditAddress.setText(mAddressInfo.getAddress());
            mTextSchool.setText(mAddressInfo.getSchool());
            mTextBuilding.setText(mAddressInfo.getBuilding());
            mSwitch.setChecked(mAddressInfo.isDefault());
            // setChecked runs before the listener is attached, so the listener never reports this
            // initial value. The flag has to be copied here by hand.
            mIsDefault = mAddressInfo.isDefault();
            mTextDelete.setText(getString(R.string.text_delete));
        }else {
            initAddress();
        }

        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //判断是否被选中
            mIsDefault = isChecked;
        });

    }

    /**
     * Runs only for a new address. It preselects the cached school and prefills the phone with the
     * logged-in user's number, and each step is skipped when its source is null.
     */
    private void initAddress() {
        if(mSchoolInfo!=null){
            mSchoolName = mSchoolInfo.getName();
            mSchoolId = mSchoolInfo.getId();
            mTextSchool.setText(mSchoolInfo.getName());
        }
        if (mUserAuthInfo != null&&mUserAuthInfo.getUserInfo() != null) {
            mEditTel.setText(mUserAuthInfo.getUserInfo().getPhone());
        }
    }

    @OnClick({R.id.text_school, R.id.text_building,R.id.text_delete,R.id.text_save_address})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_school:{
                //选校
                ScreenUtil.hideSoftInput(this);
                // The building and detail address are cleared only when the picked school id
                // differs from the current one. For example, an address at school A with a
                // building set, switched to school B, gets an empty mBuildingId, so saveAddress
                // stops at the building hint until a building of B is picked. Picking A again
                // keeps the building.
                SchoolWindow schoolWindow = new SchoolWindow(this, info -> {
                    mSchoolName = info.getName();
                    if(!mSchoolId.equals(info.getId())){
                        mTextBuilding.setText("");
                        mTextBuilding.setText(getString(R.string.hint_building));
                        mBuildingId = "";
                        mEditAddress.setText("");
                    }
                    mSchoolId = info.getId();
                    mTextSchool.setText(info.getName());
                });
                schoolWindow.showAtLocation(mLinearParent, Gravity.BOTTOM,0,0);

                // A dimming overlay stays visible while the popup is open. The dismiss listener
                // hides it again.
                mViewFloat.setVisibility(View.VISIBLE);
                schoolWindow.setOnDismissListener(() -> {
                    mViewFloat.setVisibility(View.GONE);
                });
            }
            break;
            case R.id.text_building:
                ScreenUtil.hideSoftInput(this);
                // The building list is loaded for mSchoolId, so a school must be chosen first.
                if(TextUtils.isEmpty(mSchoolId)){
                    showWarning(getString(R.string.please_check_school));
                    return;
                }
                BuildingWindow buildingWindow = new BuildingWindow(this, info -> {
                    mBuildingName = info.getName();
                    mBuildingId = info.getId();
                    // The fee is remembered here so it can travel with a newly created AddressInfo
                    // back to the caller.
                    mBuildDeliveryFee = info.getDeliveryFee();
                    mTextBuilding.setText(info.getName());
                },mSchoolId);
                buildingWindow.showAtLocation(mLinearParent, Gravity.BOTTOM,0,0);

                mViewFloat.setVisibility(View.VISIBLE);
                buildingWindow.setOnDismissListener(() -> {
                    mViewFloat.setVisibility(View.GONE);
                });
                break;
            case R.id.text_delete:
                ScreenUtil.hideSoftInput(this);
                // The click is dropped whenever the fast-click guard rejects it, so repeated taps
                // cannot open several dialogs.
                if(!NoFastClickUtils.isNoFastClick()){
                    return;
                }
                if(!mIsEdit){
                    onBackButtonClick();
                    return;
                }
                // Only actionConfirm starts the delete. The progress dialog it opens is dismissed
                // in onDeleteAddressResult.
                mNotationDialog = new NotationDialog(this, new NotationDialog.DialogClickListener() {
                    @Override
                    public void actionConfirm() {
                        mNotationDialog.dismiss();
                        showProgressDialog("正在删除",true);
                        mAddAddressPresenter.deleteDeliveryAddress(mAddressInfo.getId());
                    }
                    @Override
                    public void actionCancel() {
                        mNotationDialog.dismiss();
                    }
                });
                mNotationDialog.initViews("提示", "是否要删除该地址？", getString(R.string.text_yes), getString(R.string.text_no));
                mNotationDialog.show();
                break;
            case R.id.text_save_address:
                if(!NoFastClickUtils.isNoFastClick()){
                    return;
                }
                ScreenUtil.hideSoftInput(this);
                saveAddress();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: name, phone present, phone format, school chosen, school matches the
     * cached school, building chosen, detail address. The first failure shows a warning and
     * returns before any network call. For example, a valid name with an empty phone stops at the
     * phone warning, and the school is never examined.
     */
    private void saveAddress() {
        String userNameStr = mEditUserName.getText().toString();
        if(TextUtils.isEmpty(userNameStr)){
            showWarning("请填写姓名");
            return;
        }
        String telStr = mEditTel.getText().toString();
        if(TextUtils.isEmpty(telStr)){
            showWarning("请填写电话");
            return;
        }
        if (!DataUtil.isPhone(telStr)){
            showWarning(getString(R.string.text_tel_error));
            return;
        }
        if(TextUtils.isEmpty(mSchoolId)){
            showWarning(getString(R.string.hint_school));
            return;
        }
        //判断切换学校时，两个学校是否相同
        if(mSchoolInfo !=null){
            if(!TextUtils.equals(mSchoolInfo.getId(),mSchoolId)){
                showWarning("地址不在配送范围内");
                return;
            }
        }

        if(TextUtils.isEmpty(mBuildingId)){
            showWarning(getString(R.string.hint_building));
            return;
        }

        mAddressParams = new UserAddressParams();
        String address = mEditAddress.getText().toString();
        if(TextUtils.isEmpty(address)){
            showWarning(getString(R.string.hint_address_details));
            return;
        }
        mAddressParams.setAddress(address);

        mAddressParams.setBuilding(mBuildingName);
        mAddressParams.setBuildingId(mBuildingId);
        mAddressParams.setDefault(false);
        mAddressParams.setName(userNameStr);
        mAddressParams.setTel(telStr);
        mAddressParams.setSchool(mSchoolName);
        mAddressParams.setSchoolId(mSchoolId);
        // The default flag sent is whatever the switch last reported, or the edited address's
        // original value if the switch was never touched.
        mAddressParams.setDefault(mIsDefault);

        // In edit mode the id makes the presenter update the existing record. In add mode a local
        // AddressInfo mirrors the params plus the building fee, and the caller receives it on
        // success.
        if(mIsEdit){
            mAddressParams.setId(mAddressInfo.getId());
        }else{
            mAddressInfo = new AddressInfo();
            mAddressInfo.setAddress(address);
            mAddressInfo.setBuilding(mBuildingName);
            mAddressInfo.setBuildingId(mBuildingId);
            mAddressInfo.setDefault(false);
            mAddressInfo.setName(userNameStr);
            mAddressInfo.setTel(telStr);
            mAddressInfo.setSchool(mSchoolName);
            mAddressInfo.setSchoolId(mSchoolId);
            mAddressInfo.setDefault(mIsDefault);
            mAddressInfo.setDeliveryFee(mBuildDeliveryFee);
        }
        // The user id is attached only when login info exists. Otherwise the params go out without
        // a user.
        if(mUserAuthInfo != null) {
            mAddressParams.setUser(mUserAuthInfo.getXUserId());
        }
        mAddAddressPresenter.saveDeliveryAddress(mAddressParams);
    }


    /**
     * Request code 101 is handled as an add: on success the locally built mAddressInfo is returned
     * with RESULT_OK. Code 102 is handled as an update: it returns the params id with result code
     * 1000, so the caller can tell the two apart. Failures only show a message and keep the screen
     * open.
     */
    @Override public void onSaveAddressResult(int requestCode,boolean isSuccess) {
        if(requestCode == 101){
            if(isSuccess){
                showSuccess(getString(R.string.add_address_success));
                Intent result = getIntent();
                result.putExtra("addressInfo",mAddressInfo);
                setResult(RESULT_OK,result);
                finish();
            }else{
                showSuccess(getString(R.string.add_address_fail));
            }
        }else if(requestCode == 102){
            if(isSuccess){
                // If there are no params, a successful update does nothing and the screen stays
                // open.
                if(mAddressParams !=null){
                    Intent result = getIntent();
                    result.putExtra("addressId",mAddressParams.getId());
                    showSuccess(getString(R.string.update_address_success));
                    setResult(1000, result);
                    finish();
                }
            }else{
                showSuccess(getString(R.string.update_address_fail));
            }
        }
    }

    /**
     * The login screen is started on top of this one, and this screen is not finished.
     */
    @Override public void onLoginTimeOut() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * On success, the deleted address's id goes back with RESULT_OK and the screen closes. On
     * failure the screen stays open.
     */
    @Override public void onDeleteAddressResult(boolean isSuccess) {
        dismissProgressDialog();
        if(!isSuccess){
            showSuccess("删除失败");
            return;
        }
        Intent result = getIntent();
        result.putExtra("addressId",mAddressInfo.getId());
        setResult(RESULT_OK,result);
        finish();
    }
}
