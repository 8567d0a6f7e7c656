/*
 * Covers the login callback router, the Kuaishou full-screen video adapter and the rounded image
 * loader. Recording captures only login results, since those are all the router test compares. The
 * ad tests record listener calls by name through a proxy. A lock guards that list because load
 * callbacks can arrive while await polls it. The adapter's position id decides whether loading
 * succeeds.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.renrilin.stepaward.AppTestSupport
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.xiang.yun.common.base.beans.wx.WxLoginResult
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class LoginAndAdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() = AppTestSupport.reset()

    private class Recording : LoginCallback {
        val results = mutableListOf<WxLoginResult>()
        override fun onResp(resp: BaseResp?) {}
        override fun onLoginResult(result: WxLoginResult) {
            results += result
        }

        override fun onBindResult(result: WxUserLoginResult?) {}
    }

    @Test
    fun thePrimaryRouteBindsAnUnboundLoginThenTellsEachListenerOnce() {
        val primary = Recording()
        val listed = Recording()
        val secondListed = Recording()
        val router = LoginCallbackRouter(mutableListOf<LoginCallback>(listed), mutableListOf<LoginCallback>(secondListed), primary)
        // Callback ids 1 and 7 both return the secondary route.
        assertSame(router.secondary, router.getCallback(1))
        assertSame(router.secondary, router.getCallback(7))

        val login = WxLoginResult()
        // The first result through id 2 is unbound and reaches the listed callback; the second is
        // already bound and goes only to the primary.
        router.getCallback(2).onLoginResult(login)
        router.getCallback(2).onLoginResult(WxLoginResult().apply { setHasBindBefore(true) })

        assertEquals(listOf(login), listed.results)
        // The primary receives both results.
        assertEquals(2, primary.results.size)
        // A null result on the secondary route reaches its list as a result with code -1.
        router.getCallback(1).onLoginResult(null)
        assertEquals(-1, secondListed.results.single().resultCode)
    }

    private fun adapter(positionId: String, events: MutableList<String>): KsFullScreenVideoAdapter {
        // equals and hashCode get real answers, because a null return for a primitive result
        // throws; all other calls are recorded under the lock.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdListener::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                else -> null.also { synchronized(events) { events += method.name } }
            }
        } as AdListener
        // Position id 123 loads and is passed on as posId 123L; id 0 makes the load fail.
        return KsFullScreenVideoAdapter(app, AdRequestConfig(1), PositionConfigBean.PositionConfigItem(positionId), listener, AdReporter(), "scene")
    }

    @Test
    fun aKuaishouVideoLoadsShowsAndPassesItsEventsOnOrReportsTheFailure() {
        val events = mutableListOf<String>()
        val ad = adapter("123", events)
        ad.loadAd()
        AppTestSupport.await("load") { synchronized(events) { events.takeIf { it.isNotEmpty() } } }
        assertEquals(listOf("onAdLoaded"), events)
        assertEquals(mapOf("posId" to 123L), ad.mediaExtraInfo)

        ad.showAd(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // Showing delivers the whole playback sequence before showAd returns.
        assertEquals(listOf("onAdLoaded", "onVideoPlayStart", "onVideoPlayEnd", "onPageDismiss", "onAdClosed"), events)

        val failures = mutableListOf<String>()
        adapter("0", failures).loadAd()
        assertEquals("onAdFailed", AppTestSupport.await("failure") { synchronized(failures) { failures.firstOrNull() } })
    }

    @Test
    fun aRoundedImageShowsTheGreyPlaceholderWhenItCannotLoad() {
        val image = ImageView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())

        // A null source cannot load, so after the main looper idles the view holds the placeholder
        // colour ARGB 0xFF9E9E9E, an opaque grey.
        ImageLoader.loadRoundedImage(app, null, image, 8, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0xFF9E9E9E.toInt(), (image.drawable as ColorDrawable).color)
    }
}
