/*
 * Hosts the main screen: fragments in tab_content with a bottom bar of tab buttons, plus an ad
 * cover and countdown over them. MainTabPresenter drives it, calling back through MainTabView to
 * set tabs, switch audit mode, tick the countdown, show the guide and exit, while
 * NavigationManager shows or hides the bar through NavigationCallback. onCreate runs the presenter
 * steps in a fixed order before the ad flow, and onDestroy clears the navigation callback.
 */
package com.renrilin.stepaward

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blizzard.tool.base.ext.gone
import com.blizzard.tool.base.ext.visible
import com.renrilin.stepaward.base.bean.MainTabBean
import com.renrilin.stepaward.module.dialog.guide.GuideRewardUtils
import unnamed.AdSwitch
import unnamed.FloatWindowManager
import unnamed.GuideConfig
import unnamed.MainTabPresenter
import unnamed.MainTabView
import unnamed.NavigationCallback
import unnamed.NavigationManager
import unnamed.NotificationLauncher
import unnamed.StringResolver

/**
 * 主界面：MainTabPresenter 给出的页签放在底部页签栏，并依次跑开屏广告流程；随后发出常驻通知、检查悬浮窗
 */
class MainActivity : AppCompatActivity(), MainTabView, NavigationCallback {
    private lateinit var presenter: MainTabPresenter
    private lateinit var tabBar: LinearLayout
    private lateinit var adCover: ViewGroup
    private lateinit var countdown: TextView
    /**
     * Set by onAuditMode, cleared by onStandardMode; it is read only in startAdFlow, so a change
     * after that has no effect on this launch's ads.
     */
    private var auditMode = false
    private var guide: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabBar = findViewById(R.id.tab_bar)
        adCover = findViewById(R.id.ad_cover)
        countdown = findViewById(R.id.tv_countdown)
        presenter = MainTabPresenter(this, this)
        // The launching intent goes to the presenter first; later intents delivered to this same
        // instance arrive via onNewIntent.
        presenter.handleIntent(intent)
        NavigationManager.getInstance().setNavigationCallback(this)
        presenter.init()
        presenter.applyChannelMode()
        presenter.checkGuide()
        startAdFlow()
        NotificationLauncher.showFlowNotification(application)
        FloatWindowManager.checkAndShowFloat()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter.handleIntent(intent)
    }

    override fun onDestroy() {
        presenter.isDestroy = true
        presenter.destroyBackPressAd()
        NavigationManager.getInstance().setNavigationCallback(null)
        super.onDestroy()
    }

    override fun setNavigationVisible(visible: Boolean) = if (visible) tabBar.visible() else tabBar.gone()

    private fun startAdFlow() {
        // Audit mode or the global ad switch skips every load below and hides the cover and
        // countdown straight away.
        if (auditMode || AdSwitch.isAdDisabled()) {
            onAdFlowFinished()
            return
        }
        presenter.loadBackPressAd()
        presenter.loadCountdownAds()
        presenter.loadGuideAd(adCover)
        if (GuideConfig.isNewGuide()) {
            presenter.loadPopupAd(adCover)
            presenter.showPopupAd()
        } else {
            presenter.startCountdown()
        }
    }

    /**
     * Accepts either tab configs or ready fragments: if the first element is a MainTabBean the
     * presenter builds fragments from the list, null meaning none; otherwise only Fragment
     * elements are kept.
     */
    override fun setTabs(tabs: List<*>?, hasBean: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val fragments: List<Fragment> =
            if (tabs?.firstOrNull() is MainTabBean) presenter.createFragments(tabs as List<MainTabBean>) ?: emptyList()
            else tabs.orEmpty().filterIsInstance<Fragment>()
        val transaction = supportFragmentManager.beginTransaction()
        // Removes every existing fragment in the same transaction, so a repeat call replaces the
        // tabs instead of adding to them.
        supportFragmentManager.fragments.forEach { transaction.remove(it) }
        tabBar.removeAllViews()
        if (presenter.shouldHideTabs()) tabBar.gone()
        fragments.forEachIndexed { index, fragment ->
            transaction.add(R.id.tab_content, fragment)
            // 页签名存于参数中（键由字符串解析给出）
            val title = fragment.arguments?.getString(StringResolver.resolve(""))
            // Beans are matched by title, so duplicate titles all map to the first such bean, and
            // a fragment without a match gets a plain switching button.
            val bean = tabs.orEmpty().filterIsInstance<MainTabBean>().firstOrNull { it.title == title }
            tabBar.addView(TextView(this).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setTextColor(getColorStateList(R.color.selectable_text))
                setOnClickListener {
                    // 外部页签（类型 4）打开其页面，不切换
                    if (bean == null || !presenter.interceptTab(context, bean.type) && !presenter.openExternalTab(bean, context)) {
                        // Switches only with no bean, or when neither interceptTab nor
                        // openExternalTab takes the click; a handled click leaves the current tab
                        // shown.
                        selectTab(index)
                    }
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        // commitNow puts the new fragments into supportFragmentManager.fragments before selectTab
        // reads that list.
        transaction.commitNow()
        if (fragments.isNotEmpty()) {
            selectTab(0)
        }
    }

    /**
     * Assumes the manager's fragment list matches the order of the bar's buttons; e.g. position 1
     * of 3 shows fragment 1, hides 0 and 2 and marks only button 1 selected.
     */
    private fun selectTab(position: Int) {
        val fragments = supportFragmentManager.fragments
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            if (index == position) transaction.show(fragment) else transaction.hide(fragment)
            fragment.userVisibleHint = index == position
            tabBar.getChildAt(index)?.isSelected = index == position
        }
        transaction.commitNow()
        presenter.onPageSelected(position)
    }

    override fun onStandardMode() {
        auditMode = false
    }

    override fun onAuditMode() {
        auditMode = true
    }

    override fun onAdFlowFinished() {
        adCover.gone()
        countdown.gone()
    }

    override fun onBeforeAdShow() {
        adCover.visible()
    }

    override fun onCountdownTick(tick: Int?) {
        // Example: tick 3 shows 7; a null tick counts as 0 and shows 10.
        countdown.text = "${10 - (tick ?: 0)}"
    }

    override fun setCountdownVisibility(visibility: Int) {
        countdown.visibility = visibility
    }

    override fun dismissAdCover() {
        adCover.gone()
    }

    override fun showGuide() = showGuideDialog("新手引导")

    override fun showNewGuide() = showGuideDialog("新版新手引导")

    private fun showGuideDialog(title: String) {
        guide = AlertDialog.Builder(this)
            .setTitle(title)
            .setPositiveButton("开始使用") { _, _ ->
                GuideRewardUtils.finishGuide()
                onGuideFinished()
            }
            .setCancelable(false)
            .show()
    }

    override fun onGuideFinished() {
        guide?.dismiss()
        guide = null
    }

    override fun exitApp() = finish()

    @Deprecated("The presenter decides between the exit toast, the back-press ad and exiting")
    override fun onBackPressed() {
        // Because super is not called, back does not finish the activity here; finishing goes
        // through exitApp when the presenter calls it.
        presenter.onBackPressed()
    }
}
