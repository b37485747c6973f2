/*
 * Robolectric host part: a plain stand-in for the Megvii face engine, the native library
 * (libmegface-android.so) behind megvii/megfaceandroid, which is a device-level engine and cannot
 * exist here. The shadows in this file replace its JNI methods (and the System.loadLibrary calls)
 * with plain image arithmetic on the NV21 frames the app hands in:
 * - a face is the region whose brightness stands out from the frame's border (at least 2% of it);
 * - landmarks are placed in proportion to that region, the pose is how far it sits from the centre;
 * - quality is the contrast inside the face, an eye is open when it is darker than the face.
 * Registered in src/test/resources/robolectric.properties.
 */
package com.calderio.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.atomic.AtomicLong;

import megvii.megfaceandroid.MegfaceFace;
import megvii.megfaceandroid.MegfaceLandmark;
import megvii.megfaceandroid.MegfaceModel;

public final class MegfaceEngine {
    private static final AtomicLong handles = new AtomicLong(1);
    /** Landmark tags the stand-in places: eye centres, nose tip, mouth middle, chin. */
    static final int[] TAGS = {36, 52, 66, 98, 112};

    private MegfaceEngine() {
    }

    static long handle() {
        return handles.getAndIncrement();
    }

    static int luma(byte[] nv21, int width, int x, int y) {
        return nv21[y * width + x] & 0xff;
    }

    /** The face in a frame, as {left, top, right, bottom}, or null. */
    static int[] findFace(byte[] nv21, int width, int height) {
        int margin = Math.max(1, Math.min(width, height) / 20);
        long sum = 0;
        int n = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (x < margin || y < margin || x >= width - margin || y >= height - margin) {
                    sum += luma(nv21, width, x, y);
                    n++;
                }
            }
        }
        int border = (int) (sum / Math.max(1, n));
        int left = width, top = height, right = -1, bottom = -1, count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Math.abs(luma(nv21, width, x, y) - border) > 40) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                    count++;
                }
            }
        }
        if (count < width * height / 50) {
            return null;
        }
        return new int[]{left, top, right + 1, bottom + 1};
    }

    static float[] landmarkPoints(int[] r) {
        float w = r[2] - r[0];
        float h = r[3] - r[1];
        return new float[]{
                r[0] + 0.3f * w, r[1] + 0.4f * h,
                r[0] + 0.7f * w, r[1] + 0.4f * h,
                r[0] + 0.5f * w, r[1] + 0.6f * h,
                r[0] + 0.5f * w, r[1] + 0.78f * h,
                r[0] + 0.5f * w, r[3] - 1};
    }

    /** Mean and standard deviation of the luma in a box. */
    static float[] stats(byte[] nv21, int width, int height, int l, int t, int r, int b) {
        long sum = 0;
        long sq = 0;
        int n = 0;
        for (int y = Math.max(0, t); y < Math.min(height, b); y++) {
            for (int x = Math.max(0, l); x < Math.min(width, r); x++) {
                int v = luma(nv21, width, x, y);
                sum += v;
                sq += (long) v * v;
                n++;
            }
        }
        if (n == 0) {
            return new float[]{0, 0};
        }
        float mean = (float) sum / n;
        return new float[]{mean, (float) Math.sqrt(Math.max(0, (float) sq / n - mean * mean))};
    }

    static int[] faceBox(float[] points) {
        float w = (points[2] - points[0]) / 0.4f;
        float left = points[0] - 0.3f * w;
        float top = points[1] - 0.4f * (points[9] + 1 - points[1]) / 0.6f;
        return new int[]{(int) left, (int) top, (int) (left + w), (int) points[9] + 1};
    }

    @Implements(className = "megvii.megfaceandroid.MegfaceModel")
    public static class ShadowModel {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        public static MegfaceModel readModel(byte[] modelBuf) {
            return modelBuf == null || modelBuf.length == 0 ? null : new MegfaceModel(modelBuf.length, handle());
        }

        @Implementation
        public void releaseModel(long modelAddr) {
        }
    }

    @Implements(className = "megvii.megfaceandroid.MegfaceTracker")
    public static class ShadowTracker {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        public static long initTracker(long detectorAddr, int workMode) {
            return handle();
        }

        @Implementation
        public static void releaseTracker(long trackerAddr) {
        }
    }

    @Implements(className = "megvii.megfaceandroid.MegfaceCompleteTracker")
    public static class ShadowCompleteTracker {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        public static MegfaceFace[] track(long tracker, byte[] data, int width, int height) {
            int[] r = findFace(data, width, height);
            if (r == null) {
                return new MegfaceFace[0];
            }
            MegfaceLandmark landmark = new MegfaceLandmark(TAGS.clone(), landmarkPoints(r));
            return new MegfaceFace[]{new MegfaceFace(r[0], r[1], r[2], r[3], landmark, tracker)};
        }
    }

    @Implements(className = "megvii.megfaceandroid.MegfaceAttributePose")
    public static class ShadowPose {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected long initAttribute(long model, int modelType) {
            return handle();
        }

        @Implementation
        protected void release(long pose) {
        }

        /** {roll, pitch, yaw}: the further the face sits from the centre, the more it is turned. */
        @Implementation
        protected float[] get3DPose(int[] tags, float[] points, byte[] image, int width, int height, long handler) {
            int[] box = faceBox(points);
            float cx = (box[0] + box[2]) / 2f;
            float cy = (box[1] + box[3]) / 2f;
            return new float[]{0f, (cy - height / 2f) / (height / 2f) * 45f, (cx - width / 2f) / (width / 2f) * 45f};
        }
    }

    @Implements(className = "megvii.megfaceandroid.MegfaceAttributeQuality")
    public static class ShadowQuality {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected long initAttribute(long model, int modelType) {
            return handle();
        }

        @Implementation
        protected void release(long quality) {
        }

        /** Sharpness from the contrast inside the face; the BGR copy holds the same picture. */
        @Implementation
        protected float getQuality(int[] tags, float[] points, byte[] bgr, int width, int height, long handler) {
            int[] box = faceBox(points);
            long sum = 0;
            long sq = 0;
            int n = 0;
            for (int y = Math.max(0, box[1]); y < Math.min(height, box[3]); y++) {
                for (int x = Math.max(0, box[0]); x < Math.min(width, box[2]); x++) {
                    int i = (y * width + x) * 3;
                    int v = ((bgr[i] & 0xff) + (bgr[i + 1] & 0xff) + (bgr[i + 2] & 0xff)) / 3;
                    sum += v;
                    sq += (long) v * v;
                    n++;
                }
            }
            if (n == 0) {
                return -1;
            }
            float mean = (float) sum / n;
            float std = (float) Math.sqrt(Math.max(0, (float) sq / n - mean * mean));
            return Math.min(1f, std / 40f);
        }
    }

    @Implements(className = "megvii.megfaceandroid.MegfaceAttributeEyeStatus")
    public static class ShadowEyeStatus {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected long initAttribute(long model, int modelType) {
            return handle();
        }

        @Implementation
        protected void release(long eyeStatus) {
        }

        /** Per eye 0 (open, no glasses) when the eye is darker than the face, else 1 (closed). */
        @Implementation
        protected int[] getEyeStatus(int[] tags, float[] points, byte[] image, int width, int height, long handler) {
            int[] box = faceBox(points);
            float face = stats(image, width, height, box[0], box[1], box[2], box[3])[0];
            int radius = Math.max(1, (box[2] - box[0]) / 16);
            int[] status = new int[2];
            for (int e = 0; e < 2; e++) {
                int x = (int) points[e * 2];
                int y = (int) points[e * 2 + 1];
                float eye = stats(image, width, height, x - radius, y - radius, x + radius + 1, y + radius + 1)[0];
                status[e] = face - eye > 25 ? 0 : 1;
            }
            return status;
        }
    }

    @Implements(className = "megvii.megfaceandroid.util.MegfaceCV")
    public static class ShadowCV {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        public static byte[] convertNv21ToBGR(byte[] nv21, int width, int height) {
            byte[] bgr = new byte[width * height * 3];
            int frame = width * height;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int yy = nv21[y * width + x] & 0xff;
                    int uv = frame + (y / 2) * width + (x / 2) * 2;
                    int v = uv < nv21.length ? (nv21[uv] & 0xff) - 128 : 0;
                    int u = uv + 1 < nv21.length ? (nv21[uv + 1] & 0xff) - 128 : 0;
                    int i = (y * width + x) * 3;
                    bgr[i] = clamp(yy + 1.772f * u);
                    bgr[i + 1] = clamp(yy - 0.344f * u - 0.714f * v);
                    bgr[i + 2] = clamp(yy + 1.402f * v);
                }
            }
            return bgr;
        }

        private static byte clamp(float v) {
            return (byte) Math.max(0, Math.min(255, Math.round(v)));
        }
    }

    @Implements(className = "megvii.megfaceandroid.util.MegfaceUtil")
    public static class ShadowUtil {
        /** Scales an NV21 frame down by `scale`, turns it clockwise by `rotation` and mirrors it. */
        @Implementation
        protected static byte[] resizeAndRotateNv21(byte[] image, int width, int height, int rotation,
                                                    boolean mirror, int scale) {
            int sw = width / scale;
            int sh = height / scale;
            boolean turned = rotation == 90 || rotation == 270;
            int outW = turned ? sh : sw;
            int outH = turned ? sw : sh;
            byte[] out = new byte[outW * outH * 3 / 2];
            int frame = width * height;
            for (int oy = 0; oy < outH; oy++) {
                for (int ox = 0; ox < outW; ox++) {
                    int mx = mirror ? outW - 1 - ox : ox;
                    int x;
                    int y;
                    switch (rotation) {
                        case 90: x = oy; y = sh - 1 - mx; break;
                        case 180: x = sw - 1 - mx; y = sh - 1 - oy; break;
                        case 270: x = sw - 1 - oy; y = mx; break;
                        default: x = mx; y = oy; break;
                    }
                    int sx = x * scale;
                    int sy = y * scale;
                    out[oy * outW + ox] = image[sy * width + sx];
                    if (ox % 2 == 0 && oy % 2 == 0) {
                        int src = frame + (sy / 2) * width + (sx / 2) * 2;
                        int dst = outW * outH + (oy / 2) * outW + ox;
                        if (src + 1 < image.length && dst + 1 < out.length) {
                            out[dst] = image[src];
                            out[dst + 1] = image[src + 1];
                        }
                    }
                }
            }
            return out;
        }
    }
}
