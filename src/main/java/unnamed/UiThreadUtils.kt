/*
 * Forwards to TaskRunner.runOnUi, which posts the task to the main looper.
 */
package unnamed

object UiThreadUtils {
    fun runOnUiThread(task: Runnable) = TaskRunner.runOnUi(task)
}
