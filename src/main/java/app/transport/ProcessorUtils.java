/*
 * Static helpers for hash combining, string building, logging, map and list filling, and preparing
 * measurement objects; each does one step and none keeps state.
 */
package app.transport;

import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import measurement.ClientStub;
import measurement.LocalStore;

public abstract class ProcessorUtils {
    /**
     * Adds value to existingHash, then multiplies by baseHash, with int overflow wrapping: value
     * 3, existingHash 10, baseHash 31 gives 13 * 31 = 403.
     */
    public static int combineHash(int value, int existingHash, int baseHash) {
        return (Integer.hashCode(value) + existingHash) * baseHash;
    }

    /**
     * Like combineHash but for a long: Long.hashCode folds the high and low 32 bits by XOR, so
     * value 5, existingHash 2, count 31 gives 7 * 31 = 217.
     */
    public static int combineHashLong(int existingHash, int count, long value) {
        return (Long.hashCode(value) + existingHash) * count;
    }

    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    /**
     * index counts from the end starting at 1: on a list of size 4, index 1 returns element 3;
     * index 0 or above the size throws.
     */
    public static Object getFromEnd(int index, ArrayList list) {
        return list.get(list.size() - index);
    }

    public static String concatInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatIntAndString(int value, String prefix, String s3) {
        return new StringBuilder(prefix).append(value).append(s3).toString();
    }

    public static String concatClassName(Number number, String s) {
        return number.getClass().getName().concat(s);
    }

    public static String concatMixed(String s1, int value, String s2, int value2, String s3) {
        return new StringBuilder(s1).append(value).append(s2).append(value2).append(s3).toString();
    }

    /**
     * The result is s followed by the builder's current text; sb itself is not changed, unlike in
     * appendAndGet.
     */
    public static String concatBuilder(StringBuilder sb, String s) {
        return new StringBuilder(s).append((Object) sb).toString();
    }

    public static String appendAndGet(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }

    public static String appendBooleanAndGet(StringBuilder sb, boolean value, String s) {
        sb.append(value);
        sb.append(s);
        return sb.toString();
    }

    /**
     * Each call wraps a new ArrayList; per Collections.synchronizedList, iterating it still needs
     * a block synchronized on the list.
     */
    public static List newSynchronizedList() {
        return Collections.synchronizedList(new ArrayList());
    }

    /**
     * verifyState runs before ensureInitialized, and the same store is returned.
     */
    public static LocalStore prepareMeasurement(ClientStub clientStub) {
        LocalStore store = clientStub.getStore();
        store.verifyState();
        store.ensureInitialized();
        return store;
    }

    public static void logDebug(int count, String s, String s2) {
        Log.d(s2, new StringBuilder(s).append(count).toString());
    }

    /**
     * The ints are boxed; if key1 equals key2, value2 replaces value1.
     */
    public static void putIntPair(int value1, HashMap map, String key1, int value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }

    public static void resetAndFlush(com.google.android.gms.measurement.internal.b_2 b) {
        b.zzl().verifyState();
        b.a0();
    }

    public static void addPair(String value1, String value2, ArrayList list) {
        list.add(new Pair(value1, value2));
    }

    public static void logWarning(int count, String s, String s2) {
        Log.w(s2, new StringBuilder(s).append(count).toString());
    }
}
