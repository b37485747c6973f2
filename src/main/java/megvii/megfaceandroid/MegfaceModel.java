/*
 * Loads a face model from an app asset and holds the values the native library returns for it.
 * initModel reads the whole asset into a byte array and passes it to readModel, which builds the
 * MegfaceModel, and returns null if opening or reading the asset throws IOException. release hands
 * modelAddr back to releaseModel. The static block loads the native library before any native
 * method can run.
 */
package megvii.megfaceandroid;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * 模型类
 */
public class MegfaceModel {

    public int modelSize;
    public long modelAddr;

    public MegfaceModel(int modelSize, long modelAddr) {
        this.modelSize = modelSize;
        this.modelAddr = modelAddr;
    }

    /**
     * 从assets读取并初始化model
     *
     * @param mngr      android AssetManager对象
     * @param modelName 模型名字，需要含扩展名
     * @return 模型对象，读取失败时为null
     */
    static public MegfaceModel initModel(AssetManager mngr, String modelName) {
        try {
            InputStream stream = mngr.open(modelName);

            int size = stream.available();
            byte[] byteData = new byte[size];

            stream.read(byteData);
            stream.close();

            return MegfaceModel.readModel(byteData);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void release() {
        releaseModel(this.modelAddr);
    }

    static public native MegfaceModel readModel(byte[] modelBuf);

    public native void releaseModel(long modelAddr);

    static {
        System.loadLibrary("megface-android");
    }
}
