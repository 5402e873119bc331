/*
 * Each click flips the panel: shown when it is GONE or INVISIBLE, hidden when VISIBLE; the
 * constructor's id is not kept.
 */
package unnamed;

import android.view.View;

import co.obvevio.tv.MainActivity;

/** A tap on the video toggles the panel. */
public final class ViewClickHandler implements View.OnClickListener {

    private final MainActivity activity;

    public ViewClickHandler(int id, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setPanelVisible(activity.panel.getVisibility() != View.VISIBLE);
    }
}
