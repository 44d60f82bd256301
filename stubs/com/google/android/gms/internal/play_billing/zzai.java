// Stand-in for Play Billing's internal immutable list (zzai).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public class zzai<E> extends AbstractList<E> {
    public static <E> zzai<E> zzk() {
        return new zzai<>();
    }

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    @Override
    public int size() {
        return 0;
    }
}
