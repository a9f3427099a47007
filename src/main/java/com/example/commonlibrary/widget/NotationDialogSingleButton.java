/*
 * Shows a notice dialog with a title, a date, a body and a single confirm button. After
 * construction, initViews stores the three strings and calls setView. setView inflates the layout,
 * binds the views through ButterKnife, plays the scale animation and fills the text fields. A
 * confirm click dismisses the dialog and then calls the listener if one was given.
 */
package com.example.commonlibrary.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.R;
import com.example.commonlibrary.R2;
import com.example.commonlibrary.base.BaseDialog;

public class NotationDialogSingleButton extends BaseDialog {

    private DialogClickListener mDialogClickListener;

    private Context mContext;
    private String title, mNotionDate, mContent;

    @BindView(R2.id.notion_title)
    TextView notionTitle;
    @BindView(R2.id.notion_date)
    TextView notionDate;
    @BindView(R2.id.notion_content)
    TextView notionContent;
    @BindView(R2.id.notion_confirm)
    TextView notionConfirm;

    public NotationDialogSingleButton(@NonNull Context context, DialogClickListener dialogClickListener) {
        super(context, R.style.CustomDialogWidthMinor);
        this.mContext = context;
        this.mDialogClickListener = dialogClickListener;
    }

    /**
     * Each string is shown as given, and a null leaves its TextView blank.
     */
    public void initViews(String title, String notionDate, String content) {
        this.title = title;
        this.mNotionDate = notionDate;
        this.mContent = content;
        setView();
    }

    private void setView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_notation_single_dialog, null);
        setContentView(view);
        // ButterKnife.bind passes the inflated view to the matching _ViewBinding constructor,
        // which fills the four fields and wires the confirm click; the setText calls below depend
        // on that.
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.standard_dialog_scale);
        view.setAnimation(animation);
        animation.start();
        notionTitle.setText(title);
        notionDate.setText(mNotionDate);
        notionContent.setText(mContent);
    }

    @OnClick({R2.id.notion_confirm})
    public void onViewClick(View view) {
        // Only the confirm id is bound to this method, so the check passes for every bound click;
        // dismissal comes first, then the optional listener.
        if (view.getId() == R.id.notion_confirm) {
            dismiss();
            if (mDialogClickListener != null) {
                mDialogClickListener.actionConfirm();
            }
        }
    }

    /**
     * Has no cancel callback because the dialog offers no cancel button.
     */
    public interface DialogClickListener {
        void actionConfirm();
    }
}
