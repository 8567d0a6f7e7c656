package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    @After
    fun clearOverride() {
        System.clearProperty("settings.channel")
    }

    @Test
    fun flagsReadTheShippedSettingsUnlessARunOverridesThem() {
        assertFalse(FeatureFlags.isAuditMode())
        assertTrue(AppConfig.isCheckEnabled())
        assertFalse(FeatureFlags.isEnabled("68"))

        System.setProperty("settings.channel", "68")

        assertTrue(FeatureFlags.isEnabled("68"))
        assertEquals("68", OperatorUtils.getOperatorCode(org.robolectric.RuntimeEnvironment.getApplication()))
    }
}
