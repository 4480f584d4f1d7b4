// Stand-in for the Google Mobile Ads SDK internal class uG (R8 name): the bundled player's track
// selector, the owner its track requests and spatializer listener point back to.
package com.google.android.gms.internal.ads;

public class uG {
}
