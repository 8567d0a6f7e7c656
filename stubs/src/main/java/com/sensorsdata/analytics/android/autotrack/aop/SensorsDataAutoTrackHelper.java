// Stand-in for the SensorsData SDK's SensorsDataAutoTrackHelper (an analytics service that can't be had here):
// the auto-tracked clicks are only logged.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        Log.d("SensorsData", "click " + view);
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        Log.d("SensorsData", "radio " + checkedId);
    }
}
