// Stand-in: Kotlin's one-argument function.
package D0;

public interface l {
    Object c(Object arg);
}
