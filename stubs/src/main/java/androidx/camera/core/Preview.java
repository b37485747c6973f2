package androidx.camera.core;

/**
 * Stand-in for CameraX's Preview use case (the camera is a device and is not rebuilt here): it keeps
 * the surface provider the frames would go to; no frame is ever produced.
 */
public final class Preview extends UseCase {

    /** Where a preview's frames are shown (a PreviewView's). */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
