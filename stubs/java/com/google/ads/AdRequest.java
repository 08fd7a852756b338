/* Stand-in for the Google AdMob SDK's AdRequest: there is no ad network here. */
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        /**
         * Only NETWORK_ERROR exists here; the SDK's ErrorCode also has INVALID_REQUEST, NO_FILL
         * and INTERNAL_ERROR.
         */
        NETWORK_ERROR
    }
}
