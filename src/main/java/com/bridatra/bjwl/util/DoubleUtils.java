package com.bridatra.bjwl.util;

import java.text.DecimalFormat;

public class DoubleUtils {
    /** Two decimals: 1.5 gives "1.50". */
    public static String formatDouble(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
