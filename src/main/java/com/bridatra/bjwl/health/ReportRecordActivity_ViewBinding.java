/*
 * Connects ReportRecordActivity's annotated fields to views under a given root and routes clicks
 * on three views to onViewClick, then undoes all of it in unbind. The constructor looks up each
 * view by id and fails if one is missing or of the wrong type. It keeps the three clickable views
 * so that unbind can detach their listeners. unbind may run only once: after it, target is null
 * and a second call throws.
 */
package com.bridatra.bjwl.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.expand.ExpandableTextView;

public class ReportRecordActivity_ViewBinding implements Unbinder {
    private ReportRecordActivity target;

    private View view7f09082f;
    private View view7f0902bc;
    private View view7f0902bb;

    /**
     * Uses the activity's window decor view as the root, so this constructor only finds the views
     * once the layout has been set.
     */
    public ReportRecordActivity_ViewBinding(ReportRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportRecordActivity_ViewBinding(final ReportRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the given class; the
        // description string names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImageNotation = Utils.findRequiredViewAsType(source, R.id.image_notation, "field 'mImageNotation'", ImageView.class);
        target.mTextNotationTitle = Utils.findRequiredViewAsType(source, R.id.text_notation_title, "field 'mTextNotationTitle'", TextView.class);
        target.mExpandableTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'mExpandableTextView'", ExpandableTextView.class);
        target.mTextReportDate = Utils.findRequiredViewAsType(source, R.id.text_heath_report_date, "field 'mTextReportDate'", TextView.class);
        target.mRecycleDateView = Utils.findRequiredViewAsType(source, R.id.recycle_date, "field 'mRecycleDateView'", RecyclerView.class);
        target.mTextDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'mTextDate'", TextView.class);
        target.mTextAdminName = Utils.findRequiredViewAsType(source, R.id.text_admin_name, "field 'mTextAdminName'", TextView.class);
        // Each clickable view is kept in a field so that unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.text_report_action_invitation, "method 'onViewClick'");
        view7f09082f = view;
        // DebouncingOnClickListener passes the click to doClick, which forwards the view to
        // onViewClick so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_month_right, "method 'onViewClick'");
        view7f0902bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_month_left, "method 'onViewClick'");
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first, so a second unbind call throws instead
        // of clearing the fields again.
        ReportRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mImageNotation = null;
        target.mTextNotationTitle = null;
        target.mExpandableTextView = null;
        target.mTextReportDate = null;
        target.mRecycleDateView = null;
        target.mTextDate = null;
        target.mTextAdminName = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity.
        view7f09082f.setOnClickListener(null);
        view7f09082f = null;
        view7f0902bc.setOnClickListener(null);
        view7f0902bc = null;
        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;
    }
}
