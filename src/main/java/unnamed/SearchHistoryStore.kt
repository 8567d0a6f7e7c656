package unnamed

import com.alibaba.fastjson.JSON
import com.welvoza.amploc.room.bean.AMapTip

/**
 * 地点搜索历史：最新的在前，同一地点（poiId）只留最新一条，最多 15 条
 */
object SearchHistoryStore {
    private const val KEY = "KEY_MAP_SEARCH_HISTORY_TIP"

    fun add(tip: AMapTip) {
        val history = getAll()
        history.removeAll { it.poiId == tip.poiId }
        if (history.size >= 15) {
            history.removeAt(history.size - 1)
        }
        history.add(0, tip)
        KeyValueStore.putString(KEY, JSON.toJSONString(history))
    }

    fun getAll(): MutableList<AMapTip> {
        val value = KeyValueStore.getString(KEY)
        return if (value.isNotEmpty()) JSON.parseArray(value, AMapTip::class.java) else mutableListOf()
    }

    fun clear() = KeyValueStore.putString(KEY, "")
}

object TipHistory {
    fun add(tip: AMapTip) = SearchHistoryStore.add(tip)

    fun getAll() = SearchHistoryStore.getAll()
}
