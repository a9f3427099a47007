/*
 * Collects a fault or complaint report for one bicycle and submits it in two network steps.
 * onCreate reads the bike and order ids from the intent, sets up the appeal-type grid, the
 * fault-part grid and the photo grid, and asks the presenter for fault parts and appeal types,
 * which come back through setFaultParts. The commit button checks the picks, the photo and the
 * description length, then uploads only the photo as Base64. uploadFaultImageCallBack receives the
 * image URL and only then sends the report, whose result arrives in commitCallBack. The photo
 * comes from a picker library opened from a bottom popup, and onActivityResult converts it to
 * Base64.
 */
package com.bridatra.bjwl.bicycle;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.GlideEngine;
import com.google.gson.Gson;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.bicycle.adpater.AppealTypeAdapter;
import com.bridatra.bjwl.bicycle.adpater.FaultPartAdapter;
import com.bridatra.bjwl.bicycle.adpater.GridImageAdapter;
import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;
import com.bridatra.bjwl.bicycle.presenter.BicycleFaultReportPresenter;
import com.bridatra.bjwl.bicycle.presenter.impl.BicycleFaultReportPresenterImpl;
import com.bridatra.bjwl.bicycle.view.IBicycleFaultReportView;
import com.bridatra.bjwl.delivery.bean.FaultPartInfo;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.util.Base64Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

public class BicycleFaultReportActivity extends BaseActivity implements IBicycleFaultReportView {

    private static final String TAG = "BikeFaultReportActivity";

    @BindView(R.id.bicycle_appeal_type_grid)
    MyGridView mGridViewAppealType;
    @BindView(R.id.bicycle_fault_type_grid)
    MyGridView mGridViewFaultReport;
    @BindView(R.id.bicycle_fault_report_no)
    TextView mTxtNo;
    @BindView(R.id.bicycle_fault_type)
    TextView mTxtFaultType;
    @BindView(R.id.bicycle_fault_report_reason)
    EditText mEdtReason;
    @BindView(R.id.bicycle_fault_report_commit)
    TextView mBtnCommit;

    @BindView(R.id.bicycle_fault_report_recycler)
    RecyclerView mRecyclerView;

    //上报接口data
    private BicycleFaultReportPresenter mBicycleFaultReportPresenter = null;
    /**
     * bikeId is required; orderId and orderNo are set only when the intent carries an orderInfo
     * extra and stay null otherwise.
     */
    private String bikeId = null;
    private String orderId = null;
    private String orderNo = null;
    /**
     * Base64 of the picked image, filled in onActivityResult; the commit button refuses to submit
     * while it is empty.
     */
    private String imgBase64 = null;
    private String userToken = null;
    /**
     * Grid positions of the two picks, with -1 meaning nothing chosen; commitFaultReport receives
     * these raw positions.
     */
    private int appealType = -1;
    private int faultReport = -1;
    private String mReason;

    //  自定义九宫格控件，添加图片
    private GridImageAdapter adapter;
    private PopupWindow pop;
    /**
     * Limit of one image, given both to GridImageAdapter and to the album picker.
     */
    private int maxSelectNum = 1;
    private List<LocalMedia> selectList = new ArrayList<>();

    private FaultPartAdapter mFaultPartAdapter = null;
    private AppealTypeAdapter mAppealTypeAdapter = null;

    /**
     * Tapping the add-photo cell in the image grid opens the album/camera popup.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = this::showPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_fault_report);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        initToolBar(true);

        ButterKnife.bind(this);
        mTitle.setText("故障上报");
        mTextAction.setVisibility(View.INVISIBLE);

        // getExtras returns null for an intent with no extras, so this screen has to be started
        // with a bikeId or an orderInfo extra.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("bikeId")) {
            bikeId = bundle.getString("bikeId");
        }
        // When both extras are present, the order's bike id replaces the plain bikeId extra.
        if (bundle.containsKey("orderInfo")) {
            BicycleOrderInfo orderInfo = bundle.getParcelable("orderInfo");
            bikeId = orderInfo.getBikeId();
            orderId = orderInfo.getOrderId();
            orderNo = orderInfo.getOrderNo();
        }
        // Without a bike id the method returns here, so no listeners, adapters or presenter are
        // set up.
        if (TextUtils.isEmpty(bikeId)) {
            showWarning("抱歉！单车ID未获取到！");
            return;
        }

        userToken = getUserToken();
        initViews();
        initWidget();

        // Both grid adapters start with null data and are filled when setFaultParts is called.
        mFaultPartAdapter = new FaultPartAdapter(this, null);
        mGridViewFaultReport.setAdapter(mFaultPartAdapter);

        mAppealTypeAdapter = new AppealTypeAdapter(this, null);
        mGridViewAppealType.setAdapter(mAppealTypeAdapter);

        mBicycleFaultReportPresenter = new BicycleFaultReportPresenterImpl(this, this);
        mBicycleFaultReportPresenter.getFaultParts();
    }

    private void initViews() {

        mTxtNo.setText("NO. " + (TextUtils.isEmpty(bikeId) ? orderNo : bikeId));

        // While a finger is down on the description box, the parent is told not to intercept
        // touches, so the box can scroll its own text; ACTION_UP lets the parent intercept again.
        // Returning false leaves normal EditText touch handling in place.
        mEdtReason.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.bicycle_fault_report_reason) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        mGridViewAppealType.setOnItemClickListener((parent, view, position, id) -> {
            appealType = position;
            FaultPartInfo faultPart = (FaultPartInfo) mAppealTypeAdapter.getItem(position);
            mAppealTypeAdapter.selectUpdateData(faultPart);
            // Only the appeal type named 车辆故障 (vehicle fault) shows the fault-part grid. Picking
            // any other type hides the grid and resets faultReport, so an earlier fault pick is
            // not sent.
            if (faultPart.getName().equals("车辆故障")) {
                mTxtFaultType.setVisibility(View.VISIBLE);
                mGridViewFaultReport.setVisibility(View.VISIBLE);
            } else {
                faultReport = -1;
                mTxtFaultType.setVisibility(View.GONE);
                mGridViewFaultReport.setVisibility(View.GONE);
            }
        });
        mGridViewFaultReport.setOnItemClickListener((parent, view, position, id) -> {
            faultReport = position;
            mFaultPartAdapter.selectUpdateData(position);
        });

        mBtnCommit.setOnClickListener(v -> {
            // Checks run in order: appeal type, fault part, photo, then description length. The
            // first failing check shows a warning and stops the submit.
            if (appealType == -1) {
                showWarning("请选择申诉类型！");
                return;
            }
            // A fault part is demanded only when appealType is position 0, while the grid's
            // visibility follows the name 车辆故障, so the vehicle-fault type is expected to be first
            // in the grid.
            if (faultReport == -1 && appealType == 0) {
                showWarning("请选择故障类型！");
                return;
            }
            if (TextUtils.isEmpty(imgBase64)) {
                showWarning("请拍摄车辆损坏部位或已关锁照片！");
                return;
            }
            mReason = mEdtReason.getText().toString();
            // The description is optional; a non-empty one longer than 50 characters, e.g. 51, is
            // rejected.
            if (!TextUtils.isEmpty(mReason)) {
                if (mReason.length() > 50) {
                    showWarning("故障描述大于50字，请重新输入！");
                    return;
                }
            }
            //上报结果
            mBicycleFaultReportPresenter.uploadFaultImage(userToken, imgBase64);
            // Only the image upload starts here; the report itself is sent from
            // uploadFaultImageCallBack once the URL is back, and the progress dialog stays up
            // until a callback dismisses it.
            showProgressDialog("提交中，请稍后！", true);
        });
    }

    /**
     * Same header format as the coupon screen: "Bearer " plus the access token, or an empty string
     * with a toast. onCreate reads it once, and both the upload and the commit reuse it.
     */
    private String getUserToken() {
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userAuthInfo == null) {
            Toast.makeText(this, "登陆用户为空，请重新登陆！", Toast.LENGTH_LONG).show();
            return "";
        }
        String token = userAuthInfo.getAccess_token();
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(this, "登陆用户为空，请重新登陆！", Toast.LENGTH_LONG).show();
            return "";
        }
        return "Bearer " + token;
    }

    /**
     * A null list leaves its grid with its previous data.
     */
    @Override
    public void setFaultParts(List<FaultPartInfo> faultParts, List<FaultPartInfo> appealTypes) {
        Log.e(TAG, "setFaultParts: " + new Gson().toJson(faultParts));
        Log.e(TAG, "appealTypes: " + new Gson().toJson(appealTypes));
        if (appealTypes != null) mAppealTypeAdapter.updateDatas(appealTypes);
        if (faultParts != null) mFaultPartAdapter.updateDatas(faultParts);
    }

    /**
     * On success it clears the picker's cache files, returns RESULT_OK with an empty intent and
     * closes. On failure the screen stays open, and pressing commit again uploads the image again.
     */
    @Override
    public void commitCallBack(boolean isSuccess) {
        dismissProgressDialog();
        if (isSuccess) {
            showWarning("已提交成功！");
            clearCache();
            setResult(RESULT_OK, new Intent());
            finish();
        } else showWarning("提交失败，请重试！");
    }

    @Override
    public void uploadFaultImageCallBack(String imageName, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            dismissProgressDialog();
            showWarning("图片提交失败！请重试！");
            return;
        }
        Log.e(TAG, "uploadFaultImageCallBack: imageUrl " + imageName + "  -------  " + imageUrl);
        mBicycleFaultReportPresenter.commitFaultReport(
                userToken, bikeId, orderId, appealType, faultReport, mReason, imageUrl);
    }

    //========================================== 图片控件 =================================================================//

    private void initWidget() {
        // Three-column photo grid whose adapter is given selectList and the maxSelectNum limit.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        // Tapping a thumbnail opens a preview that depends on the media type: type 2 plays as
        // video, type 3 as audio, and any other type opens the image preview at that position.
        adapter.setOnItemClickListener((v, position) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case 2:
                        // 预览视频
                        PictureSelector.create(this).themeStyle(R.style.picture_default_style).externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(this).themeStyle(R.style.picture_default_style).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                        break;
                }
            }
        });
    }

    /**
     * Shows a bottom popup with album, camera and cancel choices, and dims the activity window to
     * half opacity while it is open. Album and camera both start the picker with request code 188,
     * which onActivityResult checks for.
     */
    private void showPop() {
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = (TextView) bottomView.findViewById(R.id.tv_album);
        TextView mCamera = (TextView) bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = (TextView) bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches and focus let a tap outside the popup, or the back key, dismiss it,
        // which also runs the listener that restores full opacity.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().setAttributes(lp1);
        });

        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_album:
                    // The album is limited to images, between 1 and maxSelectNum of them, four per
                    // row.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(maxSelectNum)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(188);
                    break;
                case R.id.tv_camera:
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(188);
                    break;
                case R.id.tv_cancel:
                    break;
                default:
                    break;
            }
            // Every choice, cancel included, ends by closing the popup, which also restores the
            // window's opacity.
            closePopupWindow();
        };

        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);
    }


    /**
     * Does nothing when there is no popup or it is already hidden; after dismissing, pop is
     * cleared so showPop builds a new one next time.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 188 are handled; cancelled picks change
        // nothing.
        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            if (requestCode == 188) {
                List<LocalMedia> pickedList = PictureSelector.obtainMultipleResult(data);
                // An empty pick leaves imgBase64 and the grid unchanged.
                if (pickedList.size() == 0) {
                    Log.e(TAG, "onActivityResult: 未选择图片 ");
                    return;
                }
                // Only the first picked item is converted, and its Base64 replaces any earlier
                // imgBase64.
                String compressPath = pickedList.get(0).getPath();
                if (!TextUtils.isEmpty(compressPath)) {
                    imgBase64 = Base64Utils.imageToBase64(compressPath);
                    Log.e(TAG, "onActivityResult: 图片base64：" + imgBase64);
                }
                // Picked items are appended to selectList, so the grid keeps earlier thumbnails
                // while imgBase64 holds only the newest image.
                selectList.addAll(pickedList);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Deletes the picture library's cache files when both storage permissions are held. Otherwise
     * it shows a toast and requests them with request code 1, and onRequestPermissionsResult then
     * handles the deletion.
     */
    private void clearCache() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(this);
        } else {
            Toast.makeText(this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one clearCache uses when it asks for storage permissions.
        switch (requestCode) {
            case 1:
                PictureFileUtils.deleteAllCacheDirFile(this);
                break;
        }
    }
}
