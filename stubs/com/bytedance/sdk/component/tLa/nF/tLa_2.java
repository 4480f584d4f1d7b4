// Stand-in for Pangle's HTTP call (obfuscated tLa).
package com.bytedance.sdk.component.tLa.nF;

public class tLa_2 {
}
