/*
 * Holds beauty-effect settings and passes camera frames to and from an EffectRender through a
 * frame-exchange object built in initEffectRender. The capture side fills nextFrame through
 * FrameBuffer2.fillFrame. The renderer takes it with pullFrame under pullLock and returns results
 * with pushFrame under pushLock, which also signals frameReady. The FrameInfo objects cycle
 * through a spare slot. Facelift settings go both to the renderer and to the shared BeautyParams
 * instance, and initEffectRender runs lazily before the first one.
 */
package com.ralbevan.mobile.beautifysdk;

import android.content.Context;

import com.ralbevan.mobile.videosdk.RenderStatusCallback;
import com.ralbevan.mobile.videosdk.render.EffectRender;
import com.ralbevan.mobile.videosdk.render.FrameInfo;
import com.ralbevan.mobile.videosdk.utils.FPSPrinter;
import com.ralbevan.mobile.videosdk.utils.FPSPrinterFactory;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.beautify.BeautyCallbacks;
import app.beautify.BeautyParams;
import sdk.host.core.log.Logger2;

public class BIGOBeautify extends BeautyCallbacks
{
  public RenderFpsListener renderFpsListener;
  public int renderWidth;
  public int renderHeight;
  public int encodeWidth;
  public int encodeHeight;
  public boolean captureEnabled;
  public boolean started;
  public FrameBuffer2 frameBuffer;
  public boolean fpsEnabled;
  public Context context;
  public boolean firstFrame;
  public int frameIndex;
  /**
   * Latest frame handed back by the renderer; only pushFrame replaces it, under pushLock, and
   * volatile makes the new reference visible to readers outside that lock.
   */
  public volatile FrameInfo renderFrame;
  /**
   * Frame waiting for the renderer; its isNew flag tells pullFrame whether it holds unread data.
   */
  public volatile FrameInfo nextFrame;
  public final Lock pullLock;
  public final Lock pushLock;
  public final Lock stateLock;
  public final ReentrantLock renderLock;
  public BeautyCallbacks.FaceNumCallback listener;
  /**
   * Condition of pushLock, so a thread must hold pushLock to wait on it; both pushFrame and
   * onSkiped signal it.
   */
  public final Condition frameReady;
  public EnvListener envListener;
  /**
   * Spare pixel array that fillFrame swaps with a frame's data instead of copying; null until the
   * first swap.
   */
  public byte[] yuvBufferA;
  public byte[] yuvBufferB;
  public int previewWidth;
  public int previewHeight;
  public AtomicInteger inputFrameCount;
  public AtomicInteger outputFrameCount;
  public boolean needMirror;
  public boolean needSmooth;
  public boolean renderEnabled;
  public boolean paused;
  /**
   * Shared singleton from BeautyParams.getInstance(), so the values written by setFaceliftLevel
   * are seen by every other user of that instance.
   */
  public final BeautyParams yuvConverter;
  public boolean initialized;
  public RenderConfig config;
  public boolean renderActive;
  public final EffectRender effectRender;

  public BIGOBeautify(Context context, boolean fpsEnabled)
  {
    this.started = false;
    this.frameBuffer = null;
    this.fpsEnabled = false;
    this.context = null;
    this.firstFrame = true;
    this.frameIndex = 0;
    this.renderFrame = new FrameInfo();
    this.nextFrame = new FrameInfo();
    this.pullLock = new ReentrantLock();
    this.pushLock = new ReentrantLock();
    this.stateLock = new ReentrantLock();
    this.renderLock = new ReentrantLock();
    new ReentrantLock();
    this.listener = null;
    this.frameReady = this.pushLock.newCondition();
    this.stateLock.newCondition();
    this.envListener = null;
    this.yuvBufferA = null;
    this.yuvBufferB = null;
    this.previewWidth = 320;
    this.previewHeight = 240;
    this.inputFrameCount = new AtomicInteger(0);
    this.outputFrameCount = new AtomicInteger(0);
    this.needMirror = false;
    this.needSmooth = false;
    this.renderEnabled = true;
    this.paused = false;
    this.yuvConverter = BeautyParams.getInstance();
    this.initialized = false;
    this.config = null;
    this.renderActive = false;
    this.effectRender = new EffectRender();
    this.fpsEnabled = fpsEnabled;
    // frameBuffer is built after fpsEnabled is set, because the FrameBuffer2 constructor reads
    // fpsEnabled to decide whether to fetch FPS printers.
    this.frameBuffer = new FrameBuffer2();
    this.context = context;
    if (this.fpsEnabled)
      FPSPrinterFactory.getFpsPrinterByTag("enc");
  }

  /**
   * Returns the value it stored so the caller can use the call as an expression.
   */
  public static boolean setCaptureEnabled(BIGOBeautify beautify, boolean enabled)
  {
    beautify.captureEnabled = enabled;
    return enabled;
  }

  public static boolean setRenderActive(BIGOBeautify beautify, boolean active)
  {
    beautify.renderActive = active;
    return active;
  }

  public static boolean isFpsEnabled(BIGOBeautify beautify)
  {
    return beautify.fpsEnabled;
  }

  /**
   * A negative level or splitLevel still reaches effectRender but is not written to BeautyParams;
   * for example (3, -1) writes "3" only under key index 6.
   */
  public void setFaceliftLevel(int level, int splitLevel)
  {
    if (!this.initialized)
      initEffectRender();
    this.effectRender.setFaceliftLevel(level, splitLevel);
    if (splitLevel >= 0)
      this.yuvConverter.setParam(0, BeautyParams.beautyKeys[5], Integer.toString(splitLevel));
    if (level >= 0)
      this.yuvConverter.setParam(0, BeautyParams.beautyKeys[6], Integer.toString(level));
  }

  /**
   * Calling it again only logs and returns true, so init runs once per instance; every path shown
   * returns true.
   */
  public final boolean initEffectRender()
  {
    if (this.initialized)
    {
      Logger2.e("BIGOBeautify", "[initEffectRender] init yet");
      return true;
    }
    Logger2.d("BIGOBeautify", "[initEffectRender] begin ");
    // Swaps frames between the capture side and the effect render thread.
    EffectRender.IFrameInfoTransfer frameTransfer = new EffectRender.IFrameInfoTransfer()
    {
      // Holds the FrameInfo that pushFrame last displaced, so pullFrame can reuse it as the next
      // nextFrame instead of allocating one.
      FrameInfo spare = new FrameInfo();

      // Marks the current renderFrame as skipped and signals, so a thread waiting on frameReady
      // still wakes when no new frame is pushed.
      public void onSkiped()
      {
        BIGOBeautify.this.pushLock.lock();
        try
        {
          BIGOBeautify.this.renderFrame.isSkipped = true;
          BIGOBeautify.this.frameReady.signal();
          return;
        }
        finally
        {
          BIGOBeautify.this.pushLock.unlock();
        }
      }

      public FrameInfo pullFrame()
      {
        BIGOBeautify.this.pullLock.lock();
        try
        {
          // Returns null when nothing new was captured, so the renderer must handle a null result.
          if (!BIGOBeautify.this.nextFrame.isNew)
            return null;
          FrameInfo frame = BIGOBeautify.this.nextFrame;
          BIGOBeautify.this.nextFrame = this.spare;
          // If no push happened since the last pull, spare is null and a fresh FrameInfo takes its
          // place.
          if (BIGOBeautify.this.nextFrame == null)
            BIGOBeautify.this.nextFrame = new FrameInfo();
          // Clearing spare stops the same object from being installed as nextFrame a second time
          // while the renderer still holds it.
          this.spare = null;
          return frame;
        }
        finally
        {
          BIGOBeautify.this.pullLock.unlock();
        }
      }

      public void pushFrame(FrameInfo frame)
      {
        BIGOBeautify.this.pushLock.lock();
        try
        {
          // The displaced renderFrame becomes the spare for the next pull.
          FrameInfo previous = BIGOBeautify.this.renderFrame;
          BIGOBeautify.this.renderFrame = frame;
          this.spare = previous;
          BIGOBeautify.this.frameReady.signal();
          return;
        }
        finally
        {
          BIGOBeautify.this.pushLock.unlock();
        }
      }
    };
    RenderStatusCallback statusCallback = new RenderStatusCallback()
    {
      public void envInitFailed()
      {
        if (BIGOBeautify.this.envListener != null);
      }

      public void informRenderFps(int fps)
      {
        if (BIGOBeautify.this.renderFpsListener != null)
          BIGOBeautify.this.renderFpsListener.informRenderFps(fps);
      }
    };
    // initialized is set only after init returns, so an exception from init leaves the instance
    // uninitialized.
    this.effectRender.init(frameTransfer, statusCallback, this.fpsEnabled);
    this.initialized = true;
    Logger2.d("BIGOBeautify", "[initEffectRender] end ");
    return true;
  }

  public class FrameBuffer2
  {
    public boolean dropFrame;
    public int frameCounter;
    public long timestamp;
    public byte[] buffer;
    public FPSPrinter fpsPrinter;
    public boolean smoothing;

    public FrameBuffer2()
    {
      this.dropFrame = false;
      this.frameCounter = 1;
      this.timestamp = 0L;
      this.buffer = null;
      this.fpsPrinter = null;
      this.smoothing = false;
      if (BIGOBeautify.this.fpsEnabled)
      {
        this.fpsPrinter = FPSPrinterFactory.getFpsPrinterByTag("pre");
        FPSPrinterFactory.getFpsPrinterByTag("ren");
      }
    }

    /**
     * Swaps arrays rather than copying: if yuvBufferA is X and info.data is Y, afterwards
     * info.data is X and yuvBufferA is Y, so the caller must have written pixels into yuvBufferA
     * first. Setting isNew lets pullFrame hand the frame out.
     */
    public final void fillFrame(FrameInfo info, long timestampPass2Encoder, int width, int height, boolean needMirror, boolean needSmoothTouched)
    {
      byte[] data = BIGOBeautify.this.yuvBufferA;
      BIGOBeautify.this.yuvBufferA = info.data;
      info.data = data;
      info.timestampPass2Encoder = timestampPass2Encoder;
      info.frameCounter = this.frameCounter;
      info.isNew = true;
      info.width = width;
      info.height = height;
      info.needMirror = needMirror;
      info.needSmoothTouched = needSmoothTouched;
    }
  }

  public static abstract interface RenderConfig
  {
  }

  public static abstract interface RenderFpsListener
  {
    public abstract void informRenderFps(int fps);
  }

  public static abstract interface EnvListener
  {
  }

  /**
   * Each constant carries an int code from 0 to 4 in declaration order, which intValue returns.
   */
  public static enum PixelFormat
  {
    I420(0),
    NV21(1),
    RGBA(2),
    TEXTURE_2D(3),
    TEXTURE_OES(4);

    public final int value;

    private PixelFormat(int value)
    {
      this.value = value;
    }

    public int intValue()
    {
      return this.value;
    }
  }
}
