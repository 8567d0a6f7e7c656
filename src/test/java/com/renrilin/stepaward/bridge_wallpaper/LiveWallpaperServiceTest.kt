/*
 * Runs the live wallpaper engine without a system wallpaper host. A helper creates the engine from
 * the built service and gives it a wrapper object so onCreate can run. The tests then draw a frame
 * into a bitmap, tap the icon rectangle and cycle the surface. Results are read from pixels, from
 * the next started activity and from the surface holder's callback list.
 */
package com.renrilin.stepaward.bridge_wallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import com.renrilin.stepaward.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.WallpaperRepository

@RunWith(RobolectricTestRunner::class)
class LiveWallpaperServiceTest {
    @After
    fun reset() = AppTestSupport.reset()

    /** The system attaches an engine before its first callback; here a bare, non-preview attachment stands in. */
    private fun attachedEngine(service: LiveWallpaperService): LiveWallpaperService.LiveEngine {
        // The cast fails if onCreateEngine returns any other engine type.
        val engine = service.onCreateEngine() as LiveWallpaperService.LiveEngine
        val unsafe = ReflectionHelpers.getStaticField<sun.misc.Unsafe>(sun.misc.Unsafe::class.java, "theUnsafe")
        // Unsafe.allocateInstance makes the nested wrapper class without calling a constructor, so
        // all its fields keep their default values.
        val wrapper = unsafe.allocateInstance(Class.forName(WallpaperService::class.java.name + "\$IWallpaperEngineWrapper"))
        ReflectionHelpers.setField(WallpaperService.Engine::class.java, engine, "mIWallpaperEngine", wrapper)
        engine.onCreate(null)
        return engine
    }

    private fun touch(engine: WallpaperService.Engine, action: Int, x: Float, y: Float) {
        // Down and event times are the same, and metaState is 0.
        val time = SystemClock.uptimeMillis()
        engine.onTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    @Test
    fun theEngineDrawsTheWallpaperAndATapOnItsIconOpensTheIconScreen() {
        val service = Robolectric.buildService(LiveWallpaperService::class.java).create().get()
        val engine = attachedEngine(service)

        val frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // The centre of the frame must match a pixel of the loaded template bitmap.
        engine.drawFrame(Canvas(frame))
        assertEquals(WallpaperRepository.getInstance().loadTemplateBitmap().getPixel(1, 1), frame.getPixel(100, 100))

        val icon = engine.iconRect
        // A down and an up at the icon's centre form the tap; idling runs the posted start, which
        // is read from the application.
        touch(engine, MotionEvent.ACTION_DOWN, icon.exactCenterX(), icon.exactCenterY())
        touch(engine, MotionEvent.ACTION_UP, icon.exactCenterX(), icon.exactCenterY())
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WallPaperAnimActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aRecreatedSurfaceIsDrawnAgainOnceVisible() {
        val service = Robolectric.buildService(LiveWallpaperService::class.java).create().get()
        val engine = attachedEngine(service)
        val holder = engine.surfaceHolder

        // Destroy, recreate, then visible. The callbacks must hold the template exactly once, so
        // no repeat registration is left behind.
        engine.onSurfaceDestroyed(holder)
        engine.onSurfaceCreated(holder)
        engine.onVisibilityChanged(true)

        // Drawing a template starts by registering it with the engine's surface.
        assertEquals(listOf(engine.template), ReflectionHelpers.getField<List<Any>>(holder, "mCallbacks"))
    }
}
