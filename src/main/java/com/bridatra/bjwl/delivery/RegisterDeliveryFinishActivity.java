/*
 * Shows the result of a delivery registration, read from the extras of the launching Intent, and
 * lets a long press on a QR image decode it and open its contents. onCreate sets the layout and
 * status bar, binds views, sets up the toolbar, and then fills the texts in initViews. readImage
 * reads the image's bitmap pixels and runs a QR reader on them. If nothing decodes it shows a
 * warning; otherwise it shows ScanActionDialog, whose action opens the decoded text as a URI.
 */
package com.bridatra.bjwl.delivery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

/**
 * @desc ： 注册结果
 */
public class RegisterDeliveryFinishActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and unusable before that call.
     */
    @BindView(R.id.image_scan)
    ImageView mImageScan;
    @BindView(R.id.text_content)
    TextView mTextContent;
    @BindView(R.id.text_msg)
    TextView mTextMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_delivery_finish);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        // Must follow setContentView so the ids resolve, and must precede initViews and the
        // long-click setup, which use the bound fields.
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText(getString(R.string.register_delivery_title));
        initViews();
        // Returning false reports the long press as not consumed.
        mImageScan.setOnLongClickListener(view -> {
            readImage();
            return false;
        });
    }

    private void initViews() {
        Intent intent = getIntent();
        // Missing extras come back null; setText(null) then shows empty text.
        String msg = intent.getStringExtra("msg");
        String audit = intent.getStringExtra("audit");
        String describe = intent.getStringExtra("describe");
        mTextContent.setText(describe);
        mTextMsg.setText(msg);
        // Only the exact string "FAIL" picks the failure colour and icon; any other value, null
        // included, keeps the default colour with the success icon.
        if (TextUtils.equals(audit, "FAIL")) {
            mTextMsg.setTextColor(ContextCompat.getColor(this, R.color.home_food_price_color));
            mTextMsg.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.ic_register_delivery_fail), null, null);
        } else {
            mTextMsg.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.ic_register_delivery_finish), null, null);
        }
    }

    private void readImage() {
        Bitmap bitmap = ((BitmapDrawable) mImageScan.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, in row-major order; the stride equals the width, so rows pack with no
        // gaps, e.g. a 300x300 image fills 90,000 entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        // HybridBinarizer turns luminance into black and white using local thresholds, which
        // tolerates uneven lighting in the image.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        Result result = null;
        // All three decode failures (no code found, bad checksum, bad format) end with result left
        // null and are handled by the warning below.
        try {
            //获取解析结果
            result = reader.decode(binaryBitmap);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        if (result == null) {
            showWarning("没有解析到二维码");
        }else {
            ScanActionDialog dialog = new ScanActionDialog(this);
            dialog.show();
            // result is reassigned above, so the lambda needs this final copy.
            final Result scanResult = result;
            dialog.setScanActionListener(() -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The decoded text is used as the URI unchanged, so a web link opens in whichever
                // app handles it.
                Uri uri = Uri.parse(scanResult.getText());
                intent.setData(uri);
                startActivity(intent);
            });
        }
    }
}
