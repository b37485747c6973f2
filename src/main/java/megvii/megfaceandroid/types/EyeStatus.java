/*
 * Integer codes for eye state: whether glasses are worn combined with whether the eyes are open,
 * plus dark glasses and other occlusion, numbered 0 to 5 without gaps.
 */
package megvii.megfaceandroid.types;

public class EyeStatus {

    /**
     * 未戴眼镜睁眼
     */
    public static final int MGF_EYESTATUS_NOGLASSES_EYEOPEN = 0;
    /**
     * 未戴眼镜闭眼
     */
    public static final int MGF_EYESTATUS_NOGLASSES_EYECLOSE = 1;
    /**
     * 戴普通眼镜睁眼
     */
    public static final int MGF_EYESTATUS_NORMALGLASSES_EYEOPEN = 2;
    /**
     * 戴普通眼镜闭眼
     */
    public static final int MGF_EYESTATUS_NORMALGLASSES_EYECLOSE = 3;
    /**
     * 戴墨镜
     */
    public static final int MGF_EYESTATUS_DARKGLASSES = 4;
    /**
     * 其他遮挡
     */
    public static final int MGF_EYESTATUS_OTHER_OCCLUSION = 5;
}
