/*
 * Shows a bottom sheet listing WeightConfigInfo options, one of which is selected, and passes the
 * chosen option to a WeightConfigListener on confirm. The constructor builds and binds the views
 * at once. The list click handler keeps each option's check flag and mWeightConfigInfo in step,
 * and the confirm click reads that field.
 */
package com.bridatra.bjwl.errands.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.errands.adapter.WeightConfigAdapter;
import com.bridatra.bjwl.errands.bean.WeightConfigInfo;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class WeightDialog extends BottomSheetDialog {

    private Context mContext;
    /**
     * Held by reference, not copied, so setting check flags changes the caller's own list items.
     */
    private List<WeightConfigInfo> mWeightConfigList;
    /**
     * Current choice; null only when the list is empty.
     */
    private WeightConfigInfo mWeightConfigInfo;

    @BindView(R.id.list_data_vew)
    ListView mListDataView;

    public WeightDialog(Context context, List<WeightConfigInfo> weightConfigList) {
        super(context);
        this.mContext = context;
        // initViews reads this list, so it is assigned first; a null list would fail in initViews
        // at size().
        this.mWeightConfigList = weightConfigList;
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_weight_config, null);
        this.setContentView(contentView);
        ButterKnife.bind(this, contentView);


        WeightConfigAdapter weightConfigAdapter = new WeightConfigAdapter(mWeightConfigList, mContext);

        // Pre-selection works as in the tip dialog: the first checked option wins and the loop
        // stops; if none is checked, the first option is checked and chosen.
        if (mWeightConfigList.size() > 0) {

            boolean itExist = false;
            for (WeightConfigInfo weightConfigInfo : mWeightConfigList) {
                if (weightConfigInfo.isCheck()) {
                    mWeightConfigInfo = weightConfigInfo;
                    itExist = true;
                    break;
                }
            }

            //不存在
            if (!itExist) {
                mWeightConfigList.get(0).setCheck(true);
                mWeightConfigInfo = mWeightConfigList.get(0);
            }
        }

        mListDataView.setAdapter(weightConfigAdapter);
        // The adapter is a local captured by this lambda; a click at position 1 of three sets only
        // index 1 checked and redraws the list.
        mListDataView.setOnItemClickListener((parent, view, position, id) -> {
            if (mWeightConfigList != null && mWeightConfigList.size() > 0) {
                mWeightConfigInfo = mWeightConfigList.get(position);
                for (int i = 0; i < mWeightConfigList.size(); i++) {
                    WeightConfigInfo weightConfigInfo = mWeightConfigList.get(i);
                    if (position == i) {
                        weightConfigInfo.setCheck(true);
                    } else {
                        weightConfigInfo.setCheck(false);
                    }
                }
                weightConfigAdapter.notifyDataSetChanged();
            }

        });
    }

    @OnClick({R.id.image_close, R.id.text_action_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.text_action_confirm:
                // Without a listener, confirm neither closes nor reports. With one, the sheet
                // closes first, then either reports the choice or, when nothing is chosen, shows a
                // warning toast asking for a weight.
                if (mWeightConfigListener != null) {
                    dismiss();
                    if (mWeightConfigInfo != null) {
                        mWeightConfigListener.onWeightConfigListener(mWeightConfigInfo);
                    }else{
                        Toasty.warning(mContext, "请选择重量").show();
                    }
                }
                break;
        }
    }

    public void setWeightConfigListener(WeightConfigListener weightConfigListener) {
        this.mWeightConfigListener = weightConfigListener;
    }

    private WeightConfigListener mWeightConfigListener;

    public interface WeightConfigListener {
        void onWeightConfigListener(WeightConfigInfo weightConfigInfo);
    }
}
