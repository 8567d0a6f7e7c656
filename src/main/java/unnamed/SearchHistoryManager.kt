/*
 * Position search history kept by a HistoryList under its own key, whose comparison matches two
 * positions by poiId.
 */
package unnamed

import com.google.map.bean.Position

/**
 * 选点搜索历史（地点）
 */
object SearchHistoryManager {
    private val history = HistoryList("KEY_MAP_SEARCH_HISTORY_POSITION", Position::class.java) { a, b -> a.poiId == b.poiId }

    fun addHistory(position: Position) = history.add(position)

    fun getHistoryList() = history.getAll()

    fun clearHistory() = history.clear()
}
