/*
 * Collects records in memory together with the module, version and code they will be sent with.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块统计记录，由 StatisticsUploader 交给埋点
 */
public class StatisticsLogger {
    /**
     * Package-private so StatisticsUploader reads these fields and drains records directly.
     */
    final String module;
    final String version;
    final String code;
    final List<String> records = new ArrayList<>();

    public StatisticsLogger(Context context, String module, String version, String code) {
        this.module = module;
        this.version = version;
        this.code = code;
    }

    public void log(String record) {
        records.add(record);
    }
}
