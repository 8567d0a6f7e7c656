/*
 * A start and end Position pair, both null until assigned.
 */
package com.google.map.bean

/**
 * 历史路线：起点与终点（fastjson 读写）
 */
class HistoryRoute {
    var start: Position? = null
    var end: Position? = null
}
