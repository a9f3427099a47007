/*
 * Connects a NotationDialogSingleButton to its inflated layout. The constructor looks up the four
 * TextViews by id, assigns them to the dialog's fields and attaches a debounced click listener on
 * the confirm view that forwards to onViewClick. unbind reverses this by clearing the fields and
 * the listener, and may run only once per binding.
 */
package com.example.commonlibrary.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.R;

public class NotationDialogSingleButton_ViewBinding implements Unbinder {
  private NotationDialogSingleButton target;

  private View notionConfirmView;

  @UiThread
  public NotationDialogSingleButton_ViewBinding(NotationDialogSingleButton target) {
    // With no explicit root, the dialog window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotationDialogSingleButton_ViewBinding(final NotationDialogSingleButton target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // description string names the field in that error.
    target.notionTitle = Utils.findRequiredViewAsType(source, R.id.notion_title, "field 'notionTitle'", TextView.class);
    target.notionDate = Utils.findRequiredViewAsType(source, R.id.notion_date, "field 'notionDate'", TextView.class);
    target.notionContent = Utils.findRequiredViewAsType(source, R.id.notion_content, "field 'notionContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notion_confirm, "field 'notionConfirm' and method 'onViewClick'");
    target.notionConfirm = Utils.castView(view, R.id.notion_confirm, "field 'notionConfirm'", TextView.class);
    // Kept so that unbind can remove the click listener later.
    notionConfirmView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotationDialogSingleButton target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notionTitle = null;
    target.notionDate = null;
    target.notionContent = null;
    target.notionConfirm = null;

    notionConfirmView.setOnClickListener(null);
    notionConfirmView = null;
  }
}
