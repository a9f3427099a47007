/*
 * Lets the user photograph or pick from the gallery the front and back of an identity card, shows
 * each image in its slot, and sends it to the OCR SDK to fill one shared IDCardInfo that the next
 * screen receives. A tap on a card image records the side in mImageType and opens a PhotoWindow,
 * whose choice returns through onCameraOpt to start the camera or gallery for a result.
 * onActivityResult then uses mImageType, and for the camera mFileUri, to pick the image view and
 * the "front" or "back" side given to OCRAction. Recognition is asynchronous, so fields filled
 * after the step button is pressed are not in the extra already sent.
 */
package com.bridatra.bjwl.postal;

import android.graphics.Color;
import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.LogUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.postal.bean.IDCardInfo;
import com.bridatra.bjwl.setting.PhotoWindow;
import com.bridatra.bjwl.util.PhotoFromPhotoAlbum;
import com.bridatra.bjwl.util.PicUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 邮政营业-实名登记-身份证识别
 */
public class PostalOCRActivity extends BaseActivity implements PhotoWindow.CameraOptListener{

    @BindView(R.id.image_id_card_face)
    ImageView mImageCardFace;
    @BindView(R.id.image_id_card_back)
    ImageView mImageCardBack;

    /**
     * Shared result, created in onCreate with only the card type set; a "front" recognition writes
     * name, gender, number and address, a "back" one writes the dates and issuing authority, so
     * both sides are needed to fill it.
     */
    private IDCardInfo mIDCardInfo;

    /**
     * Where the camera is told to save its picture; set in getPicFromCamera before launch and read
     * in onActivityResult, because the camera result intent is not used for the path.
     */
    private Uri mFileUri;
    /**
     * 0 for the front side, 1 for the back; set on each tap before the PhotoWindow opens, so a
     * returning picture goes to the slot tapped last.
     */
    private int mImageType;

    /**
     * Request codes that let onActivityResult tell a gallery pick from a camera shot.
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postal_o_c_r);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        // Card type is fixed here because recognition never sets it.
        mIDCardInfo = new IDCardInfo();
        mIDCardInfo.setCardType("身份证");
    }

    /**
     * The step button hands the current IDCardInfo to the detail screen; each card image sets the
     * side and opens a chooser that answers through onCameraOpt; the close icon ends the screen.
     */
    @OnClick({R.id.text_action_step, R.id.image_id_card_face,
            R.id.image_id_card_back, R.id.image_close})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.text_action_step:
                Intent intent = new Intent(PostalOCRActivity.this, PostalOCRInfoActivity.class);
                intent.putExtra("IDCardInfo", mIDCardInfo);
                startActivity(intent);
                break;
            case R.id.image_id_card_face://证面
                mImageType = 0;
                PhotoWindow cardFacePW = new PhotoWindow(this);
                cardFacePW.setCameraOptListener(this);
                cardFacePW.show();
                break;
            case R.id.image_id_card_back://证背
                mImageType = 1;
                PhotoWindow cardBackPW = new PhotoWindow(this);
                cardBackPW.setCameraOptListener(this);
                cardBackPW.show();
                break;
            case R.id.image_close:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches turn a URI into a file path, show it in that side's image view and start
        // recognition for that side; an mImageType other than 0 or 1 does nothing.
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                // The gallery returns the picked image's URI in data; a cancelled pick or missing
                // data is ignored.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String filePath = PhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
                    switch (mImageType){
                        case 0: // 证面
                            PicUtil.loadHttpPicNoCorner(this, filePath, mImageCardFace);
                            OCRAction("front", filePath);
                            break;
                        case 1: // 证背
                            PicUtil.loadHttpPicNoCorner(this, filePath, mImageCardBack);
                            OCRAction("back", filePath);
                            break;
                    }

                }
                break;
            case CAMERA_REQUEST_CODE:
                // The camera result's data is not read; the picture sits at the mFileUri chosen
                // before launch.
                if (resultCode == Activity.RESULT_OK && mFileUri != null) {
                    String filePath = PhotoFromPhotoAlbum.getRealPathFromUri(this, mFileUri);
                    switch (mImageType){
                        case 0: // 证面
                            PicUtil.loadHttpPicNoCorner(this, filePath, mImageCardFace);
                            OCRAction("front", filePath);
                            break;
                        case 1: // 证背
                            PicUtil.loadHttpPicNoCorner(this, filePath, mImageCardBack);
                            OCRAction("back", filePath);
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }


    // 识别身份证
    private void OCRAction(final String idCardSide, String filePath){
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);//front or back
        // Asks the recognizer to detect the image's orientation.
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // The side chosen at call time decides which fields are copied, so each call
                // leaves the other side's fields as they were.
                if(TextUtils.equals(idCardSide, "front")){
                    mIDCardInfo.setName(result.getName().toString());
                    mIDCardInfo.setGender(result.getGender().toString());
                    mIDCardInfo.setIdNumber(result.getIdNumber().toString());
                    mIDCardInfo.setAddress(result.getAddress().toString());
                }else if(TextUtils.equals(idCardSide, "back")){
                    mIDCardInfo.setExpiryDate(result.getExpiryDate().toString());
                    mIDCardInfo.setSignDate(result.getSignDate().toString());
                    mIDCardInfo.setIssueAuthority(result.getIssueAuthority().toString());
                }
                LogUtil.d("PostalOCRActivity", "---onResult----" + result.toString());
            }
            @Override
            public void onError(OCRError error) {
                LogUtil.d("PostalOCRActivity", "---onError----" + error.getMessage());
            }

        });
    }


    @Override
    public void onCameraOpt(int optResult) {
        if(optResult == PhotoWindow.TAKE_CAMERA){//拍照
            getPicFromCamera();
        }else if(optResult == PhotoWindow.SELECT_PHOTO){//从相册获取
            getPicFromAlbm();
        }
    }

    /**
     * 拍照获取
     */
    private void getPicFromCamera() {
        // From API 24 on, a missing camera permission is requested and the method returns without
        // capturing; the user has to choose the camera again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                return;
            }
        }

        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name has one-second precision, so two shots in the same second get the same file
        // name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String fileName = simpleDateFormat.format(new Date());
        //用于保存调用相机拍照后所生成的文件
        File file = new File(Environment.getExternalStorageDirectory(), fileName + ".jpg");
        // Below API 24 a file URI is handed straight to the camera; from 24 on, file URIs exposed
        // to other apps throw FileUriExposedException, so a MediaStore entry with the file path is
        // inserted and its content URI used instead.
        if (currentapiVersion < Build.VERSION_CODES.N) {
            // 从文件中创建uri
            Uri uri = Uri.fromFile(file);
            mFileUri = uri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            //兼容android7.0 使用共享文件的形式
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            //检查是否有存储权限，以免崩溃
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showWarning(getString(R.string.open_permission));
                return;
            }
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            mFileUri = uri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * 从相册获取
     */
    private void getPicFromAlbm() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }
}
