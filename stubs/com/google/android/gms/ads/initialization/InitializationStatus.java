// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served
// here. Only the members the app calls. It shows no ad: every load reports a failure through its
// callback, as the real SDK does when no ad can be served.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    /** No ad adapters exist in this stand-in. */
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
