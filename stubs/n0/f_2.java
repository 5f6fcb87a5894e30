// Stand-in: Flutter's BinaryMessenger.
package n0;

public interface f_2 {
    void a(String channel, Object message, D0.l reply);
}
