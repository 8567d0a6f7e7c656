package unnamed

import com.blankj.utilcode.util.Utils
import java.util.Properties

/**
 * 应用设置：assets/settings.properties；运行时可用系统属性 settings.<key> 覆盖
 */
object AppSettings {
    /**
     * The file is loaded once, on the first get. A missing settings.properties asset throws on
     * that first access.
     */
    private val values: Properties by lazy {
        Properties().apply { Utils.getApp().assets.open("settings.properties").reader().use { load(it) } }
    }

    /**
     * A system property wins even when it is empty. An unset key falls back to the file, then to
     * an empty string.
     */
    fun get(key: String): String = System.getProperty("settings.$key") ?: values.getProperty(key, "")
}
