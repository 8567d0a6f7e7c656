package com.google.map.bean

/**
 * 地点：名称、坐标与 POI id（fastjson 读写）
 */
class Position {
    var name: String? = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var poiId: String? = ""
}
