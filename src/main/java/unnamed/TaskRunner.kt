/*
 * Runs work on one shared background thread or posts it to the main looper; runOnUi does the same
 * as runOnMain.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object TaskRunner {
    private val background = Executors.newSingleThreadExecutor()
    private val main by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun runInBackground(task: Runnable) = background.execute(task)

    @JvmStatic
    fun runOnMain(task: Runnable) {
        // Always posts, even from the main thread, so the task runs after the current message
        // finishes.
        main.post(task)
    }

    @JvmStatic
    fun runOnUi(task: Runnable) = runOnMain(task)
}
