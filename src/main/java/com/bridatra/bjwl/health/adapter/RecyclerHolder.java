/*
 * Wraps one item view and caches its child views by id in a SparseArray, so each id is looked up
 * with findViewById once and later calls read the cache. The setters fetch views through getView
 * and return the holder, so calls can be chained.
 */
package com.bridatra.bjwl.health.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridatra.bjwl.R;

public class RecyclerHolder extends RecyclerView.ViewHolder {

    private Context context;
    private SparseArray<View> views;
    /**
     * Private; instances are created through getRecyclerHolder.
     */
    private RecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.views = new SparseArray<>();
    }

    public static RecyclerHolder getRecyclerHolder(Context ctx, View view) {
        return new RecyclerHolder(ctx, view);
    }

    public SparseArray<View> getViews() {
        return views;
    }

    public<T extends View> T getView(int id) {
        View view = views.get(id);
        // For an id that is not in the layout, null is stored, so the search runs again on each
        // call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: a mismatched T fails with ClassCastException where the caller uses the
        // result.
        return (T) view;
    }

    public RecyclerHolder setText(int id, String value) {
        ((TextView) getView(id)).setText(value);
        return this;
    }

    public RecyclerHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    public RecyclerHolder setImageBitmap(int id, Bitmap bitmap) {
        ((ImageView) getView(id)).setImageBitmap(bitmap);
        return this;
    }

    public RecyclerHolder setImageByUrl(int id, String path) {
        RequestOptions options = new RequestOptions();
        // The launcher icon is shown while the image loads and stays if the load fails.
        options.error(R.mipmap.ic_launcher);
        options.placeholder(R.mipmap.ic_launcher);
        Glide.with(context).load(path).apply(options).into((ImageView) getView(id));
        return this;
    }
}
