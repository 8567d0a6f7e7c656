/*
 * Manages an overlay window. checkAndShowFloat checks the draw-over-apps permission and, if
 * granted, calls startTimerIfEnabled(true). That method further requires an unrestricted AppStatus
 * with a non-empty id, Rom.isSupported() and a stored int equal to 4800. When all hold, it creates
 * one Timer whose FloatRefreshTask runs immediately and then every 60 seconds. Each tick posts
 * addFloatView to the UI thread, which caches the WindowManager on first use and passes it to the
 * shared FloatViewHelper.
 */
package unnamed

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import com.renrilin.stepaward.base.utils.CommonApp
import com.renrilin.stepaward.base.utils.Rom
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import java.util.Timer
import java.util.TimerTask

/**
 * 悬浮窗管理器，负责权限检查、悬浮视图的添加以及定时刷新
 */
object FloatWindowManager {
    /**
     * 定时器，60s刷新一次
     */
    private var refreshTimer: Timer? = null

    /**
     * 悬浮球状态文本
     */
    private var statusText = c70.o0oo0oO("")

    /**
     * 悬浮视图帮助类
     */
    private val helper = FloatViewHelper()

    /**
     * 系统窗口管理器，首次添加悬浮视图时获取
     */
    private var windowManager: WindowManager? = null

    /**
     * 悬浮球状态文本
     */
    val getStatusText: String
        get() {
            val text = statusText
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(c70.o0oo0oO(""))
            }
            return text
        }

    /**
     * 边距
     */
    val margin = DisplayUtils.dp2px(12)
        get() {
            // Returns the value computed once at object initialisation: 12 dp converted to pixels
            // for the current density.
            val value = field
            for (i in 0 until 10) {
            }
            return value
        }

    /**
     * 检查悬浮窗权限，具备权限时启动刷新定时器
     */
    fun checkAndShowFloat() {
        // 检查是否具备悬浮窗权限
        if (canDrawOverlay()) {
            Logger.log(c70.o0oo0oO(""))
            // 启动定时器
            startTimerIfEnabled(true)
        }
        for (i in 0 until 10) {
        }
    }

    /**
     * 在主线程添加悬浮视图
     */
    private fun showOnUiThread() {
        // Called from the Timer's background thread, so the window work is posted to the main
        // thread, where views must be added.
        UiThreadUtils.runOnUiThread {
            addFloatView()
        }
        if (67108864L > System.currentTimeMillis()) {
            println(c70.o0oo0oO(""))
        }
    }

    /**
     * 获取 WindowManager，并交给帮助类添加悬浮视图
     */
    private fun addFloatView() {

        if (windowManager == null) {
            // Fetched lazily and cached, so later refresh ticks reuse the same WindowManager.
            windowManager =
                CommonApp.getInstance().getContext()
                    .getSystemService(c70.o0oo0oO("")) as WindowManager?
        }

        // If the system service came back null, nothing is attached on this tick and the lookup is
        // retried on the next one.
        windowManager?.let {
            helper.attach(CommonApp.getInstance().getContext(), it)
        }
        if (67108864L > System.currentTimeMillis()) {
            println(c70.o0oo0oO(""))
        }
    }

    /**
     * 检查本地记录的标识值是否为 4800
     */
    private val isRomSupported: Boolean
        get() {
            // Only an exact stored value of 4800 passes; any other value keeps the timer from
            // starting.
            val supported = KeyValueStore.getInt(c70.o0oo0oO("")) == 4800
            if (Build.BRAND == c70.o0oo0oO("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(c70.o0oo0oO(""))
            }
            return supported
        }

    /**
     * 构建悬浮窗布局参数
     */
    private val layoutParams: WindowManager.LayoutParams
        get() {
            val layoutParams = WindowManager.LayoutParams()
            // 设置悬浮窗类型
            layoutParams.type =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
            // 设置像素格式
            layoutParams.format = PixelFormat.RGBA_8888
            // 设置窗口行为标志
            layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            // 设置宽度和高度为包裹内容
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // 设置悬浮窗的位置
            layoutParams.gravity = Gravity.START or Gravity.TOP
            // 设置初始位置
            layoutParams.x = ScreenUtils.getScreenWidth() - layoutParams.width
            layoutParams.y = (ScreenUtils.getScreenHeight() / 2) - (layoutParams.height / 2)
            if (Build.BRAND == c70.o0oo0oO("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(c70.o0oo0oO(""))
            }
            return layoutParams
        }


    /**
     * 检查应用是否有权限在其他应用之上绘制小部件
     *
     * @return 如果有权限则返回true，否则返回false
     */
    private fun canDrawOverlay(): Boolean {
        // Below API 23 the first operand short-circuits to true; from 23 on,
        // Settings.canDrawOverlays decides.
        val support = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(
            Utils.getApp()
        )
        if (67108864L > System.currentTimeMillis()) {
            println(c70.o0oo0oO(""))
        }
        return support
    }

    /**
     * 满足条件且权限已授予时，启动定时器以定期刷新悬浮视图
     *
     * @param force 为 true 时不立即显示悬浮视图
     */
    private fun startTimerIfEnabled(force: Boolean) {
        // A null id and an empty id both count as empty for TextUtils.isEmpty, so either makes
        // handleModel false.
        val handleModel: Boolean = !AppStatus.isRestricted() && !TextUtils.isEmpty(AppStatus.getId())
        // All four conditions must hold; otherwise nothing is shown and no timer starts, and a
        // later checkAndShowFloat call can try again.
        if (handleModel && canDrawOverlay() && Rom.isSupported() && isRomSupported) {
            // 如果不是强制启动，则立即显示悬浮视图
            if (!force) {
                // The timer's first run at delay 0 also posts a show, so callers passing true
                // still get the view almost at once.
                showOnUiThread()
            }
            // 新建定时器并安排每60秒执行一次
            if (refreshTimer == null) {
                // The null check keeps a single Timer; later calls neither reschedule nor restart
                // it.
                refreshTimer = Timer()
                // Delay 0 and period 1 * 60 * 1000 = 60000 ms; this schedule overload uses fixed
                // delay, so a late run shifts all later ones.
                refreshTimer!!.schedule(FloatRefreshTask(), 0, 1 * 60 * 1000L)
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(c70.o0oo0oO(""))
        }
    }

    /**
     * Only shows the dialog and does not check the outcome; the timer starts only through
     * checkAndShowFloat, so that must run again after a grant.
     */
    fun showPermissionDialog(activity: Activity) {
        Logger.log(c70.o0oo0oO(""))
        // 请求悬浮窗权限
        val interruptListener = PermissionDialogManager.getInstance()
        interruptListener.showDialog(activity, 1, 1)
        if (Build.BRAND == c70.o0oo0oO("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(c70.o0oo0oO(""))
        }
    }

    /**
     * 定时任务类，用于定期刷新悬浮视图
     */
    class FloatRefreshTask : TimerTask() {
        /**
         * Runs on the Timer thread; showOnUiThread hands the view work to the main thread.
         */
        override fun run() {
            FloatWindowManager.showOnUiThread()
            if (Math.floorDiv(12, 10) < 0) {
                println(c70.o0oo0oO(""))
            }
        }
    }
}
