/*
 * Numeric EditText capped at LENGTH characters; a text watcher checks the length after each edit
 * and tells the optional listener whether the code is complete.
 */
package com.bridatra.bjwl.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * SMS code input: reports inputComplete once all digits are typed, invalidContent while short.
 */
public class VerifyCodeView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private InputCompleteListener mListener;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter rejects any character past the sixth, so the text never grows beyond
        // LENGTH and the equality check below marks completion.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, edits pass silently.
                if (mListener == null) return;
                // Example: typing the sixth digit fires inputComplete; deleting one fires
                // invalidContent, as does every edit that leaves fewer than six.
                if (s.length() == LENGTH) mListener.inputComplete();
                else mListener.invalidContent();
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    public String getEditContent() {
        return String.valueOf(getText());
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
