/*
 * Opens the auto-start guide at a given step and checks what each step shows and how it ends. open
 * calls HosAutoStartGuideActivity.start with the step and then builds the activity from an intent
 * with no extras, so the step shown comes from that call. Lottie loads go to an executor that
 * drops its tasks. After each test the original executor comes back, RxJava's scheduler hooks are
 * reset and the permission dialog manager's disposables are cleared.
 */
package com.test.rommatch.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieTask
import com.renrilin.stepaward.AppTestSupport
import com.test.rommatch.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PermissionDialogManager
import unnamed.StringDecryptor
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HosAutoStartGuideActivityTest {
    /**
     * Kept so that reset can put the shared static executor back.
     */
    private val lottieExecutor = LottieTask.EXECUTOR

    /** The guide's animation names are hidden strings; their loads are not run here. */
    @Before
    fun holdLottieLoads() {
        // This executor ignores every task, so no animation load runs.
        LottieTask.EXECUTOR = Executor { }
    }

    @After
    fun reset() {
        // Clearing the disposables keeps subscriptions from one test out of the next.
        PermissionDialogManager.disposables.clear()
        RxJavaPlugins.reset()
        LottieTask.EXECUTOR = lottieExecutor
        AppTestSupport.reset()
    }

    private fun open(step: Int): HosAutoStartGuideActivity {
        val app = RuntimeEnvironment.getApplication()
        HosAutoStartGuideActivity.start(app, step)
        return Robolectric.buildActivity(HosAutoStartGuideActivity::class.java, Intent(app, HosAutoStartGuideActivity::class.java))
            .setup().get()
    }

    @Test
    fun stepOneShowsItsTipAndATapOnTheRootFinishes() {
        val activity = open(1)
        val tip = activity.findViewById<TextView>(R.id.tv_tip)
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals(activity.getString(R.string.hos_start_1), tip.text.toString())

        // Tapping the root on step one finishes the activity.
        activity.findViewById<View>(R.id.cl_root).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun stepTwoNamesTheAppAndTheOpenViewFinishes() {
        val activity = open(2)
        // The app name comes from the main app's resources, not the guide module's.
        val name = activity.getString(com.renrilin.stepaward.R.string.app_name)
        assertEquals(name, activity.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.tv_tip1).text.contains(name))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_icon).visibility)

        // The open view finishes step two.
        activity.findViewById<View>(R.id.tv_open).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPermissionGrantedOnStepOneOpensStepTwoOnce() {
        // Computation work now runs only when the test moves this scheduler's clock.
        val ticks = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        val activity = open(1)
        // triggerActions runs the work due at time zero. Started activities are then cleared, so
        // only those started after the grant are counted.
        ticks.triggerActions()
        shadowOf(activity).clearNextStartedActivities()
        // the permission's name is a hidden string, which the resolver hands back as given
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecryptor.decrypt(""))

        // Six seconds of scheduler time pass after the grant.
        ticks.advanceTimeBy(6, TimeUnit.SECONDS)

        // Drains every started activity; exactly one must be the guide, now at step 2.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertEquals(listOf(HosAutoStartGuideActivity::class.java.name), opened.map { it.component!!.className })
        assertEquals(2, HosAutoStartGuideActivity.guideStep)
    }
}
