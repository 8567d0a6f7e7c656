/*
 * Runs a location-permission screen: runPermissionFlow tries a chain of checks in order, and each
 * returns true once it has taken over by showing a toast, dialog or system request, or by
 * finishing. Only when none takes over does the flow report 1 and finish. Every outcome goes
 * through ResultReporter under observeString, or under "PERMISSION_RESULT" when that is empty,
 * with 1 for success and 0 for cancel. Two exits leave the app: the GPS service page, whose result
 * arrives in the serviceLauncher callback, and the app details settings page, which onResume
 * judges once through waitingForSettings. A denial time stored through PermissionViewModel lets
 * later runs see that the system request was already shown.
 */
package com.zallerix.map.activity

import android.Manifest
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.renrilin.stepaward.base.utils.Rom
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.onClick
import com.blizzard.tool.base.ext.showView
import com.elrivel.variant_field.R
import com.elrivel.variant_field.databinding.ActivityPermissionBinding
import com.zallerix.map.activity.resultcontract.LocationServiceResultContract
import com.zallerix.map.dialog.AskLocationDialog
import unnamed.AnalyticsTracker
import unnamed.DeviceInfo
import unnamed.LocationStatus
import unnamed.OperatorUtils
import unnamed.PermissionStore
import unnamed.ResultReporter
import unnamed.StatusBarUtil
import unnamed.ToastHelper

@Route(path = "/map1/LocationPermissionActivity1")
class LocationPermissionActivity : AbstractActivity<ActivityPermissionBinding>() {

    /**
     * Injected from the route extras; when true, checkPermissionAndProceed shows the settings
     * guide instead of reporting a cancel while needsPermissionRequest holds.
     */
    @Autowired
    @JvmField
    var byClick: Boolean = false

    @Autowired
    @JvmField
    var fromNew: Boolean = false

    private val viewModel: PermissionViewModel by viewModels()

    private var locationDialog: AskLocationDialog? = null

    /**
     * Set only just before opening app details settings and cleared on the next onResume, so the
     * return from settings is judged exactly once.
     */
    private var waitingForSettings = false

    private var serviceLauncher: ActivityResultLauncher<String>? = null

    /**
     * ResultReporter key for every outcome; when empty, reports fall back to "PERMISSION_RESULT".
     */
    @Autowired
    @JvmField
    var observeString: String = ""

    /**
     * Index 0 (coarse) is what gets marked in PermissionStore, and index 1 (fine) is the one
     * checked for a rationale.
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun inflateBinding(inflater: LayoutInflater): ActivityPermissionBinding {
        return ActivityPermissionBinding.inflate(inflater)
    }

    /**
     * Order matters because each later check assumes the earlier ones passed; e.g. with GPS off
     * and an operator code other than "62" or "68", the first two return false and
     * checkLocationService shows the GPS dialog, ending the chain.
     */
    override fun runPermissionFlow() {
        if (handleGpsRequired()) return
        if (handleGpsSettingsGuide()) return
        if (checkLocationService()) return
        if (handlePermanentDenial()) return
        if (checkPermissionAndProceed()) return

        // Reaching here implies GPS is on and permission is held, so the stored denial time is
        // cleared before reporting success.
        viewModel.setPermissionRequestTime(0)
        if (!TextUtils.isEmpty(observeString)) {
            ResultReporter.report(observeString, 1)
        } else {
            ResultReporter.report("PERMISSION_RESULT", 1)
        }
        finish()
    }

    override fun initView() {
        StatusBarUtil.setLightMode(this, false)
        // Tapping the mask finishes without reporting any result.
        binding.maskView.onClick {
            finish()
        }
        // 从系统定位服务设置页返回后的处理
        serviceLauncher = registerForActivityResult(
            LocationServiceResultContract()
        ) { result ->
            if (!needsPermissionRequest()) {
                if (result && LocationStatus.hasLocationPermission()) {
                    finishWithResult()
                } else if (result && checkPermissionAndProceed()) {
                    // The system request has started; its callback reports the outcome.
                } else {
                    finishWithCancel()
                }
            } else {
                // When needsPermissionRequest holds, the outcome is a cancel whatever the settings
                // page returned.
                if (!TextUtils.isEmpty(observeString)) {
                    ResultReporter.report(observeString, 0)
                } else {
                    ResultReporter.report("PERMISSION_RESULT", 0)
                }
                finish()
            }
        }

        // On the ROMs detected here, the tips view is pushed down by base_dp_50.
        if (RomUtils.isVivo() || RomUtils.isXiaomi() || RomUtils.isHuawei() || Rom.isSpecialRom()) {
            val param =
                binding.tipsView.layoutParams as ConstraintLayout.LayoutParams
            param.topMargin = resources.getDimension(R.dimen.base_dp_50).toInt()
            binding.tipsView.layoutParams = param
        }
    }

    /**
     * Acts only while permission or GPS is missing on a China ROM with operator code "62" or "68".
     * After a recorded denial it always toasts and cancels. Otherwise GPS off toasts and cancels,
     * while GPS on opens the settings guide.
     */
    private fun handleGpsRequired(): Boolean {
        if (LocationStatus.hasLocationPermission() && LocationStatus.isGpsEnabled(this)) {
            return false
        }
        val operatorCode = OperatorUtils.getOperatorCode(application)
        val isChina = DeviceInfo.isChinaRom()
        if (!isChina || operatorCode.isNullOrEmpty() || !listOf("62", "68").contains(operatorCode)) {
            return false
        }

        if (viewModel.hasRequestedPermission()) {
            if (!LocationStatus.isGpsEnabled(this)) {
                ToastHelper.showToast(this, "请开启GPS定位服务")
            } else {
                ToastHelper.showToast(this, "请前往系统设置-开启定位")
            }
            finishWithCancel()
        } else {
            if (!LocationStatus.isGpsEnabled(this)) {
                ToastHelper.showToast(this, "请开启GPS定位服务")
                finishWithCancel()
            } else {
                showAppSettingsGuide()
            }
        }
        return true
    }

    private fun handleGpsSettingsGuide(): Boolean {
        if (LocationStatus.hasLocationPermission() && LocationStatus.isGpsEnabled(this)) {
            return false
        }
        val operatorCode = OperatorUtils.getOperatorCode(application)
        if (operatorCode == "68" && DeviceInfo.isChinaRom() && !PermissionStore.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            ToastHelper.showToast(this, "请前往系统设置-开启定位")
            finishWithCancel()
            return true
        }
        return false
    }

    /**
     * The dialog's accept opens the system location-service page through serviceLauncher, whose
     * callback in initView ends the flow; decline cancels.
     */
    private fun checkLocationService(): Boolean {
        if (!LocationStatus.isGpsEnabled(this)) {
            AnalyticsTracker.track("app_activity", "activity_name", "权限获取", "activity_state", "定位权限弹窗展示", "object_string", "自定义权限弹窗")
            locationDialog = AskLocationDialog(this)
            locationDialog?.setContent("使用定位功能需要先开启GPS定位服务")
            locationDialog?.setCallback { accept ->
                if (accept) {
                    serviceLauncher?.launch("")
                } else {
                    finishWithCancel()
                }
            }
            locationDialog?.show()
            return true
        }
        return false
    }

    /**
     * The rationale check returns false both before any request and after the user has blocked
     * further prompts, so the stored denial time tells the two apart.
     */
    private fun handlePermanentDenial(): Boolean {
        if (LocationStatus.hasLocationPermission()) return false
        if (viewModel.hasRequestedPermission()
            && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1])
        ) {
            showAppSettingsGuide()
            return true
        }
        return false
    }

    /**
     * With retry true, both needsPermissionRequest shortcuts are skipped and the system request
     * starts directly.
     */
    private fun checkPermissionAndProceed(retry: Boolean = false): Boolean {
        if (LocationStatus.hasLocationPermission()) return false

        // An explicit click leads to the settings guide, while an automatic run just reports a
        // cancel. A retry from the guide goes straight to the system request.
        if (!retry && needsPermissionRequest() && byClick) {
            showAppSettingsGuide()
            return true
        }

        if (!retry && needsPermissionRequest()) {
            if (!TextUtils.isEmpty(observeString)) {
                ResultReporter.report(observeString, 0)
            } else {
                ResultReporter.report("PERMISSION_RESULT", 0)
            }
            finish()
            return true
        }

        // Marks the coarse permission as requested, then dims the mask and shows tipsView while
        // the system dialog is up.
        PermissionStore.markRequested(permissions[0])
        binding.maskView.setBackgroundColor(Color.parseColor("#80000000"))
        showView(binding.tipsView)
        AnalyticsTracker.track("app_activity", "activity_name", "权限获取", "activity_state", "定位权限弹窗展示", "object_string", "系统权限弹窗")

        PermissionUtils.permission(*permissions)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    AnalyticsTracker.track("app_activity", "activity_name", "权限获取", "activity_state", "点击允许权限")
                    viewModel.setPermissionRequestTime(0)
                    finishWithResult()
                }

                override fun onDenied() {
                    AnalyticsTracker.track("app_activity", "activity_name", "权限获取", "activity_state", "点击拒绝权限")
                    // The stored non-zero time makes hasRequestedPermission true on later runs,
                    // routing them to handleGpsRequired's toast or to handlePermanentDenial.
                    viewModel.setPermissionRequestTime(System.currentTimeMillis())
                    finishWithCancel()
                }
            })
            .request()
        return true
    }

    /**
     * On accept, a China ROM with operator code "62" or "68" retries the system request in place.
     * Any other device opens app details settings and relies on onResume to report.
     */
    private fun showAppSettingsGuide() {
        AnalyticsTracker.track("app_activity", "activity_name", "权限获取", "activity_state", "定位权限弹窗展示", "object_string", "自定义权限弹窗")
        locationDialog = AskLocationDialog(this)
        locationDialog?.setCallback { accept ->
            if (accept) {
                val operatorCode = OperatorUtils.getOperatorCode(application)
                val isChina = DeviceInfo.isChinaRom()
                if (isChina && !operatorCode.isNullOrEmpty() && listOf("62", "68").contains(operatorCode)) {
                    checkPermissionAndProceed(retry = true)
                } else {
                    waitingForSettings = true
                    AppUtils.launchAppDetailsSettings()
                }
            } else {
                finishWithCancel()
            }
        }
        locationDialog?.show()
    }

    /**
     * On the first resume the flag is false, so nothing happens.
     */
    override fun onResume() {
        super.onResume()
        if (waitingForSettings) {
            waitingForSettings = false
            if (LocationStatus.hasLocationPermission() && LocationStatus.isGpsEnabled(this)) {
                finishWithResult()
            } else {
                finishWithCancel()
            }
        }
    }

    /**
     * False as soon as PermissionStore reports coarse location granted. Otherwise true if any of
     * the three device checks holds, e.g. a network type of "1".
     */
    private fun needsPermissionRequest(): Boolean {
        if (PermissionStore.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) return false
        return DeviceInfo.isHarmonyOrMiui() ||
            DeviceInfo.isChinaRom() ||
            "1" == DeviceInfo.getNetworkType(this)
    }

    private fun finishWithResult() {
        if (!TextUtils.isEmpty(observeString)) {
            ResultReporter.report(observeString, 1)
        } else {
            ResultReporter.report("PERMISSION_RESULT", 1)
        }
        finish()
    }

    /**
     * Differs from finishWithResult only in reporting 0 instead of 1.
     */
    private fun finishWithCancel() {
        if (!TextUtils.isEmpty(observeString)) {
            ResultReporter.report(observeString, 0)
        } else {
            ResultReporter.report("PERMISSION_RESULT", 0)
        }
        finish()
    }

}
