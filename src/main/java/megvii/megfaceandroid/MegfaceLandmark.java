package megvii.megfaceandroid;

import android.util.SparseArray;

import megvii.megfaceandroid.types.MegfaceFloatPoint;

/**
 * 人脸特征点信息
 */
public class MegfaceLandmark {
    /**
     * Tag for log output from this class.
     */
    protected static final String DEBUG_TAG = "MegfaceLandmark";

    /**
     * 人脸特征点类型
     */
    public enum LandmarkTag {
        INVALID(-1),

        //LEFTEYEBROW 有八个点
        LEFTEYEBROW_LEFTCORNER(0),//左眉左角点
        LEFTEYEBROW_RIGHTCORNER(1),//左眉右角点
        LEFTEYEBROW_UPPERLEFTQUARTER(2), //左眉上边的第一个点
        LEFTEYEBROW_UPPERMIDDLE(3), //左眉上边的第二个点（中点）
        LEFTEYEBROW_UPPERRIGHTQUARTER(4),//左眉上边的第三个点
        LEFTEYEBROW_LOWERLEFTQUARTER(5), //左眉下边的第一个点
        LEFTEYEBROW_LOWERMIDDLE(6),  //左眉下边的第二个点（中点）
        LEFTEYEBROW_LOWERRIGHTQUARTER(7),//左眉下边的第三个点

        RIGHTEYEBROW_LEFTCORNER(16),//右眉左角点
        RIGHTEYEBROW_RIGHTCORNER(17),//右眉右角点
        RIGHTEYEBROW_UPPERLEFTQUARTER(18),//右眉上边的第一个点
        RIGHTEYEBROW_UPPERMIDDLE(19),//右眉上边的第二个点（中点）
        RIGHTEYEBROW_UPPERRIGHTQUARTER(20),//右眉上边的第三个点
        RIGHTEYEBROW_LOWERLEFTQUARTER(21),//右眉下边的第一个
        RIGHTEYEBROW_LOWERMIDDLE(22),  //右眉下边的第二个点（中点）
        RIGHTEYEBROW_LOWERRIGHTQUARTER(23),//右眉下边第三个点

        //LEFTEYE 有10个点
        LEFTEYE_LEFTCORNER(32),//左眼左角点
        LEFTEYE_RIGHTCORNER(33),//左眼右角点
        LEFTEYE_TOP(34),//左眼上端点,位于上眼睑轮廓边中点
        LEFTEYE_BOTTOM(35),//左眼下端点,位于下眼睑轮廓边中点
        LEFTEYE_CENTER(36),//左眼中心点
        LEFTEYE_PUPIL(37),//左眼瞳孔
        LEFTEYE_UPPERLEFTQUARTER(38),//左眼上依睑轮廓左四分一点
        LEFTEYE_UPPERRIGHTQUARTER(39),//左眼上依睑轮廓右四分一点
        LEFTEYE_LOWERLEFTQUARTER(40),//左眼下依睑轮廓左四分一点
        LEFTEYE_LOWERRIGHTQUARTER(41),//左眼下依睑轮廓右四分一点

        //RIGHTEYE 有10个点
        RIGHTEYE_LEFTCORNER(48),//右眼左角点
        RIGHTEYE_RIGHTCORNER(49),//右眼右角点
        RIGHTEYE_TOP(50),//右眼上端点位于上依睑轮廓边中点
        RIGHTEYE_BOTTOM(51),//右眼下端点,位于下眼睑轮廓边中点
        RIGHTEYE_CENTER(52),//右眼中心点
        RIGHTEYE_PUPIL(53),//右眼瞳孔
        RIGHTEYE_UPPERLEFTQUARTER(54),//右眼上依睑轮廓左四分一点
        RIGHTEYE_UPPERRIGHTQUARTER(55),//右眼上依睑轮廓右四分一点
        RIGHTEYE_LOWERLEFTQUARTER(56),//右眼下依睑轮廓左四分一点
        RIGHTEYE_LOWERRIGHTQUARTER(57),//右眼下依睑轮廓右四分一点

        //NOSE 有10个点
        NOSE_LEFT(64),//鼻翼左侧点
        NOSE_RIGHT(65), //鼻翼右侧点
        NOSE_TIP(66),//鼻尖点
        NOSE_CONTOURLOWERMIDDLE(67),//下鼻中线点
        NOSE_CONTOURLEFT1(68),//鼻左轮廓点上，从上到下第一个点
        NOSE_CONTOURLEFT2(69),//鼻左轮廓点上，从上到下第二个点
        NOSE_CONTOURLEFT3(70),//鼻左轮廓点上，从上到下第三个点
        NOSE_CONTOURRIGHT1(71),//鼻右轮廓点上，从上到下第一个点
        NOSE_CONTOURRIGHT2(72),//鼻右轮廓点上，从上到下第二个点
        NOSE_CONTOURRIGHT3(73),//鼻右轮廓点上，从上到下第三个点

        //MOUTH 有19个点
        MOUTH_LEFTCORNER(80),//嘴唇左侧点
        MOUTH_RIGHTCORNER(81),//嘴唇右侧点
        MOUTH_UPPERLIPTOP(82),//上嘴唇上端点
        MOUTH_UPPERLIPBOTTOM(83),//上嘴唇下端点
        MOUTH_LOWERLIPTOP(84),//下嘴唇上端点
        MOUTH_LOWERLIPBOTTOM(85),//下嘴唇下端点
        MOUTH_UPPERLIPLEFTCONTOUR1(86),//上嘴唇左半边轮廓从左至右第一个点
        MOUTH_UPPERLIPLEFTCONTOUR2(87),//上嘴唇左半边轮廓从左至右第中点
        MOUTH_UPPERLIPLEFTCONTOUR3(88),//上嘴唇左半边轮廓从左至右第三个点
        MOUTH_UPPERLIPRIGHTCONTOUR1(89),//上嘴唇右半边轮廓从左至右第一个点
        MOUTH_UPPERLIPRIGHTCONTOUR2(90),//上嘴唇右半边轮廓从左至右第中点
        MOUTH_UPPERLIPRIGHTCONTOUR3(91),//上嘴唇右半边轮廓从左至右第三个点
        MOUTH_LOWERLIPLEFTCONTOUR1(92),//下嘴唇左半边轮廓从左至右第一个点
        MOUTH_LOWERLIPLEFTCONTOUR2(93),//下嘴唇左半边轮廓从左至右第中点
        MOUTH_LOWERLIPLEFTCONTOUR3(94),//下嘴唇左半边轮廓从左至右第三个点
        MOUTH_LOWERLIPRIGHTCONTOUR1(95),//下嘴唇右半边轮廓从左至右第一个点
        MOUTH_LOWERLIPRIGHTCONTOUR2(96),//下嘴唇右半边轮廓从左至右第二个点
        MOUTH_LOWERLIPRIGHTCONTOUR3(97),//下嘴唇右半边轮廓从左至右第三个点
        MOUTH_MIDDLE(98),//嘴唇中点

        //CONTOUR 有19个点
        CONTOUR_CHIN(112),//下巴点
        CONTOUR_LEFT1(113),//左脸颊点第一个但不包括嘴角的点，从左至右
        CONTOUR_LEFT2(114),//左脸颊点第二个点，从左至右
        CONTOUR_LEFT3(115),//左脸颊点第三个点，从左至右
        CONTOUR_LEFT4(116),//左脸颊点第四个点，从左至右
        CONTOUR_LEFT5(117),//左脸颊点第五个点，从左至右
        CONTOUR_LEFT6(118),//左脸颊点第六个点，从左至右
        CONTOUR_LEFT7(119),//左脸颊点第七个点，从左至右
        CONTOUR_LEFT8(120),//左脸颊点第八个点，从左至右
        CONTOUR_LEFT9(121),//左脸颊点第九个点，从左至右

        CONTOUR_RIGHT1(145),//右脸颊点第一个但不包括嘴角的点
        CONTOUR_RIGHT2(146),//右脸颊点第二个点
        CONTOUR_RIGHT3(147),//右脸颊点第三个点
        CONTOUR_RIGHT4(148),//右脸颊点第四个点
        CONTOUR_RIGHT5(149),//右脸颊点第五个点
        CONTOUR_RIGHT6(150),//右脸颊点第六个点
        CONTOUR_RIGHT7(151),//右脸颊点第七个点
        CONTOUR_RIGHT8(152),//右脸颊点第八个点
        CONTOUR_RIGHT9(153),//右脸颊点第九个点
        /**
         * One past the largest tag, 153. It is used only as a capacity and is never a landmark.
         */
        MGF_LANDMARK_TAG_COUNT(154);

        private int value;

        LandmarkTag(int value) {
            this.value = value;
        }

        /**
         * value() is the numeric tag used as the SparseArray key. It is not ordinal(): the groups
         * leave gaps (eyebrows 0 and 16, eyes 32 and 48, right contour 145).
         */
        public int value() {
            return value;
        }
    }


    /**
     * 初始化landmark
     *
     * @param tags   x，y坐标的tag
     * @param points x，y坐标
     */
    public MegfaceLandmark(int[] tags, float[] points) {
        this.tags = tags;
        this.points = points;

        landmarkMap = new SparseArray<MegfaceFloatPoint>(LandmarkTag.MGF_LANDMARK_TAG_COUNT.value());
        for (int i = 0, pointNum = tags.length; i < pointNum; i++) {
            // append is cheapest when tags arrive in increasing order; otherwise SparseArray sorts
            // the key in. A repeated tag keeps only its last point.
            landmarkMap.append(tags[i], new MegfaceFloatPoint(points[i * 2], points[i * 2 + 1]));
        }
    }

    /**
     * 获取给定特征点
     *
     * @param tag 特征点类型
     * @return 关键点坐标
     */
    public MegfaceFloatPoint getLandmark(LandmarkTag tag) {
        // Returns null for a tag absent from the constructor's tags, such as INVALID. The stored
        // point object itself is returned, so changing it changes this landmark.
        return landmarkMap.get(tag.value());
    }

    private SparseArray<MegfaceFloatPoint> landmarkMap;
    int[] tags;
    float[] points;
}
