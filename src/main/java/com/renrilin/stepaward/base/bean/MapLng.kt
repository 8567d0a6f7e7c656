/*
 * Serializable holder for a route's start and end coordinates plus a navigation type, all
 * defaulting to zero.
 */
package com.renrilin.stepaward.base.bean

import java.io.Serializable

class MapLng : Serializable {
    var endLongitude: Double = 0.0

    var endLatitude: Double = 0.0

    /**
     * 开始经度
     */
    var startLongitude: Double = 0.0

    /**
     * 开始纬度
     */
    var startLatitude: Double = 0.0

    /**
     * 导航类型
     */
    var naviType: Int = 0
}
