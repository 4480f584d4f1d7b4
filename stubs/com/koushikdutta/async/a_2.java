// Stand-in for AndroidAsync's AsyncServer as R8 renamed it (a_2), as app.lifecycle.DispatchTask's connect role
// reads it: a.d is the server's selector, on which a connecting channel registers. The served AsyncServer keeps
// its selector private.
package com.koushikdutta.async;

import java.nio.channels.spi.AbstractSelector;

public class a_2 {
    public final SelectorHolder a;

    public a_2(AbstractSelector selector) {
        this.a = new SelectorHolder(selector);
    }

    public static final class SelectorHolder {
        public final AbstractSelector d;

        SelectorHolder(AbstractSelector selector) {
            this.d = selector;
        }
    }
}
