// Stand-in for the Amazon WhisperLink SDK's retried callback call (R8-renamed internal.a_2, not on Maven Central),
// as app.lifecycle.DispatchTask's retry role calls it: b runs the call on the callback's client and says whether it
// ran; a hears the connect failure code.
package com.amazon.whisperlink.internal;

import org.apache.thrift.TException;

public interface a_2 {
    boolean b(Object client) throws TException;

    void a(int code) throws TException;
}
