package androidx.camera.core;

/**
 * Stand-in for CameraX's UseCase (the camera is a device and is not rebuilt here): what a camera
 * provider binds.
 */
public abstract class UseCase {
}
