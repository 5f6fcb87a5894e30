// Stand-in: Flutter's MethodChannel.Result; a(result) answers the UI.
package n0;

public interface g_2 {
    void a(Object result);
}
