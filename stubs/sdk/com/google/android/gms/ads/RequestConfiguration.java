// Stand-in for Google Mobile Ads (AdMob), an ad service not rebuilt here: only the members the app
// calls; requests reach no ad server, and every load completes with an empty ad.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    public static class Builder {

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
