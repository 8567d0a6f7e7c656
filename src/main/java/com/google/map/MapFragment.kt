/*
 * Shows a map tab that centres on a cached or freshly located position, marks it, and runs a
 * once-a-day red packet button beside it. Setup starts in initData. initView wires the MapView and
 * the AMap handle, then initListeners attaches camera and button handlers, so the map handle must
 * exist before the listeners are added. Each location fix goes from LocationService through
 * onLocationResult into LocationCache and back onto the map as a marker, and the listener is
 * dropped after the first good fix. The red packet button's label text also serves as its state,
 * and for one channel a date-check tip can gate map setup.
 */
package com.google.map

import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.renrilin.stepaward.base.fragment.BaseFragment
import com.renrilin.stepaward.base.utils.Timer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.ext.hide
import com.blizzard.tool.base.ext.onClick
import com.blizzard.tool.base.ext.show
import com.blizzard.tool.base.live.observeValue
import com.google.map.databinding.FragmentMapBinding
import kotlinx.coroutines.Job
import unnamed.AppConfig
import unnamed.ChannelUtil
import unnamed.Events
import unnamed.FeatureFlags
import unnamed.LastCheckTime
import unnamed.LocationCache
import unnamed.LocationPermission
import unnamed.LocationService
import unnamed.LocationSettings
import unnamed.Logger
import unnamed.MainThread
import unnamed.RedPackageState
import unnamed.Statistics
import java.util.Calendar
import kotlin.math.abs

@Route(path = "/router/MapFragment")
class MapFragment : BaseFragment(), AMap.OnMyLocationChangeListener {

    private val viewModel: MapViewModel by viewModels()
    private lateinit var binding: FragmentMapBinding

    //缓存当前位置
    private var lastLocation: AMapLocation? = null

    //地图控制器
    private var aMap: AMap? = null

    //倒计时红包
    var redPackageTimer: Job? = null
        /**
         * Other code can read the timer, but only startRedPackageTimer replaces it.
         * updateRedPackageButtonText checks isActive so it leaves a running countdown's label
         * alone.
         */
        private set
    /**
     * Held so the same instance can be removed later in addLocationListener, onLocationResult and
     * onDestroy.
     */
    private var locationListener: AMapLocationListener? = null

    /**
     * Kept from onCreate because MapView.onCreate is called later, in initView, once the binding
     * exists.
     */
    private var savedInstanceState: Bundle? = null
    private var mapView: MapView? = null

    //开启了时间闸机的标志
    private var needCheckTime = false
    /**
     * Compares whole calendar months and ignores days. A last check in January 2023 with now in
     * August 2023 gives 0*12+7=7, which is over 6, so it returns true. March to September of the
     * same year gives exactly 6 and returns false. abs makes a stored time in the future count the
     * same way.
     */
    private fun isOverSixMonths(time: Long): Boolean {
        val now = Calendar.getInstance()
        val lastCheck = Calendar.getInstance().apply { timeInMillis = time }
        val yearDiff = now.get(Calendar.YEAR) - lastCheck.get(Calendar.YEAR)
        val monthDiff = now.get(Calendar.MONTH) - lastCheck.get(Calendar.MONTH)
        return abs(yearDiff * 12 + monthDiff) > 6
    }

    /**
     * Must run before initListeners, because aMap is assigned here and the listeners reach it
     * through safe calls that silently do nothing while it is null.
     */
    fun initView() {
        binding.mapView.onCreate(savedInstanceState)
        mapView = binding.mapView
        aMap = binding.mapView.map
        updateRedPackageButtonText()
        setupMap()
        updatePermissionView()
        checkRedPackageTime()
        // Each value the view model emits opens the red packet dialog, except in audit mode.
        viewModel.stateLive().observeValue {
            if (!FeatureFlags.isAuditMode()) {
                NavigationRedPackageDialog()
                    .show(requireFragmentManager(), "NavigationRedPackageDialog")
            }
        }
    }

    /**
     * When location permission is missing, this opens the permission screen and returns false, so
     * callers just skip their action.
     */
    private fun checkLocationPermission(): Boolean {
        if (LocationPermission.isGranted()) {
            return true
        }
        ARouter.getInstance().build("/map1/LocationPermissionActivity1").navigation()
        return false
    }

    /**
     * True only when both the location service and GPS report on.
     */
    private fun isLocationEnabled(): Boolean {
        if (LocationSettings.isServiceOn()) {
            if (LocationSettings.isGpsOn(requireContext())) {
                return true
            }
        }
        return false
    }

    private fun updatePermissionView() {
        if (LocationPermission.isGranted()) {
            binding.layoutPermission.hide()
        } else {
            binding.layoutPermission.show()
        }
    }

    /**
     * Counts 59 ticks on lifecycleScope, so it stops with the fragment; a tick value of 10 shows
     * 00:49. If today's packet is claimed meanwhile, the job cancels itself and shows the
     * come-back-tomorrow label. On finish the label returns to the claimable text that the
     * ivRedPackage handler checks for.
     */
    private fun startRedPackageTimer() {
        redPackageTimer = Timer.countDown(
            59,
            lifecycleScope,
            onCountDown = {
                if (!RedPackageState.isClaimedToday()) {
                    binding.tvRedPackage.text = "00:${59 - it}后领取"
                    Logger.log("导航定时红包倒计时 $it", "Log_step_地图导航")
                } else {
                    redPackageTimer?.cancel()
                    binding.tvRedPackage.text = "明日再来"
                }
            },
            onFinish = {
                binding.tvRedPackage.text = "点击领取"
            }
        )
    }

    fun updateRedPackageButtonText() {
        // A running countdown keeps its label until it finishes.
        if (redPackageTimer?.isActive == true) return
        binding.tvRedPackage.text = if (RedPackageState.isClaimedToday()) "明日再来" else "点击领取"
    }

    fun initListeners() {
        aMap?.addOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {

            }

            // Whenever a pan or zoom ends, markers are refreshed through the view model.
            override fun onCameraChangeFinish(p0: CameraPosition?) {
                Logger.log("缩放 onCameraChangeFinish", "Log_step_地图导航")
                viewModel.refreshMarkers()
            }
        })
        //添加定位按钮监听器
        binding.ivLocation.onClick {
            if (checkLocationPermission()) {
                addLocationListener()
            }
        }
        binding.ivZoomIn.onClick {
            aMap?.moveCamera(CameraUpdateFactory.zoomIn())
        }
        binding.ivZoomOut.onClick {
            aMap?.moveCamera(CameraUpdateFactory.zoomOut())
        }
        binding.layoutSearch.onClick {
            Statistics.logEvent("点击搜索框")
            viewModel.onSearchClick()
            if (checkLocationPermission()) {
                ARouter.getInstance().build("/map/SearchActivity").navigation()
            }
        }
        binding.btnNavigation.onClick {
            Statistics.logEvent("点击导航按钮")
            if (checkLocationPermission()) {
                ARouter.getInstance().build("/map/RouteActivity").navigation()
            }
        }
        binding.layoutTimeTip.onClick {
            // Set before leaving for system date settings so that onResume re-runs
            // checkRedPackageTime when the user returns.
            needCheckTime = true
            startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
        }
        binding.ivRedPackage.onClick {
            Statistics.logClick("点击红包悬浮球")
            // Branches on the label text itself. The claimable label opens the ad screen and
            // starts the countdown, while the come-back-tomorrow label and any countdown text only
            // show a toast.
            when (binding.tvRedPackage.text) {
                "点击领取" -> {
                    ARouter.getInstance().build("/loading/AdLoadingActivity")
                        .withString("style", "4")
                        .withString("redPacketValue", "")
                        .navigation()
                    startRedPackageTimer()
                }
                "明日再来" -> ToastUtils.showShort("奖励已领完请明日再来")

                else -> ToastUtils.showShort("请稍后再试")
            }
        }
    }

    private fun addLocationListener() {
        if (LocationPermission.isGranted()) {
            // One request at a time: the earlier listener is removed before it is replaced.
            LocationService.removeListener(locationListener)
            // The lambda forwards every fix to onLocationResult, which removes this listener after
            // its first successful one.
            locationListener = AMapLocationListener { location ->
                onLocationResult(location)
            }
            locationListener?.let {
                LocationService.addListener(listener = it)
            }
        }
    }

    /**
     * Runs view setup, then the listeners, then the permission-result subscription, in that order.
     * The red packet layout is hidden in audit mode.
     */
    override fun initData() {
        initView()
        initListeners()
        registerPermissionResult()
        if (!FeatureFlags.isAuditMode()) {
            binding.layoutRedPackage.show()
        } else {
            binding.layoutRedPackage.hide()
        }
    }

    private fun registerPermissionResult() {
        Events.observe("PERMISSION_RESULT", this) { ret ->
            onPermissionResult(ret as Int)
        }
    }

    /**
     * A value of 1 hides the permission prompt and retries setupMap. Any other value shows a toast
     * asking the user to turn on location in system settings.
     */
    private fun onPermissionResult(ret: Int) {
        if (ret == 1) {
            updatePermissionView()
            setupMap()
        } else {
            if (FeatureFlags.isEnabled("68") && FeatureFlags.isAuditMode()) {
                ToastUtils.showShort("请前往系统设置-开启定位")
            } else {
                ToastUtils.showShort("请前往系统设置-开启定位")
            }
        }
    }

    /**
     * Adds the marker at LocationCache.defaultLocation after a 50 ms post to the main thread. It
     * does nothing without permission or in audit mode. The position is read before the delay, not
     * when the post runs.
     */
    private fun scheduleLocationMarker() {
        if (!LocationPermission.isGranted()) {
            return
        }
        if (FeatureFlags.isAuditMode()) {
            return
        }
        val latLng = LatLng(LocationCache.defaultLocation.latitude, LocationCache.defaultLocation.longitude)
        MainThread.postDelayed(Runnable {
            addLocationMarker(latLng)
        }, 50L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapBinding.inflate(layoutInflater)
        onViewInflated()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LocationService.removeListener(locationListener)
        // MapView needs its lifecycle forwarded by hand: onDestroy here, and onPause, onResume and
        // onSaveInstanceState below.
        mapView?.onDestroy()
        lastLocation = null
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        Statistics.logEvent("导航tab展示")
        mapView?.onResume()
        // Re-checks the date gate only when the user came back from date settings through
        // layoutTimeTip.
        if (needCheckTime) {
            checkRedPackageTime()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    /**
     * Runs only when the check is enabled and the app channel equals a fixed value. With no stored
     * check time, it loads one asynchronously and only toggles the tip. Otherwise it acts once per
     * visit to date settings: it clears the flag, and within six months it also hides the tip and
     * runs setupMap.
     */
    private fun checkRedPackageTime() {
        if (!AppConfig.isCheckEnabled() || ChannelUtil.getChannel(
                requireContext()
            ) != "68"
        ) {
            return
        }
        if (LastCheckTime.time == 0L) {
            LastCheckTime.load {
                if (isOverSixMonths(it)) {
                    binding.layoutTimeTip.show()
                } else {
                    binding.layoutTimeTip.hide()
                }
            }
        } else if (needCheckTime) {
            needCheckTime = false
            if (isOverSixMonths(LastCheckTime.time)) {
                binding.layoutTimeTip.show()
            } else {
                binding.layoutTimeTip.hide()
                setupMap()
            }
        }
    }

    /**
     * Set by setupMap. It blocks repeated setup only while AppConfig.isCheckEnabled() is true;
     * otherwise every call repeats the whole setup.
     */
    private var mapInitialized = false

    private fun addLocationMarker(latLng: LatLng) {
        aMap?.addMarker(
            createMarkerOptions(R.drawable.location_icon, latLng)
        )
    }

    /**
     * Decodes the drawable into a new bitmap on each call and uses it as the marker icon at
     * latLng.
     */
    private fun createMarkerOptions(@DrawableRes res: Int, latLng: LatLng): MarkerOptions {
        return MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(
            BitmapFactory.decodeResource(resources, res)
        )).position(latLng)
    }

    /**
     * Returns early when location is off or the map is already set up, both only while the check
     * is enabled. It also returns whenever the fragment is not visible to the user. Otherwise it
     * centres on the cached location at zoom 15, schedules the marker, asks for a fresh fix and
     * writes the map attribution text.
     */
    private fun setupMap() {
        if (!isLocationEnabled() && AppConfig.isCheckEnabled()) {
            return
        }
        if (mapInitialized && AppConfig.isCheckEnabled()) {
            return
        }
        if (!userVisibleHint) return
        mapInitialized = true
        aMap?.uiSettings?.let {
            it.isZoomControlsEnabled = false
            it.isScaleControlsEnabled = false
        }
        // The built-in my-location layer stays off, and the position is shown by the custom marker
        // instead.
        aMap?.isMyLocationEnabled = false
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(15f))
        aMap?.moveCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    LocationCache.defaultLocation.latitude,
                    LocationCache.defaultLocation.longitude
                )
            )
        )
        scheduleLocationMarker()
        addLocationListener()
        val sb = StringBuilder()
        sb.append("地图服务由高德地图提供").append("\n")
        sb.append("审图号：").append(aMap?.mapContentApprovalNumber).append("\n")
        sb.append("测绘资质：").append("甲测资字11111093")
        binding.tvMapInfo.text = sb.toString()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isViewCreated && isVisibleToUser) {
            // launchWhenResumed holds back the data reload and the label update until the fragment
            // is resumed, because the hint can change before that.
            lifecycleScope.launchWhenResumed {
                viewModel.loadData()
                updateRedPackageButtonText()
            }
        }
    }

    override fun isSwipeBackEnabled() = false

    /**
     * Required by the interface but left empty, since positions arrive through LocationService.
     */
    override fun onMyLocationChange(location: Location?) {
    }

    /**
     * Ignores null results and any non-zero error code, which leaves the listener registered for
     * another fix. On success it caches the fix, recentres at zoom 17, clears the map and re-adds
     * the position marker, then unregisters the listener.
     */
    private fun onLocationResult(location: AMapLocation?) {
        if (location != null) {
            if (location.errorCode == 0) {
                lastLocation = location
                LocationCache.save(location)
                aMap?.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(location.latitude, location.longitude)
                    )
                )
                aMap?.moveCamera(CameraUpdateFactory.zoomTo(17f))
                // clear removes every marker on the map, so repeated fixes do not stack location
                // markers.
                aMap?.clear()
                scheduleLocationMarker()
                LocationService.removeListener(locationListener)
            }
        }
    }
}
