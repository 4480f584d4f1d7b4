// Stand-in for Samsung SmartView's R8-renamed channel holder (a_2): c is the channel being connected.
package com.samsung.multiscreen;

import app.network.callback.ScreenChannel;

public class a_2 {
    public static ScreenChannel c;
}
