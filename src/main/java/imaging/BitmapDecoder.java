package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** Reads a bitmap from a file (null when the file is not an image). */
public final class BitmapDecoder {
    public static final BitmapFactory.Options defaultOptions = new BitmapFactory.Options();

    public static Bitmap decode(File file, BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
