/*
 * Adapts Glide to the image picker's ImageLoader: grid images and previews load into an ImageView,
 * and the memory cache can be emptied.
 */
package com.bridatra.bjwl.order.view;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bridatra.bjwl.MyApplication;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class GlideLoader  implements ImageLoader{
    private RequestOptions mOptions;
    public GlideLoader(){
        // RGB_565 stores 2 bytes per pixel instead of 4, so a 200×200 thumbnail takes about 80 KB
        // rather than 160 KB, at the cost of transparency.
        mOptions = new RequestOptions().centerCrop().dontAnimate().format(DecodeFormat.PREFER_RGB_565);
    }
    @Override
    public void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).apply(mOptions).into(view);
    }

    @Override
    public void loadPreImage(ImageView view, String url) {
        // Previews skip mOptions, so they keep Glide's default decoding and animation.
        Glide.with(view.getContext()).load(url).into(view);
    }

    @Override
    public void clearMemoryCache() {
        // Uses the application context, so clearing does not depend on any view; Glide requires
        // clearMemory to run on the main thread.
        Glide.get(MyApplication.getApplication()).clearMemory();
    }
}
