/*
 * Callbacks for ad loading, failure with a reason, clicks, dismissal, closing, and video skip,
 * start and end.
 */
package unnamed;

/**
 * 广告的加载与展示回调
 */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed(String reason);

    void onAdClicked();

    void onPageDismiss();

    void onAdClosed();

    void onSkippedVideo();

    void onVideoPlayStart();

    void onVideoPlayEnd();
}
