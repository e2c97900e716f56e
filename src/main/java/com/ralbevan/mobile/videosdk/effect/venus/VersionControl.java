/*
 * Copies a zipped resource bundle from the app's assets into the app's private files directory,
 * unpacks it there, and records the asset's version so later calls can skip the work when the
 * installed copy already matches. The copy method reads the first line of the version file in
 * assets and compares it with the same-named file under filesDir/assetPath. It deletes a stale or
 * unreadable install, then copies the zip, unzips it, removes the zip and writes the version file
 * last. A static list of finished asset paths short-circuits repeat calls within the process, and
 * the class-level lock keeps concurrent callers from interleaving on the same directories.
 */
package com.ralbevan.mobile.videosdk.effect.venus;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import sdk.host.core.log.Logger2;

/**
 * 版本控制相关类
 */
public class VersionControl {

    public static final String TAG = "VersionControl";

    /**
     * Asset paths that copy has finished in this process, added only at the very end, so a failed
     * call leaves the path absent and the next call retries. It lives only in memory, so each new
     * process repeats the version check once.
     */
    public static ArrayList<String> mCopyedList = new ArrayList<String>();

    /**
     * asset文件夹内的资源拷贝到相应目录
     * @param assetManager asset文件夹内的文件管理器
     * @param assetPath asset文件夹内的资源相对路径
     * @param versionFile version文件名称
     * @param resourceZip zip包
     * @return 拷贝成功或之前已拷贝过返回true
     */
    public static synchronized boolean copy(Context context, AssetManager assetManager, String assetPath, String versionFile, String resourceZip) {
        long t1 = System.currentTimeMillis();
        Logger2.info(TAG, "[copy] begin! Thread: "+Thread.currentThread().getName());
        // This fast path skips all disk access, including the version comparison, once this asset
        // path has succeeded earlier in the process.
        if (mCopyedList.contains(assetPath)) {
            Logger2.info(TAG, "[init] end ! copy before");
            return true;
        }

        InputStream inputStream = null;
        BufferedReader bufferedReader = null;

        String assetVersion = null;
        try {
            inputStream = assetManager.open(assetPath + File.separator + versionFile);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // Only the first line counts as the version; an empty version file yields null and
            // makes the call return false below.
            assetVersion = bufferedReader.readLine();

        } catch (IOException e) {
            Logger2.error(TAG, " [init] IOException " + e.getMessage(), e);
            e.printStackTrace();
            return false;
        } finally {
            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // With no asset version there is nothing to compare or record, so the call fails instead
        // of copying blindly.
        if (assetVersion == null) {
            Logger2.info(TAG, " [init] asset of venus is null");
            return false;
        }

        FileReader fileReader;
        BufferedReader bufferedReaderCurrentVersion = null;

        String filePath = context.getFilesDir().getPath();
        String destRootPath = filePath + File.separator + assetPath;

        File file = new File(destRootPath);
        boolean needDeleteOld = false;
        boolean needCopy = true;
        // A directory with a matching version keeps needCopy false. A mismatched, missing or
        // unreadable version file deletes the directory and recopies. A plain file at this path is
        // deleted and replaced. If nothing exists, needCopy keeps its initial true.
        if (file.exists()) {
            if (file.isDirectory()) {
                try {
                    fileReader = new FileReader(destRootPath + File.separator + versionFile);
                    bufferedReaderCurrentVersion = new BufferedReader(fileReader);
                    String currentVersion = bufferedReaderCurrentVersion.readLine();
                    // This is an exact string comparison, so an installed "3" against an asset "4"
                    // marks the directory for deletion and a full recopy.
                    if (currentVersion != null && currentVersion.equals(assetVersion)) {
                        needCopy = false;
                    } else {
                        needDeleteOld = true;
                        needCopy = true;
                    }
                } catch (FileNotFoundException e) {
                    Logger2.error(TAG, "[init] FileNotFoundException " + e.getMessage());
                    needDeleteOld = true;
                    needCopy = true;
                } catch (IOException e) {
                    Logger2.error(TAG, "[init] IOException " + e.getMessage());
                    needDeleteOld = true;
                    needCopy = true;
                } finally {
                    if (bufferedReaderCurrentVersion != null) {
                        try {
                            bufferedReaderCurrentVersion.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (needDeleteOld) {
                    FileUtils.deleteDirectory(file);
                }
            } else {
                needCopy = true;
                file.delete();
            }
        }

        if (needCopy) {
            File dirFile = new File(destRootPath);
            dirFile.mkdir();
            try {
                Logger2.info(TAG, "[init] copy begin");
                // A zip left over from an earlier interrupted run is removed before the fresh
                // copy.
                File oldZip = new File(filePath + File.separator + resourceZip);
                if (oldZip.exists()) {
                    oldZip.delete();
                }
                // The zip is staged in filesDir under its own name rather than inside
                // destRootPath, then unpacked into destRootPath.
                if (!FileUtils.copyFileFromAsset(assetManager, assetPath + File.separator + resourceZip, filePath, resourceZip)) {
                    Logger2.info(TAG, "[init] copy zip from asset fail");
                    return false;
                }
                if(!FileUtils.unZip(filePath + File.separator + resourceZip, destRootPath)) {
                    Logger2.info(TAG, "[init] unzip fail");
                    return false;
                }
                // The zip is deleted only after a successful unzip; on the failure returns above
                // it remains until the next call's cleanup step.
                File file2 = new File(filePath + File.separator + resourceZip);
                if (file2.exists()) {
                    file2.delete();
                }
                Logger2.info(TAG, "[init] copy end");
            } catch (Exception e) {
                Logger2.error(TAG, "[init] copy fail " + e.getMessage(), e);
                e.printStackTrace();
                return  false;
            }
            BufferedWriter bufferedWriterCurrentVersion = null;
            try {
                // The version is written only after the unzip succeeds, so an interrupted copy
                // leaves no matching version file and the next call deletes and redoes the
                // install.
                bufferedWriterCurrentVersion = new BufferedWriter(new FileWriter(destRootPath + File.separator + versionFile));
                bufferedWriterCurrentVersion.write(assetVersion);
            }catch (Exception e){
                Logger2.error(TAG, "[init] write version fail " + e.getMessage(), e);
                e.printStackTrace();
                return  false;
            } finally {
                if(bufferedWriterCurrentVersion != null) {
                    try {
                        bufferedWriterCurrentVersion.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // This is reached both after a fresh copy and when the installed version already matched.
        mCopyedList.add(assetPath);

        long t2 = System.currentTimeMillis() - t1;
        Logger2.info(TAG, "[copy] copy done!  cost = " + t2);
        return true;
    }
}
