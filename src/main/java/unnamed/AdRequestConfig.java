/*
 * Immutable holder of the ad count for one request, read by BaseAdAdapter when it builds a load
 * scene.
 */
package unnamed;

/**
 * 广告请求配置：一次请求的广告条数
 */
public class AdRequestConfig {
    public final int adCount;

    public AdRequestConfig(int adCount) {
        this.adCount = adCount;
    }
}
