/*
 * A RecyclerView that watches its adapter through a data observer and, on every change, insert or
 * removal, switches between itself and a separate empty view depending on whether the adapter has
 * items. It then reports whether there is data to an OnDataLoadListener. If that listener is an
 * EmptyViewManager, it also picks the result tip from connectivity and emptiness. Because the
 * observer is registered on attach and removed on detach or adapter replacement, updates arrive
 * only while the view is attached.
 */
package com.garterio.lib_common_ui.widget.recyclerview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garterio.lib_common.tracking.AppLoggerGlobalKt;

public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;
    private RecyclerView.Adapter adapter;
    private boolean observerRegistered = false;
    private OnDataLoadListener dataLoadListener;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    /**
     * Nothing happens until both an empty view and an adapter are set. For example, with 0 items
     * the empty view becomes VISIBLE, this list becomes GONE, and the listener receives false.
     */
    private void checkIfEmpty() {
        if (emptyView != null && adapter != null) {
            boolean emptyViewVisible = adapter.getItemCount() == 0;
            AppLoggerGlobalKt.getAppLogger().debug(String.format("checkIfEmpty: %s", emptyViewVisible));
            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
            setVisibility(emptyViewVisible ? View.GONE : View.VISIBLE);
            if (dataLoadListener != null) {
                dataLoadListener.onDataLoaded(!emptyViewVisible);
            }
            // Connectivity is checked before emptiness, so while offline the tip is NO_NETWORK
            // even if items exist. With items, the manager's empty layout stays hidden, so that
            // tip is not shown.
            if (dataLoadListener instanceof EmptyViewManager) {
                EmptyViewManager manager = (EmptyViewManager) dataLoadListener;
                if (!isNetworkConnected(getContext())) {
                    manager.setResultTip(EmptyViewManager.ResultTip.NO_NETWORK);
                } else if (emptyViewVisible) {
                    manager.setResultTip(EmptyViewManager.ResultTip.NO_MSG);
                } else {
                    manager.setResultTip(EmptyViewManager.ResultTip.NONE);
                }
            }
        }
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network gives null and counts as disconnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void setOnDataLoadListener(OnDataLoadListener dataLoadListener) {
        this.dataLoadListener = dataLoadListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is taken off the old adapter before the swap, so a replaced adapter no
        // longer triggers checkIfEmpty on this view.
        if (observerRegistered && this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        observerRegistered = false;
        super.setAdapter(adapter);
        this.adapter = adapter;
        // The flag stops the same observer from being registered twice. It is cleared when the
        // adapter is replaced or the view is detached.
        if (adapter != null && !observerRegistered) {
            observerRegistered = true;
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && !observerRegistered) {
            observerRegistered = true;
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is cleared so that a later attach registers the observer again on the current
        // adapter.
        if (observerRegistered) {
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        observerRegistered = false;
    }

    /**
     * The empty view starts hidden and is first shown by checkIfEmpty, which runs only after an
     * adapter change is reported.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        emptyView.setVisibility(GONE);
    }

    public interface OnDataLoadListener {
        void onDataLoaded(boolean hasData);
    }
}
