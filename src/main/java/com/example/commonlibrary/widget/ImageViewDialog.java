/*
 * A dialog that inflates its own layout in the constructor. initDialog then sets the picture, the
 * caption and the cancel behaviour, and can be called again before each show.
 */
package com.example.commonlibrary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonlibrary.R;
import com.example.commonlibrary.base.BaseDialog;

/** Shows one picture (e.g. a QR code) with an optional caption; a tap on it closes the dialog. */
public class ImageViewDialog extends BaseDialog {
    private final ImageView mImageView;
    private final TextView mTextContent;

    public ImageViewDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.layout_image_view_dialog);
        mImageView = findViewById(R.id.image_content);
        mTextContent = findViewById(R.id.text_content);
        mImageView.setOnClickListener(v -> dismiss());
    }

    public void initDialog(boolean isCanceled, Bitmap bitmap) {
        initDialog(isCanceled, bitmap, null);
    }

    public void initDialog(boolean isCanceled, Bitmap bitmap, String content) {
        // One flag governs both the back key and touches outside the dialog.
        setCancelable(isCanceled);
        setCanceledOnTouchOutside(isCanceled);
        mImageView.setImageBitmap(bitmap);
        // Only null hides the caption; an empty string leaves it visible but blank.
        mTextContent.setVisibility(content == null ? View.GONE : View.VISIBLE);
        mTextContent.setText(content);
    }
}
