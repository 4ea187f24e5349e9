package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Luban image compressor (not served by any registry): scales each image down so
 * its long side is about 1280 px and writes it as a JPEG into the context's cache directory.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** Compresses every loaded image in order; blocks, so call it off the main thread. */
        public List<File> get() throws IOException {
            File dir = new File(context.getCacheDir(), "luban");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            List<File> files = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                File out = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
                compress(paths.get(i), out);
                files.add(out);
            }
            return files;
        }

        private static void compress(String path, File out) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            // The decoder rounds the sample size down to a power of two.
            options.inSampleSize = Math.max(1, longSide / MAX_SIDE);
            options.inJustDecodeBounds = false;
            // No EXIF orientation is read here, so a rotated JPEG keeps its stored orientation;
            // the Luban library rotates JPEGs upright by their EXIF tag.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode image " + path);
            }
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                bitmap.recycle();
            }
        }
    }
}
