// Stand-in: Flutter's loader start-up task; b the loader, b.f its engine bridge.
package h0;

public final class a_2 {
    public final Loader b = new Loader();

    public static final class Loader {
        public final Engine f = new Engine();
    }

    public static final class Engine {
        public boolean fontManagerPrefetched;

        public void prefetchDefaultFontManager() {
            fontManagerPrefetched = true;
        }
    }
}
