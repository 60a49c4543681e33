package com.elrenor.xxdd.app.base.page;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of D with ButterKnife-bound holders. refreshData and appendData
 * refresh the list themselves. The list handed in is kept, not copied.
 */
public abstract class BaseRvAdapter<VH extends BaseRvAdapter.BaseViewHolder, D> extends RecyclerView.Adapter<VH> {

    private List<D> mData;

    public BaseRvAdapter(List<D> data) {
        mData = data == null ? new ArrayList<D>() : data;
    }

    public abstract VH createVH(@NonNull ViewGroup parent, int viewType);

    public abstract void bindVH(VH holder, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createVH(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindVH(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<D> getData() {
        return mData;
    }

    /**
     * Shows the given list instead of the current one.
     */
    public void refreshData(List<D> data) {
        mData = data == null ? new ArrayList<D>() : data;
        notifyDataSetChanged();
    }

    /**
     * Adds the items after the current ones.
     */
    public void appendData(List<D> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Inflates a row layout for the given parent without attaching it.
     */
    public View getViewInflate(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Holder whose @BindView fields are bound from the row view.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
