/*
 * Bottom-sheet dialog offering camera, album or cancel. The constructor inflates camera_pop_menu
 * and registers the dialog itself as click listener on its three buttons. Camera and album report
 * TAKE_CAMERA (0) or SELECT_PHOTO (1) to the listener given through setCameraOptListener, then
 * dismiss. Cancel only dismisses.
 */
package com.bridatra.bjwl.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseBottomSheetDialog;

/**
 * 类描述：拍照/相册选择弹窗
 */
public class PhotoWindow extends BaseBottomSheetDialog implements View.OnClickListener {

    public static final int TAKE_CAMERA = 0;
    public static final int SELECT_PHOTO = 1;

    private View mContentView;
    private Context mContext;
    private CameraOptListener mCameraOptListener;

    public PhotoWindow(Context context) {
        super(context);
        this.mContext = context;
        // The view is inflated with a null parent and kept in mContentView, so that initViews can
        // find the three buttons inside it.
        this.mContentView = LayoutInflater.from(context).inflate(R.layout.camera_pop_menu, null);
        setContentView(mContentView);
        initViews();
    }

    private void initViews() {
        Button button_camera = (Button) mContentView.findViewById(R.id.btn_camera_pop_camera);
        Button button_album = (Button) mContentView.findViewById(R.id.btn_camera_pop_album);
        Button button_cancel = (Button) mContentView.findViewById(R.id.btn_camera_pop_cancel);
        button_camera.setOnClickListener(this);
        button_album.setOnClickListener(this);
        button_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera_pop_camera:
                // dismiss sits inside the null check, so if setCameraOptListener was never called,
                // the camera and album buttons leave the sheet open and do nothing.
                if (mCameraOptListener != null) {
                    mCameraOptListener.onCameraOpt(TAKE_CAMERA);
                    dismiss();
                }
                break;
            case R.id.btn_camera_pop_album:
                if (mCameraOptListener != null) {
                    mCameraOptListener.onCameraOpt(SELECT_PHOTO);
                    dismiss();
                }
                break;
            case R.id.btn_camera_pop_cancel:
                // Cancel closes the sheet without reaching the listener.
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setCameraOptListener(CameraOptListener cameraOptListener) {
        this.mCameraOptListener = cameraOptListener;
    }

    /**
     * Receives TAKE_CAMERA or SELECT_PHOTO; the value tells the caller which source was chosen.
     */
    public interface CameraOptListener {
        void onCameraOpt(int value);
    }
}
