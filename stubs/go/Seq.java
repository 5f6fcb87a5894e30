// Stand-in: gomobile's go.Seq.
package go;

import android.content.Context;

public abstract class Seq {
    public static Context context;

    /**
     * This stub only stores the context; gomobile's Seq also passes it to the Go side.
     */
    public static void setContext(Context ctx) {
        context = ctx;
    }
}
