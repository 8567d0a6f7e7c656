// Stand-in for the Kuaishou ad SDK's KsVideoPlayConfig (an ad service that can't be had here).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        /** No video plays here, so the orientation is not kept. */
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
