/*
 * Adapter base for lists with a single row layout. onCreateViewHolder inflates getLayoutId()
 * against the parent and wraps the view with newViewHolder. Subclasses supply both of these plus
 * the binding.
 */
package com.example.commonlibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerAdapter whose rows all inflate getLayoutId(). */
public abstract class SimpleRecAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerAdapter<T, F> {

    public SimpleRecAdapter(Context context) {
        super(context);
    }

    public abstract F newViewHolder(View view);

    public abstract int getLayoutId();

    @NonNull
    @Override
    public F onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing the parent
        // still gives the row its layout params.
        return newViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }
}
