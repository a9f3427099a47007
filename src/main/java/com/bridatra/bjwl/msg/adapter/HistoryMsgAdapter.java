/*
 * Feeds a list of MsgInfo objects to a list widget, one layout_msg_item row per message. getView
 * reuses recycled rows through a ViewHolder kept in the view's tag, fills in the title and time,
 * and then picks a layout. A message whose MsgCenterDefine has a non-empty event path shows a web
 * panel whose action opens MsgInfoActivity with that path; any other message shows its body in the
 * expandable text view.
 */
package com.bridatra.bjwl.msg.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.expand.ExpandableTextView;
import com.bridatra.bjwl.msg.MsgInfoActivity;
import com.bridatra.bjwl.msg.bean.MsgCenterDefine;
import com.bridatra.bjwl.msg.bean.MsgInfo;

import java.util.List;

/**
 * 历史消息列表adapter
 */

public class HistoryMsgAdapter extends BaseAdapter {
    private Context mContext;
    private List<MsgInfo> mMsgInfoList;

    public HistoryMsgAdapter(Context context, List<MsgInfo> msgInfoList) {
        mContext = context;
        mMsgInfoList = msgInfoList;
    }

    @Override
    public int getCount() {
        return mMsgInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMsgInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle: inflate one without attaching it,
        // bind a new holder and store it in the tag so later calls can reuse both.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_msg_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MsgInfo msgInfo = mMsgInfoList.get(position);
        viewHolder.mTextTitle.setText(msgInfo.getTitle());
        viewHolder.mTextCreateTime.setText(msgInfo.getCreateTime());

        MsgCenterDefine msgCenterDefine = msgInfo.getMsgCenterDefine();
        // TextUtils.isEmpty is already true for null, so this passes only for a message that has a
        // define whose event path has at least one character.
        if (msgCenterDefine != null && msgCenterDefine.getEventPath() != null && !TextUtils.isEmpty(msgCenterDefine.getEventPath())) {
            viewHolder.mLinearWeb.setVisibility(View.VISIBLE);
            viewHolder.mTextWebContent.setText(msgInfo.getBody());
        } else {
            viewHolder.mLinearWeb.setVisibility(View.GONE);
            viewHolder.mExpandTextView.setText(msgInfo.getBody(), position);
        }
        // The listener is replaced on every bind, so a recycled row opens the path of the message
        // it now shows, not of the one it showed before.
        viewHolder.mTextWebAction.setOnClickListener((View v) -> {
            Intent intent = new Intent(mContext, MsgInfoActivity.class);
            intent.putExtra("msgUrl", msgCenterDefine.getEventPath());
            mContext.startActivity(intent);
        });
        return convertView;
    }

    /**
     * Fields are left package-private because the binding class assigns and clears them directly,
     * and ButterKnife.bind finds that class by the holder's name plus _ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.expand_text_view)
        ExpandableTextView mExpandTextView;
        @BindView(R.id.text_title)
        TextView mTextTitle;
        @BindView(R.id.text_create_time)
        TextView mTextCreateTime;
        @BindView(R.id.linear_web)
        LinearLayout mLinearWeb;
        @BindView(R.id.text_web_content)
        TextView mTextWebContent;
        @BindView(R.id.text_web_action)
        TextView mTextWebAction;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
