/*
 * Static one-line wrappers over newer Android APIs. They create SurfaceControls and transactions
 * for a Flutter overlay surface, build ImageReaders whose buffers the GPU samples, and start the
 * VPN foreground notification. Other wrappers set VPN builder flags and build bottom insets. The
 * builder setters only configure. Visibility and layer changes take effect once the caller applies
 * the transaction.
 */
package vpn.bridge;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.graphics.ImageFormat;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.net.VpnService;
import android.view.Surface;
import android.view.SurfaceControl;

import top.fenrotec.app.FenroTecService;

public abstract class SurfaceHelpers {
    public static void noOp() {
    }

    public static SurfaceControl.Builder newSurfaceControlBuilder() {
        return new SurfaceControl.Builder();
    }

    public static SurfaceControl.Transaction newSurfaceTransaction() {
        return new SurfaceControl.Transaction();
    }

    public static Surface createSurface(SurfaceControl surfaceControl) {
        return new Surface(surfaceControl);
    }

    public static void showSurface(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        transaction.setVisibility(surfaceControl, true);
    }

    public static void hideSurface(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        transaction.setVisibility(surfaceControl, false);
    }

    public static void setOverlaySurfaceName(SurfaceControl.Builder builder) {
        builder.setName("Flutter Overlay Surface");
    }

    public static void setRgbaFormat(SurfaceControl.Builder builder) {
        builder.setFormat(PixelFormat.RGBA_8888);
    }

    public static void setBufferDimensions(SurfaceControl.Builder builder, int i, int i2) {
        builder.setBufferSize(i, i2);
    }

    public static void setNotOpaque(SurfaceControl.Builder builder) {
        builder.setOpaque(false);
    }

    public static void setSurfaceLayer(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        // Layer 1000 places the surface above siblings with lower layers under the same parent.
        transaction.setLayer(surfaceControl, 1000);
    }

    public static void startForegroundNotification(FenroTecService fenroTecService, Notification notification) {
        // Later updates of this notification need the same id, 1001. The special-use type must
        // also be declared for the service in the manifest.
        fenroTecService.startForeground(1001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }

    public static void setNotMetered(VpnService.Builder builder) {
        // Marks the VPN network as unmetered, so traffic through it is not treated as metered.
        builder.setMetered(false);
    }

    public static ImageReader createPrivateImageReader(int i, int i2) {
        // maxImages 4 limits how many frames the consumer can hold at once. PRIVATE format keeps
        // pixels out of CPU reach, so they can only be sampled by the GPU.
        return ImageReader.newInstance(i, i2, ImageFormat.PRIVATE, 4, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static ImageReader createRgbaImageReader(int i, int i2) {
        // Three RGBA buffers that the GPU can both render into and sample from.
        return ImageReader.newInstance(i, i2, PixelFormat.RGBA_8888, 3, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
    }

    public static ImageReader createYuvImageReader(int i, int i2) {
        // Same PRIVATE format and usage as createPrivateImageReader, with room for 7 images
        // instead of 4.
        return ImageReader.newInstance(i, i2, ImageFormat.PRIVATE, 7, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static Insets createBottomInsets(int i) {
        // Only the bottom edge is non-zero; left, top and right are 0.
        return Insets.of(0, 0, 0, i);
    }
}
