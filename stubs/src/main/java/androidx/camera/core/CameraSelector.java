package androidx.camera.core;

/**
 * Stand-in for CameraX's CameraSelector (the camera is a device and is not rebuilt here): names the
 * lens a use case is bound to.
 */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
