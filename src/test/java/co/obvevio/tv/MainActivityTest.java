/*
 * Drives MainActivity under Robolectric against a JDK HttpServer bound to the host and port of
 * playlist_url. The activity's own loader and player fetch their bodies from the shared files map,
 * and each request is logged with its headers. Network work runs on real threads, so tests use
 * waitFor to spin the main looper until results are posted back. They use advance to move the
 * looper's clock and fire delayed jobs: info hiding, retries, the idle pause and the start hint.
 * Tests either serve a list through start or feed PlaylistState objects straight into
 * onPlaylistChanged.
 */
package co.obvevio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.Channel;
import unnamed.PlaybackLimits;
import unnamed.PlaylistState;
import unnamed.dg;
import unnamed.hd;
import unnamed.pp;

/** Runs MainActivity against a list and stream files served at playlist_url's address. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Path to body; a path that is absent answers 404. */
    static final Map<String, String> files = new ConcurrentHashMap<>();
    /** Each request: its path, then its headers. */
    static final List<Object[]> requests = new CopyOnWriteArrayList<>();
    /**
     * Null until the first serve starts the server; later tests reuse that running server, so only
     * files and requests are reset each time.
     */
    static String base;

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void serve() throws IOException {
        // Fresh bodies for each test: Uno and Dos exist, while /tres.m3u8 and /playlist.json are
        // absent until a test adds them, so they answer 404.
        files.clear();
        requests.clear();
        files.put("/uno.m3u8", "#EXTM3U");
        files.put("/dos.mpd", "<MPD/>");
        if (base == null) {
            Uri list = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.playlist_url));
            // A backlog of 0 lets the system pick its default.
            HttpServer server = HttpServer.create(new InetSocketAddress(list.getHost(), list.getPort()), 0);
            server.createContext("/", exchange -> {
                // Logged before answering, so requests that get a 404 are counted too.
                requests.add(new Object[] {exchange.getRequestURI().getPath(), exchange.getRequestHeaders()});
                String body = files.get(exchange.getRequestURI().getPath());
                byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
                // A length of -1 tells HttpServer that no body follows; 0 would mean a chunked
                // body, so an empty answer must use -1.
                exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            base = "http://" + list.getHost() + ":" + list.getPort();
        }
    }

    @After
    public void destroy() {
        // Skips activities that the test has already destroyed itself.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** The list of the tests: streams Uno (own user agent and Referer), Dos (DASH), Tres (missing file), and one entry of each other type. */
    String list(String limits) {
        // Puts limits before channels, so a non-empty argument must end with a comma; positions
        // are 0 Uno, 1 Tubo, 2 Dos, 3 Aplicación, 4 Tres, 5 Web, with streams at 0, 2 and 4.
        return "{" + limits + "\"channels\": ["
                + "{\"id\": \"s1\", \"name\": \"Uno\", \"type\": \"stream\", \"url\": \"" + base + "/uno.m3u8\","
                + " \"userAgent\": \"Agente/1\", \"referer\": \"http://origen/\", \"description\": \"Noticias\"},"
                + "{\"id\": \"y1\", \"name\": \"Tubo\", \"type\": \"youtube\", \"youtubeChannelId\": \"UC123\"},"
                + "{\"id\": \"s2\", \"name\": \"Dos\", \"type\": \"stream\", \"url\": \"" + base + "/dos.mpd\"},"
                + "{\"id\": \"a1\", \"name\": \"Aplicación\", \"type\": \"app\", \"packages\": \"com.one|com.two\"},"
                + "{\"id\": \"s3\", \"name\": \"Tres\", \"type\": \"stream\", \"url\": \"" + base + "/tres.m3u8\"},"
                + "{\"id\": \"w1\", \"name\": \"Web\", \"type\": \"web\", \"url\": \"https://example.org/tv\"}]}";
    }

    /** Serves the list, starts the activity and waits for the list and the first answer of the player. */
    void start(String limits) {
        // Served before setup, so the activity's first fetch already finds the list.
        files.put("/playlist.json", list(limits));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Six is the number of entries in list.
        waitFor(() -> activity.channels.size() == 6);
        waitForAnswer();
    }

    /** Waits until the player is ready or a retry is scheduled. */
    void waitForAnswer() {
        waitFor(() -> activity.player.m0.e == 3 || activity.retryScheduled);
    }

    void waitFor(BooleanSupplier condition) {
        // Gives background threads up to 10 s, idling the main looper every 10 ms so that their
        // posted results run, then fails.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met");
    }

    static void advance(long ms) {
        // Moves the main looper's clock forward by ms and runs every post that comes due within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    boolean key(int keyCode) {
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    String status() {
        // 0 is View.VISIBLE; a hidden status reads as null.
        return activity.status.getVisibility() == 0 ? activity.status.getText().toString() : null;
    }

    /** The headers of the last request for the path, or null. */
    static Headers lastRequest(String path) {
        // Scans every request and keeps the last match, so a path fetched again gives its newest
        // headers.
        Headers headers = null;
        for (Object[] request : requests) {
            if (request[0].equals(path)) {
                headers = (Headers) request[1];
            }
        }
        return headers;
    }

    static int count(String path) {
        int n = 0;
        for (Object[] request : requests) {
            n += request[0].equals(path) ? 1 : 0;
        }
        return n;
    }

    static Channel stream(String id, String name, String path) {
        // A stream with no headers of its own, like Dos and Tres in list.
        return new Channel(id, name, "stream", base + path, null, null, null, null, null);
    }

    static PlaylistState state(PlaybackLimits limits, Channel... channels) {
        return new PlaylistState(limits, List.of(channels));
    }


    private pp playing() {
        return ((dg) activity.player.p.get(0)).b.a.b;
    }

    private void pick(int position) {
        // Builds a fresh row and clicks it through the list, so ChannelClickListener runs as it
        // does for a real pick.
        activity.channelList.performItemClick(activity.adapter.getView(position, null, activity.channelList), position, position);
    }

    private String row(int position) {
        return ((TextView) activity.adapter.getView(position, null, activity.channelList)).getText().toString();
    }

    @Test
    public void playsTheSelectedStreamWithItsHeaders() {
        // No list is served here, so the loader's fetch answers 404 and the channels come only
        // from the direct onPlaylistChanged call below.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Channel own = new Channel("s1", "Uno", "stream", base + "/uno.m3u8", "Agente/1", "http://origen/", null, null, "Noticias");
        activity.onPlaylistChanged(state(new PlaybackLimits(6), own, stream("s2", "Dos", "/dos.mpd")));
        waitForAnswer();
        assertEquals(3, activity.player.m0.e);
        Headers headers = lastRequest("/uno.m3u8");
        assertEquals("Agente/1", headers.getFirst("User-Agent"));
        assertEquals("http://origen/", headers.getFirst("Referer"));
        assertEquals(base + "/uno.m3u8", playing().a.toString());
        assertEquals("application/x-mpegURL", playing().b);
        assertEquals("1  Uno", activity.infoName.getText().toString());
        assertEquals("Noticias", activity.infoDetail.getText().toString());
        // Within 4.5 s of looper time the info box has been hidden.
        advance(4500);
        assertEquals(View.GONE, activity.info.getVisibility());

        // With two streams, up moves from Uno at 0 to Dos at 1.
        assertTrue(key(KeyEvent.KEYCODE_CHANNEL_UP));
        waitFor(() -> lastRequest("/dos.mpd") != null && activity.player.m0.e == 3);
        headers = lastRequest("/dos.mpd");
        // Dos has no userAgent, so a default one is sent, and no Referer at all.
        assertTrue(headers.getFirst("User-Agent").startsWith("Mozilla/5.0 (Linux; Android 12; TV)"));
        assertNull(headers.getFirst("Referer"));
        assertEquals("application/dash+xml", playing().b);
        assertEquals("2  Dos", activity.infoName.getText().toString());
        controller.pause().stop().destroy();
        assertTrue(activity.player.g0);
    }

    @Test
    public void startsWithTheRememberedStreamOrTheFirst() {
        start("");
        assertEquals(0, activity.selectedIndex);
        assertEquals(3, activity.player.m0.e);
        assertEquals(new PlaybackLimits(6), activity.limits);
        controller.pause().stop().destroy();

        // The preferences key canal holds a channel id; s2 is Dos, at position 2 in the six-entry
        // list.
        activity.getPreferences(0).edit().putString("canal", "s2").commit();
        start("\"limits\": {\"maxVideoHeight\": 720},");
        assertEquals(2, activity.selectedIndex);
        assertEquals(3, activity.player.m0.e);
        // Only maxVideoHeight was given, so the other two values keep their defaults.
        assertEquals(new PlaybackLimits(6, 720, Integer.MAX_VALUE / 1000), activity.limits);
    }

    @Test
    public void zapsOverStreamsOnlyAndWraps() {
        start("");
        // Each pair is a key and the index expected after it; only streams 0, 2 and 4 are visited,
        // e.g. from 4 DPAD_DOWN wraps to 0, and from 0 CHANNEL_DOWN wraps back to 4.
        int[][] steps = {{KeyEvent.KEYCODE_CHANNEL_UP, 2}, {KeyEvent.KEYCODE_DPAD_DOWN, 4}, {KeyEvent.KEYCODE_DPAD_DOWN, 0},
                {KeyEvent.KEYCODE_CHANNEL_DOWN, 4}, {KeyEvent.KEYCODE_DPAD_UP, 2}};
        for (int[] step : steps) {
            assertTrue(key(step[0]));
            assertEquals(step[1], activity.selectedIndex);
        }
    }

    @Test
    public void panelOpensClosesAndPicks() {
        start("");
        assertTrue(key(KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(View.VISIBLE, activity.panel.getVisibility());
        assertEquals("1  Uno", row(0));
        // Tubo is not a stream, so its row has no number.
        assertEquals("Tubo", row(1));
        assertTrue(key(KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, activity.panel.getVisibility());

        activity.findViewById(R.id.player).performClick();
        assertEquals(View.VISIBLE, activity.panel.getVisibility());
        // 30 s without input closes the panel.
        advance(30000);
        assertEquals(View.GONE, activity.panel.getVisibility());

        assertTrue(key(KeyEvent.KEYCODE_MENU));
        pick(2);
        assertEquals(View.GONE, activity.panel.getVisibility());
        assertEquals(2, activity.selectedIndex);
        assertEquals(2, activity.channelList.getCheckedItemPosition());
    }

    @Test
    public void failingStreamRetriesWithGrowingDelays() {
        start("");
        // Two ups go from 0 to 2 to 4, which is Tres, whose file answers 404.
        key(KeyEvent.KEYCODE_CHANNEL_UP);
        key(KeyEvent.KEYCODE_CHANNEL_UP);
        // Expected retry delays: the first three retries show reconnecting and the fourth shows
        // no_signal; the file is added before the fourth, so that retry plays.
        long[] delays = {2000, 4000, 8000, 15000};
        for (int i = 0; i < delays.length; i++) {
            waitFor(() -> activity.retryScheduled);
            assertEquals(i + 1, activity.retryCount);
            assertEquals(activity.getString(i < 3 ? R.string.reconnecting : R.string.no_signal), status());
            if (i == 3) {
                files.put("/tres.m3u8", "#EXTM3U");
            }
            // One millisecond short of the delay the retry is still pending; the last millisecond
            // fires it.
            advance(delays[i] - 1);
            assertTrue(activity.retryScheduled);
            assertEquals(i + 1, activity.retryCount);
            advance(1);
        }
        waitFor(() -> activity.player.m0.e == 3);
        assertNull(status());
    }

    @Test
    public void listUpdatesKeepTheChannelAndApplyLimits() {
        start("");
        Channel uno = activity.channels.get(0);
        Channel nuevo = stream("n0", "Nuevo", "/dos.mpd");
        activity.onPlaylistChanged(state(new PlaybackLimits(6), nuevo, uno));
        // Uno moved to index 1, and the selection follows it there.
        assertEquals(1, activity.selectedIndex);
        assertEquals(1, activity.channelList.getCheckedItemPosition());
        assertEquals(3, activity.player.m0.e);

        activity.onPlaylistChanged(state(new PlaybackLimits(6, 720, 3000), nuevo, uno));
        hd parameters = activity.player.t();
        assertEquals(720, parameters.b);
        assertEquals(3000000, parameters.d);

        Channel web = new Channel("w1", "Web", "web", "https://example.org/tv", null, null, null, null, null);
        activity.onPlaylistChanged(state(new PlaybackLimits(6), web));
        // A list without any stream leaves nothing selected, so the index is -1.
        assertEquals(-1, activity.selectedIndex);
        assertEquals(1, activity.player.m0.e);

        activity.onPlaylistChanged(state(new PlaybackLimits(6)));
        // An empty list shows no_channels.
        assertEquals(activity.getString(R.string.no_channels), status());
    }

    @Test
    public void listThatFailsToLoadShowsNoChannels() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Without /playlist.json the loader's first fetch fails while the list is still empty, so
        // no_channels shows.
        waitFor(() -> activity.getString(R.string.no_channels).equals(status()));
        assertTrue(activity.channels.isEmpty());
    }

    @Test
    public void youtubeEntryShowsTheWebView() {
        start("");
        // Position 1 is Tubo, the youtube entry; the page loaded into the WebView carries its
        // channel id.
        pick(1);
        assertTrue(activity.webActive);
        assertEquals(View.VISIBLE, activity.webContainer.getVisibility());
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("live_stream?channel=UC123"));
        assertEquals(1, activity.player.m0.e);
        assertEquals(activity.getString(R.string.youtube_live), activity.infoDetail.getText().toString());
        // BACK while the web view shows opens the panel.
        assertTrue(key(KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, activity.panel.getVisibility());
        pick(2);
        assertFalse(activity.webActive);
        assertEquals(View.GONE, activity.webContainer.getVisibility());
        waitFor(() -> activity.player.m0.e == 3);
    }

    @Test
    public void appEntryLaunchesTheAppOrItsStorePage() {
        start("");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Position 3 holds com.one|com.two and neither is installed; the expected store page is
        // com.one without the leanback feature and com.two with it.
        pick(3);
        assertEquals("market://details?id=com.one", shadowOf(activity).getNextStartedActivity().getDataString());
        packages.setSystemFeature("android.software.leanback", true);
        pick(3);
        assertEquals("market://details?id=com.two", shadowOf(activity).getNextStartedActivity().getDataString());
        packages.setSystemFeature("android.software.leanback", false);

        // checkActivities makes a start fail when no activity matches the intent; the expected
        // result is a toast naming the entry.
        shadowOf(activity.getApplication()).checkActivities(true);
        pick(3);
        assertEquals("No se puede abrir Aplicación", ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getApplication()).checkActivities(false);

        ComponentName two = new ComponentName("com.two", "com.two.Main");
        packages.addActivityIfNotPresent(two);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Once com.two has a launcher activity, the pick starts that activity directly.
        packages.addIntentFilterForActivity(two, launcher);
        pick(3);
        assertEquals(two, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void linkEntryOpensItsUrl() {
        start("");
        // Position 5 is the web entry, opened with ACTION_VIEW on its url.
        pick(5);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/tv", started.getDataString());
    }

    @Test
    public void idlePauseStopsUntilTheNextKey() {
        start("");
        // Six hours match the default reloadHours of 6, so the idle pause fires.
        advance(6 * 3600000L);
        assertEquals(1, activity.player.m0.e);
        assertEquals(activity.getString(R.string.idle_paused), status());
        int requests = count("/uno.m3u8");
        // Any key, here volume up, clears the message and plays Uno again with exactly one new
        // request.
        assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(status());
        waitFor(() -> activity.player.m0.e == 3 && count("/uno.m3u8") == requests + 1);
    }

    @Test
    public void startHintClearsOnKeyOrAfterFiveSeconds() {
        start("");
        // Two seconds after start the hint shows, and a key press clears it.
        advance(2000);
        assertEquals(activity.getString(R.string.start_hint), status());
        key(KeyEvent.KEYCODE_VOLUME_UP);
        assertNull(status());

        // A restart runs the hint again, and this time it clears itself 5 s later.
        controller.pause().stop().restart().resume();
        waitFor(() -> activity.player.m0.e == 3);
        advance(2000);
        assertEquals(activity.getString(R.string.start_hint), status());
        advance(5000);
        assertNull(status());
    }

    @Test
    public void stopHaltsStartRestartsDestroyReleases() throws InterruptedException {
        start("");
        int requests = count("/uno.m3u8");
        // Stopping halts playback; restarting fetches Uno once more and keeps the selected index.
        controller.pause().stop();
        assertEquals(1, activity.player.m0.e);
        controller.restart().resume();
        waitFor(() -> activity.player.m0.e == 3 && count("/uno.m3u8") == requests + 1);
        assertEquals(0, activity.selectedIndex);

        Thread playback = activity.player.l.o.getThread();
        // Destroy must end the executor and the thread captured here within 5 s each.
        controller.pause().stop().destroy();
        assertTrue(activity.executor.awaitTermination(5, TimeUnit.SECONDS));
        playback.join(5000);
        assertFalse(playback.isAlive());
        assertTrue(activity.player.g0);
    }
}
