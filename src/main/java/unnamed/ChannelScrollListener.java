/*
 * Restarts the activity's panel hide timer on every change of scroll state, whether scrolling
 * starts, flings or stops; the per-frame onScroll callback does nothing.
 */
package unnamed;

import android.widget.AbsListView;

import co.obvevio.tv.MainActivity;

/** Scrolling the panel's list pushes back the panel's hide timer. */
public final class ChannelScrollListener implements AbsListView.OnScrollListener {

    private final MainActivity activity;

    public ChannelScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        activity.resetPanelTimeout();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
