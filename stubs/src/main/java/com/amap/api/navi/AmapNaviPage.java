// Stand-in for the AMap navigation SDK's AmapNaviPage (the SDK's navigation page is a renderer that can't be had
// here): opens AmapRouteActivity, a plain screen showing the start, the end and the travel mode.
package com.amap.api.navi;

import android.content.Context;
import android.content.Intent;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, Object callback) {
        Intent intent = new Intent(context, AmapRouteActivity.class)
                .putExtra(AmapRouteActivity.EXTRA_START, params.getStart())
                .putExtra(AmapRouteActivity.EXTRA_END, params.getEnd())
                .putExtra(AmapRouteActivity.EXTRA_TYPE, params.getNaviType().name())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
