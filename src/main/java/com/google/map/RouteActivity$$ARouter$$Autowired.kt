/*
 * Fills a RouteActivity's start point, end point and destination name from the extras of the
 * Intent that started it. Each extra uses the same key as the field it fills. The target is cast
 * without a check, so passing any other object throws ClassCastException.
 */
package com.google.map

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.navi.model.NaviLatLng

class `RouteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val instance = target as RouteActivity
        // A missing extra sets the field to null, and this includes destName, which replaces its
        // "" default.
        instance.startLatlng = instance.intent.getParcelableExtra<NaviLatLng>("startLatlng")
        instance.endLatlng = instance.intent.getParcelableExtra<NaviLatLng>("endLatlng")
        instance.destName = instance.intent.getStringExtra("destName")
    }
}
