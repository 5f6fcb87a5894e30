// Stand-in: androidx.lifecycle's ProcessLifecycleOwner; d started, e resumed.
package androidx.lifecycle;

public final class m_2 {
    public int d;
    public int e;
    public boolean f;
    public boolean g;
    public final j i = new j();
}
