/*
 * Produces whiteboard frame thumbnails on request and keeps a PNG copy of each in a cache
 * directory. generateThumbs asks the service for each frame's update time and requests an image
 * only for frames whose time has moved past the one recorded. The image arrives later through a
 * wrapper callback that turns the raw pixel ints into a bitmap, writes it to the cache and hands
 * it to the caller's listener. The directory is created and cleared of thumbnail files when the
 * generator is built, so files from an earlier instance are removed rather than reused.
 */
package com.zaltenex.edu.module.whiteboardthumb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zaltenex.edu.CLog;
import com.zaltenex.whiteboard.WhiteboardService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThumbGenerator {
    private static final String TAG = "LC:ThumbGenerator";

    interface Listener {
        void onThumbCreated(String name, Bitmap thumb);
    }

    /**
     * Last update time seen per frame id; a frame absent from the map counts as 0.
     */
    private Map<String, Integer> frameUpdateTimes = new HashMap<>();
    private WhiteboardService whiteboardService;
    private String cacheDir;

    public ThumbGenerator(Context context, WhiteboardService whiteboardService) {
        this.whiteboardService = whiteboardService;
        // The external cache is used when available and the internal cache otherwise; a failed
        // mkdirs is only logged, and later saves then fail with an IOException that is only
        // printed.
        File targetDir = context.getExternalCacheDir();
        if (targetDir == null) {
            targetDir = context.getCacheDir();
        }
        cacheDir = targetDir.getAbsolutePath() + "/whiteboard/thumb";
        File file = new File(cacheDir);
        if (!file.exists()) {
            if (!file.mkdirs())
            {
                CLog.logDebug(TAG, "cant't create cache dir");
            }
        }
        clearCache();
    }

    private Bitmap loadCachedBitmap(String name) {
        Bitmap bitmap = null;
        // The file name is the frame name plus .thumb_cache, matching saveCachedBitmap and the
        // filter in clearCache; a missing or undecodable file yields null.
        String imagePath = cacheDir + File.separator + name + ".thumb_cache";
        try {
            File file = new File(imagePath);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(imagePath);
            }
        } catch (Exception e) {
            // an unreadable cache file counts as missing
        }
        return bitmap;
    }

    /**
     * Drops the service reference; generateThumbs dereferences the service, so it must not be
     * called after this.
     */
    public void release() {
        whiteboardService = null;
    }

    /**
     * 生成缩略图
     *  @param frames  list of frame names
     * @param width the thumb width
     * @param height the thumb height
     * @param listener Listener to handle the result
     */
    public void generateThumbs(List<String> frames, int width, int height, Listener listener) {
        // 获取frame的更新时间
        List<Integer> timestamps = whiteboardService.getFrameUpdateTimes(frames);
        // 筛选出需要刷新的frame
        for (int i=0; i<frames.size(); i++) {
            // timestamps is read by index, so the service must return one entry per frame in the
            // same order.
            String frame = frames.get(i);
            int last = 0;
            if (frameUpdateTimes.containsKey(frame)) {
                last =  frameUpdateTimes.get(frame);
            }
            int current = timestamps.get(i);
            // Only a strictly newer time triggers a request: recorded 5 and current 5 is skipped,
            // while current 7 requests an image and records 7. The time is recorded before the
            // image arrives, so a request whose callback never comes is not repeated until the
            // time rises again, and a frame whose time is 0 is never requested.
            if (last < current) {
                // 记录新的时间
                frameUpdateTimes.put(frame, current);

                // 创建缩略图
                whiteboardService.getFrameImageData(frame, width, height,
                        new WrappedFrameImageListener(this, listener));
            }
        }
    }

    private void clearCache() {
        File file  = new File(cacheDir);
        // listFiles returns null when the path is missing or is not a directory, so this returns
        // early; only files whose name contains .thumb_cache are deleted.
        File[] files = file.listFiles();
        if(files == null) {
            return;
        }
        if (file.isDirectory()) {
            for (File child : files) {
                if (child.isFile() && child.getName().contains(".thumb_cache")) {
                    child.delete();
                }
            }
        }
    }

    public Bitmap getCachedBitmap(String name) {
        return loadCachedBitmap(name);
    }

    private void saveCachedBitmap(String name, Bitmap image) {
        try {
            String imagePath = cacheDir + File.separator + name + ".thumb_cache";
            File file = new File(imagePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream outStream = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            image.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the generator and the caller's listener weakly so a pending service request does not
     * keep them alive; if either has been collected when the image arrives, the result is dropped
     * and nothing is cached, so callers must keep their own reference to the listener.
     */
    private static class WrappedFrameImageListener implements WhiteboardService.FrameImageListener {
        private WeakReference<ThumbGenerator> generatorRef;
        private WeakReference<Listener> listenerRef;

        public WrappedFrameImageListener( ThumbGenerator generator,
                                          Listener listener) {
            generatorRef = new WeakReference<ThumbGenerator>(generator);
            listenerRef = new WeakReference<Listener>(listener);
        }

        @Override
        public void onFrameImage(byte[] nameBytes, int width, int height, byte[] imageData) {
            ThumbGenerator generator = generatorRef.get();
            Listener listener = listenerRef.get();

            if (generator != null && listener != null) {
                // imageData is read as big-endian ints, ByteBuffer's default order, one per pixel;
                // it must hold at least width*height*4 bytes or get throws
                // BufferUnderflowException. The ints are then drawn into an RGB_565 bitmap, which
                // keeps no alpha.
                ByteBuffer byteBuffer = ByteBuffer.wrap(imageData);

                int[] intData = new int[width * height];
                byteBuffer.asIntBuffer().get(intData);

                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                bitmap.setPixels(intData, 0, width, 0, 0, width, height);

                String name = new String(nameBytes, Charset.forName("UTF-8"));
                generator.saveCachedBitmap(name, bitmap);

                listener.onThumbCreated(name, bitmap);
            }
        }
    }
}
