/*
 * A header view for choosing a pickup store: it inflates its layout into itself, binds its views,
 * and shows either the current store's logo, name, distance and address with a status badge, or a
 * no-store state. setHeadData both fills the views and keeps the store record that the call button
 * later reads, so the call button can dial only after data has arrived. The separate empty view is
 * switched only by setEmptyViewVisible and is left to callers. The address row opens an address
 * search screen.
 */
package com.ralrono.favor.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.KnifeKit;
import com.example.commonlibrary.util.PicUtil;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.bean.DefaultStoreResult;
import com.ralrono.favor.bean.StoreRecord;
import com.ralrono.favor.main.view.AddressPoiSearchActivity;

import es.dmoral.toasty.Toasty;

public class PickStoreHeadView extends LinearLayout {
    /**
     * Set from the constructor's context when that context is an Activity; otherwise null.
     */
    private Activity context;
    @BindView(R2.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R2.id.textView)
    TextView textView;
    @BindView(R2.id.iv_store_logo)
    ImageView headIvStoreLogo;
    @BindView(R2.id.tv_store_name)
    TextView headTvStoreName;
    @BindView(R2.id.tv_store_address_desc)
    TextView headTvStoreAddressDesc;
    @BindView(R2.id.tv_store_address)
    TextView headTvStoreAddress;
    @BindView(R2.id.tv_current_address)
    TextView headTvCurrentAddress;
    @BindView(R2.id.tv_pick_up_state)
    TextView tvPickUpState;
    @BindView(R2.id.favor_cl_shop_head_empty_view)
    ConstraintLayout favorClShopHeadEmptyView;
    /**
     * Null until setHeadData runs; the call button reads its phone number from here.
     */
    StoreRecord storeRecord;
    public PickStoreHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PickStoreHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PickStoreHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    /**
     * setHeadData never touches this view, so callers decide when the empty state shows.
     */
    public void setEmptyViewVisible(boolean isShow) {
        if (isShow) {
            favorClShopHeadEmptyView.setVisibility(View.VISIBLE);
        } else {
            favorClShopHeadEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the store card and the text view together; hiding uses GONE so they take no space.
     */
    public void setDefaultShopView(boolean isShow) {
        if (isShow) {
            constraintLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        } else {
            constraintLayout.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
    }
    public PickStoreHeadView(Activity context) {
        super(context);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // Lets the XML constructors also record an Activity when one is passed directly; a context
        // that merely wraps an Activity is not unwrapped here.
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.view_store_head_layout, this);
        KnifeKit.bind(this, v);
    }

    @OnClick({R2.id.tv_address_more, R2.id.tv_store_check_button})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_address_more) {
            AddressPoiSearchActivity.launch(context);

        } else if (view.getId() == R.id.tv_store_check_button) {
            // Dials only when a store record with a non-empty phone exists; before setHeadData, or
            // for a store without a phone, a toast is shown instead.
            if (!Kits.Empty.check(storeRecord)&&!Kits.Empty.check(storeRecord.getPhone())){
                CommonUtil.actionCall("联系团长",storeRecord.getPhone(),context);
            } else {
                Toasty.normal(context,"暂无团长电话").show();
            }
        }
    }


    public void setHeadData(DefaultStoreResult data) {
        // getDownUp() gives the listing state; 0 is treated as delisted and wins over the open
        // flag.
        int shopStatus = data.getDownUp();
        storeRecord = data.getShopInfo();
         if (!Kits.Empty.check(storeRecord)){
            setDefaultShopView(true);
            int open = storeRecord.isOpen();
            String addressDetail = CommonUtil.getString(storeRecord.getAddress());
            String shopLogo = CommonUtil.getString(storeRecord.getLogo());
            String distance = CommonUtil.getString(storeRecord.getDistance());
            String shopName = CommonUtil.getString(storeRecord.getShopName());
            headTvStoreName.setText(shopName);
            // Distance is appended to a fixed prefix exactly as returned; nothing is added after
            // it.
            headTvStoreAddressDesc.setText("距您"+distance);
            headTvStoreAddress.setText(addressDetail);
            // Logo is loaded through Glide with rounded corners, using 16 as the corner value.
            PicUtil.loadCornersPicByGlide(context, shopLogo, headIvStoreLogo, 16);
             // Badge priority: downUp 0 shows the delisted label even if the store is open;
             // otherwise isOpen 0 shows the resting label. For example, downUp 1 with isOpen 1
             // hides the badge.
             if (shopStatus == 0) {
                 tvPickUpState.setVisibility(VISIBLE);
                 tvPickUpState.setText("已下架");
             } else if (open == 0) {
                 tvPickUpState.setVisibility(VISIBLE);
                 tvPickUpState.setText("休息中");
                  } else {
                  tvPickUpState.setVisibility(GONE);
             }
        } else {
           // Without a store, the badge stays visible with the no-store label while the store card
           // is hidden.
           tvPickUpState.setVisibility(VISIBLE);
           tvPickUpState.setText("无店铺");
           setDefaultShopView(false);
        }

    }


    /**
     * Null or empty input is ignored, so the previous address text stays.
     */
    public void setCurrentAddress(String address) {
        if (!Kits.Empty.check(address)){
            headTvCurrentAddress.setText(address);
        }
    }

}
