// Stand-in for Connect SDK's com.connectsdk.service.capability.KeyControl (the members the remote calls).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Declares only the arrow, back, home and digit-key calls; Connect SDK's KeyControl also has ok()
 * and capability getters.
 */
public interface KeyControl extends CapabilityMethods {

    /** Digit and enter keys, numbered as the SDK numbers them. */
    enum KeyCode {
        NUM_0(0),
        NUM_1(1),
        NUM_2(2),
        NUM_3(3),
        NUM_4(4),
        NUM_5(5),
        NUM_6(6),
        NUM_7(7),
        NUM_8(8),
        NUM_9(9),
        DASH(10),
        ENTER(11);

        private final int code;

        KeyCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    void back(ResponseListener<Object> listener);

    void home(ResponseListener<Object> listener);

    void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener);
}
