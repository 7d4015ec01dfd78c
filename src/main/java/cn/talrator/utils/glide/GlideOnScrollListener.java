package cn.talrator.utils.glide;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Pauses picture loading while a list flings and resumes it when the list settles or is
 * dragged; as a lifecycle observer it lets go of the list when the screen is destroyed.
 */
public class GlideOnScrollListener extends RecyclerView.OnScrollListener implements LifecycleObserver {

    private final Context mContext;
    private RecyclerView mRecyclerView;

    public GlideOnScrollListener(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(mContext).pauseRequests();
        } else if (Glide.with(mContext).isPaused()) {
            Glide.with(mContext).resumeRequests();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(this);
            mRecyclerView = null;
        }
    }
}
