// Stand-in for noober background's BLConstraintLayout (com.noober.background:core, not served): a plain ConstraintLayout; the bl_* attributes are not drawn.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {
    public BLConstraintLayout(Context context) { super(context); }

    public BLConstraintLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
