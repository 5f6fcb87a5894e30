// Stand-in: a library class; b holds a consumer, d(value) feeds it, b() runs.
package Y;

public class c_2 {
    public Object b;
    public Object value;
    public int runs;

    public void d(Object value) {
        this.value = value;
    }

    public void b() {
        runs++;
    }
}
