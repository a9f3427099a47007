/*
 * Passes the space value straight to the library decoration and adds no behaviour of its own.
 */
package com.bridatra.bjwl.search.widget;

public class SpaceItemDecoration extends com.library.flowlayout.SpaceItemDecoration {
    public SpaceItemDecoration(int space) {
        super(space);
    }
}
