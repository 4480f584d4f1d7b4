// Stand-in for the R8-renamed value type a Lottie value callback hands back (com.airbnb.lottie.F_2).
package com.airbnb.lottie;

public class F_2 {
}
