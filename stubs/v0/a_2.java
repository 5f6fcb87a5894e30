// Stand-in: Kotlin's function marker.
package v0;

public interface a_2 extends kotlin.Function<Object> {
}
