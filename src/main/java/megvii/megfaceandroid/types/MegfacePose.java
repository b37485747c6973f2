package megvii.megfaceandroid.types;

/**
 * 人脸姿态角：翻滚、俯仰、偏航
 */
public class MegfacePose {
    public float roll;
    public float pitch;
    public float yaw;

    public MegfacePose(float roll, float pitch, float yaw) {
        this.roll = roll;
        this.pitch = pitch;
        this.yaw = yaw;
    }
}
