// Stand-in: Flutter's BasicMessageChannel.
package F;

public final class i_2 {
    public final n0.f_2 messenger;
    public final String name;

    /**
     * Codec and flags are dropped in this stub, so messages reach the messenger unencoded, unlike
     * Flutter's BasicMessageChannel, which encodes them with its codec.
     */
    public i_2(n0.f_2 messenger, String name, n0.l codec, int flags) {
        this.messenger = messenger;
        this.name = name;
    }

    public void z(Object message, kotlin.jvm.functions.Function1<Object, Object> reply) {
        messenger.a(name, message, reply);
    }
}
