/*
 * Starts MainActivity under Robolectric against playlist_url and prints a text snapshot of the
 * screen. It idles the main looper every 20 ms for up to 20 s, until a status shows or the list is
 * loaded and the player answers as in the test's waitForAnswer. It then prints each panel row, the
 * info line, the visible status, and the first p entry's source details when p is not empty, and
 * destroys the activity.
 */
package co.obvevio.tv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.d5;
import unnamed.dg;

/**
 * The program's start under Robolectric, its host here (not part of the tests): MainActivity loads
 * the list at playlist_url, then this prints what the screen shows and what the player was handed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        long end = System.currentTimeMillis() + 20000;
        // && binds tighter than ||, so waiting goes on while channels is empty or neither the
        // ready state nor a pending retry holds, and it stops as soon as the status is visible
        // (0).
        while (System.currentTimeMillis() < end && (activity.channels.isEmpty()
                || activity.player.m0.e != 3 && !activity.retryScheduled) && activity.status.getVisibility() != 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        StringBuilder screen = new StringBuilder("Panel:\n");
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            TextView row = (TextView) activity.adapter.getView(i, null, activity.channelList);
            // The checked row gets "  > " and the others four spaces, so the names line up.
            screen.append(i == activity.channelList.getCheckedItemPosition() ? "  > " : "    ").append(row.getText()).append('\n');
        }
        screen.append("Info: ").append(activity.infoName.getText()).append(" | ").append(activity.infoDetail.getText()).append('\n');
        screen.append("Status: ").append(activity.status.getVisibility() == 0 ? activity.status.getText() : "").append('\n');
        if (!activity.player.p.isEmpty()) {
            d5 source = ((dg) activity.player.p.get(0)).b;
            screen.append("Player (state ").append(activity.player.m0.e).append("): ").append(source.a.b.a)
                    .append(" as ").append(source.a.b.b).append("\n  User-Agent: ").append(source.b.k)
                    .append("\n  Headers: ").append(source.b.j.a()).append('\n');
        }
        System.out.print(screen);
        controller.pause().stop().destroy();
    }
}
