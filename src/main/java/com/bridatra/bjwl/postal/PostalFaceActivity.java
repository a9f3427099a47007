/*
 * Lets the user take a photo with the system camera and shows it in place of the capture button.
 * Tapping either image calls getPicFromCamera. That method names a timestamped file in external
 * storage, builds an output Uri for it, stores the Uri in mFileUri and starts the capture intent.
 * onActivityResult then resolves that Uri to a file path and loads it into mImageFace, so result
 * handling depends on mFileUri having been set before the camera started.
 */
package com.bridatra.bjwl.postal;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.util.PhotoFromPhotoAlbum;
import com.bridatra.bjwl.util.PicUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PostalFaceActivity extends BaseActivity {
    @BindView(R.id.image_face)
    ImageView mImageFace;
    @BindView(R.id.image_take_camera)
    ImageView mImageTakeCamera;

    /**
     * Set by getPicFromCamera just before the camera launches and read back in onActivityResult;
     * it stays null if the permission check returns first.
     */
    private Uri mFileUri;
    private final static int CAMERA_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postal_face);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is shown only for the matching request code, a successful capture, and a Uri
        // that was set.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK && mFileUri != null) {
            mImageFace.setVisibility(View.VISIBLE);
            mImageTakeCamera.setVisibility(View.GONE);
            String path = PhotoFromPhotoAlbum.getRealPathFromUri(PostalFaceActivity.this, mFileUri);//获取图片的真实路径
            PicUtil.loadHttpPicNoCorner(this, path, mImageFace);
        }
    }

    @OnClick({R.id.image_face, R.id.image_take_camera})
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.image_face:
            case R.id.image_take_camera:
                getPicFromCamera();
                break;
        }
    }

    /**
     * 从相机获取图片
     */
    private void getPicFromCamera() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // File names have one-second resolution, so two captures within the same second target the
        // same file name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String date = simpleDateFormat.format(new Date());
        String picName = date + ".jpg";
        File out = new File(Environment.getExternalStorageDirectory(), picName);

        if (currentapiVersion < Build.VERSION_CODES.N) {
            mFileUri = Uri.fromFile(out);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mFileUri);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, out.getAbsolutePath());
            // Without the write permission, the method warns and returns before starting the
            // camera, leaving any earlier mFileUri unchanged.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showWarning(getString(R.string.open_permission));
                return;
            }
            mFileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mFileUri);
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }
}
