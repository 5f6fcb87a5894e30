package top.fenrotec.app;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

// Plays the system: establish() is null under Robolectric; here it gives one end of a pipe.
@Implements(VpnService.Builder.class)
public class TunShadow {
    static VpnService.Builder last;
    @RealObject
    VpnService.Builder builder;

    @Implementation
    protected ParcelFileDescriptor establish() throws Exception {
        last = builder;
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        pipe[1].close();
        return pipe[0];
    }
}
