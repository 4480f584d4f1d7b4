package core;

import app.shared.SystemIdInfoDao;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Running services, open connections and services waiting to start.
 */
public final class ChannelRegistry {
    public SystemIdInfoDao idInfo;
    public ConcurrentHashMap services;
    public ConcurrentHashMap connections;
    public LinkedList pending;
}
