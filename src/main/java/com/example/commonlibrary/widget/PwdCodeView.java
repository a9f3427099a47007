/*
 * Builds its own children in code: a transparent, cursorless number EditText that holds the real
 * input, and a row of six equal-width TextViews drawn over it. Each text change redraws the boxes
 * and tells the listener whether the input is complete.
 */
package com.example.commonlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Six-digit password entry: a hidden EditText under six boxes that show a dot per digit typed. */
public class PwdCodeView extends FrameLayout {
    /**
     * The digit count; it sizes the box array, the length filter and the completion check.
     */
    private static final int LENGTH = 6;
    private final EditText editText;
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener listener;

    public PwdCodeView(Context context) {
        this(context, null);
    }

    public PwdCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(Color.BLACK);
            boxes[i].setTextSize(20);
            // Width 0 with weight 1 splits the row evenly among the six boxes.
            row.addView(boxes[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any existing filters, leaving only the six-character cap.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setCursorVisible(false);
        editText.setBackground(null);
        // Transparent text with no background or cursor keeps typed digits invisible, so only the
        // boxes show progress.
        editText.setTextColor(Color.TRANSPARENT);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The row is added after the EditText, so it is drawn on top of it.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // All six boxes are rewritten each time. With 3 digits, boxes 0 to 2 show a
                    // dot and boxes 3 to 5 are cleared, which also handles deletions.
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                if (listener != null) {
                    if (s.length() == LENGTH) {
                        listener.inputComplete();
                    } else {
                        // Every length below six, including empty after deleting, reports
                        // invalidContent.
                        listener.invalidContent();
                    }
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public EditText getEditView() {
        return editText;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
