// Stand-in for the ad SDK's AdListenerAdapter (an ad service that can't be had here): every callback does nothing
// until overridden.
package unnamed;

public class AdListenerAdapter {
    public void onAdLoaded() {
    }

    public void onAdFailed(String errorMsg) {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed(AdErrorInfo errorInfo) {
    }

    public void onAdClosed() {
    }
}
