/*
 * Attaches input filters to an EditText that strip spaces, or characters matched by SPECIAL, as
 * they are typed or pasted.
 */
package com.example.commonlibrary.util;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"-]");

    /** Spaces typed into the field are dropped. */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        // An InputFilter that returns null keeps the input as typed; a returned string replaces
        // it.
        addFilter(editText, (source, start, end, dest, dstart, dend) -> source.toString().contains(" ") ? source.toString().replace(" ", "") : null);
    }

    /** Special characters typed into the field are dropped. */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        addFilter(editText, (source, start, end, dest, dstart, dend) -> SPECIAL.matcher(source).find() ? SPECIAL.matcher(source).replaceAll("") : null);
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        // Copies the existing filters and appends the new one, so a length limit or any other
        // filter already set stays in effect.
        InputFilter[] filters = Arrays.copyOf(editText.getFilters(), editText.getFilters().length + 1);
        filters[filters.length - 1] = filter;
        editText.setFilters(filters);
    }
}
