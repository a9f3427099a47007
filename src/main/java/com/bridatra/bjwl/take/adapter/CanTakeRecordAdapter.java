/*
 * Shows a list of CanTakeRecordInfo entries as rows with an avatar, a name, an appointment time
 * and a check mark. getView reuses a recycled row through the ViewHolder stored in its tag, then
 * sets every field again from the item at that position. Each row is therefore fully reset on
 * every call. The caller's list is stored as given, not copied, so rows show whatever it holds
 * when getView runs.
 */
package com.bridatra.bjwl.take.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.take.bean.CanTakeRecordInfo;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class CanTakeRecordAdapter extends BaseAdapter {

    private List<CanTakeRecordInfo> mTakeRecordList;
    private Context mContext;

    public CanTakeRecordAdapter(Context context,List<CanTakeRecordInfo> recordList) {
        this.mContext = context;
        mTakeRecordList = recordList;
    }

    @Override
    public int getCount() {
        return mTakeRecordList.size();
    }

    @Override
    public Object getItem(int i) {
        return mTakeRecordList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id does not follow its item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_can_take_record_item,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CanTakeRecordInfo info = mTakeRecordList.get(i);
        String avatar = info.getAvatar();
        // Clearing the drawable when there is no avatar keeps a recycled row from showing the
        // previous user's picture.
        if (avatar != null && !TextUtils.isEmpty(avatar)) {
            PicUtil.loadCirclePic(mContext,avatar,holder.mImageUser);
        } else {
            holder.mImageUser.setImageDrawable(null);
        }
        holder.mTextUserName.setText(info.getName());
        String appointTime = info.getAppointTime();
        // Only the second space-separated token is shown. For example, a value whose time part is
        // 12:30 becomes 于12:30前送达, while a value with no space is shown unchanged.
        if (appointTime.contains(" ")) {
            String[] split = appointTime.split(" ");
            String time = split[1];
            holder.mTextAppointTime.setText("于" + time + "前送达");
        } else {
            holder.mTextAppointTime.setText(appointTime);
        }
        // Both states set an icon, so a recycled row never keeps the mark of another item.
        holder.mImageArrow.setImageResource(info.isChecked() ? R.drawable.ic_check_dark : R.drawable.ic_check_default);
        return convertView;
    }

    /**
     * Holds a row's views. The bind call in the constructor fills the annotated fields through the
     * matching binding class.
     */
    static class ViewHolder {
        @BindView(R.id.image_user)
        ImageView mImageUser;
        @BindView(R.id.text_user_name)
        TextView mTextUserName;
        @BindView(R.id.text_appoint_time)
        TextView mTextAppointTime;
        @BindView(R.id.image_arrow)
        ImageView mImageArrow;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
