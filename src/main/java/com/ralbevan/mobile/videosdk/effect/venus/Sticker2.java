/*
 * Wraps the shared VenusEffectService singleton so that one sticker material is loaded at a time
 * and frames are rendered through it. Progress is tracked in the mStatus state machine.
 * startShowSticker loads or unloads material and moves to RENDER_RUN or INIT, enableSticker
 * toggles RENDER_RUN and RENDER_PAUSE, and detachFromGL parks a loaded effect in RENDER_BACKUP
 * until the next render resumes it. release ends in DESTROY, after which no new material is
 * accepted. mThreadList records which threads called enterGLThread, so that exitGLThread is only
 * called from a thread that entered.
 */
package com.ralbevan.mobile.videosdk.effect.venus;

import android.os.Environment;

import com.lorlator.mobile.venus.VenusEffectService;

import java.util.ArrayList;
import java.util.Locale;

import sdk.host.core.log.Logger2;

public class Sticker2 {

    public static final String STICKER2_INSTANCE = "Sticker2_instance";

    public static final String TAG = "Sticker2";
    /**
     * Passed to VenusEffectService.setDebugEnabled on every construction.
     */
    public static final boolean VENUS_DEBUG = true;
    /**
     * While false, startShowSticker loads the given material path unchanged.
     */
    private static final boolean LOCAL_DEBUG_MATERIAL = false;

    /**
     * FACE_STRENGTH_RATIO and EYE_STRENGTH_RATIO scale levels in setFaceliftLevel, and the int
     * cast truncates the products toward zero.
     */
    public static final float FACE_STRENGTH_RATIO = 0.7F;
    public static final float EYE_STRENGTH_RATIO = 1.6F;
    public static final String CONFIG_NORMAL_CONTROLLER_NAME = "config.json";

    public enum STATUS {
        UNINIT,
        INIT,
        RENDER_PAUSE,
        RENDER_RUN,
        RENDER_BACKUP,
        DESTROY,
    }

    public String mCurrentMaterial = null;
    /**
     * Loaded states are RENDER_RUN, RENDER_PAUSE and RENDER_BACKUP (see isLoadedLocked). DESTROY
     * is final, because startShowSticker refuses new material once it is set.
     */
    public STATUS mStatus = STATUS.INIT;

    /**
     * Held for the whole of startShowSticker so two load or unload sequences never interleave.
     * Within this class it is always taken before this, never inside it.
     */
    public final Object mLockingLock = new Object();
    /**
     * IDs of threads that entered the GL thread through render and have not left through
     * detachFromGL. An ID appears at most once, since only absent IDs are added.
     */
    public ArrayList<Long> mThreadList = new ArrayList<>();

    /**
     * Installed once by the first startShowSticker call, and it only logs the code and message the
     * service reports.
     */
    public static class VenusErrorCallback implements VenusEffectService.VenusErrorCallback {

        @Override
        public void onError(int errCode, String errStr) {
            Logger2.info(TAG, "[onError] errCode = " + errCode + ", errStr = " + errStr);
        }
    }
    /**
     * Null until the first startShowSticker, where this null check keeps the callback from being
     * registered twice.
     */
    public VenusErrorCallback mVenusErrorCallback;

    public Sticker2() {
        VenusEffectService.setDebugEnabled(VENUS_DEBUG);
        Logger2.info(TAG, "[Sticker2] constructor this= " + this);
    }

    /**
     * Called from render while holding this. The first thread calls enterGLThread; a new thread
     * does the same after the still-registered threads are logged; a thread already listed does
     * nothing, so repeated frames on one thread enter once. Example: frames on thread 7 then
     * thread 9 leave the list as [7, 9].
     */
    private void bindThreadWithLock() {

        long currentThreadID = Thread.currentThread().getId();

        if(mThreadList.size() == 0) {
            VenusEffectService.getInstance().enterGLThread();
            mThreadList.add(currentThreadID);
            Logger2.info(TAG, "[render] enterGLThread " + currentThreadID +","+ this);
        }else if(mThreadList.size() != 0 && !mThreadList.contains(currentThreadID)){
            //allow multiple thread rendering
            Logger2.info(TAG, "[render] ERROR! last thread do NOT call exitGLThread "+this);
            for(Long id: mThreadList){
                Logger2.info(TAG, "[render] ERROR! "+ id + " do NOT call exitGLThread "+this);
            }
            VenusEffectService.getInstance().enterGLThread();
            mThreadList.add(currentThreadID);
        }
    }

    /**
     * Every caller holds this when calling it.
     */
    private boolean isLoadedLocked() {
        return (mStatus == STATUS.RENDER_RUN || mStatus == STATUS.RENDER_BACKUP || mStatus == STATUS.RENDER_PAUSE);
    }

    public void detachFromGL() {
        Logger2.warn(TAG, "[detachFromGL] status = " + mStatus);
        synchronized (this) {
            // RENDER_RUN and RENDER_PAUSE both become RENDER_BACKUP, so the next render restores
            // RENDER_RUN even after a pause.
            if(mStatus == STATUS.RENDER_RUN || mStatus == STATUS.RENDER_PAUSE) {
                mStatus = STATUS.RENDER_BACKUP;
            }
            long currentThreadID = Thread.currentThread().getId();
            // Only a thread in the list exits the GL thread. Any other thread leaves the service
            // untouched and just logs who is still registered.
            if(mThreadList.size() == 0){
                Logger2.warn(TAG, "[detachFromGL] do not sticker2.render/or enterGLThread "+Thread.currentThread().getName()+","+this);
            }else if(mThreadList.size() != 0 && mThreadList.contains(currentThreadID)){
                Logger2.info(TAG, "[detachFromGL] exitGLThread "+currentThreadID+","+this);
                VenusEffectService.getInstance().exitGLThread();
                // The long is boxed to Long, so this removes by value, not by index.
                mThreadList.remove(currentThreadID);
            }else {
                Logger2.info(TAG, "[detachFromGL] ERROR! some threads NOT call exitGLThread ,"+this);
                for(Long id: mThreadList){
                    Logger2.info(TAG, "[detachFromGL] ERROR! "+ id + " do NOT call exitGLThread ,"+this);
                }
            }
        }
    }

    /**
     * false moves RENDER_RUN to RENDER_PAUSE, and true moves RENDER_PAUSE or RENDER_BACKUP to
     * RENDER_RUN. Any other pair, such as true while running or any call with no material loaded,
     * changes nothing and logs an error.
     */
    public void enableSticker(boolean flag) {
        synchronized (this) {
            Logger2.debug(TAG, "[enableSticker] enable " + flag + " Thread = "+Thread.currentThread().getName());
            if(!flag && mStatus == STATUS.RENDER_RUN) {
                mStatus = STATUS.RENDER_PAUSE;
            }else if(flag && mStatus == STATUS.RENDER_PAUSE) {
                mStatus = STATUS.RENDER_RUN;
            }else if (flag && mStatus == STATUS.RENDER_BACKUP){
                mStatus = STATUS.RENDER_RUN;
            }else {
                 Logger2.error(TAG, String.format("[enableSticker] request %b in status %s ", flag, mStatus.name()));
            }
        }
    }

    public int getTriggerFlags(){
        // Returns 0 when the service singleton does not exist yet.
        if(!VenusEffectService.hasInstance()) {
            return 0;
        }
        return VenusEffectService.getInstance().getTriggerFlags();
    }

    /**
     * Returns false for RENDER_PAUSE although the material stays loaded, and true for
     * RENDER_BACKUP because render resumes it.
     */
    public boolean isRenderable() {
        return (mStatus == STATUS.RENDER_RUN || mStatus == STATUS.RENDER_BACKUP);
    }

    public void release() {
        synchronized (this) {
            Logger2.info(TAG, "[release] status = " + mStatus + " Thread = "+Thread.currentThread().getName());
            // Unloads only when material is loaded. A startShowSticker load still in progress sees
            // DESTROY at its end and unloads what it loaded.
            if(isLoadedLocked()) {
                Logger2.info(TAG, "[release] unloadMaterial ");
                VenusEffectService.getInstance().unloadMaterial();
            }
            mCurrentMaterial = null;
            mStatus = STATUS.DESTROY;
        }
    }

    public void removeAllResourcePaths() {
        VenusEffectService.removeAllResourcePaths();
    }

    public int render(int textureId, long pts, boolean isTextureOES, byte[] picData, int width, int height,
                      int frameOrientation, int rotateOrientation) {
        synchronized (this) {
            // Binds the calling thread first, then turns a RENDER_BACKUP left by detachFromGL back
            // into RENDER_RUN. render2 is called whatever the state, and its result is returned as
            // is.
            bindThreadWithLock();
            if(mStatus == STATUS.RENDER_BACKUP) {
                Logger2.info(TAG, "[render] pause -> run");
                mStatus = STATUS.RENDER_RUN;
            }
            return  VenusEffectService.getInstance().render2(textureId, pts, isTextureOES, picData, width, height, frameOrientation, rotateOrientation);
        }
    }

    public void resetRenderState() {
        synchronized (this) {
            // onRecordStart is reached only while material is loaded; otherwise the call just
            // logs.
            if (isLoadedLocked()) {
                VenusEffectService.getInstance().onRecordStart();
            } else {
                Logger2.info(TAG, "[resetRenderState] failed ! invalid state " + mStatus);
            }
        }
    }

    public void setFaceliftLevel(int eye, int face) {
        long start = System.currentTimeMillis();
        // Example: eye 50 and face 50 become 80 and 35, while eye 3 becomes 4 because 4.8 is
        // truncated. The call's elapsed time is logged.
        VenusEffectService.getInstance().setFaceliftLevel((int) (eye * EYE_STRENGTH_RATIO), (int) (face * FACE_STRENGTH_RATIO), true);
        long course = System.currentTimeMillis() - start;
        Logger2.info(TAG, "[setFaceliftLevel] " + course);
    }

    public void setParameterOfFaceLiftEye(int value) {
        // Locale.ENGLISH keeps the number in ASCII digits whatever the device locale. A false
        // result from exec is only logged.
        String cmd = String.format(Locale.ENGLISH, "SetParameterOfFaceLiftEye(%d)", value);
        if(!VenusEffectService.getInstance().exec(cmd)) {
            Logger2.info(TAG, cmd + " => fail");
        }
    }

    public void setParameterOfFaceLiftFace(int value) {
        String cmd = String.format(Locale.ENGLISH, "SetParameterOfFaceLiftFace(%d)", value);
        if(!VenusEffectService.getInstance().exec(cmd)) {
            Logger2.info(TAG, cmd + " => fail");
        }
    }

    public void setResourcePaths(String[] paths) {
        // Called statically on the service, so the paths are not tied to this instance.
        // removeAllResourcePaths clears them.
        VenusEffectService.setResourcePaths(paths);
    }

    public void setShowFaceLift(boolean isShow) {
        // Lower-case %b prints true or false in any locale.
        String cmd = String.format("SetShowFaceLift(%b)", isShow);
        if(!VenusEffectService.getInstance().exec(cmd)) {
            Logger2.info(TAG, cmd + " => fail");
        }
    }

    /**
     * A null path turns the sticker off. Otherwise the request replaces whatever is loaded.
     * Returns false after release or on a failed load, and true for null or for the path already
     * loaded.
     */
    public boolean startShowSticker(String materialPath) {
        Logger2.info(TAG, "[startShowSticker] material " + materialPath);
        synchronized (mLockingLock) {
            boolean success = true;
            if(mVenusErrorCallback == null){
                mVenusErrorCallback = new VenusErrorCallback();
                VenusEffectService.getInstance().setVenusErrorCallback(mVenusErrorCallback);
            }
            if (materialPath == null) {
                boolean needUnload = false;
                String oldMaterial = null;
                // The state is reset under this, but unloadMaterial runs after the monitor is
                // released.
                synchronized (this) {
                    if(isLoadedLocked()) {
                        // Used only for the log line; a loaded state with no name logs the text
                        // null.
                        oldMaterial = (mCurrentMaterial != null) ? mCurrentMaterial : "null";
                        mStatus = STATUS.INIT;
                        needUnload = true;
                    } else {
                        Logger2.info(TAG, String.format("[startShowSticker] request off sticker in status %s ", mStatus.name()));
                    }
                    mCurrentMaterial = null;
                }
                if(needUnload) {
                    Logger2.info(TAG, "[startShowSticker] unload " + oldMaterial);
                    VenusEffectService.getInstance().unloadMaterial();
                }
                return success;
            }
            boolean isWarning = false;
            synchronized (this) {
                if(mStatus == STATUS.DESTROY) {
                    return false;
                }
                if(isLoadedLocked()) {
                    // Requesting the loaded path again returns at once without reloading.
                    boolean isSame = mCurrentMaterial.equals(materialPath);
                    if(isSame) {
                        Logger2.debug(TAG, "[startShowSticker]  mCurrentMaterial == matieral ");
                        return true;
                    }
                    // Drops to INIT before the old material is unloaded, so isRenderable reports
                    // false meanwhile.
                    mStatus = STATUS.INIT;
                    isWarning = true;
                }
            }
            if(isWarning) {
                Logger2.info(TAG, "[startShowSticker] forgot to unload? " + mCurrentMaterial);
            }
            // Runs even when nothing was loaded, so every load starts from an emptied service.
            VenusEffectService.getInstance().unloadMaterial();
            Logger2.info(TAG, "[startShowSticker] path = " + materialPath);

            // 调试用: 特定素材编号改为加载本地目录
            boolean isChanged = false;
            String newMaterailPath = materialPath;
            if(!LOCAL_DEBUG_MATERIAL){
                newMaterailPath = materialPath;
            }else if(materialPath.contains("1778")){
                newMaterailPath = android.os.Environment.getExternalStorageDirectory().getPath() + "/materialroot/1/";
                isChanged = true;
            }else if(materialPath.contains("1779")){
                newMaterailPath = android.os.Environment.getExternalStorageDirectory().getPath() + "/materialroot/2/";
                isChanged = true;
            }else if(materialPath.contains("1391")){
                newMaterailPath = android.os.Environment.getExternalStorageDirectory().getPath() + "/materialroot/3/";
                isChanged = true;
            }
            else if(materialPath.contains("1780")){
                newMaterailPath = android.os.Environment.getExternalStorageDirectory().getPath() + "/materialroot/4/";
                isChanged = true;
            }
            if(isChanged){
                Logger2.error(TAG," !! VENUS_DEBUG !! ");
                Logger2.error(TAG," Change Path to " + newMaterailPath);
                Logger2.error(TAG," !! VENUS_DEBUG !! ");
            }
            // Loaded with only mLockingLock held, so release, render or detachFromGL may run
            // meanwhile.
            success = VenusEffectService.getInstance().loadMaterial(newMaterailPath, null);
            if(!success) {
                Logger2.info(TAG, "[startShowSticker] initiateGestureMagic fail");
                // A failed load leaves mStatus as it was, which is INIT if material had been
                // loaded before this call.
                mCurrentMaterial = null;
            }else {
                Logger2.debug(TAG, "[startShowSticker] initiateGestureMagic ok");
                // Stores the path as requested, which is what the isSame check compares on a later
                // call.
                mCurrentMaterial = materialPath;
            }
            synchronized (this) {
                if(mCurrentMaterial != null) {
                    // If release ran during loadMaterial, the fresh material is unloaded and the
                    // state stays DESTROY.
                    if(mStatus != STATUS.DESTROY) {
                        mStatus = STATUS.RENDER_RUN;
                    }else {
                        VenusEffectService.getInstance().unloadMaterial();
                    }
                }
            }
            return success;
        }
    }

}
