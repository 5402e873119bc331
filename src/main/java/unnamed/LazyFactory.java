/*
 * Each invoke returns the activity's private preferences file through getPreferences; the id given
 * to the constructor is not stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/** Makes the activity's private SharedPreferences for a lazy holder (id 17). */
public final class LazyFactory implements Function0<SharedPreferences> {

    private final Activity activity;

    public LazyFactory(int id, Activity activity) {
        this.activity = activity;
    }

    @Override
    public SharedPreferences invoke() {
        return activity.getPreferences(Context.MODE_PRIVATE);
    }
}
