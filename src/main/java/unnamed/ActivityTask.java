/*
 * Runs one of six jobs of the activity, chosen by the id given at construction. An instance with
 * id 0 becomes the body of a long-lived loader that runs off the main thread. The loader fetches
 * the list over HTTP and parses it into a PlaylistState there, then hands it back through
 * handler.post, so onPlaylistChanged and status changes run on the main thread. The other ids act
 * directly on views and on flags the activity shares (retryScheduled, statusClearPending,
 * selectPending), so they must run on the main thread.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import co.obvevio.tv.MainActivity;
import co.obvevio.tv.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity's tasks by id: 0 loads the channel list (on the executor), 1 hides the panel, 2 hides
 * the info box, 3 retries the stream, 4 pauses playback after reloadHours without input, 5 clears
 * the start hint.
 */
public final class ActivityTask implements Runnable {

    /**
     * Delay between successful loads: 600000 ms is 10 minutes.
     */
    private static final long RELOAD_MS = 600000L;
    /**
     * Delay after a failed load: 30000 ms is 30 seconds, so a missing list is asked for again much
     * sooner than a loaded one is refreshed.
     */
    private static final long RETRY_MS = 30000L;

    private final MainActivity activity;
    /**
     * Selects the job in run; an id outside 0 to 5 makes run do nothing.
     */
    private final int id;

    public ActivityTask(MainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 0:
                loadPlaylist();
                break;
            case 1:
                activity.setPanelVisible(false);
                break;
            case 2:
                activity.info.setVisibility(View.GONE);
                break;
            case 3:
                // The pending retry has now fired, so its flag is cleared before the selected
                // channel is played again.
                activity.retryScheduled = false;
                activity.playSelectedChannel();
                break;
            case 4:
                // The next key or touch clears the message and restarts the channel (resumePendingState).
                activity.handler.removeCallbacks(activity.retryTask);
                // With the queued retry removed and its flag cleared, no retry restarts playback
                // behind the paused message.
                activity.retryScheduled = false;
                activity.player.N();
                activity.hideWebView();
                activity.setStatus(activity.getString(R.string.idle_paused));
                activity.statusClearPending = true;
                activity.selectPending = true;
                break;
            case 5:
                // Clears only while statusClearPending still holds, so a delayed run leaves alone
                // a status whose flag has already been reset.
                if (activity.statusClearPending) {
                    activity.statusClearPending = false;
                    activity.setStatus(null);
                }
                break;
        }
    }

    /**
     * Loads the list every 10 minutes until interrupted. A failed load keeps what is shown, tries
     * again after 30 s and, while no channel is listed, shows the no-channels status.
     */
    private void loadPlaylist() {
        // Runs on the executor's thread; every UI change and the read of channels in the failure
        // branch are posted to the handler instead.
        try {
            while (true) {
                long wait;
                try {
                    // Any IOException, such as a non-2xx answer, or JSONException, such as a
                    // missing channels array, goes to the catch below and keeps the current list.
                    PlaylistState state = parse(fetch(activity.getString(R.string.playlist_url)));
                    // state is effectively final, so the lambda can capture it, and the main
                    // thread applies it when the post runs.
                    activity.handler.post(() -> activity.onPlaylistChanged(state));
                    wait = RELOAD_MS;
                } catch (IOException | JSONException e) {
                    Log.w("ActivityTask", "Channel list not loaded", e);
                    activity.handler.post(() -> {
                        // Checked when the post runs on the main thread, so a list shown by an
                        // earlier load is left in place.
                        if (activity.channels.isEmpty()) {
                            activity.setStatus(activity.getString(R.string.no_channels));
                        }
                    });
                    wait = RETRY_MS;
                }
                // An interrupt that arrives during a fetch still ends the loop here, because sleep
                // throws at once when the thread's interrupt flag is set.
                Thread.sleep(wait);
            }
        } catch (InterruptedException e) {
            // onDestroy's shutdownNow ends the loader.
        }
    }

    /**
     * Returns the body of a 2xx answer as UTF-8 text; any other code becomes an IOException, e.g.
     * a 404 gives "Response code 404 for " plus the url.
     */
    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Ten seconds for connecting and ten for reading, so a silent server fails the load
            // instead of holding the loader.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("Response code " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The list's JSON: optional limits, then channels with id, name and type and optional others. */
    private static PlaylistState parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        PlaybackLimits limits = new PlaybackLimits(6);
        JSONObject l = root.optJSONObject("limits");
        if (l != null) {
            // Each key absent from limits keeps the default, e.g. {"maxVideoHeight": 720} gives 6,
            // 720 and Integer.MAX_VALUE / 1000.
            limits = new PlaybackLimits(l.optInt("reloadHours", limits.reloadHours),
                    l.optInt("maxVideoHeight", limits.maxVideoHeight), l.optInt("maxBitrateKbps", limits.maxBitrateKbps));
        }
        JSONArray array = root.getJSONArray("channels");
        List<Channel> channels = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject c = array.getJSONObject(i);
            // id, name and type are required, so a single entry lacking one fails the whole list;
            // the six others become null when absent.
            channels.add(new Channel(c.getString("id"), c.getString("name"), c.getString("type"), text(c, "url"),
                    text(c, "userAgent"), text(c, "referer"), text(c, "youtubeChannelId"), text(c, "packages"),
                    text(c, "description")));
        }
        return new PlaylistState(limits, channels);
    }

    /**
     * isNull is true both for a missing key and for an explicit JSON null, so both yield null.
     */
    private static String text(JSONObject object, String key) throws JSONException {
        return object.isNull(key) ? null : object.getString(key);
    }
}
