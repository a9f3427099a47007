// Stand-in for com.ethanhua:skeleton (not served): bind(view).load(layout).show() puts the placeholder layout where the view was.
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {
    public static ViewSkeletonScreen.Builder bind(View view) { return new ViewSkeletonScreen.Builder(view); }
}
