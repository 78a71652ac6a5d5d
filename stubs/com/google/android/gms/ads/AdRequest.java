// Stand-in for the ad SDK's AdRequest (the ad service itself is not part of this project).
package com.google.android.gms.ads;

/**
 * A request for an ad; the stand-in service serves every request alike.
 */
public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
