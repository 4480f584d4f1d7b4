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

    public p_2(Object c, Object d, Object f, Object g, int kind) {
        this.c = c;
        this.d = d;
        this.f = f;
        this.g = g;
        this.kind = kind;
    }
}
