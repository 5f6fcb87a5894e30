// Stand-in: Kotlin's Unit.
package v0;

public abstract class g_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
