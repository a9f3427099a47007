// Stand-in for noober background's BLLinearLayout (com.noober.background:core, not served): a plain LinearLayout; the bl_* attributes are not drawn.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context) { super(context); }

    public BLLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
