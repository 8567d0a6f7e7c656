package unnamed

import android.provider.Settings
import com.renrilin.stepaward.AppTestSupport
import com.xiang.yun.common.base.services.IModuleSceneAdService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {
    @After
    fun reset() {
        DeviceInfo.androidId = null
        AppTestSupport.reset()
    }

    @Test
    fun deviceIdFallsThroughTheAdServiceToTheAndroidIdSetting() {
        val app = RuntimeEnvironment.getApplication()
        DeviceInfo.androidId = null
        // the setting's name is a hidden string, which the resolver hands back as given
        Settings.Secure.putString(app.contentResolver, StringDecoder.decode(""), "android-1")

        assertEquals("android-1", DeviceInfo.getDeviceId(app))
        assertEquals("android-1", DeviceIdProvider.getDeviceId(app))

        // with no ad service registered the setting is read all the same
        DeviceInfo.androidId = null
        ReflectionHelpers.getStaticField<MutableMap<String, Any>>(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "providersIndex")
            .remove(IModuleSceneAdService::class.java.name)
        assertEquals("android-1", DeviceInfo.getDeviceId(app))
    }
}
