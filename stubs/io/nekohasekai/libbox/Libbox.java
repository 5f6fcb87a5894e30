// Stand-in: libbox core: its entry points; checkConfig really parses the JSON.
package io.nekohasekai.libbox;

import org.json.JSONObject;

/**
 * setup ignores its options; checkConfig checks only JSON syntax, not sing-box options.
 */
public abstract class Libbox {
    public static void setup(SetupOptions options) {
    }

    public static void checkConfig(String config) throws Exception {
        new JSONObject(config);
    }

    public static CommandServer newCommandServer(CommandServerHandler handler, PlatformInterface platform) {
        return new CommandServer(platform);
    }

    public static CommandClient newCommandClient(CommandClientHandler handler, CommandClientOptions options) {
        return new CommandClient(handler);
    }
}
