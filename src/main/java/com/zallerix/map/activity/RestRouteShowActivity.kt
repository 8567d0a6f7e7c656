/*
 * Runs a route-planning screen. It takes the start point from the cached location, a search result
 * or a saved history entry, and the end point from the "poi" intent extra or a search result. It
 * then asks the shared AMapNavi instance for driving, cycling or walking routes. Results arrive
 * through onCalculateRouteSuccess, which draws up to three RouteOverLay lines with a matching row
 * of option views; tapping a row makes its overlay stand out and selects its route id. Each set
 * point is mirrored in its NaviLatLng field, a one-element point list and a marker, while
 * name/hint visibility serves as the "point is set" flag. Starting navigation saves the pair to
 * history and arms a flag that makes the next route-success callback get skipped.
 */
package com.zallerix.map.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapException
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviTheme
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.view.RouteOverLay
import com.blankj.utilcode.util.SizeUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.click
import com.blizzard.tool.base.ext.gone
import com.blizzard.tool.base.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.map.bean.HistoryRoute
import com.google.map.bean.Position
import com.noober.background.drawable.DrawableCreator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.elrivel.variant_field.R
import com.elrivel.variant_field.databinding.ActivityRestCalculateBinding
import com.zallerix.map.dialog.ClearDialog

import unnamed.AnalyticsTracker
import unnamed.DensityUtil
import unnamed.HistoryRouteStore
import unnamed.LocationCache
import unnamed.MapHelper

/**
 * 导航
 */
class RestRouteShowActivity : AbstractActivity<ActivityRestCalculateBinding>(), View.OnClickListener,
    AMapNaviListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Map controller taken from mapView in initMap; it stays null until then, and addRouteOverlay
     * dereferences it with !!.
     */
    var aMap: AMap? = null
    /**
     * Receives the activity lifecycle through onPause, onResume, onSaveInstanceState and
     * onDestroy, which the AMap MapView needs in order to render and release its resources.
     */
    var mapView: MapView? = null
    /**
     * Both markers are created in initMap and moved with !! in initData, onActivityResult, the
     * swap handler and history clicks, so initMap must run before any of those.
     */
    private var startMarker: Marker? = null
    private var endMarker: Marker? = null
    private var endLatLng: NaviLatLng? = null
    private var startLatLng: NaviLatLng? = null
    /**
     * Route requests read these lists. Each path that sets a point clears the list before adding,
     * so a set point leaves exactly one entry, and walking and cycling read index 0 directly.
     */
    private val startPoints = mutableListOf<NaviLatLng>()
    private val endPoints = mutableListOf<NaviLatLng>()
    /**
     * Bundle from onCreate, kept so initMap can hand it to mapView.onCreate.
     */
    private var savedState: Bundle? = null
    /**
     * Obtained from AMapNavi.getInstance. The calculate methods obtain it again when it is null or
     * AMapNavi has been destroyed, and onDestroy destroys it.
     */
    var naviInstance: AMapNavi? = null
    /**
     * Via points passed to driving requests; no method in this class adds to the list, so driving
     * requests carry only start and end.
     */
    val waypoints = mutableListOf<NaviLatLng>()

    /**
     * The four avoidance flags are only fed to strategyConvert, whose result decides whether a
     * route request is sent at all.
     */
    private var avoidHighway: Boolean = true  // 避免高速公路
    private var avoidCongestion: Boolean = true  // 避免拥堵
    private var avoidCost: Boolean = true  // 避免收费
    private var avoidTolls: Boolean = false//避免过路费
    /**
     * Grows by one on every multi-route selection, so the newly chosen overlay gets a higher
     * z-index than any overlay raised before it.
     */
    private var zIndexCounter = 1
    /**
     * Overlays keyed by route id. SparseArray keeps its keys in ascending order, so keyAt(i)
     * returns the i-th smallest id, not the i-th id in the order the SDK returned them.
     */
    private var routeOverlays: SparseArray<RouteOverLay> = SparseArray<RouteOverLay>()
    private var selectedRouteIndex = 0
    /**
     * Route ids from the last successful calculation, in the order the SDK returned them.
     */
    private var routeIds: IntArray? = null
    private var routeSelected = false
    /**
     * Set when navigation is launched; onCalculateRouteSuccess consumes it by skipping one
     * callback and clearing it.
     */
    private var navigationLaunching=false
    /**
     * True once at least one overlay has been drawn and false after a failed calculation;
     * selectRoute refuses to act while it is false.
     */
    private var routeReady=false

    /**
     * Option rows, one per drawn overlay and in routeIds order, so a row's position is the index
     * passed to selectRoute.
     */
    val routeViews = mutableListOf<View>()

    /**
     * Handles a tap on the option row at index. It selects the route, greys every row, then gives
     * the tapped row a white bordered background, green text and the check views. The reset has to
     * come before the restyle, or the previously highlighted row would keep its look.
     */
    private fun onRouteOptionClicked(index: Int, view: View) {
        selectRoute(index)
        resetRouteViewStyles()
        AnalyticsTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "点击出行方案")

        // Unlike the default highlight applied in onCalculateRouteSuccess, a tapped option also
        // gets a 2dp border.
        val drawable = DrawableCreator.Builder()  // 使用DrawableCreator创建背景Drawable
            .setCornersRadius(SizeUtils.dp2px(12f).toFloat())  // 圆角半径 12dp
            .setSolidColor(Color.parseColor("#FFFFFF"))  //设置背景的实心颜色，这里使用的是白色
            .setStrokeWidth(DensityUtil.dp(2f).toFloat())  // 设置边框宽度
            .build()
        view.background = drawable

        // mark, time and longTv are the three TextViews that addRouteOverlay fills with the label,
        // duration and distance.
        val mark = view.findViewById<TextView>(R.id.mark)
        val time = view.findViewById<TextView>(R.id.time)
        val longTv = view.findViewById<TextView>(R.id.longTv)
        mark.setTextColor(Color.parseColor("#2C9475"))
        time.setTextColor(Color.parseColor("#2C9475"))
        longTv.setTextColor(Color.parseColor("#2C9475"))
        // bg and check are shown only on the selected option; resetRouteViewStyles hides them
        // again on every row.
        val bg = view.findViewById<View>(R.id.bg)
        val check = view.findViewById<ImageView>(R.id.check)
        check.visibility = View.VISIBLE
        bg.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored rather than used here; the map is created later, in initMap.
        savedState = savedInstanceState


    }

    /**
     * Empties the point lists and the overlay map and destroys the MapView. It also removes this
     * listener before destroying the navigation singleton, so no later callback is delivered to
     * this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        startPoints.clear()
        waypoints.clear()
        endPoints.clear()
        routeOverlays.clear()
        mapView?.onDestroy()
        if (null != naviInstance) {
            naviInstance!!.removeAMapNaviListener(this)
            // Destroys the process-wide AMapNavi; the calculate methods check
            // AMapNavi.isDestroyed() before reusing it.
            AMapNavi.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    /**
     * Builds the initial state. It registers for navigation callbacks, takes the start from the
     * cached location and the end from the "poi" extra, then either computes a driving route (both
     * known) or shows history (no end). Because it moves startMarker and endMarker with !!, the
     * markers from initMap must already exist.
     */
    override fun initData() {
        // A failing getInstance is only logged; naviInstance then stays null and the calculate
        // methods try to obtain it again.
        try {
            naviInstance = AMapNavi.getInstance(this)
            naviInstance?.addAMapNaviListener(this)
        } catch (e: AMapException) {
            e.printStackTrace()
        }

        val location = LocationCache.defaultLocation
        if (location != null) {
            // This name is also saved into history entries, and onHistoryItemClick recognises it
            // to substitute the current cached location.
            binding.startName.text = "我的位置"
            binding.startName.visibility = View.VISIBLE
            binding.startHint.visibility = View.GONE
            val startNavi = NaviLatLng(
                location.latitude,
                location.longitude
            )
            //起点marker
            startLatLng = startNavi
            startPoints.clear()
            startPoints.add(startLatLng!!)
            // The marker moves as soon as the start is known, so it is visible before any route
            // exists.
            startMarker!!.setPosition(
                LatLng(
                    location.latitude,
                    location.longitude
                )
            )
        } else {
            binding.startName.visibility = View.GONE
            binding.startHint.visibility = View.VISIBLE
            startLatLng = null
        }

        // Here the end comes only from the launching intent; later changes arrive through
        // onActivityResult with request code 100 or 200.
        val poi = intent.getParcelableExtra<Poi>("poi")
        if (poi != null) {
            endLatLng = NaviLatLng(
                poi.coordinate.latitude,
                poi.coordinate.longitude
            )
            endMarker!!.setPosition(
                LatLng(
                    poi.coordinate.latitude,
                    poi.coordinate.longitude
                )
            )
            endPoints.clear()
            endPoints.add(endLatLng!!)
            binding.endName.text = poi.name

            binding.endName.visibility = View.VISIBLE
            binding.endHint.visibility = View.GONE
        } else {
            endLatLng = null
            binding.endName.visibility = View.GONE
            binding.endHint.visibility = View.VISIBLE
        }

        // With both ends known, a route is computed at once and driving is marked. This runs
        // before the radio listener is attached below, so setting isChecked does not trigger a
        // second calculation.
        if (startLatLng != null && endLatLng != null) {
            calculateDrivingRoute()
            binding.radioDriving.isChecked = true
            binding.historyLayout.visibility = View.GONE
        }

        // With no destination the history tab is shown instead. When only the start is missing,
        // neither branch runs.
        if (endLatLng == null) {
            binding.radioHistorical.isChecked = true
            loadHistoryRoutes()
        }

        // Listeners are attached only after the programmatic radio changes above have been made.
        binding.startPointInput.setOnClickListener(this)
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.endPointInput.setOnClickListener(this)
        binding.gpsnavi.setOnClickListener(this)

        // Back and swap are routed through companion-object functions that receive this activity
        // explicitly.
        binding.back.setOnClickListener { RestRouteShowActivity.onBackClick(this, it) }
        binding.swap.setOnClickListener { RestRouteShowActivity.onSwapClick(this, it) }

        // Clearing history asks for confirmation first. On delete, the store is emptied and the
        // list reloaded, which also shows the empty view.
        binding.clearHistory.click {
            AnalyticsTracker.track("page_click", "page_name", "路线规划页")
            ClearDialog(this)
                .setDeleteAction {
                    HistoryRouteStore.clearHistory()
                    loadHistoryRoutes()
                }
                .show()
        }

        // Tapping a history row fills both points from that entry and starts a driving
        // calculation.
        adapterHistory.setOnItemClickListener { adapter, view, position ->
            RestRouteShowActivity.onHistoryItemClick(
                this,
                adapter,
                view,
                position
            )
        }
    }


    /**
     * Creates the map and its two unpositioned markers, centres the camera on the cached location,
     * and attaches the history list. It also records three page analytics events.
     */
    override fun initMap() {
        MapHelper.configure(this, false)
        //获取地图控件引用
        mapView = binding.mapView
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mapView?.onCreate(savedState)

        //初始化地图控制器对象
        aMap = binding.mapView.map
        aMap?.mapType = 4

        // Markers are added without a position; initData and the point handlers move them once
        // coordinates are known.
        startMarker = aMap?.addMarker(
            MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(resources, R.drawable.start)
                    )
                )
        )
        endMarker = aMap?.addMarker(
            MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(resources, R.drawable.end)
                    )
                )
        )
        // The camera starts on the cached position.
        aMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(LocationCache.defaultLocation.latitude, LocationCache.defaultLocation.longitude)))
        // Both the built-in zoom buttons and the my-location layer are turned off; the start
        // marker shows the cached position when one is known.
        val uiSettings: UiSettings? = aMap?.uiSettings
        uiSettings?.isZoomControlsEnabled = false
        aMap?.isMyLocationEnabled = false

        // The adapter is attached here and filled later by loadHistoryRoutes.
        binding.historyRecycler.layoutManager = LinearLayoutManager(this)
        binding.historyRecycler.adapter = adapterHistory

        AnalyticsTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "路线规划页展示")
        AnalyticsTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "定位获取成功")
        AnalyticsTracker.track("page_view", "page_name", "路线规划页")
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityRestCalculateBinding {
        return ActivityRestCalculateBinding.inflate(inflater)
    }



    /**
     * Draws one calculated path and adds its option row. The camera fits the start and end points
     * with 100 px padding, not the path shape, so each overlay from one result recentres to the
     * same bounds. Duration and length use integer division: allTime 1830 gives "30 分钟" and
     * allLength 12500 gives "12 公里".
     */
    @SuppressLint("SetTextI18n")
    private fun addRouteOverlay(index: Int, routeId: Int, path: AMapNaviPath) {
        // Set first so that selectRoute, called after the drawing loop in onCalculateRouteSuccess,
        // accepts the selection.
        routeReady = true
        val bounds = LatLngBounds.Builder()    // 创建边界对象
            .include(LatLng(startLatLng!!.latitude, startLatLng!!.longitude))
            .include(LatLng(endLatLng!!.latitude, endLatLng!!.longitude))
            .build()
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        // Traffic colouring is turned off for this overlay; selectRoute later adjusts its
        // transparency and z-index.
        val routeOverLay = RouteOverLay(aMap, path, this)
        routeOverLay.setTrafficLine(false)
        routeOverLay.addToMap()

        // Keyed by route id so selectRoute can pass the key straight to selectRouteId.
        routeOverlays.put(routeId, routeOverLay)

        // 添加路线信息
        val time: Int = path.allTime
        val distance: Int = path.allLength
        val labels: String? = path.labels
        // 创建路线视图
        val routeView =
            LayoutInflater.from(this).inflate(R.layout.item_route, binding.selectRoute, false)

        val mark = routeView.findViewById<TextView>(R.id.mark)
        val timeTv = routeView.findViewById<TextView>(R.id.time)
        val longTv = routeView.findViewById<TextView>(R.id.longTv)

        mark.text = labels.toString()
        timeTv.text = "${time / 60} 分钟"
        longTv.text = "${distance / 1000} 公里"

        // 添加到容器
        binding.selectRoute.addView(routeView)
        // 保存到ArrayList中
        routeViews.add(routeView)
    }


    /**
     * Receives the point picked in SearchActivity. Request code 100 sets the start and 200 sets
     * the end, matching the codes used in onClick. A result with no "poi" extra, including a
     * cancelled search, changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val poi = data?.getParcelableExtra<Poi>("poi")

        if (poi != null) {
            when (requestCode) {
                100 -> {
                    AnalyticsTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "输入并搜索起点")
                    // Points are compared by displayed name, not by coordinates; a match is
                    // rejected with a toast and no state changes.
                    if (poi.name == binding.endName.text) {
                        Toast.makeText(
                            this,
                            "起点和终点不能相同",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    startLatLng =
                        NaviLatLng(poi.coordinate.latitude, poi.coordinate.longitude)
                    startMarker!!.setPosition(
                        LatLng(
                            poi.coordinate.latitude,
                            poi.coordinate.longitude
                        )
                    )
                    startPoints.clear()
                    startPoints.add(startLatLng!!)
                    binding.startName.text = poi.name
                    binding.startName.visibility = View.VISIBLE
                    binding.startHint.visibility = View.GONE
                    // Visible names on both sides mean both points are set. If driving was not
                    // already checked, setting it also fires onCheckedChanged, which starts its
                    // own driving calculation before the call below.
                    if (binding.startName.visibility == View.VISIBLE && binding.endName.visibility == View.VISIBLE) {
                        binding.radioDriving.isChecked = true
                        calculateDrivingRoute()
                    }

                }

                200 -> {

                    AnalyticsTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "输入并搜索目的地")
                    if (poi.name == binding.startName.text) {
                        Toast.makeText(
                            this,
                            "起点和终点不能相同",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    endLatLng =
                        NaviLatLng(poi.coordinate?.latitude ?: 0.0, poi.coordinate?.longitude ?: 0.0)
                    binding.endName.text = poi.name
                    binding.endName.visibility = View.VISIBLE
                    binding.endHint.visibility = View.GONE
                    endPoints.clear()
                    endPoints.add(endLatLng!!)
                    endMarker!!.setPosition(
                        LatLng(
                            poi.coordinate.latitude,
                            poi.coordinate.longitude
                        )
                    )
                    if (binding.startName.visibility == View.VISIBLE && binding.endName.visibility == View.VISIBLE) {
                        binding.radioDriving.isChecked = true
                        calculateDrivingRoute()
                    }
                }
            }
        }
    }


    /**
     * Holds saved HistoryRoute entries. Being a property initialiser, it exists before initMap and
     * initData use it.
     */
    private val adapterHistory = HistoryAdapter(R.layout.q_item_history_route)

    /**
     * Reloads the list from the store on every call and shows the empty view only when there are
     * no entries.
     */
    private fun loadHistoryRoutes() {
        val list = HistoryRouteStore.getHistory()
        adapterHistory.setList(list)
        if (list.isEmpty()) {
            binding.emptyView.visible()
        }else{
            binding.emptyView.gone()
        }
    }

    /**
     * 计算驾车路线
     */
    fun calculateDrivingRoute() {
        // 清除之前的线路
        clearRoutes()
        // Obtains the singleton again if it was never obtained or has been destroyed. Removing the
        // listener before adding it keeps this activity registered exactly once.
        if (naviInstance == null || AMapNavi.isDestroyed()) {
            naviInstance = AMapNavi.getInstance(applicationContext)
            naviInstance?.removeAMapNaviListener(this)
            naviInstance?.addAMapNaviListener(this)
        }

        // strategyConvert's result only decides whether the request goes out. A negative value
        // stops it; if the call throws, strategy stays 0 and the request is still sent. The
        // request passes the fixed value 10 as its last argument, not the converted strategy.
        var strategy = 0
        try {
            strategy = naviInstance!!.strategyConvert(
                avoidCongestion, avoidHighway, avoidCost, avoidTolls, true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (strategy >= 0) {
            naviInstance?.calculateDriveRoute(startPoints, endPoints, waypoints, 10)
        }
    }

    /**
     * 计算步行路线
     */
    fun calculateWalkingRoute() {
        // Uses the same re-acquire and strategy gate as driving. The walk request takes only the
        // first start and end point and ignores waypoints, so both lists must be non-empty; the
        // hint checks in the callers guard this.
        clearRoutes()
        if (naviInstance == null || AMapNavi.isDestroyed()) {
            naviInstance = AMapNavi.getInstance(applicationContext)
            naviInstance?.removeAMapNaviListener(this)
            naviInstance?.addAMapNaviListener(this)
        }

        var strategy = 0
        try {
            strategy = naviInstance!!.strategyConvert(
                avoidCongestion, avoidHighway, avoidCost, avoidTolls, true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (strategy >= 0) {
            naviInstance?.calculateWalkRoute(startPoints[0], endPoints[0])
        }
    }

    /**
     * 计算骑行线路
     */
    fun calculateCyclingRoute() {
        // 清除之前的线路
        clearRoutes()
        // Cycling mirrors walking: one start and one end, each read from index 0 of its list.
        if (naviInstance == null || AMapNavi.isDestroyed()) {
            naviInstance = AMapNavi.getInstance(applicationContext)
            naviInstance?.removeAMapNaviListener(this)
            naviInstance?.addAMapNaviListener(this)
        }

        var strategy = 0
        try {
            strategy = naviInstance!!.strategyConvert(
                avoidCongestion, avoidHighway, avoidCost, avoidTolls, true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (strategy >= 0) {
            naviInstance?.calculateRideRoute(startPoints[0], endPoints[0])
        }
    }

    // 路线回调
    override fun onCalculateRouteFailure(errorInfo: AMapCalcRouteResult?) {
        // Marks that no usable route exists, so selectRoute refuses row taps until a new result
        // draws one.
        routeReady=false
        // Error code 20 gets the too-far message suggesting another travel mode. Any other code,
        // or a null result, shows the generic retry text with the code appended; a null result
        // appends the text "null".
        if (errorInfo != null && errorInfo.errorCode == 20) {
            Toast.makeText(
                this,
                "路线距离太远，请选择其他出行方式",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                this,
                "路线计算失败，请重试 " + errorInfo?.errorCode,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Rebuilds overlays and option rows for at most the first three route ids, selects the first
     * route, highlights row 0 and shows the route panel. While navigationLaunching is set, one
     * callback is skipped and the flag is cleared, which leaves the current overlays and rows
     * untouched.
     */
    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult?) {
       if (navigationLaunching){
           navigationLaunching=false
           return
       }
        // Clearing here as well leaves only this result's overlays and rows on screen.
        clearRoutes()
        AnalyticsTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "路线导航页展示")
        AnalyticsTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "导航路线数据展示")
        routeIds = aMapCalcRouteResult?.routeid
        // Paths are looked up in the SDK's map by route id. A missing path is skipped, so there
        // can be fewer rows than ids.
        val paths = naviInstance!!.naviPaths
        for (index in routeIds!!.indices) {
            // Caps the display at three routes: with five ids, only the first three are drawn.
            if (index >= 3) break
            val path = paths[routeIds!![index]]
            if (path != null) {
                addRouteOverlay(index, routeIds!![index], path)
            }
        }
        // All rows are greyed first; selectRoute(0) then picks an overlay, and row 0 is restyled
        // as selected below.
        resetRouteViewStyles()
        selectRoute(0) // 默认选择第一条路线

        // The default highlight omits the 2dp border that a tapped row gets.
        if (routeViews.isNotEmpty()) {
            val drawable = DrawableCreator.Builder()  // 使用DrawableCreator创建背景Drawable
                .setCornersRadius(SizeUtils.dp2px(12f).toFloat())  // 圆角半径 12dp
                .setSolidColor(Color.parseColor("#FFFFFF"))  //设置背景的实心颜色，这里使用的是白色
                .build()
            routeViews[0].background = drawable

            val mark = routeViews[0].findViewById<TextView>(R.id.mark)
            val time = routeViews[0].findViewById<TextView>(R.id.time)
            val longTv = routeViews[0].findViewById<TextView>(R.id.longTv)
            val bg = routeViews[0].findViewById<View>(R.id.bg)
            val check = routeViews[0].findViewById<ImageView>(R.id.check)
            mark.setTextColor(Color.parseColor("#2C9475"))
            time.setTextColor(Color.parseColor("#2C9475"))
            longTv.setTextColor(Color.parseColor("#2C9475"))
            check.visibility = View.VISIBLE
            bg.visibility = View.VISIBLE
        }
        // The panel is shown even when no path was drawn; in that case routeViews is empty and the
        // panel has no rows.
        binding.routeLayout.visibility = View.VISIBLE

        // Listeners are bound once all rows exist, and each one captures its own index.
        bindRouteViewClicks()
    }


    /**
     * AMapNaviListener requires these callbacks. This screen acts only on the AMapCalcRouteResult
     * success and failure overloads, so the rest, including the int-based route overloads below,
     * are left empty.
     */
    override fun onLocationChange(arg0: AMapNaviLocation?) {
    }

    override fun onInitNaviFailure() {
    }

    override fun onGetNavigationText(arg0: String?) {
    }

    override fun onArriveDestination() {
    }

    override fun onStartNavi(arg0: Int) {
    }

    override fun onCalculateRouteSuccess(arg0: IntArray?) {
    }

    override fun onCalculateRouteFailure(arg0: Int) {
    }


    /**
     * Must run after each result, because clearRoutes discards the old rows together with their
     * listeners.
     */
    private fun bindRouteViewClicks() {
        for (i in routeViews.indices) {
            routeViews[i].setOnClickListener {
                onRouteOptionClicked(i, it)
            }
        }
    }

    /**
     * Returns every option row to the unselected look: grey background, translucent black text,
     * and hidden check and bg views.
     */
    @SuppressLint("ResourceAsColor")
    private fun resetRouteViewStyles() {
        for (i in routeViews.indices) {
            // 设置灰色背景
            val drawable = DrawableCreator.Builder()  // 使用DrawableCreator创建背景Drawable
                .setCornersRadius(SizeUtils.dp2px(12f).toFloat())  // 圆角半径 12dp
                .setSolidColor(Color.parseColor("#F5F6F7"))  //设置背景的实心颜色，这里使用的是灰色
                .build()
            routeViews[i].background = drawable
            // 获取各个文本视图
            val mark = routeViews[i].findViewById<TextView>(R.id.mark)
            val time = routeViews[i].findViewById<TextView>(R.id.time)
            val longTv = routeViews[i].findViewById<TextView>(R.id.longTv)
            // 设置默认文字颜色
            mark.setTextColor(Color.parseColor("#99000000"))  // 灰色
            time.setTextColor(Color.parseColor("#99000000"))
            longTv.setTextColor(Color.parseColor("#99000000"))
            // 隐藏选中相关视图
            val bg = routeViews[i].findViewById<View>(R.id.bg)
            val check = routeViews[i].findViewById<ImageView>(R.id.check)
            check.visibility = View.GONE
            bg.visibility = View.GONE
        }
    }

    /**
     * Removes the drawn lines from the map before dropping the overlay objects, then empties both
     * the row list and its container. routeReady is left unchanged.
     */
    private fun clearRoutes() {
        // 移除所有路线覆盖物
        for (i in 0 until routeOverlays.size()) {
            routeOverlays.valueAt(i).removeFromMap()
        }
        routeOverlays.clear()

        routeViews.clear()
        binding.selectRoute.removeAllViews() // 清空routesContainer
    }

    /**
     * Applies a selection by option index. With a single overlay, its id is selected with no
     * restyling. Otherwise an out-of-range index falls back to 0, the chosen overlay is made
     * opaque and lifted, the others drop to 0.4 transparency, and its id goes to selectRouteId.
     * Example: ids 12 and 7 give keys [7, 12], so index 0 selects id 7.
     */
    @SuppressLint("SetTextI18n")
    private fun selectRoute(index: Int) {
        // Stored before the routeReady check, so even a refused selection updates the index.
        selectedRouteIndex = index

        if (!routeReady){
            Toast.makeText(
                this,
                "请先算路",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // 如果只有一条路线，直接选择
        if (routeOverlays.size() == 1) {
            naviInstance!!.selectRouteId(routeOverlays.keyAt(0))
            routeSelected = true
            return
        }

        // 确保 selectedRouteIndex 在有效范围内
        if (selectedRouteIndex >= routeOverlays.size()) {
            selectedRouteIndex = 0
        }

        // 获取选中路线的ID
        val selectedRouteId = routeOverlays.keyAt(selectedRouteIndex)

        // 调整每条路线的透明度和Z轴
        for (i in 0 until routeOverlays.size()) {
            val routeId = routeOverlays.keyAt(i)
            val routeOverLay = routeOverlays[routeId]

            if (routeId == selectedRouteId) {
                routeOverLay.setTransparency(1f) // 设置透明度为 1，实现高亮
                // Each call lifts the selected overlay above all earlier ones: the first selection
                // gets 1, the next 2, and so on. Unselected overlays keep whatever z-index they
                // already had.
                routeOverLay.setZindex(
                    zIndexCounter++ // 设置 zIndex 确保它在最上层，同时更新 zIndexCounter，以便为其他路线保留不同的 zIndex 值
                )
            } else {
                routeOverLay.setTransparency(0.4f) // 其他路线透明度
            }
        }

        // 选择指定的路线
        naviInstance!!.selectRouteId(selectedRouteId)

        // 为下一次选择准备
        selectedRouteIndex++

        routeSelected = true
    }

    /**
     * More required AMapNaviListener callbacks with no behaviour on this screen.
     */
    override fun onPlayRing(p0: Int) {

    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onReCalculateRouteForTrafficJam() {
    }

    @SuppressLint("SetTextI18n")
    override fun onGetNavigationText(p0: Int, p1: String?) {

    }

    override fun onGpsOpenStatus(p0: Boolean) {

    }

    override fun onNaviInfoUpdate(p0: NaviInfo?) {

    }

    override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {

    }

    override fun showCross(p0: AMapNaviCross?) {

    }

    override fun hideCross() {

    }

    override fun showModeCross(p0: AMapModelCross?) {

    }

    override fun hideModeCross() {

    }

    override fun showLaneInfo(p0: Array<out AMapLaneInfo>?, p1: ByteArray?, p2: ByteArray?) {

    }

    override fun showLaneInfo(p0: AMapLaneInfo?) {

    }

    override fun hideLaneInfo() {

    }

    override fun notifyParallelRoad(p0: Int) {

    }

    override fun OnUpdateTrafficFacility(p0: Array<out AMapNaviTrafficFacilityInfo>?) {

    }

    override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) {

    }

    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {

    }

    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {

    }

    override fun onTrafficStatusUpdate() {

    }

    override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {

    }

    override fun updateIntervalCameraInfo(
        p0: AMapNaviCameraInfo?,
        p1: AMapNaviCameraInfo?,
        p2: Int
    ) {

    }

    override fun onEndEmulatorNavi() {
    }

    override fun onArrivedWayPoint(p0: Int) {
    }

    override fun onGpsSignalWeak(p0: Boolean) {

    }

    override fun onInitNaviSuccess() {

    }

    override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {

    }


    /**
     * Read by saveHistoryRoute; each getter returns null while its point is unset.
     */
    fun getStartLatLng(): NaviLatLng? {
        return startLatLng
    }

    fun getEndLatLng(): NaviLatLng? {
        return endLatLng
    }

    /**
     * 交换起始点
     */
    @SensorsDataInstrumented
    fun onSwapClick(activity: RestRouteShowActivity, view: View) {
        // The analytics events are recorded before the guard, so a refused swap is still tracked.
        AnalyticsTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "点击方向调转按钮")
        AnalyticsTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "点击方向调转按钮")
        AnalyticsTracker.track("page_click", "page_name", "路线规划页")

        // A visible hint means that point is unset, and swapping needs both points.
        if (activity.binding.startHint.visibility == View.VISIBLE || activity.binding.endHint.visibility == View.VISIBLE) {
            Toast.makeText(activity, "请先设置起点和终点位置", Toast.LENGTH_SHORT).show()
            return
        }

        // 交换起点和终点的名字
        val tempName = activity.binding.startName.text
        activity.binding.startName.text = activity.binding.endName.text
        activity.binding.endName.text = tempName

        // 交换起点和终点的经纬度
        val tempLatLng = activity.startLatLng
        activity.startLatLng = activity.endLatLng
        activity.endLatLng = tempLatLng

        activity.startMarker!!.setPosition(LatLng(activity.startLatLng!!.latitude, activity.startLatLng!!.longitude))
        activity.endMarker!!.setPosition(LatLng(activity.endLatLng!!.latitude, activity.endLatLng!!.longitude))

        // 更新路线规划点列表
        activity.startPoints.clear()
        activity.endPoints.clear()
        activity.startPoints.add(activity.startLatLng!!)
        activity.endPoints.add(activity.endLatLng!!)

        // 重新计算路线
        if (activity.binding.radioDriving.isChecked) {
            activity.calculateDrivingRoute()
        }
        if (activity.binding.radioCycling.isChecked) {
            activity.calculateCyclingRoute()
        }
        if (activity.binding.radioWalking.isChecked) {
            activity.calculateWalkingRoute()
        }
        // The previous route panel is hidden; the next success callback shows it again.
        activity.binding.routeLayout.visibility = View.GONE
    }

    /**
     * Handles the two point inputs and the navigation button. The inputs open SearchActivity for a
     * result with pointType 0 or 1 and request codes 100 or 200, which onActivityResult maps back
     * to start and end.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        AnalyticsTracker.track("page_click", "page_name", "路线规划页")
        when (v.id) {
            R.id.start_point_input -> {
                AnalyticsTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "点击我的位置输入框")
                val intent = Intent(this, SearchActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("pointType", 0)  //起点
                bundle.putInt("type", 1) //算路
                intent.putExtras(bundle)
                startActivityForResult(intent, 100)
            }

            R.id.end_point_input -> {
                AnalyticsTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "点击目的地输入框")
                val intent = Intent(this, SearchActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("pointType", 1) //终点
                bundle.putInt("type", 1) //算路
                intent.putExtras(bundle)
                startActivityForResult(intent, 200)
            }

            // History is saved before the mode check, so it is recorded even when no travel radio
            // is checked. The checked mode then picks DRIVER, RIDE or WALK for AmapNaviPage. Both
            // points are dereferenced with !!, so both must be set. Each launch sets
            // navigationLaunching so the next route-success callback here is skipped.
            R.id.gpsnavi -> {
                 AnalyticsTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "点击开始导航")
                 AnalyticsTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "导航页展示")
                AnalyticsTracker.track("page_view", "page_name", "路线导航页")

                // 指定出行方式：AmapNaviType：驾车、骑行、步行
                // 指定页面：AmapPageType：不带任何组件的导航页 AmapPageType.NAVI ；路线规划页(带导航按钮) AmapPageType.ROUTE
                saveHistoryRoute()
                if (binding.radioDriving.isChecked) {
                    navigationLaunching=true
                    val startPoi = Poi("", LatLng(startLatLng!!.latitude, startLatLng!!.longitude), "")
                    val endPoi = Poi("", LatLng(endLatLng!!.latitude, endLatLng!!.longitude), "")
                    //新参数：AmapNaviType.DRIVER代表驾车导航
                    val naviParams =
                        AmapNaviParams(startPoi, null, endPoi, AmapNaviType.DRIVER, AmapPageType.NAVI)
                    //开启内部语音播报
                    naviParams.setUseInnerVoice(true)
                    naviParams.theme = AmapNaviTheme.WHITE
                    AmapNaviPage.getInstance().showRouteActivity(applicationContext, naviParams, null)
                }
                if (binding.radioCycling.isChecked) {
                    navigationLaunching=true
                    val startPoi = Poi("", LatLng(startLatLng!!.latitude, startLatLng!!.longitude), "")
                    val endPoi = Poi("", LatLng(endLatLng!!.latitude, endLatLng!!.longitude), "")
                    //新参数：AmapNaviType.RIDE代表骑行导航
                    val naviParams =
                        AmapNaviParams(startPoi, null, endPoi, AmapNaviType.RIDE, AmapPageType.NAVI)
                    //开启内部语音播报
                    naviParams.setUseInnerVoice(true)
                    naviParams.theme = AmapNaviTheme.WHITE
                    AmapNaviPage.getInstance().showRouteActivity(applicationContext, naviParams, null)
                }
                if (binding.radioWalking.isChecked) {
                    navigationLaunching=true
                    val startPoi = Poi("", LatLng(startLatLng!!.latitude, startLatLng!!.longitude), "")
                    val endPoi = Poi("", LatLng(endLatLng!!.latitude, endLatLng!!.longitude), "")
                    //新参数：AmapNaviType.WALK代表步行导航
                    val naviParams = AmapNaviParams(
                        startPoi, null,
                        endPoi, AmapNaviType.WALK, AmapPageType.NAVI
                    )
                    //开启内部语音播报
                    naviParams.setUseInnerVoice(true)
                    naviParams.theme = AmapNaviTheme.WHITE
                    AmapNaviPage.getInstance().showRouteActivity(applicationContext, naviParams, null)
                }
            }
        }
    }


    /**
     *保存路线历史信息
     */
    fun saveHistoryRoute(){
        // Builds a HistoryRoute from the displayed names and the current coordinates and hands it
        // to HistoryRouteStore. Both points must be set, since the getters are dereferenced with
        // !!.
        val startPosition = Position()
        startPosition.name = binding.startName.text.toString()
        startPosition.latitude = getStartLatLng()!!.latitude
        startPosition.longitude = getStartLatLng()!!.longitude

        val endPosition = Position()
        endPosition.name = binding.endName.text.toString()
        endPosition.latitude = getEndLatLng()!!.latitude
        endPosition.longitude = getEndLatLng()!!.longitude

        val history = HistoryRoute()
        history.start = startPosition
        history.end = endPosition
        HistoryRouteStore.saveHistory(history)
    }
    /**
     *第一个radioButton历史记录
     *第二个radioButton驾车路线规划
     *第三个radioButton骑行路线规划
     *第四个radioButton步行线路规划
     */
    @SensorsDataInstrumented
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Every branch, including the early returns, ends with one trackRadioGroup call, so the
        // analytics layer records each change once.
        AnalyticsTracker.track("page_click", "page_name", "路线规划页")
        AnalyticsTracker.track("app_activity", "activity_name", "点击路线规划悬浮球", "activity_state", "点击路线规划悬浮球")
        // History needs no points; this branch only shows and reloads the list.
        if (checkedId == R.id.radio_historical) {
            updateTravelMode(checkedId)
            loadHistoryRoutes()

        } else if (checkedId == R.id.radio_driving) {
            // A visible hint means that point is unset, so the mode change is refused with a
            // toast. The radio stays checked, but no route is requested.
            if (binding.startHint.visibility == View.VISIBLE || binding.endHint.visibility == View.VISIBLE) {
                Toast.makeText(this, "请先设置起点或者终点位置", Toast.LENGTH_SHORT).show()
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
                return
            }
            //选择驾车时，无记录
            binding.historyLayout.visibility = View.GONE
            updateTravelMode(checkedId)
            calculateDrivingRoute()
        } else if (checkedId == R.id.radio_cycling) {
            if (binding.startHint.visibility == View.VISIBLE || binding.endHint.visibility == View.VISIBLE) {
                Toast.makeText(this, "请先设置起点或者终点位置", Toast.LENGTH_SHORT).show()
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
                return
            }
            //选择骑行时，无记录
            binding.historyLayout.visibility = View.GONE
            updateTravelMode(checkedId)
            calculateCyclingRoute()
        } else if (checkedId == R.id.radio_walking) {
            if (binding.startHint.visibility == View.VISIBLE || binding.endHint.visibility == View.VISIBLE) {
                Toast.makeText(this, "请先设置起点或者终点位置", Toast.LENGTH_SHORT).show()
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
                return
            }
            //选择步行时，无记录
            binding.historyLayout.visibility = View.GONE
            updateTravelMode(checkedId)
            calculateWalkingRoute()
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }


    /**
     * 根据当前选定的出行方式更新UI或状态
     *
     * @param checkId
     */
    private fun updateTravelMode(checkId: Int) {
        // Every mode change hides the route panel first; only history shows the history layout
        // again.
        binding.routeLayout.visibility = View.GONE
        if (checkId == R.id.radio_historical) {
            binding.historyLayout.visibility = View.VISIBLE
        } else if (checkId == R.id.radio_driving) {
            binding.historyLayout.visibility = View.GONE
            AnalyticsTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "点击驾驶导航")
        } else if (checkId == R.id.radio_cycling) {
            binding.historyLayout.visibility = View.GONE
            AnalyticsTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "点击骑行导航")
        } else if (checkId == R.id.radio_walking) {
            binding.historyLayout.visibility = View.GONE
            AnalyticsTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "点击步行导航")
        }
    }

    /**
     * Static entry points that take the activity explicitly; onSwapClick forwards to the instance
     * method of the same name.
     */
    companion object {

        /**
         * 点击方向调转按钮
         */
        @SensorsDataInstrumented
        fun onSwapClick(activity: RestRouteShowActivity, view: View) {
            activity.onSwapClick(activity, view)
        }


        /**
         * 点击历史路线
         */
        @SuppressLint("SuspiciousIndentation")
        fun onHistoryItemClick(
            activity: RestRouteShowActivity,
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) {
            AnalyticsTracker.track("page_click", "page_name", "路线规划页")
            // Items are the HistoryRoute objects set by loadHistoryRoutes, so the cast holds for
            // this adapter.
            val data: HistoryRoute = adapter.data[position] as HistoryRoute
            // A start saved as 我的位置 is replaced by the current cached location when one exists, so
            // the route starts from the present position rather than the one stored. Any other
            // start uses the saved coordinates, which the !! requires to be present.
            if (data.start?.name.equals("我的位置") && LocationCache.defaultLocation != null) {
                val naviLatLng =
                    NaviLatLng(
                        LocationCache.defaultLocation.latitude,
                        LocationCache.defaultLocation.longitude
                    )
                //起点marker
                activity.startLatLng = naviLatLng
                activity.startPoints.clear()
                activity.startPoints.add(activity.startLatLng!!)
                activity.startMarker!!.setPosition(
                    LatLng(
                        LocationCache.defaultLocation.latitude,
                        LocationCache.defaultLocation.longitude
                    )
                )
            } else {
                val startLatitude = data.start?.latitude!!
                val startLongitude = data.start?.longitude!!
                //起点marker
                activity.startLatLng = NaviLatLng(
                    startLatitude,
                    startLongitude
                )
                activity.startPoints.clear()
                activity.startPoints.add(activity.startLatLng!!)
                activity.startMarker!!.setPosition(
                    LatLng(
                        startLatitude,
                        startLongitude
                    )
                )
            }

            val latitude = data.end?.latitude!!
            val longitude = data.end?.longitude!!
            activity.endLatLng = NaviLatLng(
                latitude,
                longitude
            )
            activity.endPoints.clear()
            activity.endPoints.add(activity.endLatLng!!)
            activity.endMarker!!.setPosition(
                LatLng(
                    latitude,
                    longitude
                )
            )
            // Names are written and hints hidden so that the visibility checks elsewhere treat
            // both points as set.
            activity.binding.startName.text = data.start?.name
            activity.binding.endName.text = data.end?.name

            activity.binding.startName.visibility = View.VISIBLE
            activity.binding.endName.visibility = View.VISIBLE

            activity.binding.startHint.visibility = View.GONE
            activity.binding.endHint.visibility = View.GONE

            // The route is requested before driving is checked. If another mode was checked, the
            // radio change fires onCheckedChanged, which requests a second driving route.
            activity.calculateDrivingRoute()
            activity.binding.radioDriving.isChecked = true
            AnalyticsTracker.track(
                "app_activity",
                "activity_name",
                "点击路线规划悬浮球",
                "activity_state",
                "首页-点击搜索框"
            )
            // The history list is hidden because the screen now shows a route for the chosen
            // entry.
            activity.binding.historyLayout.visibility = View.GONE
        }

        /**
         * 返回
         */
        @SensorsDataInstrumented
        fun onBackClick(activity: RestRouteShowActivity, view: View) {
            // 结束当前页面
            activity.finish()
        }
    }

    /**
     * Binds each saved route's start and end names into the row's two TextViews.
     */
    class HistoryAdapter(
        layoutId: Int,
    ) : BaseQuickAdapter<HistoryRoute, BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, item: HistoryRoute) {
            holder.setText(R.id.startTv, item.start?.name.toString())
            holder.setText(R.id.endTv, item.end?.name.toString())
        }
    }
}
