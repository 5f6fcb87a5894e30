// Stand-in: libbox core: config overrides.
package io.nekohasekai.libbox;

public final class OverrideOptions {
}
