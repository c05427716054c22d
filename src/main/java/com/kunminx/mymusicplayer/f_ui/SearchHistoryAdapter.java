/*
 * Shows each string of the given list in an item_search_history row and reports the tapped row's
 * string to the listener set by setOnItemClickListener.
 */
package com.kunminx.mymusicplayer.f_ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.erersd.R;

import java.util.List;

/**
 * Suggestion rows. The list is kept, not copied, so the caller changes it and notifies.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {

    public Context mContext;
    public List<String> mList;
    public IOnItemClickListener mOnItemClickListener;

    public SearchHistoryAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvHistory.setText(mList.get(position));
        // The click listener is replaced on every bind, since rows are reused.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so after inserts or removes the tap reports the
            // row's current string; NO_POSITION during a pending update is ignored.
            int pos = holder.getAdapterPosition();
            // A listener set after binding still works, because it is also read at tap time.
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(mList.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw.
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvHistory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHistory = itemView.findViewById(R.id.tv_history);
        }
    }
}
