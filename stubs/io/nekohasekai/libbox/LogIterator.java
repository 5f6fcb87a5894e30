// Stand-in: libbox core: a type only.
package io.nekohasekai.libbox;

public interface LogIterator {
}
