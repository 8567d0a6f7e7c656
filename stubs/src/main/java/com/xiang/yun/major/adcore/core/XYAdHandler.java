// Stand-in for the ad SDK's XYAdHandler (an ad service that can't be had here). The members keep the SDK's
// obfuscated names: o0Oo0ooo sets the listener, oOOO000o loads, o0O00o0o shows, oO000oO0 destroys. No ad can be
// had here, so a load answers "no ad" and a show fails, each on the main thread as the SDK answers.
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

import unnamed.AdErrorInfo;
import unnamed.AdListenerAdapter;

public class XYAdHandler {
    private final XYAdRequest request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListenerAdapter listener;

    public XYAdHandler(Activity activity, XYAdRequest request) {
        this.request = request;
    }

    public void o0Oo0ooo(AdListenerAdapter listener) {
        this.listener = listener;
    }

    public void oOOO000o() {
        main.post(() -> {
            if (listener != null) {
                listener.onAdFailed("no ad for position " + request.getPosition());
            }
        });
    }

    public void o0O00o0o(Activity activity) {
        main.post(() -> {
            if (listener != null) {
                listener.onAdShowFailed(new AdErrorInfo(-1, "no ad loaded"));
            }
        });
    }

    public void oO000oO0() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
