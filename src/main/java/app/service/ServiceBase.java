package app.service;

import aa.c_2;

import com.amazon.whisperlink.service.Description;

/**
 * A service the platform hosts: its description, the interfaces it serves and its lifecycle.
 */
public abstract class ServiceBase {
    public abstract Description getDescription();

    public abstract Class[] getInterfaces();

    public abstract Object getImpl();

    public abstract void onReannounce();

    public abstract void start();

    public abstract void stop();

    /** The Thrift processor that serves this service's calls. */
    public abstract c_2 getProcessorFactory();
}
