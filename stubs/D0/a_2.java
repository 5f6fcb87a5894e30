// Stand-in: Kotlin's Function0.
package D0;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
