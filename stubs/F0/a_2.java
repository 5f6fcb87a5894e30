// Stand-in: Kotlin's KMappedMarker.
package F0;

public interface a_2 extends kotlin.jvm.internal.markers.KMappedMarker {
}
