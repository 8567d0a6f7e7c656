/*
 * Opens the system location settings screen and, when the user returns, answers with a fresh check
 * of whether location is enabled.
 */
package com.zallerix.map.activity.resultcontract

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContract

import com.blankj.utilcode.util.Utils

import unnamed.LocationChecker

class LocationServiceResultContract : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String?): Intent {
        // The input string is not used, so every launch opens the same screen.
        return Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }

    /**
     * @return 检查定位是否正常
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The result code and intent are not read.
        return LocationChecker.isLocationEnabled(Utils.getApp())
    }
}
