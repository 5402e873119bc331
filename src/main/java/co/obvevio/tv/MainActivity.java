/*
 * Runs a full-screen channel player: it keeps a list of channels and plays stream entries through
 * the player bound to the PlayerView. YouTube entries are shown in an embedded WebView iframe, and
 * other entries launch external apps or URLs. Remote keys and touches go through dispatchKeyEvent
 * and dispatchTouchEvent, which either toggle the side panel or step through channels. Every path
 * to a new channel ends in selectChannel, which branches by channel kind and calls
 * playSelectedChannel for streams. onPlaylistChanged swaps in new lists and limits while keeping
 * the current channel by id. Delayed work is posted on the main-looper handler and always removed
 * before reposting, so each task has at most one pending run.
 */
package co.obvevio.tv;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivityTask;
import unnamed.Channel;
import unnamed.ChannelAdapter;
import unnamed.ChannelClickListener;
import unnamed.ChannelScrollListener;
import unnamed.LazyFactory;
import unnamed.PlaybackLimits;
import unnamed.PlaybackListener;
import unnamed.PlaylistState;
import unnamed.ScheduledTask;
import unnamed.ViewClickHandler;
import unnamed.a00;
import unnamed.bv;
import unnamed.d5;
import unnamed.dg;
import unnamed.e30;
import unnamed.fg;
import unnamed.gb;
import unnamed.gd;
import unnamed.gn;
import unnamed.hd;
import unnamed.hh;
import unnamed.i20;
import unnamed.i4;
import unnamed.ib;
import unnamed.jg;
import unnamed.kv;
import unnamed.l9;
import unnamed.m2;
import unnamed.mc;
import unnamed.mp;
import unnamed.nc;
import unnamed.ng;
import unnamed.np;
import unnamed.op;
import unnamed.p50;
import unnamed.pp;
import unnamed.qp;
import unnamed.qt;
import unnamed.ra;
import unnamed.rc;
import unnamed.sb;
import unnamed.sf;
import unnamed.sp;
import unnamed.tp;
import unnamed.u4;
import unnamed.v1;
import unnamed.vx;
import unnamed.wl;
import unnamed.wp;
import unnamed.wq;
import unnamed.xa;
import unnamed.xk;
import unnamed.z8;
import unnamed.za;
import unnamed.zb;

public final class MainActivity extends Activity {

    /**
     * Set to 0 in the static block; nothing in this class reads it.
     */
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Its value is the SharedPreferences where the last played channel id is kept under
     * the key "canal".
     */
    public final Lazy<SharedPreferences> prefsProvider;
    /**
     * Bound to the main looper, so every delayed task posted here runs on the UI thread alongside
     * the view code.
     */
    public final Handler handler;
    /**
     * Single background thread; onCreate submits one task to it and onDestroy stops it with
     * shutdownNow.
     */
    public final ExecutorService executor;
    public final ChannelAdapter adapter;
    public View panel;
    public ListView channelList;
    public View info;
    public TextView infoName;
    public TextView infoDetail;
    public TextView status;
    public FrameLayout webContainer;
    public WebView webView;
    public boolean webActive;
    /**
     * List position of the YouTube entry shown in the WebView; setPanelVisible selects it instead
     * of selectedIndex while webActive is true.
     */
    public int savedIndex;
    /**
     * Number of consecutive retries for the current stream; selectChannel resets it to 0 and
     * scheduleRetry increments it before computing the delay.
     */
    public int retryCount;
    /**
     * Taken from SystemClock.elapsedRealtime at each playSelectedChannel call, so it measures time
     * since the last (re)start, unaffected by wall-clock changes.
     */
    public long playStartMillis;
    /**
     * Starts empty and is only replaced wholesale by onPlaylistChanged, never mutated in place,
     * so the indexes stored in selectedIndex and savedIndex refer to this list.
     */
    public List<Channel> channels;
    /**
     * Parallel to channels: entry i is the 1-based stream number shown in the info line, or 0 for
     * non-stream entries.
     */
    public int[] channelNumbers;
    public PlaybackLimits limits;
    /**
     * Index of the playing stream in channels, or -1 when nothing is selected.
     */
    public int selectedIndex;
    /**
     * Cleared whenever the retry task is removed and set when scheduleRetry posts it.
     */
    public boolean retryScheduled;
    public final ActivityTask hidePanelTask;
    public final ActivityTask hideInfoTask;
    public final ActivityTask retryTask;
    public final ActivityTask reloadTask;
    public final ActivityTask clearTask;
    /**
     * When set, the next resumePendingState call clears the status text once and resets this flag.
     */
    public boolean statusClearPending;
    /**
     * When set, the next resumePendingState call re-selects selectedIndex and reports the input
     * event as consumed.
     */
    public boolean selectPending;
    public fg player;
    /**
     * Reset to -1 at the start of every playSelectedChannel call.
     */
    public long lastStallTime;
    /**
     * Set by onStop and read by onStart to decide whether playback must be restarted.
     */
    public boolean wasStopped;
    public final ScheduledTask resumeTask;
    public final PlaybackListener playerListener;

    public MainActivity() {
        this.handler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();
        this.prefsProvider = LazyKt.lazy(new LazyFactory(17, this));
        this.adapter = new ChannelAdapter(this);
        // -1 marks "no index" for both positions; setPanelVisible only moves the list selection
        // for values of 0 or more.
        this.savedIndex = -1;
        this.channels = CollectionsKt.emptyList();
        this.channelNumbers = new int[0];
        // Initial limits until onPlaylistChanged receives a different PlaybackLimits.
        this.limits = new PlaybackLimits(6);
        this.selectedIndex = -1;
        this.hidePanelTask = new ActivityTask(this, 1);
        this.hideInfoTask = new ActivityTask(this, 2);
        this.retryTask = new ActivityTask(this, 3);
        this.reloadTask = new ActivityTask(this, 4);
        this.clearTask = new ActivityTask(this, 5);
        this.lastStallTime = -1L;
        this.resumeTask = new ScheduledTask(2, this);
        this.playerListener = new PlaybackListener(0, this);
    }

    /**
     * Posts retryTask with a growing delay and shows one status message for the first three
     * attempts and another one after that. Any earlier pending retry is removed first, so only one
     * is queued.
     */
    public static final void scheduleRetry(MainActivity activity) {
        ActivityTask retry = activity.retryTask;
        Handler activityHandler = activity.handler;
        activity.setStatus(activity.getString(++activity.retryCount <= 3 ? R.string.reconnecting : R.string.no_signal));
        // Because retryCount is incremented before the shift, the first retry waits 1000 << 1 =
        // 2000 ms, then 4000 and 8000. From the fourth attempt on, the shift stays at 4, giving
        // 16000, which the next line caps to 15000.
        int attempts = activity.retryCount;
        // Exponential backoff: 2s, 4s, 8s, then capped at 15s
        long delay = 1000L << (attempts > 4 ? 4 : attempts);
        long cappedDelay = delay > 15000L ? 15000L : delay;
        activityHandler.removeCallbacks(retry);
        activity.retryScheduled = true;
        activityHandler.postDelayed(retry, cappedDelay);
    }

    /**
     * Does nothing unless the WebView branch is active, so onStop can call it unconditionally.
     */
    public final void hideWebView() {
        if (!this.webActive) {
            return;
        }
        this.webActive = false;
        final WebView wv = this.webView;
        if (wv != null) {
            // Replacing the embedded page with a blank one unloads the YouTube iframe. The WebView
            // itself is kept and reused by selectChannel.
            wv.loadUrl("about:blank");
        }

        FrameLayout wc = this.webContainer;
        if (wc == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webCont");
            throw null;
        }

        // Hidden, so the container stops covering the player view.
        wc.setVisibility(View.GONE);
    }

    /**
     * A null message both empties the text and hides the view (GONE); any non-null message makes
     * it VISIBLE.
     */
    public final void setStatus(String msg) {
        TextView statusRef = this.status;
        if (statusRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }

        statusRef.setText(msg);
        TextView statusView = this.status;
        if (statusView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }

        int visibility;
        if (msg == null) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        statusView.setVisibility(visibility);
    }

    /**
     * Steps from selectedIndex in the given direction, wrapping around and skipping entries that
     * are not streams. It gives up after size steps, so a list with no streams leaves the
     * selection unchanged.
     */
    public final void moveSelection(int direction) {
        int size = this.channels.size();
        if (size == 0) {
            return;
        }

        int start = this.selectedIndex;
        int c = 0;

        while (c < size) {
            ++c;
            // Adding size before the second modulo keeps negative results in range: with size 5,
            // start 0 and direction -1, (-1 % 5 + 5) % 5 = 4. With selectedIndex -1 and direction
            // 1 the first candidate is index 0.
            int i = ((start + direction) % size + size) % size;
            start = i;
            if (this.channels.get(i).isStream()) {
                this.selectChannel(i);
                return;
            }
        }
    }

    /**
     * Builds an HTTP-backed media source for the selected channel and hands it to the player as
     * its only item. Any pending retry is cancelled and the timing state is reset first.
     */
    public final void playSelectedChannel() {
        Channel c = CollectionsKt.getOrNull(this.channels, this.selectedIndex);
        if (c == null) {
            return;
        }

        handler.removeCallbacks(retryTask);
        retryScheduled = false;
        playStartMillis = SystemClock.elapsedRealtime();
        lastStallTime = -1L;
        // The factory's user agent, a flag and two 8000 values are filled in below; the channel's
        // referer, when present, replaces all request headers.
        zb httpFactory = new zb(0);
        String ua = c.userAgent;
        // Channels without their own user agent get a fixed desktop-style Chrome string.
        if (ua == null) {
            ua = "Mozilla/5.0 (Linux; Android 12; TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0 Safari/537.36";
        }

        httpFactory.k = ua;
        httpFactory.i = true;
        httpFactory.g = 8000;
        httpFactory.h = 8000;
        String ref = c.referer;
        if (ref != null) {
            Map headers = Collections.singletonMap("Referer", ref);
            i4 requestProperties = httpFactory.j;
            // The property holder is locked while its map is cleared and refilled, and its i field
            // is nulled, so readers never see a half-replaced header set.
            synchronized (requestProperties) {
                requestProperties.i = null;
                ((HashMap) requestProperties.h).clear();
                ((HashMap) requestProperties.h).putAll(headers);
            }
        }

        hh clippingBuilder = new hh();
        new gb(25);
        List streamKeys = Collections.EMPTY_LIST;
        vx subtitles = vx.k;
        np liveBuilder = new np();
        qp requestMetadata = qp.a;
        Uri uri = Uri.parse(c.url);
        String mimeType;
        if (c.url.indexOf(".mpd", 0) >= 0) {
            mimeType = "application/dash+xml";
        } else {
            mimeType = "application/x-mpegURL";
        }

        pp localConfig;
        if (uri != null) {
            localConfig = new pp(uri, mimeType, null, streamKeys, subtitles, -9223372036854775807L);
        } else {
            localConfig = null;
        }

        sp mediaItem = new sp("", new mp(clippingBuilder), localConfig, new op(liveBuilder), wp.C, requestMetadata);
        rc sourceFactory = new rc(httpFactory, new sb());
        sourceFactory.g(new nc(6));
        d5 source = sourceFactory.b(mediaItem);
        // Required here: the method aborts with a thrown null (a NullPointerException) if onCreate
        // has not created the player yet.
        fg player = this.player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }

        // Replace the playlist with the single new source
        player.T();
        List sources = Collections.singletonList(source);
        player.T();
        player.T();
        player.n(player.m0);
        player.j();
        ++player.I;
        ArrayList holders = player.p;
        holders.clear();
        ArrayList newHolders = new ArrayList();

        for (int ix = 0; ix < sources.size(); ++ix) {
            wq holder = new wq((d5) sources.get(ix), player.q);
            newHolders.add(holder);
            holders.add(ix, new dg(holder.b, holder.a));
        }

        a00 oldOrder = player.O;
        int size = newHolders.size();
        // A fresh shuffle order is seeded from the old order's Random and sized to the number of
        // new holders, here 1.
        player.O = (new a00(new Random(oldOrder.a.nextLong()))).a(size);
        kv timeline = new kv(holders, player.O);
        int windowCount = timeline.d;
        if (!timeline.p() && -1 >= windowCount) {
            throw new xk();
        }

        // The start window comes from the new timeline and the player's H field; the derived
        // playback info is then adjusted below.
        int startIndex = timeline.a(player.H);
        qt playbackInfo = player.z(player.m0, timeline, player.A(timeline, startIndex, -9223372036854775807L));
        // State 1 is kept unchanged. Otherwise an empty timeline gives 4, and a valid start index
        // gives 2 when it is inside the timeline: one source gives windowCount 1, so index 0
        // yields 2.
        int state = playbackInfo.e;
        if (state != 1) {
            if (timeline.p()) {
                state = 4;
            } else if (startIndex != -1) {
                state = startIndex < windowCount ? 2 : 4;
            }
        }

        qt newInfo = fg.y(playbackInfo, state);
        ng internalPlayer = player.l;
        long startPositionUs = p50.P(-9223372036854775807L);
        a00 shuffleOrder = player.O;
        // The new holders, shuffle order, start index and converted start position are sent as
        // message 17 through l's m, and b() dispatches it.
        internalPlayer.m.c(17, new jg(newHolders, shuffleOrder, startIndex, startPositionUs)).b();
        // The second-to-last R argument stays -1. The flag before 4 is true only when the period
        // uid changed and the previous timeline was not empty.
        player.R(newInfo, 0, !player.m0.b.a.equals(newInfo.b.a) && !player.m0.a.p(), 4, player.k(newInfo), -1, false);
        fg current = this.player;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }

        // Called last, after the new source has been handed over.
        current.C();
    }

    /**
     * Handles only key-down events (action 0); key-up and others go straight to the default
     * dispatch. A pending deferred selection swallows the first key press.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        } else if (resumePendingState()) {
            return true;
        } else {
            View panelView = this.panel;
            if (panelView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("panel");
                throw null;
            }

            // While the panel is visible every key restarts its 30 s hide timer. Back (4), D-pad
            // right (22) and Menu (82) close it; other keys reach the ListView for navigation.
            if (panelView.getVisibility() == View.VISIBLE) {
                resetPanelTimeout();
                int keyCode = event.getKeyCode();
                if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT && keyCode != KeyEvent.KEYCODE_MENU) {
                    return super.dispatchKeyEvent(event);
                } else {
                    setPanelVisible(false);
                    return true;
                }
            } else if (this.webActive && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                setPanelVisible(true);
                return true;
            } else {
                fallThrough:
                {
                    int keyCode = event.getKeyCode();
                    // D-pad center (23), Enter (66), Menu (82) and numeric Enter (160) skip this
                    // block and open the panel, as does D-pad left (21) via the switch.
                    if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_MENU
                            && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        // Channel up (166) and D-pad down (20) step forward; channel down (167)
                        // and D-pad up (19) step backward.
                        if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
                            moveSelection(1);
                            return true;
                        }

                        if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
                            moveSelection(-1);
                            return true;
                        }

                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_UP:
                                moveSelection(-1);
                                return true;
                            case KeyEvent.KEYCODE_DPAD_DOWN:
                                moveSelection(1);
                                return true;
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                                break;
                            default:
                                break fallThrough;
                        }
                    }

                    setPanelVisible(true);
                    return true;
                }

                // Keys not matched above, such as volume, keep their default handling.
                return super.dispatchKeyEvent(event);
            }
        }
    }

    /**
     * A touch-down that triggers a deferred selection is consumed. Every other touch event
     * restarts the panel hide timer and is dispatched normally.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && resumePendingState()) {
            return true;
        } else {
            this.resetPanelTimeout();
            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * Re-arms the reload timer on every user input and resolves deferred work. It returns true
     * only when a deferred channel selection ran, which the callers use to consume the event.
     */
    public final boolean resumePendingState() {
        handler.removeCallbacks(reloadTask);
        handler.removeCallbacks(clearTask);
        // With reloadHours 6, for example, reloadTask runs 6 × 3600000 = 21600000 ms after the
        // last input. A value of 0 or less leaves it unscheduled, and clearTask is removed without
        // being reposted here.
        int hours = this.limits.reloadHours;
        if (hours > 0) {
            handler.postDelayed(reloadTask, hours * 3600000L);
        }

        boolean selectDeferred = false;
        if (statusClearPending) {
            statusClearPending = false;
            this.setStatus(null);
        }

        if (selectPending) {
            selectPending = false;
            selectChannel(selectedIndex);
            selectDeferred = true;
        }

        return selectDeferred;
    }

    /**
     * Only a visible panel gets its timer restarted, so input never reopens a hidden panel.
     */
    public final void resetPanelTimeout() {
        View panelView = this.panel;
        if (panelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("panel");
            throw null;
        }

        if (panelView.getVisibility() == View.VISIBLE) {
            handler.removeCallbacks(hidePanelTask);
            handler.postDelayed(hidePanelTask, 30000L);
        }
    }

    public final void setPanelVisible(boolean visible) {
        // Removed first so that hiding cancels the timer, and showing never leaves two hide tasks
        // queued.
        handler.removeCallbacks(hidePanelTask);
        int visibility = View.GONE;
        View panelView = this.panel;
        if (panelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("panel");
            throw null;
        }

        if (visible) {
            visibility = View.VISIBLE;
        }

        panelView.setVisibility(visibility);
        int sel;
        if (visible) {
            View listView = this.channelList;
            if (listView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lista");
                throw null;
            }

            listView.requestFocus();
            // While the WebView is active, selectedIndex still points at the last stream, so the
            // list is positioned on savedIndex instead.
            if (webActive) {
                sel = savedIndex;
            } else {
                sel = selectedIndex;
            }

            if (sel >= 0) {
                ListView list = this.channelList;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lista");
                    throw null;
                }

                list.setSelection(sel);
            }

            // The panel closes by itself 30 s after opening unless resetPanelTimeout pushes the
            // deadline back.
            handler.postDelayed(hidePanelTask, 30000L);
        }

    }

    /**
     * Applies new playback limits and a new channel list, skipping the work for whichever part is
     * unchanged. For the list it keeps the same channel selected when possible, and calls nothing
     * once the activity is destroyed.
     */
    public final void onPlaylistChanged(PlaylistState state) {
        PlaybackLimits newLimits = state.limits;
        if (this.isDestroyed()) {
            return;
        }

        if (!newLimits.equals(this.limits)) {
            this.limits = newLimits;
            fg currentPlayer = this.player;
            if (currentPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }

            // Track selection parameters are rebuilt from the current ones: a gets
            // Integer.MAX_VALUE, b gets maxVideoHeight, and d gets maxBitrateKbps × 1000, e.g.
            // 3000 kbps becomes 3000000.
            hd params = currentPlayer.t();
            gd paramsBuilder = new gd(params);
            PlaybackLimits current = this.limits;
            int maxHeight = current.maxVideoHeight;
            paramsBuilder.a = Integer.MAX_VALUE;
            paramsBuilder.b = maxHeight;
            paramsBuilder.d = current.maxBitrateKbps * 1000;
            currentPlayer.L(new hd(paramsBuilder));
            // Also reschedules the reload timer using the new reloadHours.
            this.resumePendingState();
        }

        List<Channel> newList = state.channels;
        if (!newList.equals(this.channels)) {
            // The previous channel is remembered by id; when nothing is selected, the id saved in
            // preferences under "canal" is used, so the last channel survives a restart.
            Channel previous = CollectionsKt.getOrNull(this.channels, this.selectedIndex);
            String prevId;
            if (previous != null) {
                prevId = previous.id;
            } else {
                prevId = this.prefsProvider.getValue().getString("canal", null);
            }

            previous = CollectionsKt.getOrNull(this.channels, this.selectedIndex);
            String prevUrl;
            if (previous != null) {
                prevUrl = previous.url;
            } else {
                prevUrl = null;
            }

            // Swapped before the index search, so selectedIndex is only valid again once one of
            // the branches below sets it.
            this.channels = newList;
            int size = newList.size();
            int[] numbers = new int[size];
            int streamNumber = 0;

            // Streams are numbered consecutively; other entries get 0
            for (int i = 0; i < size; ++i) {
                // Streams are numbered among themselves: kinds [stream, app, stream] give numbers
                // [1, 0, 2].
                if (newList.get(i).isStream()) {
                    ++streamNumber;
                    numbers[i] = streamNumber;
                } else {
                    numbers[i] = 0;
                }
            }

            channelNumbers = numbers;
            adapter.notifyDataSetChanged();
            // An empty list leaves the player as it is, clears the selection and only shows a
            // status message.
            if (newList.isEmpty()) {
                this.selectedIndex = -1;
                this.setStatus(this.getString(R.string.no_channels));
                return;
            }

            int sel = -1;
            int position = 0;
            // A remembered id only counts if that entry is still a stream; otherwise the first
            // stream in the list is taken.
            for (Iterator<Channel> it = newList.iterator(); it.hasNext(); ++position) {
                Channel candidate = it.next();
                if (candidate.id.equals(prevId) && candidate.isStream()) {
                    sel = position;
                    break;
                }
            }

            if (sel < 0) {
                position = 0;
                for (Iterator<Channel> it = newList.iterator(); it.hasNext(); ++position) {
                    if (it.next().isStream()) {
                        sel = position;
                        break;
                    }
                }
            }

            // With no stream in the list the selection is cleared and N is called on the player.
            if (sel < 0) {
                this.selectedIndex = -1;
                fg currentPlayer = this.player;
                if (currentPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }

                currentPlayer.N();
            } else {
                Channel chosen = newList.get(sel);
                // If the chosen entry has the same URL as before, only the index and the checked
                // row are updated, so the running playback is not restarted.
                if (chosen.url.equals(prevUrl)) {
                    this.selectedIndex = sel;
                    ListView list = this.channelList;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lista");
                        throw null;
                    }

                    list.setItemChecked(sel, true);
                } else {
                    this.selectChannel(sel);
                }

            }
        }
    }

    /**
     * Single entry point for switching channels; it returns quietly when the lookup yields no
     * channel for the index. Streams replace the playback, YouTube entries use the WebView, and
     * every other entry is launched as an external activity.
     */
    public final void selectChannel(int index) {
        Channel c = CollectionsKt.getOrNull(this.channels, index);
        if (c == null) {
            return;
        }

        String yt = c.youtubeChannelId;
        String type = c.type;
        String name = c.name;

        if (!c.isStream()) {
            // Only entries of type "youtube" with a channel id take the WebView path; the native
            // player is stopped and any retry is cancelled first.
            if (type.equals("youtube") && yt != null) {
                handler.removeCallbacks(retryTask);
                retryScheduled = false;
                fg currentPlayer = this.player;
                if (currentPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }

                currentPlayer.N();
                setStatus(null);
                WebView wv = this.webView;
                // Created lazily on first use and then kept. Autoplay without a user gesture is
                // allowed so the embedded stream can start playing.
                if (wv == null) {
                    wv = new WebView(this);
                    wv.setBackgroundColor(Color.BLACK);
                    wv.getSettings().setJavaScriptEnabled(true);
                    wv.getSettings().setDomStorageEnabled(true);
                    wv.getSettings().setMediaPlaybackRequiresUserGesture(false);
                    wv.setWebChromeClient(new WebChromeClient());
                    FrameLayout container = this.webContainer;
                    if (container == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webCont");
                        throw null;
                    }

                    container.addView(wv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    this.webView = wv;
                }

                // The channel id is encoded so it cannot break out of the iframe attribute
                String html = "<html><body style=\"margin:0;background:#000\"><iframe width=\"100%\" height=\"100%\" frameborder=\"0\"\n            allow=\"autoplay; encrypted-media; fullscreen\"\n            src=\"https://www.youtube.com/embed/live_stream?channel=" + Uri.encode(yt) + "&autoplay=1&playsinline=1&hl=es\"></iframe></body></html>";
                String packageName = this.getPackageName();
                // The base URL gives the inline page an https origin built from the package name,
                // rather than the default about:blank.
                wv.loadDataWithBaseURL("https://" + packageName, html, "text/html", "utf-8", null);
                FrameLayout container = this.webContainer;
                if (container == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webCont");
                    throw null;
                }

                container.setVisibility(View.VISIBLE);
                this.webActive = true;
                // indexOf returns the first equal entry, so if the list holds equal duplicates
                // savedIndex may point at an earlier copy than index.
                int position = this.channels.indexOf(c);
                this.savedIndex = position;
                ListView list = this.channelList;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lista");
                    throw null;
                }

                list.setItemChecked(position, true);
                TextView nameView = this.infoName;
                if (nameView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoNombre");
                    throw null;
                }

                nameView.setText(name);
                TextView detailView = this.infoDetail;
                if (detailView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoDetalle");
                    throw null;
                }

                detailView.setText(this.getString(R.string.youtube_live));
                View infoView = this.info;
                if (infoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("info");
                    throw null;
                }

                infoView.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideInfoTask);
                // The info overlay hides 4.5 s after each channel change; the earlier hide task is
                // removed so the latest change sets the deadline.
                handler.postDelayed(hideInfoTask, 4500L);
                return;
            }

            PackageManager pm = this.getPackageManager();
            String raw = c.packages;
            List<Intent> candidates;
            // An "app" entry lists package names separated by "|": "a|b" becomes [a, b]. A string
            // without "|" gives a single-element list.
            if (type.equals("app") && raw != null) {
                boolean leanback = pm.hasSystemFeature("android.software.leanback");
                String delim = "|";

                List<String> pkgs = new ArrayList<>();
                int startIndex = 0;
                int nextIndex;
                while ((nextIndex = raw.indexOf(delim, startIndex)) != -1) {
                    pkgs.add(raw.substring(startIndex, nextIndex));
                    startIndex = nextIndex + delim.length();
                }
                pkgs.add(raw.substring(startIndex));

                // On TV devices the listed packages are tried in reverse order
                if (leanback) {
                    Collections.reverse(pkgs);
                }

                List<Intent> intents = new ArrayList<>();
                for (String pkg : pkgs) {
                    // For each package the TV launcher intent is tried first and the regular
                    // launcher intent second; packages with neither are skipped.
                    Intent launch = pm.getLeanbackLaunchIntentForPackage(pkg);
                    if (launch == null) {
                        launch = pm.getLaunchIntentForPackage(pkg);
                    }
                    if (launch != null) {
                        intents.add(launch);
                    }
                }

                // Fall back to the store page of the first package
                Uri marketUri = Uri.parse("market://details?id=" + pkgs.get(0));
                // pkgs.get(0) is read after any reversal, so on a leanback device "a|b" links to
                // the store page of b.
                Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + pkgs.get(0));
                List<Intent> storeIntents = Arrays.asList(
                        new Intent("android.intent.action.VIEW", marketUri),
                        new Intent("android.intent.action.VIEW", storeUri));
                candidates = new ArrayList<>(intents.size() + storeIntents.size());
                candidates.addAll(intents);
                candidates.addAll(storeIntents);
            } else {
                // Any other non-stream entry is opened as a plain VIEW intent on its URL.
                Uri uri = Uri.parse(c.url);
                candidates = Collections.singletonList(new Intent("android.intent.action.VIEW", uri));
            }

            // FLAG_ACTIVITY_NEW_TASK (268435456) is added and candidates are tried in order. The
            // first that starts wins; only ActivityNotFoundException moves on to the next.
            for (Intent intent : candidates) {
                try {
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                } catch (ActivityNotFoundException e) {
                    // try the next candidate
                }
            }

            // Reached only when every candidate failed; a long toast (duration 1) names the
            // channel.
            Toast.makeText(this, this.getString(R.string.cannot_open, name), Toast.LENGTH_LONG).show();
            return;
        }

        // For a stream, the WebView is closed before the index is saved and persisted under
        // "canal" and playback starts.
        hideWebView();
        selectedIndex = index;
        prefsProvider.getValue().edit().putString("canal", c.id).apply();
        // A manual selection starts the retry backoff from zero.
        retryCount = 0;
        playSelectedChannel();
        ListView list = this.channelList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lista");
            throw null;
        }

        list.setItemChecked(selectedIndex, true);
        TextView nameView = this.infoName;
        if (nameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infoNombre");
            throw null;
        }

        // The info line shows the stream number, two spaces, then the name, e.g. "3  News".
        nameView.setText(channelNumbers[selectedIndex] + "  " + name);
        TextView detailView = this.infoDetail;
        if (detailView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infoDetalle");
            throw null;
        }

        detailView.setText(c.description);
        View infoView = this.info;
        if (infoView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("info");
            throw null;
        }

        infoView.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideInfoTask);
        handler.postDelayed(hideInfoTask, 4500L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 5894 combines the fullscreen, hide-navigation, layout and
        // sticky immersive system UI flags.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.main);
        // Each view is fetched and checked with getClass(), so a missing id fails here with a
        // NullPointerException instead of later.
        this.getWindow().getDecorView().setSystemUiVisibility(5894);
        View view = this.findViewById(R.id.panel);
        view.getClass();
        this.panel = view;
        view = this.findViewById(R.id.lista);
        view.getClass();
        this.channelList = (ListView) view;
        view = this.findViewById(R.id.info);
        view.getClass();
        this.info = view;
        view = this.findViewById(R.id.infoNombre);
        view.getClass();
        this.infoName = (TextView) view;
        view = this.findViewById(R.id.infoDetalle);
        view.getClass();
        this.infoDetail = (TextView) view;
        view = this.findViewById(R.id.status);
        view.getClass();
        this.status = (TextView) view;
        view = this.findViewById(R.id.webCont);
        view.getClass();
        this.webContainer = (FrameLayout) view;

        // The buffer values passed in are 20000 ms minimum, 60000 ms maximum, 2000 ms before
        // starting and 4000 ms after a rebuffer, plus one map entry. The mc.a calls pair these
        // values with their names.
        HashMap targetBuffers = new HashMap();
        targetBuffers.put(bv.c.a, 144179200);
        mc.a(2000, 0, "bufferForPlaybackMs", "0");
        mc.a(4000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        mc.a(20000, 2000, "minBufferMs", "bufferForPlaybackMs");
        mc.a(20000, 4000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        mc.a(60000, 20000, "maxBufferMs", "minBufferMs");
        ra allocator = new ra();
        mc loadControl = new mc(allocator, 20000, 20000, 60000, 60000, 2000, 2000, 4000, 4000, false, targetBuffers);
        sf builder = new sf(this);
        wl.C(!builder.z);
        builder.f = new m2(2, loadControl);
        wl.C(!builder.z);
        // z is checked before the builder is touched and then set to true just before fg is
        // constructed from it.
        builder.z = true;
        fg newPlayer = new fg(builder);
        newPlayer.T();
        newPlayer.Q(1, true);
        PlaybackListener listener = this.playerListener;
        // The activity's listener is registered before the player is stored and attached to the
        // PlayerView.
        newPlayer.m.a(listener);
        this.player = newPlayer;
        PlayerView playerView = this.findViewById(R.id.player);
        fg current = this.player;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }

        playerView.setPlayer(current);
        playerView.setOnClickListener(new ViewClickHandler(0, this));
        ListView list = this.channelList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lista");
            throw null;
        }

        list.setAdapter(this.adapter);
        list = this.channelList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lista");
            throw null;
        }

        list.setOnScrollListener(new ChannelScrollListener(this));
        list = this.channelList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lista");
            throw null;
        }

        list.setOnItemClickListener(new ChannelClickListener(this));
        // Task 0 is the only work given to the background executor; everything else runs on the
        // main thread.
        ActivityTask loadTask = new ActivityTask(this, 0);
        executor.execute(loadTask);
    }

    /**
     * Tears down the WebView, all pending callbacks and the executor before the player is released
     * field by field. The player is released before super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        WebView wv = this.webView;
        if (wv != null) {
            wv.destroy();
        }

        // A null token removes every pending runnable and message, including the hide, retry,
        // reload, clear and resume tasks.
        handler.removeCallbacksAndMessages(null);
        // shutdownNow interrupts the running task, if any, and drops queued ones.
        executor.shutdownNow();
        fg current = this.player;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }

        // Release the player
        StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(current)))
                .append(" [AndroidXMedia3/1.11.1] [").append(p50.a).append("] [");
        HashSet registeredModules = tp.a;
        String modules;
        synchronized (tp.class) {
            modules = tp.b;
        }
        wl.Z("ExoPlayerImpl", builder.append(modules).append("]").toString());
        current.T();
        current.x.b();
        current.y.b(false);
        current.z.a(false);
        gn deviceIdListener = current.D;
        // The device-id listener is only unregistered on API 34 and later, and only while its
        // context is still reachable.
        if (deviceIdListener != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Context context = (Context) ((WeakReference) deviceIdListener.h).get();
            if (context != null) {
                context.unregisterDeviceIdChangeListener(deviceIdListener.i);
            }
        }
        i20 registration = current.C;
        registration.f.f();
        registration.a.D(registration.b);
        ng internalPlayer = current.l;
        boolean released;
        // The internal side is released only once (P guards re-entry) and only while its thread is
        // alive. Message 7 carries a z8 condition, and released receives the result of
        // condition.c.
        if (!internalPlayer.P && internalPlayer.o.getThread().isAlive()) {
            internalPlayer.P = true;
            z8 condition = new z8(internalPlayer.u);
            internalPlayer.m.c(7, condition).b();
            released = condition.c(internalPlayer.z);
        } else {
            released = true;
        }
        // When released is false, event 10 is emitted through m before m.d() is called.
        if (!released) {
            current.m.e(10, new xa(8));
        }
        current.m.d();
        current.j.f();
        ib bandwidthMeter = current.t;
        za analytics = current.r;
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) bandwidthMeter.c.g;
        // Every entry in the bandwidth meter's listener list whose b is this analytics collector
        // is flagged through c and removed.
        for (u4 entry : (CopyOnWriteArrayList<u4>) listeners) {
            if (entry.b == analytics) {
                entry.c = true;
                listeners.remove(entry);
            }
        }
        qt playbackInfo = current.m0;
        if (playbackInfo.p) {
            current.m0 = playbackInfo.a();
        }
        // The stored playback info is moved to state 1, rebuilt from its own b, and its q and r
        // are reset.
        qt idleInfo = fg.y(current.m0, 1);
        current.m0 = idleInfo;
        qt resetInfo = idleInfo.c(idleInfo.b);
        current.m0 = resetInfo;
        resetInfo.q = resetInfo.s;
        current.m0.r = 0L;
        za analyticsCollector = current.r;
        e30 analyticsHandler = analyticsCollector.h;
        analyticsHandler.e(new v1(5, analyticsCollector));
        current.E();
        // The surface is released and the field nulled.
        Surface surface = current.T;
        if (surface != null) {
            surface.release();
            current.T = null;
        }
        current.c0 = l9.c;
        current.g0 = true;
        // For a non-empty timeline, the period uid is looked up and the formatted message is
        // passed to wl.B along with whether it was found.
        if (!current.m0.a.p()) {
            qt info = current.m0;
            boolean found = info.a.b(info.b.a) != -1;
            Locale locale = Locale.US;
            qt latest = current.m0;
            wl.B(String.format(locale, "periodUid %s not found in timeline %s with size %d", latest.b.a,
                    latest.a.getClass().getName(), Integer.valueOf(current.m0.a.o())), found);
        }
        super.onDestroy();
    }

    /**
     * Restarts the channel after a stop, because onStop called N on the player and closed the
     * WebView. The restart is skipped when a deferred selection will run on the next input anyway.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (wasStopped) {
            int sel = selectedIndex;
            if (sel >= 0 && !selectPending) {
                selectChannel(sel);
            }
        }

        // Cleared after the check, so the first onStart, before any stop, never restarts playback.
        wasStopped = false;
        this.resumePendingState();
        handler.removeCallbacks(resumeTask);
        // resumeTask runs 2 s after each start; onStop removes it if the activity stops sooner.
        handler.postDelayed(resumeTask, 2000L);
    }

    /**
     * Cancels every delayed playback task and calls N on the player so nothing plays in the
     * background. selectedIndex is kept so onStart can resume the same channel.
     */
    @Override
    public final void onStop() {
        super.onStop();
        wasStopped = true;
        this.hideWebView();
        handler.removeCallbacks(resumeTask);
        handler.removeCallbacks(retryTask);
        handler.removeCallbacks(reloadTask);
        handler.removeCallbacks(clearTask);
        retryScheduled = false;
        fg player = this.player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        } else {
            player.N();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the same system UI flags as onCreate whenever the window regains focus.
        if (hasFocus) {
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
