/*
 * Sends each ad event as an ad_event analytics record with position and event properties.
 */
package unnamed;

/**
 * 广告事件上报
 */
public class AdReporter {
    public void report(String positionId, String event) {
        AnalyticsTracker.INSTANCE.track("ad_event", "position", positionId, "event", event);
    }
}
