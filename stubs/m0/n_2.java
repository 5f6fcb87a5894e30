// Stand-in: a webview plugin holder; d holds the instance manager's API.
package m0;

public final class n_2 {
    public Object d;
}
