// Stand-in (stubs/) for Play Billing's shaded immutable list: zzk copies a list, zzl is the empty list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class zzco extends AbstractList<Object> {
    private final List<Object> items;

    private zzco(List<Object> items) {
        this.items = items;
    }

    public static zzco zzk(Collection items) {
        return new zzco(new ArrayList<Object>(items));
    }

    public static zzco zzl() {
        return new zzco(new ArrayList<>());
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
