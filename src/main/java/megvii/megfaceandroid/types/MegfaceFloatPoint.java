/*
 * Mutable pair of float x and y coordinates with public fields.
 */
package megvii.megfaceandroid.types;

/**
 * 坐标类型，浮点数
 */
public class MegfaceFloatPoint {
    public float x;
    public float y;

    public MegfaceFloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
