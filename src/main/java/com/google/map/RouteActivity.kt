/*
 * Lets the user choose a start and a destination by typing, from saved history or from the current
 * location, then calculates drive, walk or ride routes with the AMap navigation SDK, draws them
 * and starts navigation. startLatlng and endLatlng hold the chosen points, and focusedField
 * decides which of them the next picked tip or location fills. The text of tvAction doubles as a
 * mode flag: "搜索地点" means search and "确定" means confirm. Routes follow one chain: showRoutePanel,
 * switchTravelMode, calculateRoute, then the SDK callback onCalculateRouteSuccess, which calls
 * drawRoute for each route id and then selectRoute.
 */
package com.google.map

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrilin.stepaward.base.bean.MapLng
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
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
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.gone
import com.blizzard.tool.base.ext.onClick
import com.blizzard.tool.base.ext.onDebouncedClick
import com.blizzard.tool.base.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.map.databinding.ActivityRouteBinding
import com.welvoza.amploc.AMapInputTipsHelper
import com.welvoza.amploc.room.bean.AMapTip
import java.util.regex.Pattern
import unnamed.Analytics
import unnamed.FeatureFlags
import unnamed.HandlerUtils
import unnamed.LocationCache
import unnamed.LocationHelper
import unnamed.formatDecimal
import unnamed.StatusBarUtils
import unnamed.StringUtils
import unnamed.TipHistory

@Route(path = "/map/RouteActivity")
class RouteActivity : AbstractActivity<ActivityRouteBinding>(), AMapNaviListener {

    @Autowired
    @JvmField
    var startLatlng: NaviLatLng? = null

    @Autowired
    @JvmField
    var endLatlng: NaviLatLng? = null

    @Autowired
    @JvmField
    var destName: String? = ""

    // 1 = drive, 2 = walk, 3 = ride
    private var travelMode = 1
    /**
     * 0 is the start field and 1 is the end field, and the value is flipped by swap; tip clicks,
     * location fixes and the empty-field checks all branch on it.
     */
    private var focusedField = 0
    /**
     * This is a position in routeOverlays' index order, not an SDK route id, and adapterRoute
     * compares it to the adapter position to mark the selected card.
     */
    private var selectedRouteIndex = 0
    /**
     * Holds the normalized text of the field the user last typed in; search sends it and
     * adapterSearch highlights it.
     */
    private var searchKeyword = ""
    // false suppresses the search triggered by the next programmatic text change
    private var skipSearch = true
    /**
     * Grows by one on every selection, so the most recently selected overlay is drawn above all
     * the others.
     */
    private var routeZIndex = 1
    private var routeCalculating = false

    /**
     * The drive calculation takes lists, so each of these lists holds exactly one point, rebuilt
     * on every mode switch.
     */
    private val startPoints = ArrayList<NaviLatLng>()
    private val endPoints = ArrayList<NaviLatLng>()
    /**
     * The key is the SDK route id; index order (keyAt/valueAt) sets the order of the route cards
     * and the meaning of selectedRouteIndex.
     */
    private val routeOverlays = SparseArray<RouteOverLay>()
    private val adapterHistory = RouteActivityAdapterHistory(R.layout.q_item_search_history)
    private var aMapNavi: AMapNavi? = null

    private val adapterSearch = object :
        BaseQuickAdapter<AMapTip, BaseViewHolder>(R.layout.q_item_search) {
        override fun convert(holder: BaseViewHolder, item: AMapTip) {
            holder.setText(R.id.tvBusInfo, item.address)
            // The address line is hidden when the address is null or empty, so the row shows only
            // the name.
            val isEmpty = item.address == null || item.address!!.isEmpty()
            holder.setGone(R.id.tvBusInfo, isEmpty)

            val name = item.name
            // the keyword is user input, so it is matched literally
            val matcher = Pattern.compile(Pattern.quote(searchKeyword)).matcher(name)
            // Collects the start offset of every non-overlapping match. For example, keyword "站"
            // in "北站南站" gives offsets 1 and 3, and each offset gets a span of the keyword's
            // length.
            val indices = ArrayList<Int>()
            while (matcher.find()) {
                indices.add(matcher.start())
            }
            val spannable = SpannableString(name)
            for (i in indices.indices) {
                val start = indices[i]
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#ff21CA94")),
                    start,
                    start + searchKeyword.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            holder.setText(R.id.tvBusName, spannable)
        }
    }

    private val adapterRoute = object :
        BaseQuickAdapter<RouteOverLay, BaseViewHolder>(R.layout.q_item_route) {
        override fun convert(holder: BaseViewHolder, item: RouteOverLay) {
            val path = item.aMapNaviPath
            // The code treats allTime as seconds. 4500 gives 1小时15分, while exactly 3600 falls into
            // the minutes branch and gives 60分钟.
            val timeText =
                if (path.allTime > 3600) "${path.allTime / 3600}小时${path.allTime % 3600 / 60}分" else "${path.allTime / 60}分钟"
            // allLength is treated as metres. 850 shows as "850 米", and 2345 passes 2.345 to
            // formatDecimal with one decimal place.
            val distText =
                if (path.allLength < 1000) "${path.allLength} 米" else "${formatDecimal(path.allLength * 1.0 / 1000, 1)} 公里"
            holder.setText(R.id.tv_desc, path.labels)
            holder.setText(R.id.tv_time, timeText)
            holder.setText(R.id.tv_km, distText)
            val contentView = holder.getView<RelativeLayout>(R.id.rl_content)
            // Adapter positions line up with selectedRouteIndex because the list is built in
            // routeOverlays' valueAt order.
            if (holder.adapterPosition == selectedRouteIndex) {
                holder.setVisible(R.id.iv_tag, true)
                contentView.isSelected = true
            } else {
                holder.setVisible(R.id.iv_tag, false)
                contentView.isSelected = false
            }
        }
    }

    private var aMap: AMap? = null
    private var startMarker: Marker? = null
    private var endMarker: Marker? = null

    override fun createBinding(inflater: LayoutInflater) =
        ActivityRouteBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView has to receive each lifecycle callback, starting here and continuing in
        // onResume, onPause, onSaveInstanceState and onDestroy.
        binding.mapView.onCreate(savedInstanceState)
        aMap = binding.mapView.map
        // Both markers are added without a position; switchTravelMode moves them to the current
        // endpoints.
        startMarker = aMap?.addMarker(createMarkerOptions(R.drawable.start))
        endMarker = aMap?.addMarker(createMarkerOptions(R.drawable.end))
    }

    private fun createMarkerOptions(@DrawableRes resId: Int): MarkerOptions {
        return MarkerOptions().icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(resources, resId)
            )
        )
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Recalculates one second after each resume. switchTravelMode returns at once unless both
        // points are set and the route panel is visible, so this does nothing while searching.
        HandlerUtils.runDelayed(Runnable { recalculateRoute() }, 1000)
    }

    private fun recalculateRoute() {
        switchTravelMode(travelMode)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // Detaches this activity from the navigator, cancels any pending debounced runnable and
        // stops location updates.
        aMapNavi?.removeAMapNaviListener(this)
        HandlerUtils.removeCallbacks(searchRunnable)
        LocationHelper.stopLocation(locationListener)
    }

    override fun initView() {
        Analytics.track("导航线路页面展示")
        StatusBarUtils.setStatusBarStyle(this, false)
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = adapterHistory

        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.rvSearch.adapter = adapterSearch

        // The start is always reset to the cached location and labelled "我的位置", whatever start
        // point was injected.
        val locationCache = LocationCache.defaultLocation
        binding.edtStart.setText("我的位置")
        startLatlng = NaviLatLng(locationCache.latitude, locationCache.longitude)

        // When a destination was passed in, the screen goes straight to the route panel. Otherwise
        // the end field gets focus and focusedField is set to match.
        if (endLatlng != null) {
            binding.edtEnd.setText(destName)
            binding.tvAction.text = "确定"
            showRoutePanel()
        } else {
            binding.edtEnd.requestFocus()
            focusedField = 1
        }
    }

    override fun initPage() {
        updateHistoryList()
        initClick()
        // Text watchers are attached only here, so setText calls made before this point do not
        // reach them.
        setupInputListeners()
    }

    private fun setupInputListeners() {
        binding.edtStart.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvAction.text = "搜索地点"
                // A programmatic setText runs with skipSearch set to false. The watcher spends the
                // flag by setting it back to true, so only the user's next edit goes down the
                // search branch. The "搜索地点" text above is still set, which is why callers set "确定"
                // after their setText.
                if (!skipSearch) {
                    skipSearch = true
                } else {
                    // On a user edit, this field becomes the focused one and the route panels are
                    // hidden. The search runnable is cancelled and posted again 500 ms later, so
                    // only the last keystroke of a burst reaches it.
                    focusedField = 0
                    binding.tvAction.visible()
                    binding.layoutTravelMode.gone()
                    binding.layoutRoute.gone()
                    searchKeyword = StringUtils.normalize(s.toString())
                    HandlerUtils.removeCallbacks(searchRunnable)
                    HandlerUtils.postDelayed(searchRunnable, 500)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.edtEnd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvAction.text = "搜索地点"
                if (!skipSearch) {
                    skipSearch = true
                } else {
                    focusedField = 1
                    binding.tvAction.visible()
                    binding.layoutTravelMode.gone()
                    binding.layoutRoute.gone()
                    searchKeyword = StringUtils.normalize(s.toString())
                    HandlerUtils.removeCallbacks(searchRunnable)
                    HandlerUtils.postDelayed(searchRunnable, 500)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // On focus, the result list shows again only if the field has text and a keyword exists; a
        // null text counts as non-empty here.
        binding.edtStart.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                focusedField = 0
                val text = binding.edtStart.text
                if ((text == null || text.isNotEmpty()) && searchKeyword.isNotEmpty()) {
                    binding.layoutSearchResult.visible()
                } else {
                    binding.layoutSearchResult.gone()
                }
            }
        }

        binding.edtEnd.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                focusedField = 1
                val text = binding.edtEnd.text
                if ((text == null || text.isNotEmpty()) && searchKeyword.isNotEmpty()) {
                    binding.layoutSearchResult.visible()
                } else {
                    binding.layoutSearchResult.gone()
                }
            }
        }
    }

    /**
     * After the debounce, this only hides the result list when the keyword is empty. The search
     * request itself is sent from tvAction in search mode.
     */
    private val searchRunnable: Runnable = Runnable {
        showHintIfEmpty()
    }

    private fun showHintIfEmpty() {
        if (searchKeyword.isEmpty()) {
            binding.layoutSearchResult.gone()
        }
    }

    private fun initClick() {
        binding.ivBack.onClick { finish() }

        binding.ivLocation.onClick {
            LocationHelper.startLocation(listener = locationListener)
        }

        // The field texts and the points are swapped together. skipSearch is set to false before
        // each setText because the first setText's watcher sets it back to true. The focused field
        // flips so it still refers to the same text.
        binding.ivSwap.onClick {
            val temp = binding.edtStart.text.toString()
            val tempPoint = startLatlng
            skipSearch = false
            binding.edtStart.setText(binding.edtEnd.text.toString())
            startLatlng = endLatlng
            skipSearch = false
            binding.edtEnd.setText(temp)
            endLatlng = tempPoint
            focusedField = if (focusedField == 0) 1 else 0
            switchTravelMode(travelMode)
        }

        // The mode is read from the button's current text, which the watchers, tip clicks and
        // location fixes each set.
        binding.tvAction.onDebouncedClick {
            val isSearchMode = binding.tvAction.text == "搜索地点"
            if (isSearchMode) {
                val startText = binding.edtStart.text
                // An empty field blocks the search only while that field is focused. An empty
                // start does not stop a search typed in the end field.
                if (startText != null && startText.isEmpty()) {
                    if (focusedField == 0) {
                        ToastUtils.showLong("请选择起点")
                        return@onDebouncedClick
                    }
                }
                val endText = binding.edtEnd.text
                if (endText != null && endText.isEmpty()) {
                    if (focusedField == 1) {
                        ToastUtils.showLong("请选择目的地")
                        return@onDebouncedClick
                    }
                }
                searchIt(searchKeyword)
            } else {
                val startText = binding.edtStart.text
                // Latitude 0.0 is treated as no point chosen, the same as null.
                if ((startText != null && startText.isEmpty()) || startLatlng == null || startLatlng!!.latitude == 0.0) {
                    ToastUtils.showLong("起点不能为空")
                    return@onDebouncedClick
                }
                val endText = binding.edtEnd.text
                if ((endText != null && endText.isEmpty()) || endLatlng == null || endLatlng!!.latitude == 0.0) {
                    ToastUtils.showLong("目的地不能为空")
                    return@onDebouncedClick
                }
                // Exact Double equality, so two points that differ only slightly count as
                // different.
                if (startLatlng!!.latitude == endLatlng!!.latitude &&
                    startLatlng!!.longitude == endLatlng!!.longitude
                ) {
                    ToastUtils.showLong("起点和目的地不能相同")
                    return@onDebouncedClick
                }
                showRoutePanel()
            }
        }

        binding.tvDrive.onClick {
            switchTravelMode(1)
        }

        binding.tvWalk.onClick {
            switchTravelMode(2)
        }

        binding.tvRide.onClick {
            switchTravelMode(3)
        }

        binding.tvStartNavi.onClick {
            Analytics.track("点击开始导航")
            // The feature flag chooses between the SDK's built-in navigation page and routing to
            // the loading screen. Both read startLatlng and endLatlng with !!, so they need both
            // points set.
            if (FeatureFlags.isDirectNaviEnabled()) {
                val startLatLng = LatLng(startLatlng!!.latitude, startLatlng!!.longitude)
                val startPoi = Poi("", startLatLng, "")
                val endLatLng = LatLng(endLatlng!!.latitude, endLatlng!!.longitude)
                val endPoi = Poi("", endLatLng, "")
                // Maps the 1/2/3 mode numbers to SDK types; any other value falls back to driving.
                val naviType = when (travelMode) {
                    1 -> AmapNaviType.DRIVER
                    2 -> AmapNaviType.WALK
                    3 -> AmapNaviType.RIDE
                    else -> AmapNaviType.DRIVER
                }
                val naviParams = AmapNaviParams(
                    startPoi, null, endPoi, naviType, AmapPageType.NAVI
                )
                naviParams.setUseInnerVoice(true)
                naviParams.setTheme(AmapNaviTheme.WHITE)
                AmapNaviPage.getInstance().showRouteActivity(
                    applicationContext,
                    naviParams,
                    null
                )
            } else {
                // The loading screen receives the coordinates and the raw travelMode number (1 to
                // 3) in a serializable MapLng under "mapLng".
                val card = ARouter.getInstance()
                    .build("/loading/AdLoadingActivity")
                    .withString("style", "5")
                    .withString("redPacketValue", "")

                val mapLng = MapLng()
                mapLng.startLatitude = startLatlng!!.latitude
                mapLng.startLongitude = startLatlng!!.longitude
                mapLng.endLatitude = endLatlng!!.latitude
                mapLng.endLongitude = endLatlng!!.longitude
                mapLng.naviType = travelMode
                card.withSerializable("mapLng", mapLng).navigation()
            }
            // Drawn routes are removed from the map once either navigation path has been started.
            clearRouteOverlays()
        }

        // Fills whichever endpoint is focused. skipSearch is cleared first so the setText does not
        // start a search, and "确定" is set afterwards because the watcher overwrites the button
        // text with "搜索地点".
        adapterHistory.setOnItemClickListener { adapter, view, position ->
            val tip = adapter.data[position] as AMapTip
            skipSearch = false
            if (focusedField == 0) {
                startLatlng = NaviLatLng(tip.latitude, tip.longitude)
                binding.edtStart.setText(tip.name)
            } else {
                endLatlng = NaviLatLng(tip.latitude, tip.longitude)
                binding.edtEnd.setText(tip.name)
            }
            KeyboardUtils.hideSoftInput(this)
            binding.tvAction.text = "确定"
        }

        // Works like a history pick, and also saves the chosen tip to history and reloads the
        // history list.
        adapterSearch.setOnItemClickListener { adapter, view, position ->
            val tip = adapter.data[position] as AMapTip
            skipSearch = false
            if (focusedField == 0) {
                startLatlng = NaviLatLng(tip.latitude, tip.longitude)
                binding.edtStart.setText(tip.name)
            } else {
                endLatlng = NaviLatLng(tip.latitude, tip.longitude)
                binding.edtEnd.setText(tip.name)
            }
            TipHistory.add(tip)
            updateHistoryList()
            KeyboardUtils.hideSoftInput(this)
            binding.tvAction.text = "确定"
        }

        // After selecting, the whole list is rebound so the marker and selected state move to the
        // clicked card.
        adapterRoute.setOnItemClickListener { adapter, view, position ->
            selectRoute(position)
            adapterRoute.notifyDataSetChanged()
        }
    }

    /**
     * Searches input tips limited to the cached location's adCode, or with an empty city when that
     * is null.
     */
    private fun searchIt(keyword: String) {
        val cityCode = LocationCache.defaultLocation.adCode
        AMapInputTipsHelper.search(
            keyword,
            cityCode ?: ""
        ) { tipList ->
            val textLength = if (focusedField == 0) {
                binding.edtStart.text?.length ?: 0
            } else {
                binding.edtEnd.text?.length ?: 0
            }

            if (textLength == 0) {
                binding.layoutSearchResult.gone()
                return@search
            }

            binding.layoutSearchResult.visible()
            val validTips = ArrayList<AMapTip>()
            for (tip in tipList) {
                // Keeps only tips that have a poiId and strictly positive latitude and longitude,
                // so tips with 0.0 coordinates are dropped.
                if (tip.poiId.isNotEmpty() && tip.latitude > 0.0 && tip.longitude > 0.0) {
                    validTips.add(tip)
                }
            }

            if (validTips.isEmpty()) {
                binding.layoutSearchEmpty.visible()
                binding.rvSearch.gone()
            } else {
                binding.layoutSearchEmpty.gone()
                binding.rvSearch.visible()
                adapterSearch.setList(validTips)
            }
        }
    }

    /**
     * layoutRoute must become visible before switchTravelMode runs, because that method returns
     * early while layoutRoute is GONE. Opening the panel always resets the mode to driving.
     */
    private fun showRoutePanel() {
        binding.tvAction.gone()
        binding.layoutTravelMode.visible()
        binding.layoutRoute.visible()
        switchTravelMode(1)
    }

    private fun switchTravelMode(mode: Int) {
        // Returns without any change unless both endpoints exist and the route panel is showing.
        if (startLatlng == null || endLatlng == null || binding.layoutRoute.visibility == View.GONE) {
            return
        }
        binding.tvDrive.isSelected = false
        binding.tvWalk.isSelected = false
        binding.tvRide.isSelected = false
        // Any number is stored, but only 1, 2 and 3 highlight a tab or start a calculation.
        travelMode = mode
        when (mode) {
            1 -> binding.tvDrive.isSelected = true
            2 -> binding.tvWalk.isSelected = true
            3 -> binding.tvRide.isSelected = true
        }

        startMarker?.setPosition(
            LatLng(
                startLatlng?.latitude ?: 0.0,
                startLatlng?.longitude ?: 0.0
            )
        )
        endMarker?.setPosition(
            LatLng(
                endLatlng?.latitude ?: 0.0,
                endLatlng?.longitude ?: 0.0
            )
        )
        startPoints.clear()
        startPoints.add(startLatlng!!)
        endPoints.clear()
        endPoints.add(endLatlng!!)
        // Removes the previous mode's overlays from the map before the new calculation is
        // requested.
        clearRouteOverlays()
        calculateRoute()
    }

    private fun clearRouteOverlays() {
        var i = 0
        // Each overlay is removed from the map before the array is emptied; clearing alone would
        // leave the lines drawn.
        while (i < routeOverlays.size()) {
            val overlay = routeOverlays.valueAt(i)
            overlay.removeFromMap()
            i++
        }
        routeOverlays.clear()
    }

    fun stopLocation() {
        LocationHelper.stopLocation(locationListener)
    }

    /**
     * The first non-null fix fills the focused endpoint with "我的位置" and stops updates. A null fix
     * is ignored and listening continues.
     */
    private val locationListener = AMapLocationListener { location ->
        if (location != null) {
            skipSearch = false
            if (focusedField == 0) {
                binding.edtStart.setText("我的位置")
                startLatlng = NaviLatLng(location.latitude, location.longitude)
            } else {
                binding.edtEnd.setText("我的位置")
                endLatlng = NaviLatLng(location.latitude, location.longitude)
            }
            binding.tvAction.text = "确定"
            stopLocation()
        }
    }

    private fun calculateRoute() {
        var strategy = 0

        try {
            // The navigator is fetched again when missing or destroyed. The listener is removed
            // before it is added so this activity is registered only once.
            if (aMapNavi == null || AMapNavi.isDestroyed()) {
                aMapNavi = AMapNavi.getInstance(applicationContext)
                aMapNavi?.removeAMapNaviListener(this)
                aMapNavi?.addAMapNaviListener(this)
            }
            strategy = aMapNavi!!.strategyConvert(false, false, false, false, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A negative strategy from the SDK stops the calculation.
        if (strategy < 0) {
            return
        }

        when (travelMode) {
            // Driving takes the one-element point lists and the strategy, while walking and riding
            // take the single points with no strategy.
            1 -> aMapNavi?.calculateDriveRoute(
                startPoints,
                endPoints,
                null,
                strategy
            )

            2 -> aMapNavi?.calculateWalkRoute(
                startLatlng,
                endLatlng
            )

            3 -> aMapNavi?.calculateRideRoute(
                startLatlng,
                endLatlng
            )
        }
    }

    private fun updateHistoryList() {
        val history = TipHistory.getAll()
        adapterHistory.setList(history)
        if (history.isEmpty()) {
            binding.layoutHistoryEmpty.visible()
        } else {
            binding.layoutHistoryEmpty.gone()
        }
    }

    /**
     * Each returned path gets its own overlay, drawn without traffic colouring and stored by route
     * id. Tilt is reset to 0 and the camera is fitted, with 100 px padding, to the start and end
     * points only, not to the whole path.
     */
    private fun drawRoute(routeId: Int, path: AMapNaviPath) {
        routeCalculating = true
        aMap?.moveCamera(CameraUpdateFactory.changeTilt(0f))
        val overlay = RouteOverLay(aMap, path, this)
        overlay.setTrafficLine(false)
        overlay.addToMap()
        routeOverlays.put(routeId, overlay)

        val boundsBuilder = LatLngBounds.builder()
        val start = startLatlng!!.let { LatLng(it.latitude, it.longitude) }
        val end = endLatlng!!.let { LatLng(it.latitude, it.longitude) }
        boundsBuilder.include(start)
        boundsBuilder.include(end)
        aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100))
    }

    private fun selectRoute(index: Int) {
        // With no routes drawn, selecting triggers a fresh calculation instead.
        if (routeOverlays.size() == 0) {
            switchTravelMode(travelMode)
            return
        }
        // An index past the end falls back to 0. With 3 routes, index 5 selects the first route.
        selectedRouteIndex = if (index >= routeOverlays.size()) 0 else index
        val routeId = routeOverlays.keyAt(selectedRouteIndex)
        aMapNavi?.selectRouteId(routeId)

        // Every route is dimmed to 0.4 opacity, then the chosen one is made opaque and raised
        // above the others.
        for (i in 0 until routeOverlays.size()) {
            val id = routeOverlays.keyAt(i)
            routeOverlays[id].setTransparency(0.4f)
        }

        val overlay = routeOverlays[routeId]
        if (overlay != null) {
            overlay.setTransparency(1.0f)
            overlay.setZindex(routeZIndex++)
        }
    }

    override fun onInitNaviSuccess() {}

    override fun onStartNavi(naviType: Int) {}

    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult?) {
        // Empties only the collection; switchTravelMode has already removed the previous overlays
        // from the map.
        routeOverlays.clear()
        try {
            val routeIds = aMapCalcRouteResult!!.routeid
            val paths = aMapNavi!!.naviPaths
            for (routeId in routeIds) {
                // Paths are looked up by the ids in the result, and ids with no path are skipped.
                val path = paths[routeId]
                if (path != null) {
                    drawRoute(routeId, path)
                }
            }

            // No routes hides the result area. One route shows a text summary, while several
            // routes fill a grid with one column per route.
            if (routeOverlays.size() == 0) {
                binding.layoutRouteResult.gone()
            } else if (routeOverlays.size() == 1) {
                binding.layoutRouteResult.visible()
                binding.layoutSingleRoute.visible()
                binding.rvRoute.gone()
                val path = routeOverlays.valueAt(0).aMapNaviPath
                if (path != null) {
                    val timeText: String =
                        if (path.allTime > 3600) {
                            val hh = path.allTime / 3600
                            val mm = path.allTime % 3600 / 60
                            // Whole hours drop the minutes: 7200 gives 2小时 and 7500 gives 2小时5分.
                            if (mm == 0) {
                                "${hh}小时"
                            } else {
                                "${hh}小时${mm}分"
                            }
                        } else {
                            "${path.allTime / 60}分钟"
                        }
                    val distText: String =
                        if (path.allLength < 1000) {
                            "${path.allLength} 米"
                        } else {
                            "${formatDecimal(path.allLength * 1.0 / 1000, 1)} 公里"
                        }
                    binding.tvRouteInfo.text = "$timeText $distText"
                }
                selectRoute(0)
            } else {
                binding.layoutRouteResult.visible()
                binding.layoutSingleRoute.gone()
                binding.rvRoute.visible()
                binding.rvRoute.layoutManager =
                    GridLayoutManager(this, routeOverlays.size())
                binding.rvRoute.adapter = adapterRoute
                val overlays = ArrayList<RouteOverLay>()
                var i = 0
                while (i < routeOverlays.size()) {
                    overlays.add(routeOverlays.valueAt(i))
                    i++
                }
                // The selection is set before setList so the first bind already marks card 0.
                selectRoute(0)
                adapterRoute.setList(overlays)
            }
        } catch (e: Exception) {
            // Any exception during drawing or binding is shown to the user with its message.
            ToastUtils.showLong("异常" + e.message)
        }
    }

    /**
     * The int-only failure callback is ignored; failures are handled by the AMapCalcRouteResult
     * overload below.
     */
    override fun onCalculateRouteFailure(errorCode: Int) {}

    override fun onNaviInfoUpdate(naviInfo: NaviInfo?) {}

    override fun updateCameraInfo(cameraInfo: Array<AMapNaviCameraInfo>?) {}

    override fun OnUpdateTrafficFacility(trafficFacilityInfo: AMapNaviTrafficFacilityInfo?) {}

    override fun OnUpdateTrafficFacility(trafficFacilityInfo: Array<AMapNaviTrafficFacilityInfo>?) {}

    override fun updateIntervalCameraInfo(
        p0: AMapNaviCameraInfo?,
        p1: AMapNaviCameraInfo?,
        p2: Int
    ) {
    }

    override fun onServiceAreaUpdate(p0: Array<AMapServiceAreaInfo>?) {}

    override fun showCross(aMapNaviCross: AMapNaviCross?) {}

    override fun hideCross() {}

    override fun showModeCross(aMapModelCross: AMapModelCross?) {}

    override fun hideModeCross() {}

    override fun showLaneInfo(laneInfos: Array<AMapLaneInfo>?, laneBackgroundInfo: ByteArray?, laneRecommendedInfo: ByteArray?) {}

    override fun showLaneInfo(laneInfo: AMapLaneInfo?) {}

    override fun hideLaneInfo() {}

    override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
        routeCalculating = false
        // For error code 20 the user is told the route is too far, and driving is calculated
        // instead. Any other failure shows its code, or "null" when the result is missing.
        if (result != null && result.errorCode == 20) {
            ToastUtils.showLong("路线距离太远，请选择其他出行方式")
            switchTravelMode(1)
        } else {
            val errorCode = result?.errorCode ?: "null"
            ToastUtils.showLong("路线计算失败，请重试($errorCode)")
        }
    }

    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {}

    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {}

    override fun onPlayRing(type: Int) {}

    override fun onGpsOpenStatus(enabled: Boolean) {}

    override fun onNaviRouteNotify(aMapNaviRouteNotifyData: AMapNaviRouteNotifyData?) {}

    override fun onGpsSignalWeak(isWeak: Boolean) {}

    override fun onInitNaviFailure() {}

    override fun onGetNavigationText(type: Int, text: String?) {}

    override fun onGetNavigationText(text: String?) {}

    override fun onEndEmulatorNavi() {}

    override fun onArriveDestination() {}

    override fun onArrivedWayPoint(wayPointIndex: Int) {}

    override fun onReCalculateRouteForYaw() {}

    override fun onReCalculateRouteForTrafficJam() {}

    override fun onTrafficStatusUpdate() {}

    override fun onLocationChange(location: AMapNaviLocation?) {}

    /**
     * The int-array success callback is ignored; drawing happens in the AMapCalcRouteResult
     * overload.
     */
    override fun onCalculateRouteSuccess(ints: IntArray?) {}
    override fun notifyParallelRoad(status: Int) {}
}
