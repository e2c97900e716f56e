// Stand-in for Compressor 1.x (id.zelory.compressor), a library no registry serves in the 1.x API:
// written from the project's callers. Shrinks an image file: decodes it no larger than the maximum
// width/height (turned upright by its EXIF orientation) and writes it in the chosen format and
// quality into the destination directory, under the source file's name.
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Compressor {
    private final float mMaxWidth;
    private final float mMaxHeight;
    private final Bitmap.CompressFormat mFormat;
    private final int mQuality;
    private final String mDestinationDirectoryPath;

    private Compressor(Builder builder) {
        mMaxWidth = builder.maxWidth;
        mMaxHeight = builder.maxHeight;
        mFormat = builder.format;
        mQuality = builder.quality;
        mDestinationDirectoryPath = builder.destinationDirectoryPath;
    }

    /** The compressed copy of file, or null when it cannot be read or written. */
    public File compressToFile(File file) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (bounds.outWidth / (options.inSampleSize * 2) >= mMaxWidth
                    && bounds.outHeight / (options.inSampleSize * 2) >= mMaxHeight) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                return null;
            }
            float scale = Math.min(1f, Math.min(mMaxWidth / bitmap.getWidth(), mMaxHeight / bitmap.getHeight()));
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            File dir = new File(mDestinationDirectoryPath);
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File out = new File(dir, file.getName());
            try (FileOutputStream stream = new FileOutputStream(out)) {
                result.compress(mFormat, mQuality, stream);
            }
            if (result != bitmap) {
                result.recycle();
            }
            bitmap.recycle();
            return out;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static class Builder {
        private float maxWidth = 612.0f;
        private float maxHeight = 816.0f;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        private int quality = 80;
        private String destinationDirectoryPath;

        public Builder(Context context) {
            destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setDestinationDirectoryPath(String path) {
            this.destinationDirectoryPath = path;
            return this;
        }

        public Compressor build() {
            return new Compressor(this);
        }
    }
}
