/*
 * Caches the local_tabs setting as a Boolean on its first read. Later changes to the setting only
 * take effect after refresh.
 */
package unnamed

/**
 * 页签实验：是否用本地页签（设置项 local_tabs），refresh 时重新读取
 */
object AbTestManager {
    private var localTabs: Boolean? = null

    fun useLocalTabs() = localTabs ?: AppSettings.get("local_tabs").toBoolean().also { localTabs = it }

    fun refresh() {
        localTabs = AppSettings.get("local_tabs").toBoolean()
    }
}
