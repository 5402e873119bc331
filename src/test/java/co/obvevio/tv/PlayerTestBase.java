package co.obvevio.tv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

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
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.Channel;
import unnamed.PlaybackLimits;
import unnamed.PlaylistState;

/** Serves the channel list and stream files at playlist_url's address and runs MainActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerTestBase {

    /** Path to body; a path that is absent answers 404. */
    static final Map<String, String> files = new ConcurrentHashMap<>();
    /** Each request: its path, then its headers. */
    static final List<Object[]> requests = new CopyOnWriteArrayList<>();
    static String base;

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void serve() throws IOException {
        files.clear();
        requests.clear();
        files.put("/uno.m3u8", "#EXTM3U");
        files.put("/dos.mpd", "<MPD/>");
        if (base == null) {
            Uri list = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.playlist_url));
            HttpServer server = HttpServer.create(new InetSocketAddress(list.getHost(), list.getPort()), 0);
            server.createContext("/", exchange -> {
                requests.add(new Object[] {exchange.getRequestURI().getPath(), exchange.getRequestHeaders()});
                String body = files.get(exchange.getRequestURI().getPath());
                byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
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
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** The list of the tests: streams Uno (own user agent and Referer), Dos (DASH), Tres (missing file), and one entry of each other type. */
    String list(String limits) {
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
        files.put("/playlist.json", list(limits));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> activity.channels.size() == 6);
        waitForAnswer();
    }

    /** Waits until the player is ready or a retry is scheduled. */
    void waitForAnswer() {
        waitFor(() -> activity.player.m0.e == 3 || activity.retryScheduled);
    }

    void waitFor(BooleanSupplier condition) {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    boolean key(int keyCode) {
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    String status() {
        return activity.status.getVisibility() == 0 ? activity.status.getText().toString() : null;
    }

    /** The headers of the last request for the path, or null. */
    static Headers lastRequest(String path) {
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
        return new Channel(id, name, "stream", base + path, null, null, null, null, null);
    }

    static PlaylistState state(PlaybackLimits limits, Channel... channels) {
        return new PlaylistState(limits, List.of(channels));
    }
}
