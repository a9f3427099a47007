/*
 * Shows a dialog with a grid of TipInfo items, one of which is selected, plus a title and confirm
 * and cancel texts, and passes the chosen item to a TipConfigListener on confirm. The constructor
 * copies the list and builds the views at once, so initData and setTipConfigListener can be called
 * right after construction. The selection is kept both in the items' check flags and in mTipInfo;
 * the grid click handler keeps the two in step, and the confirm click hands mTipInfo out.
 */
package com.bridatra.bjwl.errands.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.widget.GridViewForScrollView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.errands.adapter.TipConfigAdapter;
import com.bridatra.bjwl.errands.bean.TipInfo;

import java.util.ArrayList;
import java.util.List;

public class TipDialog extends Dialog {

    @BindView(R.id.grid_data_vew)
    GridViewForScrollView mGridDataView;
    @BindView(R.id.text_action_cancel)
    TextView mTextActionCancel;
    @BindView(R.id.text_action_confirm)
    TextView mTextActionConfirm;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    private Context mContext;
    private TipConfigAdapter mTipConfigAdapter;
    /**
     * Only the list is copied; the TipInfo objects are shared with the caller, so check flags set
     * here stay on the caller's items.
     */
    private List<TipInfo> mTipConfigList = new ArrayList<>();
    /**
     * Item passed to the listener on confirm; it stays null when the list is empty.
     */
    private TipInfo mTipInfo;

    public TipDialog(Context context, List<TipInfo> tipInfoList) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        mTipConfigList.clear();
        mTipConfigList.addAll(tipInfoList);
        // initViews reads the copied list, so it runs after the copy; binding the views here lets
        // initData fill them immediately afterwards.
        initViews();
    }

    public void initData(String tipTitle, String actionConfirm, String actionCancel) {
        mTextActionCancel.setText(actionCancel);
        mTextActionConfirm.setText(actionConfirm);
        mTextTitle.setText(tipTitle);
    }

    private void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_tip_config, null);
        this.setContentView(contentView);
        ButterKnife.bind(this, contentView);

        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.standard_dialog_scale);
        contentView.setAnimation(anim);
        anim.start();

        mTipConfigAdapter = new TipConfigAdapter(mTipConfigList, mContext);

        // The first checked item becomes the selection and the loop stops there, so with flags
        // [false, true, true] index 1 is chosen while index 2 keeps its flag. With none checked,
        // index 0 is checked and chosen.
        if (mTipConfigList.size() > 0) {

            boolean itExist = false;
            for (TipInfo tipInfo : mTipConfigList) {
                if (tipInfo.isCheck()) {
                    mTipInfo = tipInfo;
                    itExist = true;
                    break;
                }
            }

            //不存在
            if (!itExist) {
                mTipConfigList.get(0).setCheck(true);
                mTipInfo = mTipConfigList.get(0);
            }
        }

        mGridDataView.setAdapter(mTipConfigAdapter);
        // Keeps one item selected: clicking position 2 of four items sets only index 2 checked and
        // the rest unchecked, then the adapter redraws.
        mGridDataView.setOnItemClickListener((parent, view, position, id) -> {
            if (mTipConfigList != null && mTipConfigList.size() > 0) {
                mTipInfo = mTipConfigList.get(position);
                for (int i = 0; i < mTipConfigList.size(); i++) {
                    TipInfo tipInfo = mTipConfigList.get(i);
                    if (position == i) {
                        tipInfo.setCheck(true);
                    } else {
                        tipInfo.setCheck(false);
                    }
                }
                mTipConfigAdapter.notifyDataSetChanged();
            }

        });
    }

    @OnClick({R.id.text_action_cancel, R.id.text_action_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_action_cancel:
                dismiss();
                break;
            case R.id.text_action_confirm:
                // Confirm does nothing, not even dismiss, until a listener is set. The dialog
                // closes before the callback, which receives null if the list was empty.
                if (mTipConfigListener != null) {
                    dismiss();
                    mTipConfigListener.onTipConfigListener(mTipInfo);
                }
                break;
        }
    }

    public void setTipConfigListener(TipConfigListener tipConfigListener) {
        this.mTipConfigListener = tipConfigListener;
    }

    private TipConfigListener mTipConfigListener;

    public interface TipConfigListener {
        void onTipConfigListener(TipInfo tipInfo);
    }
}
