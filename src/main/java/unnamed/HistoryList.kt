package unnamed

import com.alibaba.fastjson.JSON

/**
 * 历史列表：最新的在前，同一地点只留最新一条，最多 15 条（fastjson 存于 KeyValueStore）
 */
class HistoryList<T>(private val key: String, private val type: Class<T>, private val same: (T, T) -> Boolean) {
    fun add(item: T) {
        val history = getAll()
        // Matches are removed before trimming, so re-adding a stored place never drops another
        // entry: 15 items plus a duplicate stay at 15.
        history.removeAll { same(it, item) }
        if (history.size >= 15) {
            history.removeAt(history.size - 1)
        }
        history.add(0, item)
        KeyValueStore.putString(key, JSON.toJSONString(history))
    }

    fun getAll(): MutableList<T> {
        val value = KeyValueStore.getString(key)
        // An empty stored string, including the one left by clear, reads as an empty mutable list.
        return if (value.isNotEmpty()) JSON.parseArray(value, type) else mutableListOf()
    }

    fun clear() = KeyValueStore.putString(key, "")
}
