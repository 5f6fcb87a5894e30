// Stand-in: libbox core: a list of strings.
package io.nekohasekai.libbox;

public interface StringIterator {
    boolean hasNext();

    int len();

    String next();
}
