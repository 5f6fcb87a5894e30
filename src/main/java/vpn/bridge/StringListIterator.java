/*
 * Adapts a Java array or list to libbox's StringIterator, keeping a remaining count that len
 * reports. The list constructor starts the count at the list size. The array constructor takes the
 * caller's number, whatever the array length is. next lowers the count before returning the
 * element.
 */
package vpn.bridge;

import c0.E_2;

import io.nekohasekai.libbox.StringIterator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class StringListIterator implements StringIterator {

    public int remaining;

    public final Object items;

    public StringListIterator(int i, E_2[] array) {
        this.remaining = i;
        this.items = Arrays.asList(array).iterator();
    }

    @Override // io.nekohasekai.libbox.StringIterator
    public final boolean hasNext() {
        return ((Iterator) this.items).hasNext();
    }

    @Override // io.nekohasekai.libbox.StringIterator
    public final int len() {
        return this.remaining;
    }

    @Override // io.nekohasekai.libbox.StringIterator
    public final String next() {
        this.remaining--;
        return (String) ((Iterator) this.items).next();
    }

    public StringListIterator(ArrayList arrayList) {
        this.items = arrayList.iterator();
        this.remaining = arrayList.size();
    }
}
