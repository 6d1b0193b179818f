// Stand-in for base-rvadapter (RecyclerView), written for this project.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views, then the rows of the wrapped adapter, then footer views. The wrapped adapter
 * binds with its own positions (headers not counted).
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footViews = new ArrayList<>();
    private final RecyclerView.Adapter innerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    public void addFootView(View view) {
        footViews.add(view);
    }

    private int getRealItemCount() {
        return innerAdapter.getItemCount();
    }

    /**
     * In a GridLayoutManager each header and footer here takes a single cell, whereas the
     * library's wrapper makes them span the whole row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER + position;
        }
        int footer = position - headerViews.size() - getRealItemCount();
        if (footer >= 0) {
            return TYPE_FOOTER + footer;
        }
        return innerAdapter.getItemViewType(position - headerViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View fixed = null;
        if (viewType >= TYPE_FOOTER && viewType - TYPE_FOOTER < footViews.size()) {
            fixed = footViews.get(viewType - TYPE_FOOTER);
        } else if (viewType >= TYPE_HEADER && viewType - TYPE_HEADER < headerViews.size()) {
            fixed = headerViews.get(viewType - TYPE_HEADER);
        }
        if (fixed != null) {
            return new RecyclerView.ViewHolder(fixed) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int realPosition = position - headerViews.size();
        if (realPosition >= 0 && realPosition < getRealItemCount()) {
            innerAdapter.onBindViewHolder(holder, realPosition);
        }
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + getRealItemCount() + footViews.size();
    }
}
