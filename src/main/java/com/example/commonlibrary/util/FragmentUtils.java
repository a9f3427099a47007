/*
 * Manages a fixed set of fragments in one container by hiding and showing them instead of
 * replacing them. add must run first, since showHide reaches the manager through the fragment it
 * is about to show.
 */
package com.example.commonlibrary.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {
    /** Adds every fragment to the container, showing only the one at showIndex. */
    public static void add(FragmentManager fm, Fragment[] fragments, int containerId, int showIndex) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // The tag is the class name plus the index, so two fragments of the same class still
            // get distinct tags.
            ft.add(containerId, fragments[i], fragments[i].getClass().getName() + i);
            if (i != showIndex) {
                ft.hide(fragments[i]);
            }
        }
        ft.commitAllowingStateLoss();
    }

    public static void showHide(int showIndex, Fragment[] fragments) {
        // This is null when that fragment isn't attached, and then nothing changes.
        FragmentManager fm = fragments[showIndex].getFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == showIndex) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commitAllowingStateLoss();
    }
}
