/*
 * Opens the privacy policy or user agreement in whichever app handles a VIEW intent for the URL
 * from AppSettings.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * 隐私政策与用户协议网页，地址为设置项 privacy_policy_url、user_agreement_url
 */
object PrivacyNavigator {
    fun openPrivacyPolicy(activity: Activity?) = open(activity, "privacy_policy_url")

    fun openUserAgreement(activity: Activity?) = open(activity, "user_agreement_url")

    private fun open(activity: Activity?, setting: String) {
        // A null activity opens nothing.
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.get(setting))))
    }
}
