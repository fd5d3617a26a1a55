/*
 * Generic single-list RecyclerView adapter: a subclass gives the layout id for each view type and
 * fills each row in convert, while VH caches the row's child views by id so repeated binds skip
 * findViewById. Rows live in mDatas, which setAdd replaces and addAll extends, and each is
 * followed by a full notifyDataSetChanged. Item clicks go to one optional listener that can be set
 * at any time, because the click handler reads the field only when the click happens.
 */
package com.dorretra.fengutils.base;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one layout a view type. It keeps its own copy of the rows, so the
 * caller's list may be filled beside it without rows showing twice.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {
    /**
     * Owned by the adapter: the constructor, setAdd and addAll copy into it, so later changes to
     * the caller's list are not seen until that list is passed in again.
     */
    private final List<T> mDatas = new ArrayList<>();
    protected Activity activity;
    private OnItemClickListener onItemClickListener;

    public QuickAdapter(List<T> data, Activity activity) {
        if (data != null) {
            mDatas.addAll(data);
        }
        this.activity = activity;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(VH holder, T data, int position);

    /**
     * Replaces all rows.
     */
    public void setAdd(List<T> list) {
        // The copy is taken before clear, so passing getmDatas() itself still works; without the
        // copy, clearing would empty the list being copied and leave no rows.
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * Appends rows.
     */
    public void addAll(List<T> list) {
        // A null list appends nothing, yet the notify below still runs.
        if (list != null) {
            mDatas.addAll(new ArrayList<>(list));
        }
        notifyDataSetChanged();
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params for the inflated root.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        convert(holder, mDatas.get(position), position);
        // A new listener is set on every bind, and it reads the position only when clicked,
        // through getAdapterPosition. A row that moved since binding therefore reports its current
        // place, or NO_POSITION (-1) while the adapter is being updated.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, VH holder, int position);
    }

    public static class VH extends RecyclerView.ViewHolder {
        /**
         * Per-holder cache from view id to child view, filled on the first lookup.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public VH(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <E extends View> E getView(int id) {
            View view = views.get(id);
            // A missing id caches null, so the next call searches again and returns null. The cast
            // to E is unchecked, so a wrong type throws ClassCastException at the caller.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (E) view;
        }

        public void setText(int id, String text) {
            TextView view = getView(id);
            view.setText(text);
        }

        public void setText(int id, int stringRes) {
            TextView view = getView(id);
            view.setText(stringRes);
        }

        /**
         * false hides the view without keeping its space (GONE).
         */
        public void setVisible(int id, boolean visible) {
            getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setImageResource(int id, int res) {
            ImageView view = getView(id);
            view.setImageResource(res);
        }

        public void setTextBackground(int id, int drawableRes) {
            getView(id).setBackgroundResource(drawableRes);
        }

        public void setTextCorlor(int id, int colorRes) {
            TextView view = getView(id);
            // colorRes is a color resource id, resolved through the view's Resources, not a color
            // value.
            view.setTextColor(view.getResources().getColor(colorRes));
        }

        public void onClickListener(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
        }

        public void setTag(int id, Object tag) {
            getView(id).setTag(tag);
        }
    }
}
