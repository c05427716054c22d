/*
 * Inflates the given layout through data binding for each row and hands the binding, the row's
 * item and the holder to the subclass's onSimpleBindItem. The binding is not kept on the holder;
 * it is found again from the row's root view on every bind.
 */
package com.kunminx.architecture.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One data-bound row layout per item. The list given to setList is kept, not copied, so callers
 * change it and call notifyDataSetChanged.
 */
public abstract class SimpleBaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public int mLayoutId;
    public List<M> mList = new ArrayList<>();

    public SimpleBaseBindingAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public SimpleBaseBindingAdapter<M, B> setList(List<M> list) {
        mList = list;
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Works because DataBindingUtil.inflate left the binding attached to the root view that
        // became itemView.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onSimpleBindItem(binding, mList.get(position), holder);
    }

    @Override
    public int getItemCount() {
        // setList may store null; the list then shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    protected abstract void onSimpleBindItem(B binding, M item, RecyclerView.ViewHolder holder);
}
