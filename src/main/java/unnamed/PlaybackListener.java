package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import co.obvevio.tv.MainActivity;

/** The activity's player listener: ready (state 3) clears the status, an error schedules a retry. */
public final class PlaybackListener implements Player.Listener {

    private final MainActivity activity;

    public PlaybackListener(int id, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == 3) {
            activity.setStatus(null);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        MainActivity.scheduleRetry(activity);
    }
}
