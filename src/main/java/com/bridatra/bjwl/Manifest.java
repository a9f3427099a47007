/*
 * Groups permission name strings as public constants so other code can refer to them without
 * repeating the literal text.
 */
package com.bridatra.bjwl;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.bridatra.bjwl.permission.C2D_MESSAGE";

        public static final String MIPUSH_RECEIVE = "com.bridatra.bjwl.permission.MIPUSH_RECEIVE";
        public static final String MESSAGE = "com.bridatra.bjwl.push.permission.MESSAGE";

    }
}
