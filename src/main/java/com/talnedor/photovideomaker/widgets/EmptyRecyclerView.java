package com.talnedor.photovideomaker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {
    /**
     * Whole changes and range notifications such as notifyItemInserted refresh the empty state.
     */
    final AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };
    private View emptyView;

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With an empty view set, this shows the empty view and hides this list
     * when there is no adapter or no items. Otherwise it does the reverse.
     */
    private void updateEmptyState() {
        if (this.emptyView != null) {
            this.emptyView.setVisibility((getAdapter() == null || getAdapter().getItemCount() == 0) ? View.VISIBLE : View.GONE);
            setVisibility(getAdapter() != null && getAdapter().getItemCount() != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        super.setAdapter(adapter);
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(this.adapterObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.adapterObserver);
        }
        updateEmptyState();
    }

    public void setEmptyView(View v) {
        this.emptyView = v;
        updateEmptyState();
    }
}
