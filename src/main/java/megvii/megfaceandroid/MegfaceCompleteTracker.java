/*
 * Runs face tracking on a background thread. Callers offer frames into a bounded queue with track.
 * TrackThread takes each frame, prepares it, runs native tracking, computes pose and every
 * configured attribute for each face, and posts the list to the listener on the main thread. The
 * constructor loads the tracker model and all attribute handles, throwing MegfaceException on
 * failure. start launches the thread, and close interrupts it so the thread releases the native
 * handles.
 */
package megvii.megfaceandroid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import megvii.megfaceandroid.MegfaceAttribute.MegfaceAttributeType;
import megvii.megfaceandroid.types.MegfaceImage;
import megvii.megfaceandroid.types.MegfacePose;
import megvii.megfaceandroid.util.MegfaceUtil;

public class MegfaceCompleteTracker {

    public interface MegfaceTrackerListener {
        void onDetect(List<MegfaceFace> faces, MegfaceImage prepared, MegfaceImage raw);
    }

    public class TrackThread extends Thread {

        private boolean interruptFlag = false;

        @Override
        public void interrupt() {
            // The flag ends the loop after the current frame even if the interrupt status is
            // cleared, and super.interrupt wakes a blocked take with InterruptedException.
            interruptFlag = true;
            super.interrupt();
        }

        @Override
        public void run() {
            try {
                while (!interruptFlag) {
                    // Blocks until a frame is offered.
                    final MegfaceImage raw_image = buffer.take();
                    final MegfaceImage prepared = MegfaceUtil.prepareImage(raw_image);
                    MegfaceFace[] faces = track(tracker, prepared.image, prepared.width, prepared.height);
                    final List<MegfaceFace> tracks = new ArrayList<MegfaceFace>();
                    if (faces != null && faces.length > 0) {
                        for (int i = 0; i < faces.length; i++) {
                            MegfaceFace cur_face = faces[i];
                            // Each face refers to the prepared frame, not the raw one.
                            cur_face.image = prepared;
                            tracks.add(cur_face);
                            // Init and get basic attribute
                            poseHandle.retrieveAttribute(faces[i], prepared);
                            // Pose is always computed through the dedicated poseHandle, separately
                            // from the attribute map; listing POSE in types adds a second pose
                            // handle.
                            MegfacePose pose = new MegfacePose(poseHandle.roll, poseHandle.pitch, poseHandle.yaw);
                            faces[i].pose = pose;
                            // retrieve attributes
                            if (attributes != null) {
                                for (Map.Entry<MegfaceAttributeType, MegfaceAttribute> entry : attributes.entrySet()) {
                                    MegfaceAttributeType type = entry.getKey();
                                    MegfaceAttribute attribute = entry.getValue();
                                    attribute.retrieveAttribute(faces[i], prepared);
                                    // Handles are reused for every face and frame, so a copy is
                                    // stored; without it all faces would share one mutable object.
                                    attribute = attribute.copyAttribute();
                                    faces[i].attributes.put(type, attribute);
                                }
                            }
                        }
                    }
                    // Delivery happens on the main looper, and tracks is a new list per frame, so
                    // the listener may keep it.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                                trackerListener.onDetect(tracks, prepared, raw_image);
                            }
                        });
                    }
                // Reached when the loop exits through the flag; native handles are freed on the
                // tracking thread.
                releaseTracker();
            } catch (InterruptedException e) {
                // An interrupt while waiting in take ends the thread here, and cleanup still runs.
                releaseTracker();
            } catch (Exception e) {
                // Any other exception prints its trace and ends the thread; releaseTracker is not
                // called on this path.
                e.printStackTrace();
            }
        }

        private void releaseTracker() {
            poseHandle.release();
            if (attributes != null)
                for (MegfaceAttribute attribute : attributes.values())
                    attribute.release();
            MegfaceTracker.releaseTracker(tracker);
        }

        public class FaceInfo {
            public int count;
            public MegfaceFace face;

            private FaceInfo() {}
        }
    }

    static {
        System.loadLibrary("megface-android");
    }

    protected static final String DEBUG_TAG = "MegfaceCompleteTracker";

    private long tracker;

    private HashMap<MegfaceAttributeType, MegfaceAttribute> attributes;
    private MegfaceTrackerListener trackerListener;
    private TrackThread trackThread;
    private BlockingQueue<MegfaceImage> buffer;
    private Handler mHandler;

    private MegfaceAttributePose poseHandle;

    public MegfaceCompleteTracker(Context context, String model, MegfaceTrackerListener listener, int buffer_size) throws MegfaceException {
        // An empty type list means only the built-in pose is computed.
        this(context, model, listener, buffer_size, new ArrayList<MegfaceAttributeType>());
    }

    public MegfaceCompleteTracker(Context context, String model, MegfaceTrackerListener listener, int buffer_size, List<MegfaceAttributeType> types) throws MegfaceException {
        // init tracker
        MegfaceModel trackerModel = MegfaceModel.initModel(context.getAssets(), model);
        if (trackerModel == null) {
            throw new MegfaceException("init model failed!");
        }
        // Once the tracker handle exists, the model wrapper is no longer needed.
        this.tracker = MegfaceTracker.initTracker(trackerModel.modelAddr, 0);
        trackerModel.release();

        // init attribute
        poseHandle = new MegfaceAttributePose();
        if (!poseHandle.init(context)) throw new MegfaceException("init attribute pose failed");

        attributes = new HashMap<MegfaceAttributeType, MegfaceAttribute>();
        // If a type is listed twice, the map keeps only the handle created last.
        for (MegfaceAttributeType type : types) {
            MegfaceAttribute attribute = initAttributeHandle(context, type);
            attributes.put(type, attribute);
        }

        this.trackerListener = listener;

        // buffer_size caps how many frames wait for the thread; ArrayBlockingQueue rejects a
        // capacity below 1 with IllegalArgumentException.
        this.buffer = new ArrayBlockingQueue<MegfaceImage>(buffer_size);
        // Results are always posted to the main thread, whichever thread built the tracker.
        this.mHandler = new Handler(Looper.getMainLooper());
        // The thread is created but not started; start must be called exactly once, since a Thread
        // cannot be restarted.
        this.trackThread = new TrackThread();
    }

    private MegfaceAttribute initAttributeHandle(Context context, MegfaceAttributeType type) throws MegfaceException {
        MegfaceAttribute rel = null;
        switch (type) {
            case POSE:
                rel = new MegfaceAttributePose();
                if (!rel.init(context))
                    throw new MegfaceException("init pose failed");
                break;
            case QUALITY:
                rel = new MegfaceAttributeQuality();
                if (!rel.init(context))
                    throw new MegfaceException("init quality failed");
                break;
            case EYESTATUS:
                rel = new MegfaceAttributeEyeStatus();
                if (!rel.init(context))
                    throw new MegfaceException("init eye status failed");
                break;
            case MONO:
                rel = new MegfaceAttributeMono();
                // Mono and brightness init always return true, so their result is not checked.
                rel.init(context);
                break;
            case BRIGHTNESS:
                rel = new MegfaceAttributeBrightness();
                rel.init(context);
                break;
            default:
                throw new MegfaceException("Unsupported attribute");
        }
        return rel;
    }

    public void close() {
        trackThread.interrupt();
    }

    public boolean canOffer() {
        // This is only a hint, because the slot can be taken by another offer before track is
        // called.
        return buffer.remainingCapacity() > 0;
    }

    public boolean track(MegfaceImage image) {
        // offer does not block; when the queue is full it returns false and the frame is dropped.
        return buffer.offer(image);
    }

    public void start() {
        trackThread.start();
    }

    public static native MegfaceFace[] track(long tracker, byte[] data, int width, int height);
}
