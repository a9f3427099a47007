/*
 * A dialog for editing the quantity of one cart item: the constructor inflates and binds the
 * layout and attaches a scale animation, initViews loads a Record's count into the text field, and
 * the minus and plus buttons step a local count. Confirm parses the typed number and reports a
 * changed positive count to the DialogClickListener; cancel dismisses and notifies. initViews must
 * run before confirm, since confirm reads the record.
 */
package com.ralrono.favor.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.R;
import com.example.commonlibrary.base.BaseDialog;
import com.example.commonlibrary.util.Kits;
import com.ralrono.favor.R2;
import com.ralrono.favor.bean.Record;

import es.dmoral.toasty.Toasty;

public class ShopCarGoodNumEditDialog extends BaseDialog {

    private Context mContext;
    private DialogClickListener mDialogClickListener;
    @BindView(R2.id.et_number)
    EditText etNumber;
    @BindView(R2.id.text_action_cancel)
    TextView mBtnCancel;
    @BindView(R2.id.text_action_confirm)
    TextView mBtnConFirm;
    /**
     * Step value for the minus and plus buttons. It is set from the record in initViews and is not
     * re-read from typed text, so a tap replaces any typed value: with carNum 3 and 7 typed, plus
     * shows 4.
     */
    private int carNum = 1;
    /**
     * Stays -1 until initViews; passed back unchanged to actionConfirm, as is isLose.
     */
    private int position = -1;
    boolean isLose;
    Animation animation;
    Record record;

    public ShopCarGoodNumEditDialog(Context context, DialogClickListener dialogClickListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mDialogClickListener = dialogClickListener;
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_num_edit_dialog, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        animation = AnimationUtils.loadAnimation(mContext, R.anim.standard_dialog_scale);
        v.setAnimation(animation);
    }

    public void initViews(Record record, int pos, boolean lose) {
        isLose = lose;
        this.record = record;
        carNum = record.getCartNum();
        position = pos;
        etNumber.setText(carNum + "");
        animation.start();
    }

    @OnClick({R2.id.text_action_confirm, R2.id.text_action_cancel, R2.id.tv_delete, R2.id.tv_add})
    public void onViewClick(View view) {
        // Dismisses first, so the dialog closes whatever the input; with no listener, nothing is
        // parsed.
        if (view.getId() == R.id.text_action_confirm) {
            dismiss();
            if (mDialogClickListener != null) {
                String number = etNumber.getText().toString().trim();
                // Blank input does nothing. Non-numeric or out-of-int-range text such as
                // 99999999999 throws and shows the must-be-a-number toast, 0 or less shows the
                // minimum toast, and an unchanged count, e.g. 3 for a record at 3, is silent.
                if (!Kits.Empty.check(number)) {
                    try {
                        int modifyNum = Integer.parseInt(number);
                        if (modifyNum > 0) {
                            if (record.getCartNum() != modifyNum) {
                                // The record is updated before the callback, so the listener
                                // receives it already holding the new count.
                                record.setCartNum(modifyNum);
                                mDialogClickListener.actionConfirm(record, position, isLose);
                            }
                        } else {
                            Toasty.normal(mContext, "商品数量最少购买1个").show();
                        }
                    } catch (Exception e) {
                        Toasty.normal(mContext, "输入商品数量必须为数字").show();
                    }
                }

            }
        } else if (view.getId() == R.id.text_action_cancel) {
            dismiss();
            if (mDialogClickListener != null) {
                mDialogClickListener.actionCancel();
            }
        } else if (view.getId() == R.id.tv_delete) {
            // The minus button never takes the count below 1.
            if (1 < carNum) {
                carNum = carNum - 1;
                etNumber.setText("" + carNum);
            } else {
                Toasty.normal(mContext, "商品数量最少购买1个").show();
            }

        } else if (view.getId() == R.id.tv_add) {
            // The plus button enforces no upper limit.
            carNum++;
            etNumber.setText("" + carNum);

        }
    }


    public interface DialogClickListener {
        void actionConfirm(Record record, int position, boolean isLose);

        void actionCancel();

    }


}
