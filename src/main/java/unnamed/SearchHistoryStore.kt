package unnamed

import com.alibaba.fastjson.JSON
import com.google.map.bean.Position
import com.welvoza.amploc.room.bean.AMapTip

/**
 * 历史列表：最新的在前，同一地点只留最新一条，最多 15 条（fastjson 存于 KeyValueStore）
 */
class HistoryList<T>(private val key: String, private val type: Class<T>, private val same: (T, T) -> Boolean) {
    fun add(item: T) {
        val history = getAll()
        history.removeAll { same(it, item) }
        if (history.size >= 15) {
            history.removeAt(history.size - 1)
        }
        history.add(0, item)
        KeyValueStore.putString(key, JSON.toJSONString(history))
    }

    fun getAll(): MutableList<T> {
        val value = KeyValueStore.getString(key)
        return if (value.isNotEmpty()) JSON.parseArray(value, type) else mutableListOf()
    }

    fun clear() = KeyValueStore.putString(key, "")
}

/**
 * 地点搜索历史（输入提示）
 */
object SearchHistoryStore {
    private val history = HistoryList("KEY_MAP_SEARCH_HISTORY_TIP", AMapTip::class.java) { a, b -> a.poiId == b.poiId }

    fun add(tip: AMapTip) = history.add(tip)

    fun getAll() = history.getAll()

    fun clear() = history.clear()
}

object TipHistory {
    fun add(tip: AMapTip) = SearchHistoryStore.add(tip)

    fun getAll() = SearchHistoryStore.getAll()
}

/**
 * 选点搜索历史（地点）
 */
object SearchHistoryManager {
    private val history = HistoryList("KEY_MAP_SEARCH_HISTORY_POSITION", Position::class.java) { a, b -> a.poiId == b.poiId }

    fun addHistory(position: Position) = history.add(position)

    fun getHistoryList() = history.getAll()

    fun clearHistory() = history.clear()
}
