/*
 * Builds one list row per open group showing the leader's name and avatar, how many people are
 * still needed, and a live countdown. Tapping a row's join button hands that row's GroupPeopleInfo
 * to a registered JoinGroupItemListener. getView inflates a new row on every call rather than
 * reusing convertView, and starts a fresh countdown timer for that row. Each timer stops itself
 * once its text view is no longer attached to a window. The list given to the constructor is kept
 * by reference, so getCount and getItem reflect later changes to it.
 */
package com.bridatra.bjwl.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.group.bean.CommanderInfo;
import com.bridatra.bjwl.group.bean.GroupPeopleInfo;
import com.bridatra.bjwl.util.CountDownTimerUtils;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

/**
 * 拼团人数 适配器
 */
public class GroupPeopleAdapter extends BaseAdapter {

    private List<GroupPeopleInfo> mGroupPeopleList;
    private Context mContext;
    /**
     * Optional and read at click time, so it may be set before or after rows are built; while it
     * is null the join button does nothing.
     */
    private JoinGroupItemListener mJoinGroupItemListener;

    public GroupPeopleAdapter(Context context, List<GroupPeopleInfo> groupList) {
        mContext = context;
        mGroupPeopleList = groupList;
    }

    @Override
    public int getCount() {
        return mGroupPeopleList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGroupPeopleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_group_people_item, parent, false);
        ImageView imageGroup = (ImageView) convertView.findViewById(R.id.image_group);
        TextView textGroupName = (TextView) convertView.findViewById(R.id.text_group_name);
        TextView textJoinAction = (TextView) convertView.findViewById(R.id.text_join_action);
        TextView textGroupPeople = (TextView) convertView.findViewById(R.id.text_group_people);
        TextView mTextGroupTimer = (TextView) convertView.findViewById(R.id.text_group_timer);
        GroupPeopleInfo groupPeopleInfo = mGroupPeopleList.get(position);
        CommanderInfo commanderInfo = groupPeopleInfo.getCommander();
        int groupMember = groupPeopleInfo.getGroupMember();
        long expiredTime = groupPeopleInfo.getExpiredTime();
        // expiredTime is multiplied by 1000 before going to the timer along with a step of 1000,
        // so a value of 90 becomes 90000. The row keeps no reference to the timer after getView
        // returns.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(expiredTime * 1000, 1000);
        mCountDownTimerUtils.setOnDownTimerListener(new CountDownTimerUtils.OnDownTimerListener() {
            @Override
            public void currentMillis(long seconds) {
                // A row that is off the window (a measuring pass, a replaced row, a closed screen)
                // stops its own timer.
                if (!mTextGroupTimer.isAttachedToWindow()) {
                    mCountDownTimerUtils.cancel();
                    return;
                }
                mTextGroupTimer.setText("剩余" + DataUtil.formatSecondAndHour(seconds));
            }

            @Override
            public void onTimeFinished() {
            }
        });
        mCountDownTimerUtils.start();
        textGroupPeople.setText("还差" + groupMember + "人成团");

        // Without a leader, the name and image stay as the freshly inflated layout shows them.
        if (commanderInfo != null) {
            String nickname = commanderInfo.getNickname();
            // A null or empty nickname falls back to the username.
            textGroupName.setText(nickname == null || TextUtils.isEmpty(nickname) ? commanderInfo.getUsername() : nickname);

            String avatar = commanderInfo.getAvatar();
            if (avatar == null || TextUtils.isEmpty(avatar)) {
                // An empty avatar shows the default user drawable as the image background, and no
                // picture is loaded.
                imageGroup.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_focus_user));
            } else {
                PicUtil.loadCirclePic(mContext, avatar, imageGroup);
            }
        }
        // The lambda captures this position's GroupPeopleInfo, so the listener receives the item
        // for the row that was tapped.
        textJoinAction.setOnClickListener((v) -> {
            if (mJoinGroupItemListener != null) {
                mJoinGroupItemListener.joinGroupItem(groupPeopleInfo);
            }
        });
        return convertView;
    }

    public interface JoinGroupItemListener {
        void joinGroupItem(GroupPeopleInfo groupPeopleInfo);
    }

    public void setJoinGroupItemListener(JoinGroupItemListener item) {
        this.mJoinGroupItemListener = item;
    }

}
