// Stand-in: Flutter's BinaryMessenger.
package n0;

public interface f_2 {
    void a(String channel, Object message, kotlin.jvm.functions.Function1<Object, Object> reply);
}
