// Stand-in for the Audience Network SDK (an ad service, not rebuilt here): what this app calls, no more.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
