package com.torrator.music.base.recyclerviewbase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The project's adapter base: one item layout, shown for each item of q by convert. Its members
 * carry short names: q the data list, f the item click listener, b whether load more is on.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface c_2 {
        void a(BaseQuickAdapter baseQuickAdapter, View view, int position);
    }

    /** Asked for more items when the list is shown to its end. */
    public interface d_2 {
        void a();
    }

    public final int layoutId;
    /** The very list the caller passed in. */
    public List<T> q;
    public c_2 f;
    public boolean b;
    public d_2 loadMoreListener;
    /** The item count at which more items were last asked for, so one end asks once. */
    public int loadMoreAt = -1;

    public BaseQuickAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.q = data;
    }

    protected abstract void convert(View view, T item);

    /** Adds one item and shows it. */
    public void a(T item) {
        q.add(item);
        notifyItemInserted(q.size() - 1);
    }

    /** Turns load more on or off. */
    public void k(boolean enable) {
        b = enable;
        loadMoreAt = -1;
    }

    /** Sets the load-more listener and turns load more on. */
    public void n(d_2 listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        k(true);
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
        convert(holder.itemView, q.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (f != null) {
                f.a(this, v, holder.getAdapterPosition());
            }
        });
        if (b && loadMoreListener != null && position == q.size() - 1 && loadMoreAt != q.size()) {
            loadMoreAt = q.size();
            loadMoreListener.a();
        }
    }

    @Override
    public int getItemCount() {
        return q.size();
    }
}
