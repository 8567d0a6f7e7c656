/*
 * Only logs at error level under the ErrorReporter tag, with the code and location joined by a
 * space, plus the stack trace.
 */
package unnamed;

import android.util.Log;

/**
 * 记录导航模块中捕获的异常
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error, String code, String where) {
        Log.e("ErrorReporter", code + " " + where, error);
    }
}
