/*
 * Renders QR codes into Android bitmaps with ZXing. The one-argument createImage encodes content
 * into a 320-pixel square with high error correction and UTF-8, copies the bit matrix into a
 * black-and-white pixel array and returns the bitmap, or null when encoding throws. The
 * three-argument createImage paints a fixed 549 by 765 green card. On it go a bold centered title,
 * then the subtitle wrapped into centered lines of 17 characters, then a 400-pixel QR code, and
 * the card is returned.
 */
package com.example.commonlibrary.util;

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

	private static final String CHARSET = "UTF-8";
	private static final int QRCODE_SIZE = 320; // 二维码尺寸

	/**
	 * Returns null instead of throwing when encoding fails, so callers must check the result
	 * before using it.
	 */
	public static Bitmap createImage(String content) {
		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 容错等级
		hints.put(EncodeHintType.CHARACTER_SET, CHARSET); // 字符编码
		hints.put(EncodeHintType.MARGIN, 2); // 边框留白，即白边
		Bitmap bitmap=null;
		try {
			BitMatrix bm = new MultiFormatWriter().encode(content,
					BarcodeFormat.QR_CODE, QRCODE_SIZE, QRCODE_SIZE, hints);
			int w = bm.getWidth();
			int h = bm.getHeight();
			// Row-major buffer: the module at column x, row y goes to index y * w + x, which is
			// the layout createBitmap reads with a stride of w.
			int[] pixels = new int[w * h];
			// 逐个读取数据
			for (int y = 0; y < w; y++) {
				for (int x = 0; x < h; x++) {
					if (bm.get(x, y))
						pixels[y * w + x] = Color.BLACK; // 设置为黑色
					else
						pixels[y * w + x] = Color.WHITE; // 或者透明 Color.TRANSPARENT
				}
			}
			// 将每一个像素点都设置好颜色，放入Bitmap中
			bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 	bitmap;
	}


	/**
	 * @param title 分行绘制的副标题文字
	 * @param codeTiltle 顶部标题
	 * @param codeUrl 二维码内容
	 * @return 绿色背景上带标题、副标题和二维码的图片
	 */
	public static Bitmap createImage(String title , String codeTiltle, String codeUrl) {
		// Fixed card size; the title, subtitle and QR offsets below are absolute pixel positions
		// inside it.
		int width = 549 ;
		int height = 765;
		Bitmap bm=Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888); //初始化一张与参数宽高的Bitmap
		Paint paint=new Paint();  //绘制绿色背景
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#01BE63"));
		Canvas canvas = new Canvas(bm);//初始化一个Canvas
		canvas.drawRect(0,0,width,height,paint);//绘制颜色背景
		Rect rect = new Rect();
		paint.setColor(Color.WHITE);//绘制标题
		paint.setFakeBoldText(true);//设置加粗
		paint.setTextSize(36);//设置字号
		paint.getTextBounds(codeTiltle,0,codeTiltle.length(),rect);
		// Centers the title horizontally by its measured bounds width; its baseline sits at 100
		// plus half the text height.
		canvas.drawText(codeTiltle,width/2-rect.width()/2,100+rect.height()/2,paint);

		paint.setColor(Color.WHITE);//绘制副标题
		paint.setTextSize(28);

		int maxTextLenght = 17;
		// Splits the subtitle into 17-character chunks. A 40-character title gives ceil(40 / 17) =
		// 3 lines of 17, 17 and 6 characters, and an empty title draws nothing.
		int tipTextCount = (int) Math.ceil( Double.valueOf(title.length()) / Double.valueOf(maxTextLenght)) ;
		// rect still holds the title bounds here, so the first subtitle line starts four title
		// heights plus 24 pixels down.
		int y = rect.height()*4+24 ;
		for (int i = 0; i < tipTextCount; i++) {
			String lineText;

			// The last chunk takes whatever remains, which can be shorter than 17 characters.
			if (i == tipTextCount-1) {
				lineText=title.substring(i*maxTextLenght,title.length());
			}else {
				lineText=title.substring(i*maxTextLenght,(i+1)*maxTextLenght);
			}
			paint.getTextBounds(lineText,0,lineText.length(),rect);
			// Each following line moves 33 pixels lower, 28 for the text size plus 5 of spacing,
			// and is centered by its own measured width.
			canvas.drawText(lineText,width/2-rect.width()/2,y+i*28+i*5+rect.height()/2, paint);
		}

		// 绘制二维码
		Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 容错等级
		hints.put(EncodeHintType.CHARACTER_SET, CHARSET); // 字符编码
		// Quiet zone of 5 modules, wider than the 2 used by the one-argument variant.
		hints.put(EncodeHintType.MARGIN, 5); // 边框留白，即白边
		Bitmap bitmap=null ;
		int qrWidth = 400 ;
		int qrHeight= 400 ;
		try {
			BitMatrix bm2x = new MultiFormatWriter().encode(codeUrl,
					BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);
			int w = bm2x.getWidth();
			int h = bm2x.getHeight();
				bitmap = Bitmap.createBitmap(w, h,Bitmap.Config.ARGB_8888);

				for(int i=0; i < w ; i++){
					for(int j=0; j < h; j++){
						bitmap.setPixel(i, j, bm2x.get(i, j) ? Color.BLACK: Color.WHITE);
					}
				}
		} catch (Exception e){
			e.printStackTrace();
		}
		paint.setColor(Color.BLACK);
		// The 400-pixel QR bitmap placed at 74, 212 ends at 474 by 612, inside the 549 by 765
		// card.
		canvas.drawBitmap(bitmap, 74, 212, paint);
		canvas.save();
		canvas.restore();


		return bm;
	}




}
