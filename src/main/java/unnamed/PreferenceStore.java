/*
 * Static Java access to boolean flags, read by key from KeyValueStore's companion.
 */
package unnamed;

import android.content.Context;

public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return KeyValueStore.Companion.getBoolean(key, defaultValue);
    }
}
