/*
 * Runs a place search screen where typed text is normalized into keyword, and a debounced refresh
 * shows or hides the search and clear controls. Pressing search asks AMapInputTipsHelper for tips
 * in the default location's area. It keeps only tips with a POI id and positive coordinates and
 * lists them with keyword matches highlighted. Picking a search tip stores it in
 * SearchHistoryStore and reloads the history list. Picking either a tip or a history entry opens
 * the route screen with that place's coordinates and name. The keyword field is shared by the text
 * watcher, the search button and the result highlighting.
 */
package com.google.map

import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.navi.model.NaviLatLng
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.gone
import com.blizzard.tool.base.ext.onClick
import com.blizzard.tool.base.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.map.databinding.ActivitySearchMainBinding
import com.welvoza.amploc.AMapInputTipsHelper
import com.welvoza.amploc.room.bean.AMapTip
import com.zallerix.map.dialog.ClearDialog

import java.util.regex.Pattern

import unnamed.EventTracker
import unnamed.LocationCache
import unnamed.SearchHistoryStore
import unnamed.SystemBarHelper
import unnamed.TextNormalizer
import unnamed.UiHandler

@Route(path = "/map/SearchActivity")
class SearchActivity : AbstractActivity<ActivitySearchMainBinding>() {
    /**
     * Holds the normalized current input; it is read by updateViews, the search button and the
     * result adapter each time a row binds.
     */
    private var keyword: String = ""
    private val historyAdapter = HistoryAdapter(R.layout.q_item_history)
    /**
     * Result rows hide the address line when the address is null or empty and color every match of
     * keyword inside the name.
     */
    private val searchAdapter = object : BaseQuickAdapter<AMapTip, BaseViewHolder>(R.layout.q_item_search) {
        override fun convert(holder: BaseViewHolder, item: AMapTip) {
            holder.setText(R.id.tvBusInfo, item.address)
            holder.setGone(R.id.tvBusInfo, item.address.isNullOrEmpty())

            // 高亮名称中与关键字匹配的部分
            val text = item.name
            // Pattern.quote makes keyword a literal, so characters such as "." or "(" match
            // themselves; matching is case-sensitive.
            val pattern = Pattern.compile(Pattern.quote(keyword))
            val matcher = pattern.matcher(text)
            val indexList = mutableListOf<Int>()
            // find() scans left to right and yields non-overlapping matches; for example, keyword
            // "park" in "Central park and park" gives starts 8 and 17.
            while (matcher.find()) {
                indexList.add(matcher.start())
            }

            val spannableString = SpannableString(text)
            for (i in indexList.indices) {
                val startIndex = indexList[i]
                // The end is the start plus the keyword length, so those two matches get colored
                // spans covering [8,12) and [17,21).
                val endIndex = keyword.length + startIndex
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#ff21CA94")),
                    startIndex,
                    endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            holder.setText(R.id.tvBusName, spannableString)
        }
    }
    /**
     * Kept as a single field instance so the same runnable can be removed from UiHandler both for
     * debouncing and in onDestroy.
     */
    private val refreshRunnable = Runnable { updateViews() }

    /**
     * Only toggles controls and never runs a search; an empty keyword hides the results, search
     * button and clear icon, while a non-empty one shows the latter two and leaves the result
     * layout as it is.
     */
    private fun updateViews() {
        if (keyword.isEmpty()) {
            binding.layoutSearchResult.gone()
            binding.tvSearch.gone()
            binding.ivClearInput.gone()
        } else {
            binding.tvSearch.visible()
            binding.ivClearInput.visible()
        }
    }

    override fun initView() {
        SystemBarHelper.setup(this, false)
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = historyAdapter
        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.rvSearch.adapter = searchAdapter
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                keyword = TextNormalizer.normalize(s.toString())
                // 输入停止500毫秒后再刷新界面
                UiHandler.removeCallbacks(refreshRunnable)
                // Removing before posting is the debounce: each keystroke cancels the pending
                // refresh, so typing "abc" quickly yields one updateViews call 500 ms after "c".
                UiHandler.postDelayed(refreshRunnable, 500)

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun createBinding(inflater: LayoutInflater): ActivitySearchMainBinding = ActivitySearchMainBinding.inflate(inflater)

    private fun initClick() {
        binding.ivBack.onClick {
            finish()
        }
        binding.ivClearHistory.onClick {
            // The delete action empties the stored history and reloads it, which brings up the
            // no-history layout.
            ClearDialog(this)
                .setDeleteAction {
                    SearchHistoryStore.clear()
                    loadHistory()
                }
                .show()
        }

        historyAdapter.setOnItemClickListener { adapter, view, position ->
            onHistoryItemClick(adapter, view, position)
        }

        searchAdapter.setOnItemClickListener { adapter, view, position ->
            onSearchItemClick(adapter, view, position)
        }

        binding.tvSearch.onClick {
            EventTracker.track("点击搜索按钮")
            // The check uses the normalized keyword, so input that normalizes to empty shows a
            // toast instead of searching.
            if (keyword.isEmpty()) {
                ToastUtils.showLong("请输入地点")
            } else {
                searchTips(keyword)
                //关闭键盘
                KeyboardUtils.hideSoftInput(binding.edtSearch)
            }
        }

        binding.ivClearInput.onClick {
            // Resets keyword at once; setText then fires the watcher, which schedules the delayed
            // refresh that hides the controls.
            keyword = ""
            binding.edtSearch.setText("")
        }
    }

    private fun searchTips(key: String) {
        // A missing adCode on the default location is passed as an empty string; the matching tips
        // arrive as the callback's list.
        AMapInputTipsHelper.search(key, LocationCache.defaultLocation.adCode ?: "") {
            // The input is read again when the results arrive because it may have been cleared
            // while the request was pending, in which case the results stay hidden.
            val content = binding.edtSearch.text
            //没有内容的情况下，搜索内容被清空，去掉返回的结果
            if (content != null && content.isEmpty()) {
                binding.layoutSearchResult.gone()
            } else {
                binding.layoutSearchResult.visible()
                val amapTips = mutableListOf<AMapTip>()
                // A tip is kept only when its poiId is non-empty and both coordinates are above
                // zero, so a tip with latitude 0.0 is dropped and every listed tip has a point to
                // pass as endLatlng.
                it.forEach { tip ->
                    if (tip.poiId.isNotEmpty() && tip.latitude > 0 && tip.longitude > 0) {
                        amapTips.add(tip)
                    }
                }
                // When filtering leaves nothing, the empty layout is shown and the list hidden
                // without replacing the adapter's data.
                if (amapTips.isEmpty()) {
                    binding.layoutEmpty.visible()
                    binding.rvSearch.gone()
                } else {
                    binding.layoutEmpty.gone()
                    binding.rvSearch.visible()
                    searchAdapter.setList(amapTips)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending refresh so it cannot run against this activity's views after
        // destruction.
        UiHandler.removeCallbacks(refreshRunnable)
    }

    override fun initPage() {
        // Fills the history list first and then wires the click handlers.
        loadHistory()
        initClick()
    }

    /**
     * An empty store shows the no-history layout; otherwise that layout is hidden.
     */
    private fun loadHistory() {
        val data = SearchHistoryStore.getAll()
        historyAdapter.setList(data)
        if (data.isEmpty()) {
            binding.layoutNoHistory.visible()
        } else {
            binding.layoutNoHistory.gone()
        }
    }

    private fun onHistoryItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        EventTracker.track("搜素页点击确定")
        // The cast holds because the history adapter only holds AMapTip; the entry is not re-added
        // before opening the route screen.
        val amapTip = baseQuickAdapter.data[position] as AMapTip
        ARouter.getInstance().build("/map/RouteActivity")
            .withParcelable("endLatlng", NaviLatLng(amapTip.latitude, amapTip.longitude))
            .withString("destName", amapTip.name)
            .navigation()
    }

    private fun onSearchItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        EventTracker.track("搜索页点击确定")
        val item = baseQuickAdapter.data[position] as AMapTip
        // The tip is stored and the list reloaded before navigating, so the history shows this
        // pick when the screen is seen again.
        SearchHistoryStore.add(item)
        // 刷新搜索历史
        loadHistory()

        ARouter.getInstance().build("/map/RouteActivity")
            .withParcelable("endLatlng", NaviLatLng(item.latitude, item.longitude))
            .withString("destName", item.name)
            .navigation()
    }
}
