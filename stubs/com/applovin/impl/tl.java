// Stand-in for an AppLovin ad-response holder as R8 renamed it (impl.tl); AppLovin is not in this build.
package com.applovin.impl;

public class tl {
}
