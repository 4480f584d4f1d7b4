// Stand-in for IronSource's R8-renamed web controller (sdk.controller.v_2); without the SDK there is no
// web view to pass a message to.
package com.ironsource.sdk.controller;

public class v_2 {
    public static void i(v_2 controller, String message) {
    }

    public static class r_2 {
        public static void a(r_2 bridge, String message) {
        }
    }
}
