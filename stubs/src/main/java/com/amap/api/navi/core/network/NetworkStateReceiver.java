// Stand-in for the AMap navigation SDK's NetworkStateReceiver (the SDK can't be had here): notes the connectivity changes it receives.
package com.amap.api.navi.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStateReceiver extends BroadcastReceiver {
    private int changes;

    @Override
    public void onReceive(Context context, Intent intent) {
        changes++;
    }
}
