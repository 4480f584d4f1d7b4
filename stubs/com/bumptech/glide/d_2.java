// Stand-in for the Pangle SDK's cache-path helper that R8 moved into Glide's package as d_2.
package com.bumptech.glide;

import java.io.File;

public final class d_2 {
    private d_2() {
    }

    public static File C(String directory, String key) {
        throw new UnsupportedOperationException("The Pangle SDK is not in this build");
    }

    public static File y(String directory, String key) {
        throw new UnsupportedOperationException("The Pangle SDK is not in this build");
    }
}
