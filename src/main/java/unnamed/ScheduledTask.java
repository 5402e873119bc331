package unnamed;

import android.view.View;

import co.obvevio.tv.MainActivity;
import co.obvevio.tv.R;

/** Runs 2 s after each start: shows the start hint while neither the panel nor a status shows. */
public final class ScheduledTask implements Runnable {

    private final MainActivity activity;

    public ScheduledTask(int id, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.panel.getVisibility() != View.VISIBLE && activity.status.getVisibility() != View.VISIBLE) {
            activity.setStatus(activity.getString(R.string.start_hint));
            activity.statusClearPending = true;
            activity.handler.removeCallbacks(activity.clearTask);
            activity.handler.postDelayed(activity.clearTask, 5000L);
        }
    }
}
