/*
 * Exposes a read-only Boolean LiveData. loadData sets it to true only while RedPackageState
 * reports today's red package as unclaimed; otherwise the value is left unchanged. It sets the
 * value through setValue, so loadData must run on the main thread. The other two methods only send
 * analytics events.
 */
package com.google.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blizzard.tool.base.viewmodel.AbstractViewModel
import unnamed.AnalyticsTracker
import unnamed.RedPackageState

/**
 * 地图页数据：今日导航红包未领时通知页面
 */
class MapViewModel : AbstractViewModel() {
    private val state = MutableLiveData<Boolean>()

    fun stateLive(): LiveData<Boolean> = state

    fun loadData() {
        if (!RedPackageState.isClaimedToday()) {
            state.value = true
        }
    }

    fun refreshMarkers() = AnalyticsTracker.track("map_markers_refresh")

    fun onSearchClick() = AnalyticsTracker.track("map_search_click")
}
