// Stand-in for Play services' Preconditions (shipped obfuscated as u_2): argument checks.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class u_2 {
    private u_2() {
    }

    // checkNotEmpty: the string, or IllegalArgumentException when it is null or empty.
    public static String i(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    // checkNotNull: the value, or NullPointerException when it is null.
    public static <T> T i(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
