/*
 * Persists recent route searches as a fastjson array under one key-value entry, newest first,
 * capped at 15 entries. A route replaces an older one when both its start and end names match.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.google.map.bean.HistoryRoute

object HistoryRouteStore {
    fun clearHistory() {
        KeyValueStore.putString("KEY_MAP_SEARCH_HISTORY_ROUTE", "")
    }

    fun saveHistory(history: HistoryRoute) {
        val value = KeyValueStore.getString("KEY_MAP_SEARCH_HISTORY_ROUTE")
        val historyRoutes: MutableList<HistoryRoute> = if (value.isNotEmpty()) {
            JSON.parseArray(value, HistoryRoute::class.java)
        } else {
            mutableListOf()
        }
        var replaceIndex = -1
        // return@forEachIndexed only skips to the next item, so the last matching index wins.
        historyRoutes.forEachIndexed { index, historyRoute ->
            if (history.start?.name == historyRoute.start?.name && history.end?.name == historyRoute.end?.name) {
                replaceIndex = index
                return@forEachIndexed
            }
        }
        if (replaceIndex >= 0) {
            historyRoutes.removeAt(replaceIndex)
        }
        // This runs after any duplicate is removed. At 15 entries with a match, the size is
        // already 14 and nothing more goes; without a match, the oldest (last) entry is dropped.
        if (historyRoutes.size >= 15) {
            historyRoutes.removeAt(historyRoutes.size - 1)
        }
        historyRoutes.add(0, history)
        KeyValueStore.putString("KEY_MAP_SEARCH_HISTORY_ROUTE", JSON.toJSONString(historyRoutes))
    }

    fun getHistory(): MutableList<HistoryRoute> {
        val value = KeyValueStore.getString("KEY_MAP_SEARCH_HISTORY_ROUTE")
        return if (value.isNotEmpty()) {
            JSON.parseArray(value, HistoryRoute::class.java)
        } else {
            mutableListOf()
        }
    }
}
