/*
 * Shows a map centered on the user, starting from a cached position and then moving to a fresh
 * location fix with a marker, and offers buttons for locating, zooming, route planning, switching
 * the map type and feedback. The fragment's lifecycle callbacks are passed on to the MapView, and
 * the bundle kept in onCreate is given to MapView.onCreate once the view is inflated. Each
 * successful fix is written to LocationCache before a marker is scheduled, because the marker
 * reads that cache. A permission-result event runs the map setup again. On some ROM and channel
 * combinations, a warning view appears when a stored date is more than six calendar months from
 * now, and returning from the system date settings repeats that check in onResume.
 */
package com.zallerix.map.fragment

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.renrilin.stepaward.base.fragment.BaseFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.ext.click
import com.blizzard.tool.base.ext.gone
import com.blizzard.tool.base.ext.visible
import com.google.map.OnlineCustomerServiceWebViewActivity
import com.elrivel.variant_field.R
import com.elrivel.variant_field.databinding.FragmentHomeBinding
import com.zallerix.map.activity.RestRouteShowActivity
import java.util.Calendar
import kotlin.math.abs
import unnamed.AnalyticsTracker
import unnamed.ChannelUtils
import unnamed.DateStore
import unnamed.EventCenter
import unnamed.HandlerUtils
import unnamed.LocationCache
import unnamed.LocationHelper
import unnamed.PermissionManager
import unnamed.SystemUtils

/**
 * 首页 Fragment
 * 功能：
 * 1. 初始化高德地图
 * 2. 获取用户定位并缩放到当前位置
 * 3. 在当前位置添加标记
 */
@Route(path = "/rout/FakeMapFragment")
class HomeFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    lateinit var binding: FragmentHomeBinding

    /**
     * Both stay null until initMapView, so the earlier ?. calls on them do nothing.
     */
    var map: AMap? =null
    var mapView: MapView? = null
    /**
     * Kept because initMapView, not onCreate, calls MapView.onCreate with this bundle.
     */
    private var savedInstanceState: Bundle? = null
    /**
     * Holds the last fix that returned errorCode 0.
     */
    private var location: AMapLocation? = null
    /**
     * Set when the user opens the system date settings, so onResume repeats the date check;
     * refreshDateOverlay clears it.
     */
    private var needsDateCheck = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Location updates are stopped before the map view is destroyed; initMapView starts both
        // again for a new view.
        LocationHelper.stop()
        mapView?.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        if (needsDateCheck) {
            refreshDateOverlay()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun usesDefaultTitleBar(): Boolean {
        return false
    }
    override fun onFirstVisible() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.track("page_view","page_name","首页")
        // Runs before initMapView so a restored LocationCache position is what the camera first
        // centers on.
        checkStartupDialog()
        initMapView()
        initClickListeners()
        registerPermissionResult()

    }

    private fun initClickListeners() {
        binding.btnLocate.setOnClickListener {
            AnalyticsTracker.track("page_click", "page_name", "首页")
            // Without permission, checkLocationPermission has already opened the permission
            // screen.
            if (!checkLocationPermission()) return@setOnClickListener
            requestLocation()
        }
        binding.btnZoomIn.setOnClickListener {
            AnalyticsTracker.track("page_click", "page_name", "首页")
            map?.moveCamera(CameraUpdateFactory.zoomIn())
        }
        binding.btnZoomOut.setOnClickListener {
            AnalyticsTracker.track("page_click", "page_name", "首页")
            map?.moveCamera(CameraUpdateFactory.zoomOut())
        }
        binding.routeBt.setOnClickListener {
            AnalyticsTracker.track("page_click", "page_name", "首页")
            AnalyticsTracker.track(
                "app_activity",
                "activity_name", "路线规划",
                "activity_state", "点击路线规划悬浮球"
            )

            if (!checkLocationPermission()) return@setOnClickListener
            startActivity(Intent(requireActivity(),RestRouteShowActivity::class.java))
        }
        binding.tvErrorTime.click {
            needsDateCheck = true
            // The flag is set before leaving, so onResume on return re-runs refreshDateOverlay.
            startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
        }
        binding.ivFeedback.click{
            OnlineCustomerServiceWebViewActivity.start(requireContext())
        }
        binding.changeType.setOnClickListener {
            // 在地图类型 4 与 3 之间切换
            val curType = map?.mapType
            // Any current type other than 4 switches to 4, so repeated taps alternate between 4
            // and 3.
            if (curType == 4){
                map?.mapType = 3
            }else{
                map?.mapType = 4
            }
        }
    }

    private fun initMapView() {
        // MapView.onCreate must run before .map is read on the next lines.
        binding.naviView.onCreate(savedInstanceState)
        mapView = binding.naviView
        map = binding.naviView.map
        initMapSettings()
        updatePermissionView()
        refreshDateOverlay()
    }
    /**
     * Called at startup, after a granted permission event and after a passed date check; each call
     * resets zoom to 15, re-centers on the cached position and asks for a new fix.
     */
    private fun initMapSettings() {
        map?.uiSettings?.apply {
            isZoomControlsEnabled = false
            isScaleControlsEnabled = false
        }
        map?.isMyLocationEnabled = false
        map?.moveCamera(CameraUpdateFactory.zoomTo(15f))
        // 移动到当前定位并添加标注
        map?.moveCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(LocationCache.defaultLocation.latitude, LocationCache.defaultLocation.longitude)
            )
        )
        // Places a marker at the cached position right away, before the new fix from
        // requestLocation arrives and moves the camera to zoom 17.
        scheduleLocationMarker()
        requestLocation()
        binding.tvInfo.text =
            "地图服务由高德地图提供\n审图号：${map?.mapContentApprovalNumber}\n测绘资质：甲测资字11111093"
    }

    private fun checkStartupDialog() {
        // Continues only when the ROM is special and the channel is "62".
        if (!SystemUtils.isSpecialRom() || ChannelUtils.getChannel(requireContext()) != "62") {
            return
        }
        LocationCache.restoreLocation()
    }

    private fun requestLocation() {
        // Without permission nothing is requested and no callback is registered.
        if (PermissionManager.hasLocationPermission()) {
            LocationHelper.requestLocation { result ->
                if (result != null && result.errorCode == 0) {
                    location = result
                    // Saved before scheduleLocationMarker, which reads LocationCache.defaultLocation
                    // when it builds the marker.
                    LocationCache.save(result)
                    map?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(result.latitude, result.longitude)))
                    map?.moveCamera(CameraUpdateFactory.zoomTo(17f))
                    // Clearing first leaves only the marker added by the following call, rather
                    // than one marker per fix.
                    map?.clear()
                    scheduleLocationMarker()
                    AnalyticsTracker.track(
                        "app_activity",
                        "activity_name", "搜索地点",
                        "activity_state", "定位获取成功"
                    )
                    AnalyticsTracker.track(
                        "app_activity",
                        "activity_name", "权限获取",
                        "activity_state", "定位获取成功"
                    )
                }
            }
        }
    }

    private fun scheduleLocationMarker() {
        if (!PermissionManager.hasLocationPermission()) {
            return
        }
        val cachedLocation = LocationCache.defaultLocation
        // The position is captured now, so a later cache update does not move this pending marker,
        // while map is read only when the task runs.
        val latLng = LatLng(cachedLocation.latitude, cachedLocation.longitude)
        // The marker is added after a 50 ms delay.
        HandlerUtils.postDelayed({
            map?.addMarker(createMarkerOptions(R.drawable.location_icon, latLng))
        }, 50)
    }

    private fun createMarkerOptions(@DrawableRes iconRes: Int, position: LatLng): MarkerOptions {
        // Decodes the drawable into a new bitmap on each call.
        return MarkerOptions()
            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, iconRes)))
            .position(position)
    }

    /**
     * When permission is missing it also navigates to the permission activity, so callers only
     * need to return.
     */
    private fun checkLocationPermission(): Boolean {
        if (PermissionManager.hasLocationPermission()) {
            return true
        }
        ARouter.getInstance().build("/map1/LocationPermissionActivity1").navigation()
        return false
    }

    private fun updatePermissionView() {
        if (PermissionManager.hasLocationPermission()) {
            binding.ivNoPermission.gone()
        } else {
            binding.ivNoPermission.visible()
        }
    }

    private fun registerPermissionResult() {
        EventCenter.register(
            "PERMISSION_RESULT",
            this
        ) { granted ->
            if (granted == 1) {
                updatePermissionView()
                initMapSettings()
            } else if (
                ChannelUtils.getChannel(requireContext()) == "68" &&
                SystemUtils.isSpecialRom()
            ) {
                ToastUtils.showShort("请前往系统设置-开启定位")
            } else {
                ToastUtils.showShort("请前往系统设置-开启定位")
            }
        }
    }

    private fun refreshDateOverlay() {
        // Only special ROMs on channel "68" get the date warning.
        if (
            !SystemUtils.isSpecialRom() ||
            ChannelUtils.getChannel(requireContext()) != "68"
        ) {
            return
        }
        // With no stored date (0), the observer toggles the warning whenever a date is delivered.
        if (DateStore.lastDate() == 0L) {
            DateStore.observe { date ->
                if (isOlderThanSixMonths(date)) {
                    binding.tvErrorTime.visible()
                } else {
                    binding.tvErrorTime.gone()
                }
            }
        } else if (needsDateCheck) {
            // Cleared first so later resumes skip this branch until the date link is tapped again.
            needsDateCheck = false
            if (isOlderThanSixMonths(DateStore.lastDate())) {
                binding.tvErrorTime.visible()
            } else {
                // A date within range hides the warning and reruns the map setup.
                binding.tvErrorTime.gone()
                initMapSettings()
            }
        }
    }

    /**
     * Compares year and month only, ignoring day and time: month index 0 against month index 7 of
     * the same year gives diff -7, so true; a gap of exactly six months gives false.
     */
    private fun isOlderThanSixMonths(timestamp: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = timestamp }
        val nowYear = now.get(Calendar.YEAR)
        val nowMonth = now.get(Calendar.MONTH)
        val thenYear = then.get(Calendar.YEAR)
        val thenMonth = then.get(Calendar.MONTH)
        // Across years, month 11 of year Y against month 6 of year Y+1 gives -12 + 5 = -7, which
        // is over the limit.
        val diff = (thenYear - nowYear) * 12 + (thenMonth - nowMonth)
        // abs makes timestamps more than six months in the future count as well.
        return abs(diff) > 6
    }
}
