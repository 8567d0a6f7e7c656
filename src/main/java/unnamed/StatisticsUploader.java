/*
 * Sends each pending record to AnalyticsTracker, then empties the logger.
 */
package unnamed;

import android.content.Context;

public final class StatisticsUploader {
    private StatisticsUploader() {
    }

    public static void upload(StatisticsLogger logger, Context context) {
        for (String record : logger.records) {
            AnalyticsTracker.INSTANCE.track(logger.module, logger.version, logger.code, record);
        }
        // Clearing after the loop stops a second upload from resending; if track throws, nothing
        // is cleared.
        logger.records.clear();
    }
}
