/*
 * Stand-in for the ad service's request (the service is not rebuilt here). It holds nothing: with
 * no ad network, no request is sent.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
