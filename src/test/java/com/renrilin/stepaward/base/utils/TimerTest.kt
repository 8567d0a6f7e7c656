/*
 * Runs the two Timer countdowns on runTest's virtual clock. Ticks are collected into a list and
 * the start, finish and cancel callbacks set flags. Advancing time then shows how many ticks have
 * fired and which end callback ran.
 */
package com.renrilin.stepaward.base.utils

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric: the coroutines look for android.os.Build, which only the sandbox can load
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class TimerTest {
    /**
     * Tick 0 fires at once and one more fires each second, so 2.5 s gives 0, 1, 2. Running to idle
     * adds 3 and then the finish.
     */
    @Test
    fun countDownTicksEverySecondThenFinishes() = runTest {
        val ticks = mutableListOf<Int>()
        var finished = false
        var cancelled = false

        Timer.countDown(3, this, onCountDown = { ticks += it }, onFinish = { finished = true }, onCancel = { cancelled = true })
        advanceTimeBy(2500)
        assertEquals(listOf(0, 1, 2), ticks)
        advanceUntilIdle()

        assertEquals(listOf(0, 1, 2, 3), ticks)
        assertTrue(finished)
        assertFalse(cancelled)
    }

    @Test
    fun cancelledCountdownReportsCancelAndNotFinish() = runTest {
        val ticks = mutableListOf<Int>()
        var started = false
        var finished = false
        var cancelled = false

        // Counting from 10 and cancelling at 1.5 s leaves ticks 0 and 1 and runs the start and
        // cancel callbacks, but never finish.
        val job = Timer.countdown(10, this, { ticks += it }, { started = true }, { finished = true }, { cancelled = true })
        advanceTimeBy(1500)
        job.cancel()
        advanceUntilIdle()

        assertTrue(started)
        assertEquals(listOf(0, 1), ticks)
        assertTrue(cancelled)
        assertFalse(finished)
    }
}
