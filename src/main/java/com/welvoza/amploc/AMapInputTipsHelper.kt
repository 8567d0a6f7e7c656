/*
 * Looks up place suggestions for a keyword and city, first from the tip DAO and otherwise from the
 * AMap Inputtips service. On a cache miss, a response with status 1000 is converted into AMapTip
 * rows, each stored in the DAO before the list goes to the callback. DAO work runs on the IO
 * dispatcher and the callback on the main dispatcher.
 */
package com.welvoza.amploc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.blankj.utilcode.util.Utils
import com.welvoza.amploc.room.bean.AMapTip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AMapDatabase
import unnamed.LocationCache

/**
 * As an object, one instance and one viewModelScope serve every caller.
 */
object AMapInputTipsHelper : ViewModel() {
    private val dao = AMapDatabase.getInstance().tipDao()
    fun search(keyword: String, city: String, callback: (List<AMapTip>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any non-empty cached result for this keyword and city skips the network entirely.
            val cacheList = dao.queryByKeyword(keyword, city)
            if (cacheList.isNotEmpty()) {
                viewModelScope.launch(Dispatchers.Main) {
                    callback(cacheList)
                }
            } else {
                val query = InputtipsQuery(keyword, city)
                val inputtips = Inputtips(Utils.getApp(), query)
                inputtips.setInputtipsListener { list, rCode ->
                    if (rCode == 1000) {
                        viewModelScope.launch(Dispatchers.IO) {
                            val aMapTipList: MutableList<AMapTip> = mutableListOf()
                            list?.forEach { tip ->
                                val aMapTip = AMapTip()
                                // A tip without poiID or point is stored with an empty id or
                                // coordinates 0.0, 0.0.
                                aMapTip.poiId = tip.poiID ?: ""
                                aMapTip.latitude = tip.point?.latitude ?: 0.0
                                aMapTip.longitude = tip.point?.longitude ?: 0.0
                                aMapTip.name = tip.name
                                aMapTip.district = tip.district
                                aMapTip.adCode = tip.adcode
                                aMapTip.address = tip.address
                                aMapTip.typeCode = tip.typeCode
                                aMapTip.requestCity = city
                                aMapTip.requestKeyword = keyword
                                // The request position is read from LocationCache when the
                                // response arrives, not when search was called.
                                aMapTip.requestLat = LocationCache.defaultLocation.latitude
                                aMapTip.requestLon = LocationCache.defaultLocation.longitude
                                aMapTipList.add(aMapTip)
                                // Rows are inserted one at a time, so a later search with the same
                                // keyword and city is answered from the cache.
                                dao.insert(aMapTip)
                            }
                            viewModelScope.launch(Dispatchers.Main) {
                                callback(aMapTipList)
                            }
                        }
                    }
                }
                // The coroutine ends after sending the request; results arrive later through the
                // listener.
                inputtips.requestInputtipsAsyn()
            }
        }
    }
}
