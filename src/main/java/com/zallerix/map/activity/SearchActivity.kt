/*
 * A place-search screen. Text typed into the field is normalized into keyword, and 500 ms after
 * the last edit the search and clear buttons are shown or hidden. The search button queries
 * AMapInputTipsHelper with the keyword and the cached location's adCode, filters the tips and
 * lists them with matches highlighted. Tapping a tip or a history entry builds a Poi and,
 * depending on launchType, either opens RestRouteShowActivity or hands the Poi back through
 * setResult. Picked tips are saved through SearchHistoryManager, and the history list is reloaded
 * from it.
 */
package com.zallerix.map.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.ext.click
import com.blizzard.tool.base.ext.gone
import com.blizzard.tool.base.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.map.BaseLoadingActivity
import com.google.map.bean.Position
import com.welvoza.amploc.AMapInputTipsHelper
import com.welvoza.amploc.room.bean.AMapTip
import com.elrivel.variant_field.R
import com.elrivel.variant_field.databinding.ActivitySearchBinding
import com.zallerix.map.dialog.ClearDialog

import java.util.regex.Pattern

import unnamed.AnalyticsTracker
import unnamed.HandlerUtils
import unnamed.KeywordUtils
import unnamed.LocationCache
import unnamed.SearchHistoryManager
import unnamed.StatusBarUtils

@Route(path = "/map1/SearchActivity1")
class SearchActivity : BaseLoadingActivity<ActivitySearchBinding>() {
    /**
     * 进入的
     * 0 单页跳转
     * 1 result 携带
     */
    private var launchType = 0

    /**
     * Normalized contents of edtSearch. The search button, updateViewVisibility and the result
     * highlighting read it at the moment they run, so it always reflects the latest edit rather
     * than the last search.
     */
    private var keyword = ""

    /**
     * Chooses the result code passed to setResult: 0 gives 100, 1 gives 200, and any other value
     * (including the -1 default from initData) leaves 0.
     */
    private var pointType = 0
    private val historyAdapter = object : BaseQuickAdapter<Position, BaseViewHolder>(R.layout.q_item_history) {
        override fun convert(holder: BaseViewHolder, item: Position) {
            holder.setText(R.id.tv_text, item.name)
        }
    }
    private val searchAdapter = object : BaseQuickAdapter<AMapTip, BaseViewHolder>(R.layout.q_item_search) {
        override fun convert(holder: BaseViewHolder, item: AMapTip) {
            holder.setText(R.id.tvBusInfo, "${item.address}")
            // Hides the address line when the tip has no address, so an empty row is not shown.
            if (item.address.isNullOrEmpty()) {
                holder.setGone(R.id.tvBusInfo, true)
            } else {
                holder.setGone(R.id.tvBusInfo, false)
            }
            val displayName = item.name
            // Pattern.quote makes the keyword match literally, so characters such as "." or "("
            // are not treated as regex syntax.
            val pattern = Pattern.compile(Pattern.quote(keyword))
            val matcher = pattern.matcher(displayName)
            val searchRangeList: MutableList<Int> = mutableListOf()
            // Records the start of each non-overlapping match; for example, keyword "an" in
            // "Banana" gives starts 1 and 3.
            while (matcher.find()) {
                searchRangeList.add(matcher.start())
            }
            val spannedName = SpannableString(displayName)
            for (i in searchRangeList.indices) {
                val start: Int = searchRangeList[i]
                // Each span covers exactly one match, from its start to start plus the keyword
                // length, so "an" at 1 colors indices 1 to 2.
                spannedName.setSpan(ForegroundColorSpan(Color.parseColor("#2C9475")), start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            holder.setText(R.id.tvBusName, spannedName)
        }
    }
    /**
     * Kept as one instance so that removeCallbacks can cancel a pending post of this same
     * Runnable.
     */
    private val updateVisibilityTask = Runnable { updateViewVisibility() }
    private fun initClick() {
        binding.ivBack.click {
            finish()
        }

        /// 清空搜索记录
        binding.ivClearHistory.click {
            AnalyticsTracker.track("page_click", "page_name", "搜索页")
            // The delete action clears the stored history and then reloads the list, so the
            // empty-history view appears at once.
            ClearDialog(this).setDeleteAction {
                SearchHistoryManager.clearHistory()
                refreshHistory()
                AnalyticsTracker.track("app_activity", "activity_name", "搜索地点", "activity_state", "清空历史记录")
            }.show()
        }
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            AnalyticsTracker.track("app_activity", "activity_name", "搜索地点", "activity_state", "点击历史记录")
            AnalyticsTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "点击历史记录")
            AnalyticsTracker.track("page_click", "page_name", "搜索页")
            // The same pointType mapping as in the search-result handler: 0 gives 100, 1 gives
            // 200, and anything else leaves 0.
            val model = adapter.data[position] as Position
            var requestCode = 0
            if (pointType == 0) {
                requestCode = 100
            }
            if (pointType == 1) {
                requestCode = 200
            }
            val latLng = LatLng(model.latitude, model.longitude)
            val poi = Poi(model.name, latLng, model.poiId)
            // Mode 0 opens the route screen directly and closes this one. Mode 1 returns the Poi
            // to the caller in the result intent under the code chosen above.
            if (launchType == 0) {
                val intent = Intent(this, RestRouteShowActivity::class.java)
                intent.putExtra("poi", poi)
                startActivity(intent)
                finish()
            }
            if (launchType == 1) {
                val intent = Intent(this, RestRouteShowActivity::class.java)
                intent.putExtra("poi", poi)
                setResult(requestCode, intent)
                finish()
            }
        }
        //  相关地点搜索结果点击事件
        searchAdapter.setOnItemClickListener { adapter, _, position ->
            AnalyticsTracker.track("app_activity", "activity_name", "搜索地点", "activity_state", "点击相关地点")
            AnalyticsTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "点击相关地点")
            AnalyticsTracker.track("page_click", "page_name", "搜索页")
            val model = adapter.data[position] as AMapTip
            refreshHistory()
            var requestCode = 0
            if (pointType == 0) {
                requestCode = 100
            }
            if (pointType == 1) {
                requestCode = 200
            }
            // Tips with a zero coordinate or an empty poiId are ignored here; the tap does nothing
            // and the screen stays open.
            if (model.latitude != 0.0 && model.longitude != 0.0 && model.poiId.isNotEmpty()) {
                val latLng = LatLng(model.latitude, model.longitude)
                val poi = Poi(model.name, latLng, model.poiId)
                /**
                 * 搜索历史
                 */
                val place = Position().apply {
                    name = model.name
                    latitude = model.latitude
                    longitude = model.longitude
                    poiId = model.poiId
                }
                // The pick is stored in history before leaving, so it appears the next time this
                // screen loads its history.
                SearchHistoryManager.addHistory(place)
                if (launchType == 0) {
                    val intent = Intent(this, RestRouteShowActivity::class.java)
                    intent.putExtra("poi", poi)
                    startActivity(intent)
                    finish()
                }
                if (launchType == 1) {
                    val intent = Intent(this, RestRouteShowActivity::class.java)
                    intent.putExtra("poi", poi)
                    setResult(requestCode, intent)
                    finish()
                }
            }
        }
        /// 搜索按钮
        binding.tvSearch.click {
            // An empty keyword only shows a toast; no request is made.
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.showLong("请输入地点")
            } else {
                searchTips(keyword)
                /// 隐藏键盘
                KeyboardUtils.hideSoftInput(binding.edtSearch)
            }
        }
        /// 清除输入按钮
        binding.ivClearInput.click {
            // Setting the text fires afterTextChanged. That re-normalizes the keyword and
            // schedules updateViewVisibility, which then hides the results and buttons.
            keyword = ""
            binding.edtSearch.setText(keyword)
        }
    }


    private fun searchTips(keyword: String) {
        showLoading()
        // A null adCode is passed as an empty string. The lambda runs once the tips arrive.
        AMapInputTipsHelper.search(keyword, LocationCache.defaultLocation.adCode ?: "") {
            hideLoading()
            // Checks the field's current text, not the searched keyword, so results stay hidden if
            // the user cleared the field while the request was running.
            if (binding.edtSearch.text?.isEmpty() == true) {
                gone(binding.llSearchResult)
            } else {
                visible(binding.llSearchResult)
                // 只保留有 poiId 和坐标的地点
                val newList = mutableListOf<AMapTip>()
                it.forEach { item ->
                    if (item.poiId.isNotEmpty() && item.latitude > 0 && item.longitude > 0) {
                        newList.add(item)
                    }
                }
                // Shows either the empty-result view or the list, never both.
                if (newList.isEmpty()) {
                    visible(binding.llSearchEmpty)

                    gone(binding.rvSearch)
                } else {
                    gone(binding.llSearchEmpty)

                    visible(binding.rvSearch)
                    searchAdapter.setNewData(newList)
                }
            }
        }

    }

    /**
     * Reloads history from SearchHistoryManager and toggles the empty-history view to match.
     */
    private fun refreshHistory() {
        val history = SearchHistoryManager.getHistoryList()
        historyAdapter.setNewData(history)
        if (history.isEmpty()) {
            visible(binding.llHistoryEmpty)
        } else {
            gone(binding.llHistoryEmpty)
        }
    }

    /**
     * Attaches the adapters before any data or text events can reach them.
     */
    override fun initMap() {
        StatusBarUtils.setLightStatusBar(this, false)
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = historyAdapter
        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.rvSearch.adapter = searchAdapter

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                // Each edit cancels any pending visibility update and posts a new one 500 ms
                // later. Typing "abc" quickly therefore runs updateViewVisibility once, 500 ms
                // after "c".
                keyword = KeywordUtils.normalize("$s")
                HandlerUtils.removeCallbacks(updateVisibilityTask)
                HandlerUtils.postDelayed(updateVisibilityTask, 500)
                AnalyticsTracker.track("app_activity", "activity_name", "搜索地点", "activity_state", "输入并搜索内容")

            }
        })
        AnalyticsTracker.track("app_activity", "activity_name", "搜索地点", "activity_state", "地点搜索页展示")
        AnalyticsTracker.track("app_activity", "activity_name", "搜索地点", "activity_state", "点击输入框")
        AnalyticsTracker.track("page_view", "page_name", "搜索页")
    }

    /**
     * An empty keyword hides the results and both buttons. A non-empty keyword only shows the
     * buttons, because results appear only after searchTips runs.
     */
    private fun updateViewVisibility() {
        if (keyword.isEmpty()) {
            // 如果搜索条件为空，只显示历史记录
            gone(binding.llSearchResult)
            gone(binding.tvSearch)
            gone(binding.ivClearInput)
        } else {
            visible(binding.tvSearch)
            visible(binding.ivClearInput)
        }
    }


    override fun inflateBinding(inflater: LayoutInflater): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending visibility update so it cannot touch binding after the activity is
        // destroyed.
        HandlerUtils.removeCallbacks(updateVisibilityTask)
    }

    /**
     * The click handlers read pointType and launchType only when tapped, so assigning them after
     * initClick still takes effect. The !! throws if the activity was started without extras.
     */
    override fun initData() {
        refreshHistory()
        initClick()
        pointType = intent.extras!!.getInt("pointType", -1)
        launchType = intent.extras!!.getInt("type", 0)
    }
}
