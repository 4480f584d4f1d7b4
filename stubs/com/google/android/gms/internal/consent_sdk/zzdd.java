// Stand-in for UMP's shaded immutable list (consent_sdk.zzdd): a fixed list of items.
package com.google.android.gms.internal.consent_sdk;

import java.util.AbstractList;

public class zzdd extends AbstractList<Object> {
    private final Object[] items;

    public zzdd(Object... items) {
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
