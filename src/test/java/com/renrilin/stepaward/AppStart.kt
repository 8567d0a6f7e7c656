/*
 * Resolves the launcher activity from the package manager's launch intent, builds it, and idles
 * the main looper so posted startup work settles. It then walks the decor view tree, printing the
 * class, resource entry name and text of each visible view, and draws the same root into a PNG.
 * NATIVE graphics mode makes the canvas render real pixels.
 */
package com.renrilin.stepaward

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn test -Dtest=AppStart`): Robolectric, as the host, opens the app's launcher
 * activity, prints what its screen shows and saves a screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the run if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("== ${type.name} shows:")
        show(root, "")
        // The bitmap takes the root's laid-out size; createBitmap throws if either side is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    private fun show(view: View, indent: String) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Views with no id (View.NO_ID is -1) print no name, and runCatching absorbs ids that have
        // no resource entry.
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        // Each level of depth adds two spaces of indent.
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
