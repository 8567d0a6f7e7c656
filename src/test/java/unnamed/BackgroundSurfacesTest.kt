/*
 * Covers the app's background surfaces: the floating window's refresh timer, the overlay
 * permission dialog, the flow notification, the service delegate over the push service, and the
 * show listener dispatcher. FloatWindowManager keeps its timer in a private field, which the tests
 * read and clear by reflection. reset cancels the timer and sets the field to null, because a
 * Timer runs its own thread and would otherwise carry into later tests. System properties and the
 * manufacturer select which notification layout and which notification id are posted.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.blizzard.tool.network.response.IResponse
import com.noah.tool.launch.PushServiceImpl
import com.renrilin.stepaward.AppTestSupport
import com.renrilin.stepaward.R
import com.renrilin.stepaward.module.lauch.LaunchAdOutActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import java.util.Timer

@RunWith(RobolectricTestRunner::class)
class BackgroundSurfacesTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        ReflectionHelpers.getField<Timer?>(FloatWindowManager, "refreshTimer")?.cancel()
        ReflectionHelpers.setField(FloatWindowManager, "refreshTimer", null)
        System.clearProperty("settings.map_level")
        AppTestSupport.reset()
    }

    private fun refreshTimer() = ReflectionHelpers.getField<Timer?>(FloatWindowManager, "refreshTimer")

    @Test
    fun theFloatingWindowStartsItsRefreshOnlyWithTheOverlayPermissionAndItsConditions() {
        // the device id and the ROM mark are read under hidden names, which the resolver hands back as given
        Settings.Secure.putString(app.contentResolver, StringDecoder.decode(""), "device-1")
        // Stores 4800 under the key that c70.o0oo0oO returns; with the device id above, this meets
        // every condition of the window except the overlay permission.
        app.getSharedPreferences("key_value_store", Context.MODE_PRIVATE).edit().putInt(c70.o0oo0oO(""), 4800).commit()

        FloatWindowManager.checkAndShowFloat()
        // Without the overlay permission, no refresh timer is created.
        assertNull(refreshTimer())

        ShadowSettings.setCanDrawOverlays(true)
        // The same call starts the timer once drawing overlays is allowed.
        FloatWindowManager.checkAndShowFloat()
        assertNotNull(refreshTimer())
    }

    @Test
    fun thePermissionDialogLeadsToTheOverlaySettings() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        FloatWindowManager.showPermissionDialog(activity)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles so that the work posted by the click starts the settings page.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun theFlowNotificationShowsItsViewsAndOpensTheApp() {
        val manager = app.getSystemService(NotificationManager::class.java)
        // Setting map_level to true selects the notify_high_map_level_first layout.
        System.setProperty("settings.map_level", "true")

        NotificationLauncher.showFlowNotification(app)

        val posted = shadowOf(manager).getNotification(com.noah.flownotify.NewFlowNotification.ID)
        assertEquals(R.layout.notify_high_map_level_first, posted.contentView.layoutId)
        // savedIntent is the intent the PendingIntent was built from, so a tap opens
        // LaunchAdOutActivity.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(LaunchAdOutActivity::class.java.name, tap.component!!.className)

        // With a HUAWEI manufacturer, a notification is also posted under HwNotification.ID.
        ShadowBuild.setManufacturer("HUAWEI")
        NotificationLauncher.showFlowNotification(app)
        assertNotNull(shadowOf(manager).getNotification(com.renrilin.stepaward.module.notify.HwNotification.ID))
    }

    @Test
    fun theServiceDelegatePassesItsCallsToThePushServiceAndCreatesTheChannels() {
        val delegate = AppServiceDelegate()
        // Creates both the flow channel and the push channel on the system NotificationManager.
        delegate.initChannels(app)
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        assertTrue(channels.containsAll(listOf(ChannelInitializer.CHANNEL_FLOW, ChannelInitializer.CHANNEL_PUSH)))

        delegate.register(app, false)
        delegate.startPush(app)
        // register and startPush pass through to PushServiceImpl, which records the package name
        // and its started state.
        assertEquals(app.packageName, PushServiceImpl.getRegistration().getString("packageName"))
        assertTrue(PushServiceImpl.isStarted())

        delegate.initService(app, false)
        delegate.startService(app)
        var running: Boolean? = null
        // running is read right after checkStatus, so the callback must run before the call
        // returns.
        delegate.checkStatus(app, object : IResponse<Boolean> {
            override fun onSuccess(data: Boolean) {
                running = data
            }

            override fun onFailure(code: String?, msg: String?) {}
        })
        assertEquals(true, running)
    }

    @Test
    fun showListenersAreAllTold() {
        val dispatcher = ShowListenerDispatcher()
        val shown = mutableListOf<Int>()
        dispatcher.listeners += ShowListener { shown += 1 }
        dispatcher.listeners += ShowListener { shown += 2 }
        dispatcher.notifyShow()
        // Listeners are told in the order they were added.
        assertEquals(listOf(1, 2), shown)
    }
}
