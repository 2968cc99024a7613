// Stand-in for a Google Mobile Ads internal listener told when an ad overlay is
// launched directly (no registry serves it). Only the called member.
package com.google.android.gms.internal.ads;

public interface k90 {
    void C();
}
