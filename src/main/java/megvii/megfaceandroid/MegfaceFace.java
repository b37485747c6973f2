/*
 * Holds one tracked face. Its box, landmarks and track id come from the constructor. Pose, source
 * image and per-type attribute snapshots are filled in afterwards by the tracker.
 */
package megvii.megfaceandroid;

import java.util.HashMap;

import megvii.megfaceandroid.types.MegfaceImage;
import megvii.megfaceandroid.types.MegfacePose;
import megvii.megfaceandroid.types.MegfaceRect;

public class MegfaceFace {
    public long trackID;
    public MegfaceRect rect;
    public MegfacePose pose;
    public MegfaceLandmark landmark;
    public MegfaceImage image;
    public HashMap<MegfaceAttribute.MegfaceAttributeType, MegfaceAttribute> attributes;


    public MegfaceFace(int left, int top, int right, int bottom, MegfaceLandmark landmark, long trackID) {
        this.rect = new MegfaceRect(left, top, right, bottom);
        this.landmark = landmark;
        this.trackID = trackID;

        // The map starts empty so attributes can be added without a null check.
        this.attributes = new HashMap<MegfaceAttribute.MegfaceAttributeType, MegfaceAttribute>();
    }
}
