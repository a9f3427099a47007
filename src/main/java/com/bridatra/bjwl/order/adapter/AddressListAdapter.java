/*
 * Shows a list of addresses, one recycled row per AddressInfo with name, phone, building plus
 * address, a check icon and an optional "默认" label. getView inflates a row only when no recycled
 * view is offered; otherwise it reuses the ViewHolder stored in the view's tag. The edit icon
 * passes its row's AddressInfo to the listener set through setAddressItemClickListener. That field
 * is read at click time, so rows bound before a listener is set still reach it. The list is held
 * by reference, so changes to it appear only once the adapter is refreshed.
 */
package com.bridatra.bjwl.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.order.bean.AddressInfo;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    private List<AddressInfo> mDeliveryList;
    private Context mContext;
    /**
     * Controls the default label. When false, getView never writes mTextState.
     */
    private boolean isUsable;
    private AddressItemClickListener mAddressItemClickListener;

    /**
     * isUsable turns on the "默认" label for the default address.
     */
    public AddressListAdapter(boolean isUsable, List<AddressInfo> addressList, Context context) {
        mDeliveryList = addressList;
        mContext = context;
        this.isUsable = isUsable;
    }

    @Override
    public int getCount() {
        return mDeliveryList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDeliveryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id changes whenever items are inserted or removed
        // before that row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_address_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The holder is kept in the tag, so a recycled view can skip the id lookups.
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AddressInfo addressInfo = mDeliveryList.get(position);
        //可用的地址
        if (isUsable) {
            if (addressInfo.isDefault()) {
                viewHolder.mTextState.setText("默认");
            } else {
                // A non-default row gets an empty string, so a recycled row does not keep another
                // item's "默认".
                viewHolder.mTextState.setText("");
            }
        }
        viewHolder.mTextUser.setText(addressInfo.getName());
        // Building and address are joined by one space: "Block 3" and "Room 201" give "Block 3
        // Room 201".
        viewHolder.mTextAddress.setText(addressInfo.getBuilding() + " " + addressInfo.getAddress());
        viewHolder.mTextTel.setText(addressInfo.getTel());
        // The icon is chosen from the item's checked flag on every bind, so a recycled row never
        // keeps another item's icon.
        if (addressInfo.isChecked()) {
            viewHolder.mImageCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_check_dark));
        } else {
            viewHolder.mImageCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_check_default));
        }

        // A fresh listener is attached on each bind and captures this row's AddressInfo, replacing
        // the one from the view's previous item.
        viewHolder.mImageEdit.setOnClickListener(v -> {
            if (mAddressItemClickListener != null) {
                mAddressItemClickListener.itemClickAddressInfo(addressInfo);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image_check)
        ImageView mImageCheck;
        @BindView(R.id.text_user)
        TextView mTextUser;
        @BindView(R.id.text_tel)
        TextView mTextTel;
        @BindView(R.id.text_address)
        TextView mTextAddress;
        @BindView(R.id.image_edit)
        ImageView mImageEdit;
        @BindView(R.id.text_state)
        TextView mTextState;

        /**
         * Fills the six annotated fields through this holder's view binding class.
         */
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public void setAddressItemClickListener(AddressItemClickListener addressItemClickListener) {
        mAddressItemClickListener = addressItemClickListener;
    }

    public interface AddressItemClickListener {
        void itemClickAddressInfo(AddressInfo addressInfo);
    }
}
