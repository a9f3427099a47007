/*
 * Shows flash-sale scenes in a RecyclerView, each row giving the scene's name and a description
 * that ApiCache looks up from the scene's state. A scene marked as checked gets focus colors and a
 * background, while the others are drawn in white with no background. Row taps go to the listener
 * set by setOnItemClickListener, along with the holder's current position.
 */
package com.bridatra.bjwl.seckill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.seckill.bean.SceneInfo;

import java.util.List;

/**
 * 限时秒杀场景适配器
 */
public class SeckillSceneAdapter extends RecyclerView.Adapter<SeckillSceneAdapter.ViewHolder> {
    private Context mContext;
    private List<SceneInfo> mSceneList;
    private OnSceneItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, so getItemCount and binding read it directly.
     */
    public SeckillSceneAdapter(Context context, List<SceneInfo> sceneList) {
        this.mContext = context;
        this.mSceneList = sceneList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_seckill_scene_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SceneInfo sceneInfo = mSceneList.get(position);
        holder.mTextSceneName.setText(sceneInfo.getScene());
        holder.mTextSceneDesc.setText(ApiCache.getInstance().getSceneDesc(sceneInfo.getState()));

        // Both branches set both text colors and the name background, since a recycled holder may
        // still carry the other state.
        if (sceneInfo.isCheck()) { //选中状态
            holder.mTextSceneName.setTextColor(ContextCompat.getColor(mContext, R.color.scene_focus_color));
            holder.mTextSceneName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.scene_focus_bg));
            holder.mTextSceneDesc.setTextColor(ContextCompat.getColor(mContext, R.color.scene_focus_desc_color));
        } else {
            holder.mTextSceneName.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
            holder.mTextSceneDesc.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
            holder.mTextSceneName.setBackground(null);
        }

        // getAdapterPosition is read at tap time, so the position is still right after inserts or
        // removals have shifted the row. It can be RecyclerView.NO_POSITION while the row is being
        // removed, and the listener must be set before any row is tapped.
        holder.itemView.setOnClickListener((View v) -> onItemClickListener.sceneItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mSceneList.size();
    }

    public void setOnItemClickListener(OnSceneItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnSceneItemClickListener {
        void sceneItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_scene_name)
        TextView mTextSceneName;
        @BindView(R.id.text_scene_desc)
        TextView mTextSceneDesc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }
}
