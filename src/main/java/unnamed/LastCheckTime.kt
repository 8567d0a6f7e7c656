/*
 * load sets time on the calling thread and then calls back synchronously. An unparsable setting
 * such as "abc" falls back to the current clock, and DateStore only forwards.
 */
package unnamed

/**
 * 时间闸机的校验时间：设置项 check_time（毫秒），未设时取本机时间；未读取前为 0
 */
object LastCheckTime {
    var time = 0L
        private set

    fun load(onLoaded: (Long) -> Unit) {
        time = AppSettings.get("check_time").toLongOrNull() ?: System.currentTimeMillis()
        onLoaded(time)
    }
}

object DateStore {
    fun lastDate() = LastCheckTime.time

    fun observe(onLoaded: (Long) -> Unit) = LastCheckTime.load(onLoaded)
}
