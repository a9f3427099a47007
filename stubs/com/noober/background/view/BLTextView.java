// Stand-in for noober background's BLTextView (com.noober.background:core, not served): a plain TextView; the bl_* attributes are not drawn.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BLTextView extends TextView {
    public BLTextView(Context context) { super(context); }

    public BLTextView(Context context, AttributeSet attrs) { super(context, attrs); }
}
