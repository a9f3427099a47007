/*
 * Binds a list of MsgInfo objects to list rows through BaseAdapter. getView inflates
 * layout_msg_item only when no recycled view is given, keeps its child views in a ViewHolder
 * stored as the view's tag, then fills the row from the message at that position. A message whose
 * msgCenterDefine has a non-empty eventPath shows its body in a link row, whose action text opens
 * MsgInfoActivity with that path as the "msgUrl" extra. Other messages show their body in the
 * expandable text view.
 */
package com.bridatra.bjwl.msg.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.bridatra.bjwl.R
import com.bridatra.bjwl.expand.ExpandableTextView
import com.bridatra.bjwl.msg.MsgInfoActivity
import com.bridatra.bjwl.msg.bean.MsgInfo

class MsgAdapter(private val context: Context,
                 private val mMsgList: List<MsgInfo>): BaseAdapter() {
    override fun getCount(): Int {
        return mMsgList.size
    }

    override fun getItem(position: Int): Any {
        return mMsgList[position]
    }

    /**
     * Ids are the position itself, so an id names a slot in the list rather than a particular
     * message.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(context)
                .inflate(
                    R.layout.layout_msg_item,
                    parent,
                    false
                )
            holder = ViewHolder()
            // The holder goes in the tag so that a view handed back later as convertView can be
            // bound again without repeating the findViewById lookups.
            view.tag = holder
            holder.mExpandTextView = view.findViewById(R.id.expand_text_view)
            holder.mTextTitle = view.findViewById(R.id.text_title)
            holder.mTextCreateTime = view.findViewById(R.id.text_create_time)
            holder.mLinearWeb = view.findViewById(R.id.linear_web)
            holder.mTextWebContent = view.findViewById(R.id.text_web_content)
            holder.mTextWebAction = view.findViewById(R.id.text_web_action)
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        val msgInfo = mMsgList[position]
        holder.mTextTitle.text = msgInfo.title
        holder.mTextCreateTime.text = msgInfo.createTime
        // An item may lack a msgCenterDefine; it is then treated as having no event path.
        val msgCenterDefine = msgInfo.msgCenterDefine
        val eventPath = msgCenterDefine?.eventPath
        // Messages with an event path show a link row instead of the expandable body
        if (!TextUtils.isEmpty(eventPath)) {
            holder.mLinearWeb.visibility = View.VISIBLE
            holder.mTextWebContent.text = msgInfo.body
        } else {
            holder.mLinearWeb.visibility = View.GONE
            holder.mExpandTextView.setText(msgInfo.body, position)
        }

        // The listener is set again on each bind, so a recycled row opens the path of the message
        // it shows now.
        holder.mTextWebAction.setOnClickListener {
            val intent = Intent(context, MsgInfoActivity::class.java)
            intent.putExtra("msgUrl", msgCenterDefine?.eventPath)
            context.startActivity(intent)
        }
        return view
    }

    inner class ViewHolder {
        lateinit var mExpandTextView: ExpandableTextView
        lateinit var  mTextTitle: TextView
        lateinit var mTextCreateTime: TextView
        lateinit var mLinearWeb: LinearLayout
        lateinit var mTextWebContent: TextView
        lateinit var mTextWebAction: TextView
    }
}
