/*
 * Single eagerly created instance whose variant is read from settings on every call, giving an
 * empty string when unset.
 */
package unnamed

/**
 * 应用信息：渠道包变体为设置项 variant
 */
class AppInfo private constructor() {
    fun getVariant() = AppSettings.get("variant")

    companion object {
        private val instance = AppInfo()

        @JvmStatic
        fun getInstance() = instance
    }
}
