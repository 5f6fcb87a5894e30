// Stand-in: a Flutter message codec.
package n0;

public class l {
}
