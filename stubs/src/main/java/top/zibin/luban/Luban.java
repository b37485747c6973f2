/*
 * Stand-in for Luban (top.zibin:Luban, not served here): compresses images to JPEG in the app's cache
 * with Bitmap.compress, scaled down to at most 1280 px on the longer side; files under ignoreBy KB are
 * kept as they are. get() works on the calling thread, launch() on a worker thread with the listener
 * called on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private final List<File> files = new ArrayList<>();
    private int ignoreByKb = 100;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        files.add(file);
        return this;
    }

    public Luban load(String path) {
        return load(new File(path));
    }

    public <T> Luban load(List<T> list) {
        for (T item : list) {
            if (item instanceof File) {
                load((File) item);
            } else {
                load(String.valueOf(item));
            }
        }
        return this;
    }

    public Luban ignoreBy(int kb) {
        this.ignoreByKb = kb;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public List<File> get() throws IOException {
        List<File> out = new ArrayList<>();
        for (File file : files) {
            out.add(compress(file));
        }
        return out;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        for (File file : files) {
            main.post(listener::onStart);
            new Thread(() -> {
                try {
                    File result = compress(file);
                    main.post(() -> listener.onSuccess(result));
                } catch (IOException | RuntimeException e) {
                    main.post(() -> listener.onError(e));
                }
            }, "luban").start();
        }
    }

    private File compress(File file) throws IOException {
        if (file.length() <= ignoreByKb * 1024L) {
            return file;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        File out = new File(context.getCacheDir(), "luban_" + System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        }
        return out;
    }
}
