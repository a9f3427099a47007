// Stand-in for lcw ImagePicker's ImageLoader (com.lcw.library:imagepicker, not served): the image loading interface it calls back.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;
import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
