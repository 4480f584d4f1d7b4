// Stand-in for Connect SDK's com.connectsdk.service.command.ServiceCommandError: the error a device
// service hands to its listeners.
package com.connectsdk.service.command;

public class ServiceCommandError extends Error {
    protected int code;
    protected Object payload;

    public ServiceCommandError(int code, String desc, Object payload) {
        super(desc);
        this.code = code;
        this.payload = payload;
    }

    public int getCode() {
        return code;
    }

    public Object getPayload() {
        return payload;
    }
}
