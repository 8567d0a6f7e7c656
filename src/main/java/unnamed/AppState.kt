/*
 * Holds the current page, the last reported page and a pending flag as process-wide mutable state
 * with no synchronization.
 */
package unnamed

/**
 * 壁纸当前展示的页面，以及点击与上报的状态
 */
object AppState {
    private var currentPage = ""
    private var reportedPage: String? = null
    private var pendingTask = false

    fun getCurrentPage() = currentPage

    /**
     * Animation is on only when the wallpaper_animation setting reads "true".
     */
    fun isAnimationEnabled() = AppSettings.get("wallpaper_animation").toBoolean()

    fun hasPendingTask() = pendingTask

    fun consumePending() {
        pendingTask = false
    }

    /**
     * 每个页面只上报一次
     */
    fun shouldReport() = (reportedPage != currentPage).also { reportedPage = currentPage }

    fun reset() {
        currentPage = ""
        reportedPage = null
        pendingTask = false
    }
}
