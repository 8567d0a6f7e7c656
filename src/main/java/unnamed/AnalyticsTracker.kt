/*
 * Analytics here only writes to the log. track joins its arguments with spaces and logs them under
 * the Analytics tag. The other objects are thin aliases that forward either one event or an event
 * plus one value.
 */
package unnamed

/**
 * 埋点：事件名后跟若干属性名与属性值
 */
object AnalyticsTracker {
    fun track(vararg params: String) {
        Logger.log(params.joinToString(" "), "Analytics")
    }
}

object Analytics {
    fun track(event: String) = AnalyticsTracker.track(event)
}

object Statistics {
    fun logEvent(event: String) = AnalyticsTracker.track(event)

    fun logClick(event: String) = AnalyticsTracker.track(event)
}

object EventTracker {
    fun track(event: String) = AnalyticsTracker.track(event)
}

object StatisticsHelper {
    @JvmStatic
    fun track(event: String, value: String) = AnalyticsTracker.track(event, value)
}

object StatTracker {
    fun track(event: String, value: String) = AnalyticsTracker.track(event, value)
}

object EventLogger {
    @JvmStatic
    fun log(event: String, value: String) = AnalyticsTracker.track(event, value)
}
