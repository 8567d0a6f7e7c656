/*
 * Opened through its ARouter path; it reads two extras, records today's red packet claim for style
 * "4", optionally opens the navigation route page, then finishes at once without showing anything
 * itself.
 */
package com.renrilin.stepaward.module.loading

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.renrilin.stepaward.base.bean.MapLng
import unnamed.RedPackageState

/**
 * 广告过渡页：style "4" 为导航红包，领取记入今日；带 mapLng 时随后打开导航页（1 驾车、2 步行、3 骑行）
 */
@Route(path = "/loading/AdLoadingActivity")
class AdLoadingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getStringExtra("style") == "4") {
            RedPackageState.markClaimedToday()
        }
        (intent.getSerializableExtra("mapLng") as MapLng?)?.let { mapLng ->
            val naviType = when (mapLng.naviType) {
                // Any other naviType, including 1 or an unknown value, falls through to driving.
                2 -> AmapNaviType.WALK
                3 -> AmapNaviType.RIDE
                else -> AmapNaviType.DRIVER
            }
            // Start and end are unnamed Pois built only from coordinates; the null second argument
            // passes no waypoints.
            val params = AmapNaviParams(
                Poi("", LatLng(mapLng.startLatitude, mapLng.startLongitude), ""), null,
                Poi("", LatLng(mapLng.endLatitude, mapLng.endLongitude), ""), naviType, AmapPageType.NAVI
            )
            AmapNaviPage.getInstance().showRouteActivity(this, params, null)
        }
        finish()
    }
}
