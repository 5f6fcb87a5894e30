// Stand-in: a call's result; b value, c error, d failed.
package t0;

public final class L_2 {
    public final Object b;
    public final Throwable c;
    public final boolean d;

    public L_2(Object value, Throwable error) {
        this.b = value;
        this.c = error;
        this.d = error != null;
    }
}
