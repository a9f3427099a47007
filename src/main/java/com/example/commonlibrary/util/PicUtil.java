/*
 * Wraps Glide image loading for ImageViews, with fixed mixes of placeholder, error image, crop and
 * corner rounding. Most methods that take a Context first cast it to Activity and check whether it
 * is finishing or destroyed. They then build RequestOptions and hand the request to Glide, which
 * fills the view asynchronously. Rounding comes either from Glide's RoundedCorners, whose radius
 * is in pixels, or from RoundedCornersTransform. RoundedCornersTransform gets its radius through
 * DisplayUtil.dip2px and takes per-corner flags. Several methods catch and print any exception, so
 * setup errors are logged instead of reaching the caller.
 */
package com.example.commonlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.commonlibrary.R;
import com.example.commonlibrary.base.LibBaseApplication;

public class PicUtil {

    public static void loadCirclePic(Context context, String picUrl, ImageView imageView) {
        // Uses R.drawable.ic_focus_user as both the placeholder and the error image.
        loadCirclePic(context, picUrl, imageView, R.drawable.ic_focus_user);
    }

    public static void loadCirclePic(Context context, String picUrl, ImageView imageView, int errorHolder) {
        if (context == null) {
            return;
        }
        // The context must be an Activity; any other Context makes this cast throw, and this
        // method has no try block to catch it.
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // CircleCrop turns the bitmap into a circle cut from its center. The same drawable fills
        // the view while loading and again if the load fails.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(picUrl)
                .error(errorHolder)
                .placeholder(errorHolder)
                .apply(options);
        requestBuilder.into(imageView);
    }

    public static void loadHttpPicByGlide(Context context, String picUrl, ImageView imageView) {
        // The request center-crops to the view first and then rounds 16 px corners, so the
        // rounding lands on the visible corners. There is no null or Activity check, so any
        // Context that Glide accepts, including the application context, works here.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
        options.transform(new CenterCrop(), new RoundedCorners(16));
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(picUrl).apply(options);
        requestBuilder.into(imageView);
    }

    public static void loadStorePicByGlide(Context context, String picUrl, ImageView imageView) {
        if (context == null) {
            return;
        }
        try {
            // Inside the try, a non-Activity context makes this cast throw; the exception is
            // printed and nothing is loaded.
            Activity activity = (Activity) context;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
            options.transform(new CenterCrop(), new RoundedCorners(16));
            // A failed load falls back to a separate request for ic_default_foods, and the same
            // drawable serves as the placeholder.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(picUrl)
                    .error(Glide.with(context).load(R.drawable.ic_default_foods))
                    .placeholder(R.drawable.ic_default_foods)
                    .apply(options);
            requestBuilder.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadPicByGlide(Context context, String picUrl, ImageView imageView) {
        if (context == null) {
            return;
        }
        try {
            Activity activity = (Activity) context;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            // Rounds 16 px corners without CenterCrop. commonLoad then repeats the null and
            // Activity checks before starting the request.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_default_foods)
                    .placeholder(R.drawable.ic_default_foods)
                    .transform(new RoundedCorners(16));

            commonLoad(context, picUrl, imageView, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有圆角
     */
    public static void loadPicByGlideNoRoundingRadius(Context context, String pic, ImageView imageView) {
        if (context == null) {
            return;
        }
        try {
            Activity activity = (Activity) context;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            // Has no transform, so Glide picks its scaling from the ImageView's scale type, as
            // into(ImageView) does when no transformation is set.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_default_foods)
                    .placeholder(R.drawable.ic_default_foods);
            commonLoad(context, pic, imageView, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 公共的加载
     */
    private static void commonLoad(@Nullable Context appContext, String pic, ImageView imageView, RequestOptions options) {
        if (appContext == null) {
            return;
        }
        try {
            Activity activity = (Activity) appContext;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            // Null options fall back to a bare load with Glide's defaults.
            if (options != null) {
                Glide.with(appContext).load(pic).apply(options).into(imageView);
            } else {
                Glide.with(appContext).load(pic).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadGroupPicByGlide(Context context, String picUrl, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Same cast rule as loadCirclePic: a non-Activity context throws to the caller, since
        // there is no try block.
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Same recipe as loadStorePicByGlide, but with a 28 px radius.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(28));
        options.transform(new CenterCrop(), new RoundedCorners(28));
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(picUrl)
                .error(Glide.with(context).load(R.drawable.ic_default_foods))
                .placeholder(R.drawable.ic_default_foods)
                .apply(options);
        requestBuilder.into(imageView);
    }

    /**
     * 加载指定圆角Pic
     */
    public static void loadCornersPicByGlide(Context context, String picUrl, ImageView imageView, int corners) {
        if (context == null) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Here corners is a pixel radius passed straight to RoundedCorners, unlike the
        // String-first overloads below, which send it through dip2px.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(corners));
        options.transform(new CenterCrop(), new RoundedCorners(corners));
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(picUrl)
                .error(Glide.with(context).load(R.drawable.ic_default_foods))
                .placeholder(R.drawable.ic_default_foods)
                .apply(options);
        requestBuilder.into(imageView);
    }


    public static void loadCornersPicByGlide(String picUrl, ImageView imageView, int corners) {
        // Uses ic_default_foods for the placeholder, the error image and the thumbnail.
        loadCornersPicByGlide(picUrl, imageView, corners, R.drawable.ic_default_foods);
    }
    public static void loadCornersPicByGlide(String picUrl, ImageView imageView, int corners, int errorDefault) {
        //设置圆角大小
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(LibBaseApplication.getApplication(), DisplayUtil.dip2px(LibBaseApplication.getApplication(), corners));
        roundedCornersTransform.setNeedCorner(true, true, true, true);
        //RequestOptions diskCacheStrategy(DiskCacheStrategy.NONE) 这个方法就是禁用缓存的.
        RequestOptions requestOptions = new RequestOptions()
                .error(errorDefault)
                .placeholder(errorDefault)
                .transform(roundedCornersTransform)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(LibBaseApplication.getApplication())
                .load(picUrl)
                .apply(requestOptions)
                .thumbnail(loadConnerTransform(LibBaseApplication.getApplication(), roundedCornersTransform, errorDefault))
                .into(imageView);
    }

    /**
     * 加载圆角食品图片
     */
    public static void loadFoodPicByGlide(Context context, String picUrl, ImageView imageView) {
        if (context == null) {
            return;
        }
        try {
            Activity activity = (Activity) context;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            // Same options and fallbacks as loadStorePicByGlide.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
            options.transform(new CenterCrop(), new RoundedCorners(16));
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(picUrl)
                    .error(Glide.with(context).load(R.drawable.ic_default_foods))
                    .placeholder(R.drawable.ic_default_foods)
                    .apply(options);
            requestBuilder.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadPicBottomConner(@Nullable Context appContext, String pic, ImageView imageView, float corners) {
        if (appContext == null) {
            return;
        }
        try {
            Activity activity = (Activity) appContext;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(appContext, DisplayUtil.dip2px(appContext, corners));
            // The flags choose which corners are rounded: this call sets only the last two, while
            // loadPicTopConner sets only the first two.
            roundedCornersTransform.setNeedCorner(false, false, true, true);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_default_foods)
                    .transform(roundedCornersTransform);
            // asBitmap decodes a single still bitmap, so an animated source shows only its first
            // frame. No error image is set here, unlike most loaders in this class.
            Glide.with(appContext)
                    .asBitmap()
                    .load(pic)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadPicTopConner(@Nullable Context appContext, String pic, ImageView imageView, float corners) {
        if (appContext == null) {
            return;
        }
        try {
            Activity activity = (Activity) appContext;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(appContext, DisplayUtil.dip2px(appContext, corners));
            roundedCornersTransform.setNeedCorner(true, true, false, false);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_default_foods)
                    .transform(roundedCornersTransform);
            // Unlike the other corner loaders, this one loads a Drawable and adds a thumbnail of
            // ic_default_foods, rounded by the same transform.
            Glide.with(appContext)
                    .load(pic)
                    .apply(requestOptions)
                    .thumbnail(loadConnerTransform(appContext, roundedCornersTransform))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理默认占位图
     */
    private static RequestBuilder<Drawable> loadConnerTransform(@Nullable Context appContext, RoundedCornersTransform roundedCornersTransform) {
        return Glide.with(appContext).load(R.drawable.ic_default_foods).apply(new RequestOptions().centerCrop()
                .transform(roundedCornersTransform));
    }

    /**
     * 处理默认占位图
     */
    private static RequestBuilder<Drawable> loadConnerTransform(@Nullable Context appContext, RoundedCornersTransform roundedCornersTransform, int errorDefault) {
        // Same as the overload above, but loads the given drawable resource instead of
        // ic_default_foods.
        return Glide.with(appContext).load(errorDefault).apply(new RequestOptions().centerCrop()
                .transform(roundedCornersTransform));
    }

    public static void loadPicLeftConner(@Nullable Context appContext, String pic, ImageView imageView, float corners) {
        if (appContext == null) {
            return;
        }
        try {
            Activity activity = (Activity) appContext;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(appContext, DisplayUtil.dip2px(appContext, corners));
            // Sets the first and third flags, matching neither the top nor the bottom pattern
            // above.
            roundedCornersTransform.setNeedCorner(true, false, true, false);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_default_foods)
                    .transform(roundedCornersTransform);
            Glide.with(appContext)
                    .asBitmap()
                    .load(pic)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadPicConner(@Nullable Context appContext, String pic, ImageView imageView, float corners) {
        if (appContext == null) {
            return;
        }
        try {
            Activity activity = (Activity) appContext;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(appContext, DisplayUtil.dip2px(appContext, corners));
            // All four flags are on, so every corner is rounded.
            roundedCornersTransform.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_default_foods)
                    .transform(roundedCornersTransform);
            Glide.with(appContext)
                    .asBitmap()
                    .load(pic)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadConnerColorTrans(@Nullable Context appContext, String pic, ImageView imageView, float corners) {
        if (appContext == null) {
            return;
        }
        try {
            Activity activity = (Activity) appContext;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            // Transforms run in the order given: corners are rounded first, then the color filter
            // from R.color.favor_color_66555756 is laid over the rounded image.
            ColorFilterTransformation colorFilterTransformation = new ColorFilterTransformation(CommonUtil.getColor(R.color.favor_color_66555756));
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(appContext, DisplayUtil.dip2px(appContext, corners));
            roundedCornersTransform.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_default_foods)
                    .transform(roundedCornersTransform, colorFilterTransformation);
            Glide.with(appContext)
                    .asBitmap()
                    .load(pic)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 普通加载
     */
    public static void loadPic(@Nullable Context appContext, String pic, ImageView imageView) {
        if (appContext == null) {
            return;
        }
        try {
            Activity activity = (Activity) appContext;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            // The same default drawable serves as placeholder and error image. There is no
            // transform, so scaling follows the ImageView.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_default_foods)
                    .error(R.drawable.ic_default_foods);
            Glide.with(appContext)
                    .asBitmap()
                    .load(pic)
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按原始尺寸加载图片
     */
    public static void loadPicWithOverride(@Nullable Context appContext, String pic, ImageView imageView) {
        if (appContext == null) {
            return;
        }
        try {
            Activity activity = (Activity) appContext;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_default_foods)
                    .error(R.drawable.ic_default_foods);
            Glide.with(appContext)
                    .asBitmap()
                    .load(pic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadDefaultByGlide(Context context, String picUrl, ImageView imageView) {
        if (context == null) {
            return;
        }
        try {
            Activity activity = (Activity) context;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            // A 1 px radius barely rounds the corners; otherwise this is the same recipe as
            // loadStorePicByGlide.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(1));
            options.transform(new CenterCrop(), new RoundedCorners(1));
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(picUrl)
                    .error(Glide.with(context).load(R.drawable.ic_default_foods))
                    .placeholder(R.drawable.ic_default_foods)
                    .apply(options);
            requestBuilder.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadBannerPic(Context context, String picUrl, ImageView imageView) {
        // No options, checks or try block: Glide's defaults apply, and errors from Glide.with
        // reach the caller.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(picUrl);
        requestBuilder.into(imageView);
    }

    public static void loadHttpPicNoCorner(Context context, String picUrl, ImageView imageView) {
        // Same as loadBannerPic.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(picUrl);
        requestBuilder.into(imageView);
    }

    /**
     * 加载gif
     */
    public static void loadGif(Context context, Drawable gifId, ImageView view) {
        // The model is a Drawable object rather than a resource id or URL, so the caller must have
        // built it already.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(gifId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.into(view);
    }


}
