/*
 * Renders a list of CommanderInfo entries as member rows in a ListView, with the first entry
 * marked as leader. getView reuses recycled rows through a ViewHolder kept in the view tag, then
 * sets the avatar or a placeholder, the display name, the join time and a role badge. The badge
 * depends only on position, so the order of the list decides who appears as leader. The list is
 * held by reference and read directly for count and items.
 */
package com.bridatra.bjwl.group.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
import com.bridatra.bjwl.group.bean.CommanderInfo;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class GroupMemberAdapter extends BaseAdapter {
    private Context mContext;
    private List<CommanderInfo> mCommanderList;

    /**
     * The list is kept as passed and must be non-null for getCount.
     */
    public GroupMemberAdapter(Context context, List<CommanderInfo> CommanderInfos) {
        this.mContext = context;
        this.mCommanderList = CommanderInfos;
    }

    @Override
    public int getCount() {
        return mCommanderList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCommanderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift if entries are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_group_member_item,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommanderInfo commanderInfo = mCommanderList.get(position);
        String avatar = commanderInfo.getAvatar();

        // Each branch resets what the other sets, because rows are recycled. An empty or null
        // avatar clears any loaded image and shows the placeholder as background. Otherwise the
        // background is cleared and the picture is loaded as a circle.
        if (TextUtils.isEmpty(avatar)) {
            holder.mImageUser.setImageDrawable(null);
            holder.mImageUser.setBackground(ContextCompat.getDrawable(mContext,R.drawable.ic_focus_user));
        }else{
            holder.mImageUser.setBackground(null);
            PicUtil.loadCirclePic(mContext,avatar,holder.mImageUser);
        }

        String nickName = commanderInfo.getNickname();
        String name;
        // A null or empty nickname falls back to the username; otherwise the nickname is shown.
        if (nickName==null||TextUtils.isEmpty(nickName)) {
            name = commanderInfo.getUsername();
        } else {
            name = nickName;
        }

        holder.mTextMemberName.setText(name);
        holder.mTextJoinTime.setText(commanderInfo.getJoinGroupTime());

        // Only position 0 is labelled and styled as leader, and every other row is a member,
        // whatever the entry contains.
        if (position == 0) {
            holder.mTextMemberRole.setText("团长");
            holder.mTextMemberRole.setBackground(focusDrawable());
        }else{
            holder.mTextMemberRole.setText("成员");
            holder.mTextMemberRole.setBackground(defaultDrawable());
        }

        return convertView;
    }

    /**
     * A fresh rounded drawable is built on every bind, with corner radius 50 px and a fixed fill
     * color. The member badge below differs only in color.
     */
    private GradientDrawable focusDrawable(){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(50);
        gradientDrawable.setColor(Color.parseColor("#FDBD95"));
        return gradientDrawable;
    }

    private GradientDrawable defaultDrawable(){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(50);
        gradientDrawable.setColor(Color.parseColor("#EEEEEE"));
        return gradientDrawable;
    }

    static class ViewHolder {

        @BindView(R.id.image_user)
        ImageView mImageUser;
        @BindView(R.id.text_member_name)
        TextView mTextMemberName;
        @BindView(R.id.text_join_time)
        TextView mTextJoinTime;
        @BindView(R.id.text_member_role)
        TextView mTextMemberRole;


        /**
         * Binding runs once per inflated row, and the holder is reused through the row's tag.
         */
        public ViewHolder(View convertView) {
            ButterKnife.bind(this,convertView);
        }

    }
}
