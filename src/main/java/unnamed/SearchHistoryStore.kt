/*
 * Tip search history kept by a HistoryList under its own key, with entries matched by poiId;
 * TipHistory forwards to this object, so both read and write the same list.
 */
package unnamed

import com.welvoza.amploc.room.bean.AMapTip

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
