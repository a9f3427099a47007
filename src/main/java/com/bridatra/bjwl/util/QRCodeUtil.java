/*
 * Builds QR code bitmaps with ZXing: one method returns a bare black-and-white code, the other
 * composes a 549×765 poster with a green background, a bold title, a wrapped store name and a
 * 400-pixel code. Both encode with error correction level H and UTF-8 and copy the BitMatrix into
 * a Bitmap pixel by pixel, black for set modules and white otherwise. Encoding exceptions are
 * printed and swallowed in both.
 */
package com.bridatra.bjwl.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRCodeUtil {
    /**
     * Requested width and height in pixels for the single code; the actual size is read back from
     * the matrix.
     */
    private static final int    QRCODE_SIZE = 314;//二维码尺寸
    private static final String CHARSET     = "UTF-8";

    /**
     * Returns null when encoding throws, since qrCodeBitmap keeps its initial null.
     */
    public static Bitmap createImage(final String qrCodeUrl) {
        Bitmap                  qrCodeBitmap = null;
        Hashtable<EncodeHintType, Object> hashtable = new Hashtable<>();
        hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hashtable.put(EncodeHintType.CHARACTER_SET, CHARSET);
        // MARGIN is the quiet zone width in modules: 2 here against 5 in the poster.
        hashtable.put(EncodeHintType.MARGIN, 2);
        // 图像数据转换，使用了矩阵转换
        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(qrCodeUrl, BarcodeFormat.QR_CODE, QRCODE_SIZE, QRCODE_SIZE, hashtable);

            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            // Pixels are stored row by row at index y * w + x, so with w = 314 the pixel at x 10
            // of row 2 lands at 638.
            int[] pixels = new int[w * h];
            for (int y = 0; y < w; y++) {
                for (int x = 0; x < h; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * w + x] = Color.BLACK;
                    } else
                        pixels[y * w + x] = Color.WHITE;
                }
            }
            qrCodeBitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return qrCodeBitmap;
    }


    /**
     * displayName and storeName must be non-null, since their lengths are read without a check.
     * The result always has the fixed 549×765 size, and if encoding fails the poster is still
     * returned without a code.
     */
    public static Bitmap createImage(String storeName, String displayName, String qrCodeUrl) {
        //主要是 背景+标题+店名+二维码
        int width = 549;
        int height = 765;
        //第一步 先将 背景+标题+店名+二维码 绘制成一图
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#01BE63"));
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, width, height, paint);
        //开始提前以下文字的宽高，需要定义一个空的Rect 来获取文字高度用于排版
        Rect rect = new Rect();
        paint.setColor(Color.WHITE);
        paint.setFakeBoldText(true);
        paint.setTextSize(36);
        paint.getTextBounds(displayName, 0, displayName.length(), rect);
        // Half the text bounds height is added to the baseline so the title sits roughly centered
        // on y = 100.
        int dy = rect.height() / 2;
        //绘制标题
        canvas.drawText(displayName, width / 2 - rect.width() / 2, 100 + dy, paint);
        //绘制店名，多行绘制
        paint.setColor(Color.WHITE);
        paint.setTextSize(28);
        int lineStringSize = 17;//一行显示多少
        // Dividing the length by 17 and rounding up gives the line count: a 40-character name
        // yields 3 lines covering characters 0–16, 17–33 and 34–39, and an empty name yields 0
        // lines, so nothing is drawn.
        int line = (int) Math.ceil(Double.valueOf(storeName.length()) / Double.valueOf(lineStringSize));
        // rect still holds the title bounds here, so the block starts at four times the title
        // height plus 24; a 26-pixel-tall title puts it at 128.
        int storeNameStart = rect.height() * 4 + 24;
        for (int i = 0; i < line; i++) {
            String text;
            if (i == line - 1) {
                text = storeName.substring(i * lineStringSize, storeName.length());
            } else {
                text = storeName.substring(i * lineStringSize, (i + 1) * lineStringSize);
            }
            paint.getTextBounds(text, 0, text.length(), rect);
            // Each line is centered horizontally and placed 33 pixels below the previous one (text
            // size 28 plus 5 spacing).
            canvas.drawText(text, width / 2 - rect.width() / 2, storeNameStart + i * 28 + i * 5 + rect.height() / 2, paint);
        }

        //根据内容生成二维码
        Hashtable<EncodeHintType, Object> hashtable = new Hashtable<>();
        hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hashtable.put(EncodeHintType.CHARACTER_SET, CHARSET);
        hashtable.put(EncodeHintType.MARGIN, 5);
        Bitmap qrBitmap = null;
        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(qrCodeUrl, BarcodeFormat.QR_CODE, 400, 400, hashtable);
            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            qrBitmap=Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888);
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    if (bitMatrix.get(x,y)) {
                        qrBitmap.setPixel(x,y, Color.BLACK);
                    } else
                        qrBitmap.setPixel(x,y, Color.WHITE);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        paint.setColor(Color.BLACK);
        //绘制二维码主体
        if (qrBitmap != null) {
            // At (74, 212) the 400-pixel code ends at x 474 and y 612, inside the canvas; 74 is
            // (549 − 400) / 2 rounded down, which centers it horizontally.
            canvas.drawBitmap(qrBitmap, 74, 212, paint);
        }
        canvas.save();
        canvas.restore();
        return bitmap;
    }
}
