/* Stand-in for the Google AdMob SDK's Ad: there is no ad network here. */
package com.google.ads;

public interface Ad {
}
