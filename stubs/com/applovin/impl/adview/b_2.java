// Stand-in for AppLovin's skip/close view as R8 renamed it (adview.b_2); AppLovin is not in this build.
package com.applovin.impl.adview;

public class b_2 {
}
