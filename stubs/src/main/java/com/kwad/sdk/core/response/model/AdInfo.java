// Stand-in for the Kuaishou ad SDK's AdInfo (an ad service that can't be had here).
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
