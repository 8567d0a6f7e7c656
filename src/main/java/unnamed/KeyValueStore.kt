/*
 * Two ways into the same private preferences file, key_value_store. Instance methods handle cached
 * tabs and popup settings on a given context, and companion methods use the app context for
 * generic string, long, int and boolean values. All writes use apply, so in-memory reads see a
 * change at once while the disk write happens asynchronously.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * 本地键值存储（SharedPreferences）
 */
class KeyValueStore(context: Context) {
    private val store = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * getString can return null, so the result is coalesced to an empty string.
     */
    fun getCachedTabs(): String = store.getString("KEY_MAIN_TABS", "") ?: ""

    fun saveCachedTabs(json: String) = store.edit().putString("KEY_MAIN_TABS", json).apply()

    /**
     * Both popup values go into one edit, so they are applied together.
     */
    fun savePopUpsConfig(popUps: Boolean, num: Int) =
        store.edit().putBoolean("KEY_MY_VIEW_POP_UPS", popUps).putInt("KEY_MY_VIEW_POP_UPS_NUM", num).apply()

    companion object {
        private const val NAME = "key_value_store"

        // This is a getter, so each access asks the app context again; Android caches the
        // preferences object per file name.
        private val prefs: SharedPreferences
            get() = Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE)

        fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

        fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

        fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

        fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

        fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

        fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    }
}
