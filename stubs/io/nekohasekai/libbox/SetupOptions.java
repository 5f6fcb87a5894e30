// Stand-in: libbox core: the core's paths.
package io.nekohasekai.libbox;

/**
 * Every setter here ignores its value.
 */
public final class SetupOptions {
    public void setBasePath(String path) {
    }

    public void setWorkingPath(String path) {
    }

    public void setTempPath(String path) {
    }

    public void setFixAndroidStack(boolean fix) {
    }

    public void setLogMaxLines(long lines) {
    }
}
