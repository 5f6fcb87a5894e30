// Stand-in: a Flutter engine type.
package c0;

public final class E_2 {
}
