// Stand-in for zxing's CaptureActivity (a local module, not served). No camera here: it decodes a QR code with the served zxing
// core from an image (the intent's data, or one picked with the album button), or takes the text of the extra "qr_scan_text";
// the text goes back to the caller as the extra "qr_scan_result".
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import com.bridatra.bjwl.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.io.InputStream;

public class CaptureActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxing_capture);
        findViewById(R.id.zxing_capture_album).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        String text = getIntent().getStringExtra("qr_scan_text");
        if (text != null) {
            deliver(text);
        } else if (getIntent().getData() != null) {
            decode(getIntent().getData());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) decode(data.getData());
    }

    private void decode(Uri image) {
        try (InputStream in = getContentResolver().openInputStream(image)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            deliver(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText());
        } catch (Exception e) {
            ((TextView) findViewById(R.id.zxing_capture_hint)).setText("未识别到二维码");
        }
    }

    private void deliver(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("qr_scan_result", text);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
