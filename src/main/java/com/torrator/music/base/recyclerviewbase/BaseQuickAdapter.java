package com.torrator.music.base.recyclerviewbase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The project's adapter base: one item layout, shown for each item of data by convert.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position);
    }

    /** Asked for more items when the list is shown to its end. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public final int layoutId;
    /** The very list the caller passed in. */
    public List<T> data;
    public OnItemClickListener onItemClickListener;
    public boolean loadMoreEnable;
    public RequestLoadMoreListener loadMoreListener;
    /** The item count at which more items were last asked for, so one end asks once. */
    public int loadMoreAt = -1;

    public BaseQuickAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    protected abstract void convert(View view, T item);

    /** Adds one item and shows it. */
    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    /** Turns load more on or off. */
    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        loadMoreAt = -1;
    }

    /** Sets the load-more listener and turns load more on. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        setEnableLoadMore(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert(holder.itemView, data.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
        if (loadMoreEnable && loadMoreListener != null && position == data.size() - 1 && loadMoreAt != data.size()) {
            loadMoreAt = data.size();
            loadMoreListener.onLoadMoreRequested();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
