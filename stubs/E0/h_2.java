// Stand-in: the error a failed call to the Flutter UI carries.
package E0;

public abstract class h_2 {
    public static RuntimeException q(String code, String message, Object details) {
        return new RuntimeException(code + ": " + message + details);
    }
}
