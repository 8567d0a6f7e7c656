package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * 本地键值存储（SharedPreferences）
 */
class KeyValueStore {
    companion object {
        private val prefs: SharedPreferences
            get() = Utils.getApp().getSharedPreferences("key_value_store", Context.MODE_PRIVATE)

        fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

        fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

        fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

        fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

        fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)
    }
}
