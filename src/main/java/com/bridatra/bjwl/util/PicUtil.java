/*
 * Loads images into ImageViews with Glide, each public method pairing a source with its own mix of
 * placeholder, error image and transformation (circle crop, center crop plus rounded corners of 1,
 * 16 or 28 pixels, or none). Most methods first return on a null context and then check the
 * activity's lifecycle, because Glide.with refuses to start a load for a destroyed activity. Those
 * checks cast the context to Activity, so callers must pass an Activity. loadPicByGlide and
 * loadPicByGlideNoRoundingRadius build options and hand them to commonLoad, which repeats the same
 * checks before loading.
 */
package com.bridatra.bjwl.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.commonlibrary.util.DisplayUtil;
import com.bridatra.bjwl.R;

/**
 * 使用 Glide 加载图片，加载前检查 Activity 是否已结束
 */
public class PicUtil {
    /**
     * 加载圆形图片
     */
    public static void loadCirclePic(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // The cast throws ClassCastException for a context that is not an Activity, such as the
        // application context, and this method has no catch, so the exception reaches the caller.
        Activity activity = (Activity) context;
        // The load is skipped when the activity is finishing or destroyed. An activity
        // that is finishing but not yet destroyed starts no load.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // CircleCrop is applied through bitmapTransform, so the loaded bitmap is cut to a circle;
        // no placeholder or error image is set here.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);

    }

    /**
     * 加载学校图片
     */
    public static void loadSchoolPic(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() && activity.isDestroyed()) {
            return;
        }
        // The school drawable serves both as the placeholder while loading and as the error image
        // when the url fails to load.
        Glide.with(context).load(url).error(R.drawable.ic_default_school).placeholder(R.drawable.ic_default_school).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);

    }

    /**
     * 加载图片
     */
    public static void loadHttpPicByGlide(Context context, String url, ImageView imageView) {
        // Unlike most methods here, there is no null or lifecycle check, so the context goes
        // straight to Glide.with.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
        // options.transform replaces the transformation set by bitmapTransform, so the image is
        // first center-cropped to fill the view and then given 16-pixel corners. The return value
        // is ignored because the call changes options in place.
        options.transform(new CenterCrop(), new RoundedCorners(16));
        Glide.with(context).load(url).apply(options).into(imageView);

    }

    public static void loadStorePicByGlide(Context context, String url, ImageView imageView) {
        try {
            if (context == null) {
                return;
            }
            // The cast sits inside the try, so a non-Activity context is caught and printed and
            // nothing is loaded.
            Activity activity = (Activity) context;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
            options.transform(new CenterCrop(), new RoundedCorners(16));
            // The error image is a separate Glide request for the default drawable, started only
            // when the url load fails; the same drawable is shown as the placeholder meanwhile.
            Glide.with(context).load(url).error(Glide.with(context).load(R.drawable.ic_default_foods)).placeholder(R.drawable.ic_default_foods).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadPicByGlide(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }

        try {
            Activity activity = (Activity) context;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            // Only RoundedCorners(16) is set, without the CenterCrop used by the store and food
            // loaders.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_default_foods)
                    .placeholder(R.drawable.ic_default_foods).transform(new RoundedCorners(16));
            // commonLoad repeats the null and lifecycle checks and then loads with these options.
            commonLoad(context, url, imageView, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void loadPicByGlideNoRoundingRadius(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }

        try {
            Activity activity = (Activity) context;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            // Same placeholder and error image as loadPicByGlide, but with no transformation.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_default_foods)
                    .placeholder(R.drawable.ic_default_foods);
            commonLoad(context, url, imageView, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads url with the given options, or as a bare request when options is null; failures from
     * the cast or the Glide call are caught and printed.
     */
    private static void commonLoad(Context context, String url, ImageView imageView, RequestOptions options) {
        if (context == null) {
            return;
        }
        try {
            Activity activity = (Activity) context;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            if (null != options) {
                Glide.with(context).load(url).apply(options).into(imageView);
            } else {
                Glide.with(context).load(url).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadGroupPicByGlide(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // There is no try here, so a non-Activity context throws out of this method.
        Activity activity = (Activity) context;
        if (activity.isFinishing() && activity.isDestroyed()) {
            return;
        }
        // A 28-pixel radius, the largest in this class, with the same pattern as
        // loadHttpPicByGlide where the second transform call leaves CenterCrop then rounding.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(28));
        options.transform(new CenterCrop(), new RoundedCorners(28));
        Glide.with(context).load(url).error(Glide.with(context).load(R.drawable.ic_default_foods)).placeholder(R.drawable.ic_default_foods).apply(options).into(imageView);
    }

    public static void loadFoodPicByGlide(Context context, String url, ImageView imageView) {
        try {
            if (context == null) {
                return;
            }
            Activity activity = (Activity) context;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
            options.transform(new CenterCrop(), new RoundedCorners(16));
            Glide.with(context).load(url).error(Glide.with(context).load(R.drawable.ic_default_foods)).placeholder(R.drawable.ic_default_foods).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadPicBottomConner(Context context, String url, ImageView imageView, float dp) {
        if (context == null) {
            return;
        }
        try {
            Activity activity = (Activity) context;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            // dp is converted to pixels with DisplayUtil.dip2px before reaching
            // RoundedCornersTransform, so callers pass density-independent units, whereas the
            // RoundedCorners radii elsewhere in this class are raw pixels.
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, DisplayUtil.dip2px(context, dp));
            roundedCornersTransform.setNeedCorner(false, false, true, true);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_default_foods).transform(roundedCornersTransform);
            // asBitmap makes the request decode to a Bitmap for the custom transform; only a
            // placeholder is set, with no error image.
            Glide.with(context).asBitmap().load(url).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadDefaultByGlide(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        try {
            Activity activity = (Activity) context;
            if (activity.isFinishing() && activity.isDestroyed()) {
                return;
            }
            // A 1-pixel radius, so the image is center-cropped with barely rounded corners.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(1));
            options.transform(new CenterCrop(), new RoundedCorners(1));
            Glide.with(context).load(url).error(Glide.with(context).load(R.drawable.ic_default_foods)).placeholder(R.drawable.ic_default_foods).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The banner and no-corner loads are plain Glide requests with no checks, placeholder or
     * transformation.
     */
    public static void loadBannerPic(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadHttpPicNoCorner(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads an already-built Drawable rather than a url; DiskCacheStrategy.ALL asks Glide to cache
     * both the source and the transformed result.
     */
    public static void loadGif(Context context, Drawable drawable, ImageView imageView) {
        Glide.with(context)
                .load(drawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存本地磁盘
                .into(imageView);
    }
}
