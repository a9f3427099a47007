/*
 * Shows a list of PublishType entries in a popup and passes the tapped entry to a listener the
 * caller supplies. The constructor inflates the content view, sets the touch, focus, background
 * and height behaviour, then hands the list to iniView. iniView attaches a vertical
 * LinearLayoutManager and an SHTopicTypeListAdapter, fills the adapter with the data, and sizes
 * the window to wrap its content. A tap goes from the adapter's RecyclerItemCallback to
 * OnParentTypeClickListener, and nothing here dismisses the popup on a tap.
 */
package com.ralrono.secondhand.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlibrary.base.RecyclerItemCallback;
import com.ralrono.secondhand.R;
import com.ralrono.secondhand.data.bean.PublishType;
import com.ralrono.secondhand.ui.adapter.SHTopicTypeListAdapter;
import com.ralrono.secondhand.util.SHTagUtils;

import java.util.List;

public class TopicTypePopupWindow extends PopupWindow {

    private Context mContext;
    private OnParentTypeClickListener onParentTypeClickListener;
    private RecyclerView recyclerView;
    private SHTopicTypeListAdapter shTopicTypeListAdapter;

    public TopicTypePopupWindow(Context context, List<PublishType> typeList, OnParentTypeClickListener onParentTypeClickListener) {
        super(context);
        this.mContext = context;
        // The listener may be null; taps are then ignored by the check in the item callback.
        this.onParentTypeClickListener = onParentTypeClickListener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.my_custom_view, null);
        recyclerView = contentView.findViewById(R.id.sh_recycle_view);
        setContentView(contentView);
        // 设置PopupWindow的焦点
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background lets an outside touch or the back key dismiss the popup on older
        // Android releases, and the transparent colour keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        iniView(typeList);
    }

    /**
     * 初始化view显示
     */
    private void iniView(List<PublishType> typeList) {
        // 创建LinearLayoutManager 对象
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // RecyclerView lays out no rows until a layout manager is set, and the wrap-content size
        // below depends on those rows.
        recyclerView.setLayoutManager(linearLayoutManager);
        if (shTopicTypeListAdapter == null) {
            shTopicTypeListAdapter = new SHTopicTypeListAdapter(mContext);
            shTopicTypeListAdapter.setRecItemClick(new RecyclerItemCallback<PublishType, SHTopicTypeListAdapter.TopicTypeViewHolder>() {
                @Override
                public void onItemClick(int position, PublishType model, int tag, SHTopicTypeListAdapter.TopicTypeViewHolder holder) {
                    // 3030: item click event from the adapter
                    if (tag == SHTagUtils.ITEM_TAG_ITEM_CLICK && onParentTypeClickListener != null) {
                        onParentTypeClickListener.onParentTypeClick(model);
                    }
                }
            });
        }
        recyclerView.setAdapter(shTopicTypeListAdapter);
        shTopicTypeListAdapter.setData(typeList);

        // Width is set only here, so with both dimensions on wrap content the popup is as wide as
        // its widest row.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Implemented by the caller, which receives the PublishType of the tapped row.
     */
    public interface OnParentTypeClickListener {
        void onParentTypeClick(PublishType type);
    }
}
