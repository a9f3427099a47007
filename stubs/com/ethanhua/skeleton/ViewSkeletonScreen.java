// Stand-in for com.ethanhua:skeleton's ViewSkeletonScreen (not served): swaps the view for the placeholder layout until hide().
package com.ethanhua.skeleton;

import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen {
    private final View view;
    private final View skeleton;

    private ViewSkeletonScreen(View view, int layoutRes) {
        this.view = view;
        skeleton = View.inflate(view.getContext(), layoutRes, null);
    }

    private static void swap(View out, View in) {
        ViewGroup parent = (ViewGroup) out.getParent();
        if (parent == null) return;
        int index = parent.indexOfChild(out);
        parent.removeView(out);
        parent.addView(in, index, out.getLayoutParams());
    }

    public void hide() { swap(skeleton, view); }

    public static class Builder {
        private final View view;
        private int layoutRes;

        Builder(View view) { this.view = view; }

        public Builder load(int layoutRes) { this.layoutRes = layoutRes; return this; }

        /**
         * Shows the placeholder layout plain, while the library's builder animates a shimmer over
         * it unless shimmer(false) is set.
         */
        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(view, layoutRes);
            swap(view, screen.skeleton);
            return screen;
        }
    }
}
