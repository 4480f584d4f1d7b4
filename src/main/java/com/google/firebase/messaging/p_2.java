package com.google.firebase.messaging;

/**
 * An R8-merged holder named in Firebase Messaging's package. Kind 9 is the home screen's scene tile
 * binding: c the CardView root, d the icon, f the description, g the title.
 */
public final class p_2 {
    public final int kind;

    public final Object c;

    public final Object d;

    public final Object f;

    public final Object g;

    // The WhisperLink connection's request role: c the channel, d the device, f the description, g the options.
    public p_2(Object device, Object description, Object channel, Object options) {
        this(channel, device, description, options, 0);
    }

    public p_2(Object c, Object d, Object f, Object g, int kind) {
        this.c = c;
        this.d = d;
        this.f = f;
        this.g = g;
        this.kind = kind;
    }
}
