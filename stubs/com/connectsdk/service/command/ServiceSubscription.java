// Stand-in for Connect SDK's com.connectsdk.service.command.ServiceSubscription: what a subscribe call hands
// back, so its listener can be let go.
package com.connectsdk.service.command;

public interface ServiceSubscription<T> {
    void unsubscribe();
}
