/*
 * Wraps an Android MediaCodec hardware decoder for AVC or HEVC video. putFrame has the proxy fill
 * an input buffer, records a FrameInfo2 for the frame and queues it with presentation time
 * seq*1000 µs. getFrame polls one output buffer and divides that time back into the seq to recover
 * the frame's timestamp and size. It then has the proxy convert the pixels using crop and stride
 * values cached from the last format change. A size or parameter-set change makes putFrame send
 * EOS, wait briefly, flush and optionally recreate the codec; decodeLock guards the codec and this
 * shared bookkeeping, while request/release use a static lock to let one instance at a time hold
 * VideoNative.enabled.
 */
package com.ralbevan.mobile.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;

import app.hwcodec.HardwareCodecConfig.CodecEntry;
import com.ralbevan.mobile.videosdk.YYVideoJniProxy;
import app.videosdk.VideoNative;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import sdk.host.core.log.Logger2;

@TargetApi(16)
public class MediaCodecDecoder2 {
	static private final String TAG = "yy-videodecoder";
	/**
	 * Error returns of putFrame and getFrame: -20 means no input buffer was free right now, -21
	 * means there is no codec or it threw.
	 */
	public static final int S_DECODE_ERR_SHOULD_TRY_LATER = -20;
	public static final int S_DECODE_ERR_FATAL = -21;

    /**
     * Pre-queue actions, compared numerically in putFrame: a higher level includes the lower ones,
     * since a reset is only done after EOS and flush.
     */
    public final static int PRE_PUTFRAME_OPT_NONE = 0;	
	public final static int PRE_PUTFRAME_OPT_SEND_EOS = 1;	
	public final static int PRE_PUTFRAME_OPT_RESET = 2;	
	
	public MediaCodec decoder = null;
	/**
	 * Refreshed on open and reset, and the output array also on INFO_OUTPUT_BUFFERS_CHANGED;
	 * indexes returned by the dequeue calls index into these arrays.
	 */
	public ByteBuffer[] decodeInputBuffers = null;
	public ByteBuffer[] decodeOutputBuffers = null;
	public MediaFormat outputFormat = null;
	/**
	 * Also the monitor for wait/notify between WaitForLastFrames and getFrame when the EOS output
	 * arrives.
	 */
	public Object decodeLock = new Object();
	public Object configLock = new Object();
	
	/**
	 * One entry per queued input, in queue order; an entry leaves when its output arrives or on
	 * flush; created by a successful open.
	 */
	public ArrayList<FrameInfo2> frameInfoList;

	/**
	 * 1 when no EOS is pending; PutEOS sets 0 and getFrame sets it back to 1 when it sees the EOS
	 * flag.
	 */
	public int gotAllLastFrames = 1;
	public int decodedWidth = -1, decodedHeight = -1;
	public long decodeSeq = 0;
	public long decodePts = 0;
	/**
	 * Size the caller gave for the frame currently being output, used by fixDecodeFrameSize; 0
	 * when no matching entry was found.
	 */
	public int frameWidthCaclByCaller = 0, frameHeightCaclByCaller = 0;
	/**
	 * Last positive size passed to putFrame; -1 means none yet, so the first size never triggers
	 * an action.
	 */
	public int lastWidth = -1, lastHeight = -1;
	/**
	 * Seq of the frame whose size or parameter change triggered EOS; getFrame reports it as
	 * decodeSeq right after the flush.
	 */
	public int anchorSeq = -1;
	public boolean jumpNext = false;
	public boolean isReorderHack = false;
	public boolean needResetIfSizeChange = false;
	public boolean needSendEofIfRefNumChange = false;
	public boolean needResetIfRefNumChange = false;
	public boolean needSendEofIfSpsChange = false;
	public boolean needResetIfSpsChange = false;
	public boolean needSendEofIfPpsChange = false;
	public boolean needResetIfPpsChange = false;
	/**
	 * Starts at RESET (2) so the first putFrame after open never sends EOS or resets; set to NONE
	 * once a frame is queued.
	 */
	public int curFrameLastPreOPt = 2;

//hw codec
	public boolean mIsPreempted = false;
	/**
	 * Supplies the workaround bit flags, fills input buffers and converts output pixels.
	 */
	public YYVideoJniProxy mProxy = null;
	public CodecEntry[] mConfig = null;
	public String mDecoderName = null;
	public String mType = null;
	public String mDecoderTypeName = null;
	/**
	 * Single BufferInfo reused by every dequeueOutputBuffer call, all made under decodeLock.
	 */
	public MediaCodec.BufferInfo decodeInfo = new MediaCodec.BufferInfo();
	/**
	 * Crop edges, stride, slice height and colour format from the last output format change,
	 * possibly trimmed by fixDecodeFrameSize.
	 */
	public OutputFormatValues mBufferedFormatValues;
	
	/**
	 * Static, so request/release across all instances serialize on it.
	 */
	public static Object decodeGlobalLock = new Object();

	public static class FrameInfo2 {
		public long seq;
		public long ts;
		public boolean isKeyFrame;
		public int w;
		public int h;
		public FrameInfo2(long s, long t, boolean k, int w, int h) {
			this.seq = s;
			this.ts = t;
			this.isKeyFrame = k;
			this.w = w;
			this.h = h;
		}
	}

	/**
	 * l, r, t and b are inclusive crop edges, so width is r - l + 1.
	 */
	public static class OutputFormatValues {
		public int l = 0;
		public int r = 0;
		public int t = 0;
		public int b = 0;
		public int stride = 0;
		public int slice_height = 0;
		public int color_format = 0;
		public int video_width = 0;
		public int video_height = 0;
	}

	/**
	 * Only stores collaborators; no codec exists until open succeeds.
	 */
	public MediaCodecDecoder2(YYVideoJniProxy codecProxy, CodecEntry[] table, String decodeTypeName) {
		mProxy = codecProxy;
		mConfig = table;	
		mDecoderTypeName = decodeTypeName;
		mBufferedFormatValues = new OutputFormatValues();
	}

	/**
	 * Queues an empty buffer flagged END_OF_STREAM without waiting; returns its index, or a
	 * negative value when no buffer is free or there is no codec. Only on success is an EOS marked
	 * pending and seq kept as the anchor.
	 */
	private int PutEOS(int seq) {
		synchronized(decodeLock) {
			int decodeInputBufferIndex = -1;
			if (decoder != null) {
				decodeInputBufferIndex = decoder.dequeueInputBuffer(0);
				if (decodeInputBufferIndex >= 0) {
					decodeInputBuffers[decodeInputBufferIndex].clear();
					decoder.queueInputBuffer(decodeInputBufferIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
					gotAllLastFrames = 0;
					anchorSeq = seq;
				} else {
					Logger2.i(TAG, "get media decoder input buffer failed!");
				}
			} else {
				Logger2.i(TAG, "no media decoder instance!");
			}
			return decodeInputBufferIndex;
		}
	}

	/**
	 * Waits at most once for 100 ms for getFrame to see EOS and notify, then returns 0 whether or
	 * not the drain finished.
	 */
	private int WaitForLastFrames() {
		synchronized(decodeLock)
		{
			if (gotAllLastFrames == 0) {
				try {
					decodeLock.wait(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return 0;
		}
	}

	/**
	 * For AVC only, trims the decoded size and the right/bottom crop edge down to the caller's
	 * size when both round to the same 16-pixel macroblock grid. Example: caller height 1080,
	 * decoded 1088: (1079>>4)<<4 = 1072 and (1087>>4)<<4 = 1072, so height becomes 1080 and b = t
	 * + 1079.
	 */
	private void fixDecodeFrameSize() {
		if (mType != MediaFormat.MIMETYPE_VIDEO_AVC ) {
			return;
		}
		if (frameWidthCaclByCaller == decodedWidth && frameHeightCaclByCaller == decodedHeight) {
			return;
		}
		// Sizes of 0 or 1 mean no caller size is known for this frame.
		if (frameWidthCaclByCaller <= 1 || frameHeightCaclByCaller <= 1) {
			return;
		}

		// (n - 1) rounded down to a multiple of 16 is the start of the last macroblock, so equal
		// values mean both sizes need the same macroblock count.
		int frameWidthMb16Aligned = (((frameWidthCaclByCaller - 1)>> 4) << 4);
		int frameHeightMb16Aligned = (((frameHeightCaclByCaller - 1)>> 4) << 4);
		int decodeWidthMb16Aligned = (((decodedWidth - 1)>> 4) << 4);
		int decodeHeightMb16Aligned = (((decodedHeight - 1)>> 4) << 4);

		// Shrink to the caller's size only while both sizes cover the same macroblocks.
		if (decodeWidthMb16Aligned == frameWidthMb16Aligned && decodeHeightMb16Aligned == frameHeightMb16Aligned) {
			if (frameWidthCaclByCaller < decodedWidth) {
				Logger2.i(TAG, "fix width:" + decodedWidth + "->" + frameWidthCaclByCaller);
				decodedWidth = frameWidthCaclByCaller;
				mBufferedFormatValues.r = mBufferedFormatValues.l + decodedWidth - 1;
			}
			if (frameHeightCaclByCaller < decodedHeight) {
				Logger2.i(TAG, "fix height:" + decodedHeight + "->" + frameHeightCaclByCaller);
				decodedHeight = frameHeightCaclByCaller;
				mBufferedFormatValues.b = mBufferedFormatValues.t + decodedHeight - 1;
			}
			return;
		}

		// On a macroblock mismatch the decoded size is left as the codec reported it; only a log
		// line is written.
		Logger2.i(TAG, "mb size mismatch, there must be sth wrong! "
				+ frameWidthCaclByCaller + "x" + frameHeightCaclByCaller + " and " + decodedWidth + "x" + decodedHeight);
	}

	/**
	 * Releases any current codec and builds a new one with the same name, mime and fixed format as
	 * open; returns 0, or -1 leaving decoder null. Buffer arrays are fetched again because the old
	 * ones belonged to the released codec.
	 */
	private int resetDecoder() {
		if (decoder != null) {
			safeStopAndRelease();
		}
		try {
			
			decoder = MediaCodec.createByCodecName(mDecoderName);
	
	
			MediaFormat format = MediaFormat.createVideoFormat(mType,
					1280, 720);
				
			format.setInteger("frame-rate", 24); 	
			decoder.configure(format, null, null, 0);
			decoder.start();
	
		} catch (Exception e) {
			Logger2.w(TAG, "failed to start hardware decoder: " + mDecoderName
					+ " message: " + e.getMessage(), e);
			if (decoder != null) {
				decoder.release();
				decoder = null;
			}
			return -1;
		}
		decodeInputBuffers = decoder.getInputBuffers();
		decodeOutputBuffers = decoder.getOutputBuffers();
		return 0;
	}

	/* call with lock held */
	private void safeFlush() {
		synchronized(decodeLock) {
			try {
				decoder.flush();
			} catch (IllegalStateException e) {
				Logger2.e(TAG, "flush crash");
				e.printStackTrace();
			}
		}
	 }

	/* call with lock held */
	private void safeStopAndRelease() {
		synchronized(decodeLock) {
			try {
				decoder.stop();
			} catch (IllegalStateException e) {
				Logger2.e(TAG, "stop crash");
				e.printStackTrace();
			}
			decoder.release();
			decoder = null; //NOTE: decoder has been released , mustnot use it .
		}
		Logger2.d(TAG, "safeStopAndRelease");
	}

	/**
	 * Maps an output seq back to its FrameInfo2. A key frame (without the reorder flag) also drops
	 * every older entry with seq up to its own, e.g. list 3, 4, 5(key) and output 5 empties the
	 * list. Otherwise the exact match is used, or with the reorder flag the entry with the
	 * smallest ts whatever its seq, and only that entry is removed.
	 */
	private void updateOutputFrameInfo(long clearSeq) {//in passed clearSeq is seq
		if (frameInfoList.isEmpty() == true) {
    		decodeSeq = 0;
            decodePts = 0;
			frameWidthCaclByCaller = 0;
			frameHeightCaclByCaller = 0;
        	Logger2.e(TAG, "in fun:updateOutputFrameInfo frameInfoList isempty");
        	return;
        }

		
		// Starts from the first entry; a strict comparison keeps the earlier entry on equal
		// timestamps.
		FrameInfo2 minusTsFrame = frameInfoList.get(0);
    	FrameInfo2 outSeqFrame = null;
        for (FrameInfo2 f : frameInfoList) {
        	if (f.seq == clearSeq) {// the clearSeq is the param passed out by the func:getFrame
        		outSeqFrame = f;
        	}
        	if (f.ts < minusTsFrame.ts) {
        		minusTsFrame = f;
        	}
        }
        FrameInfo2 outFrameInfo = null;
        if (outSeqFrame != null && outSeqFrame.isKeyFrame == true && isReorderHack == false) {
			outFrameInfo = outSeqFrame;
			decodeSeq = outFrameInfo.seq;
        	decodePts = outFrameInfo.ts;
			frameWidthCaclByCaller = outFrameInfo.w;
			frameHeightCaclByCaller = outFrameInfo.h;
			Iterator<FrameInfo2> it = frameInfoList.iterator();
			while (it.hasNext()) {
				if (it.next().seq <= outFrameInfo.seq) {
					it.remove();//remove up to and including clearseq
				}
			}
			boolean logEnabled;
			// verboseEnabled is read under the Logger2 class monitor.
			synchronized (Logger2.class) {
				logEnabled = Logger2.verboseEnabled;
			}
			if (logEnabled) {
				Logger2.i(TAG, "getFrame from decoder, out seq:"+clearSeq+", fix seq:"+decodeSeq+", now fl size:"+frameInfoList.size());
			}
			return;
        } else {
			if (isReorderHack == false) {
				outFrameInfo = outSeqFrame;
			} else {
				outFrameInfo = minusTsFrame;
			}
        }

		if (outFrameInfo == null) {
    		decodeSeq = 0;
            decodePts = 0;
			frameWidthCaclByCaller = 0;
			frameHeightCaclByCaller = 0;
        	Logger2.e(TAG, "in fun:updateOutputFrameInfo outFrameInfo is empty! seq:"+clearSeq+", isReorderHack:"+isReorderHack);
        	return;
        }

		decodeSeq = outFrameInfo.seq;
    	decodePts = outFrameInfo.ts;
		frameWidthCaclByCaller = outFrameInfo.w;
		frameHeightCaclByCaller = outFrameInfo.h;
		frameInfoList.remove(outFrameInfo);
		boolean logEnabled;
		synchronized (Logger2.class) {
			logEnabled = Logger2.verboseEnabled;
		}
		if (logEnabled) {
			Logger2.i(TAG, "getFrame from decoder, out seq:"+clearSeq+", fix seq:"+decodeSeq+", now fl size:"+frameInfoList.size());
		}
	}

	/**
	 * Returns 0 on success and -1 for an empty config, an unsupported type, no entry for the mime,
	 * or a codec that fails to start.
	 */
	public int open(int type) {
		CodecEntry[] table = null;
		synchronized(configLock){
			table = mConfig;
		}

		synchronized (decodeLock) {
			jumpNext = false;
			gotAllLastFrames = 1;
			lastWidth = -1;
			lastHeight = -1;

			if (table == null || table.length == 0){
				Logger2.e(TAG, mDecoderTypeName + " mConfig is null!");
				return -1;
			}

			// Each bit of the proxy's decoder config enables one workaround flag used by putFrame
			// and updateOutputFrameInfo.
			isReorderHack = ((mProxy.getHWDecoderCfg() & 0x80) != 0) ? true : false;
			needResetIfSizeChange = ((mProxy.getHWDecoderCfg() & 0x100) != 0) ? true : false;
			needSendEofIfRefNumChange = ((mProxy.getHWDecoderCfg() & 0x1000) != 0) ? true : false;
			needResetIfRefNumChange = ((mProxy.getHWDecoderCfg() & 0x2000) != 0) ? true : false;
			needSendEofIfSpsChange = ((mProxy.getHWDecoderCfg() & 0x4000) != 0) ? true : false;
			needResetIfSpsChange = ((mProxy.getHWDecoderCfg() & 0x8000) != 0) ? true : false;
			needSendEofIfPpsChange = ((mProxy.getHWDecoderCfg() & 0x10000000) != 0) ? true : false;
			needResetIfPpsChange = ((mProxy.getHWDecoderCfg() & 0x20000000) != 0) ? true : false;
			curFrameLastPreOPt = 2;
			
			if (type == 2) {
				mType = MediaFormat.MIMETYPE_VIDEO_AVC;
			} else if (type == 5) {
				mType = MediaFormat.MIMETYPE_VIDEO_HEVC;
			} else {
				return -1;
			}

			// No break, so the last entry whose mime matches decides the codec name.
			for (int i = 0; i < table.length; i++) {
				if (table[i].mimeType.equals(mType)) {
					mDecoderName = table[i].codecName;
				}
			}

			Logger2.d(TAG, "hardware decoder name " + mDecoderName);
			if (mDecoderName != null) {
				try {
					decoder = MediaCodec.createByCodecName(mDecoderName);
					MediaFormat format = MediaFormat.createVideoFormat(mType,
							1280, 720);
						
					format.setInteger("frame-rate", 24); 	
					decoder.configure(format, null, null, 0);
					decoder.start();
				} catch (Exception e) {
					Logger2.w(TAG, "failed to start hardware decoder: " + mDecoderName
							+ " message: " + e.getMessage(), e);
					if (decoder != null) {
						decoder.release();
						decoder = null;
					}
					return -1;
				}
				decodeInputBuffers = decoder.getInputBuffers();
				decodeOutputBuffers = decoder.getOutputBuffers();
				// The frame list exists only after a successful open.
				frameInfoList = new ArrayList<FrameInfo2>(13);
				Logger2.d(TAG,  mDecoderTypeName + " open hardware decoder succeed! this:" + this);
				return 0;

			}
		}
		return -1;		
	}

	public void stopDecodeThread() {
		
	}
	
	/**
	 * Clearing mime and name makes the next open select the codec again; the frame list is left as
	 * it is.
	 */
	public void close() {	
		synchronized (decodeLock) {
			if (decoder != null) 
			{
				safeFlush();
				safeStopAndRelease();
			}		
		}
		Logger2.d(TAG, "close hardware decoder name " + mDecoderName + " by " + mDecoderTypeName + " " + this);
		mDecoderName = null;
		mType = null;

	}

	public void flush() {
		synchronized (decodeLock) {
			if (decoder != null) {
				safeFlush();
				// after flush, will drain all pending input/output. 
				frameInfoList.clear();
			}
		}
		Logger2.d(TAG, "flush hardware decoder name " + mDecoderName + " by " + mDecoderTypeName);
	}

	/*
	 * @return 1 for the first call after a flush, -1 when no frame is ready,
	 * S_DECODE_ERR_FATAL on a decoder error, otherwise the converted size
	 */
	public int getFrame() {
		synchronized (decodeLock) {	
			// Set by putFrame after an EOS flush; this call only reports anchorSeq and does not
			// touch the codec.
			if (jumpNext) {
				jumpNext = false;
				decodeSeq = anchorSeq;
				return 1;
			}

			if (decoder != null) {
				int decodeOutputBufferIndex;
				int size = 0;
				try {
					decodeOutputBufferIndex = decoder.dequeueOutputBuffer(decodeInfo, 0);
				
					if (decodeOutputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
						/* there's no frame */	
						return -1;				
					} else if (decodeOutputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
						Logger2.d(TAG, "decoder output buffers changed");
						decodeOutputBuffers = decoder.getOutputBuffers();
					} else if (decodeOutputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
						outputFormat = decoder.getOutputFormat();
						Logger2.d(TAG, "decoder output format changed: " + outputFormat);
						// Crop edges are inclusive: left 0 and right 1279 give width 1280.
						decodedWidth = outputFormat.getInteger("crop-right") - outputFormat.getInteger("crop-left") + 1;
						decodedHeight = outputFormat.getInteger("crop-bottom") - outputFormat.getInteger("crop-top") + 1;
						mBufferedFormatValues.l = outputFormat.getInteger("crop-left");
						mBufferedFormatValues.r = outputFormat.getInteger("crop-right");
						mBufferedFormatValues.t = outputFormat.getInteger("crop-top");
						mBufferedFormatValues.b = outputFormat.getInteger("crop-bottom");
						mBufferedFormatValues.stride = outputFormat.getInteger("stride");
						mBufferedFormatValues.slice_height = outputFormat.getInteger("slice-height");
						mBufferedFormatValues.color_format = outputFormat.getInteger("color-format");
						mBufferedFormatValues.video_width = outputFormat.getInteger("width");
						mBufferedFormatValues.video_height = outputFormat.getInteger("height");
					} else {
						//get frame seq
						updateOutputFrameInfo(decodeInfo.presentationTimeUs / 1000);

						// clear sets position to 0, so the data offset passed to the converter
						// below is 0.
						decodeOutputBuffers[decodeOutputBufferIndex].clear();

						// Must run after updateOutputFrameInfo, which sets the caller size of this
						// frame.
						fixDecodeFrameSize();

						int l = mBufferedFormatValues.l ;
						int r = mBufferedFormatValues.r;
						int t = mBufferedFormatValues.t;
						int b = mBufferedFormatValues.b;
						int stride = mBufferedFormatValues.stride;
						int slice_height = mBufferedFormatValues.slice_height;
						int color_format = mBufferedFormatValues.color_format;

						// For two device-model prefixes the reported stride and slice height are
						// replaced; the first rounds width up to a multiple of 16 and height to 32
						// (e.g. 720 rows gives 736) only when the reported value is exactly 720 or
						// 1280.
						if (Build.MODEL.startsWith("MI 3")) {
							int alignedWidth = (((r - l + 1 - 1) >> 4) << 4) + 16;
							int alignedHeight = (((b - t + 1 - 1) >> 5) << 5) + 32;
							if (stride != alignedWidth && stride == 720) {
								stride = alignedWidth;
							}
							if (alignedHeight != slice_height && slice_height == 1280) {
								slice_height = alignedHeight;
							}
						} else if (Build.MODEL.startsWith("MI NOTE Pro")) {
							stride = mBufferedFormatValues.video_width;
							slice_height = mBufferedFormatValues.video_height;
						}

						// A zero-size output, such as a pure EOS, skips conversion and returns 0.
						if (decodeInfo.size == 0) {
							Logger2.i(TAG, "Empty output");
							size = 0;
						} else {
							size = mProxy.codec_convert2Yuv420p(//get pixel data
									color_format, //color_format, 
									decodeOutputBuffers[decodeOutputBufferIndex],
									decodeOutputBuffers[decodeOutputBufferIndex].position(), //data offset
									l, r, t, b, 
									stride, slice_height);
						}	

						// The buffer goes back to the codec only after conversion, since its
						// contents must not be read once released.
						decoder.releaseOutputBuffer(decodeOutputBufferIndex, false);

						if ((decodeInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
							
							gotAllLastFrames = 1;
							// Wakes WaitForLastFrames in putFrame; calling notifyAll is legal here
							// because decodeLock is held.
							decodeLock.notifyAll();
							if (decodeInfo.size == 0) {
								Logger2.i(TAG, "Got pure EOS");
							} else {
								Logger2.i(TAG, "Got loaded EOS"); 										 
							}
						}
						return size;
					}
				} catch (IllegalStateException e) {
					e.printStackTrace();
					// After this the codec is gone, so later getFrame calls return -1 and putFrame
					// returns -21.
					safeStopAndRelease();
					Logger2.d(TAG, "got IllegalStateException when getFrame ");
					return S_DECODE_ERR_FATAL;
				}
			} else { //decoder  == null
				return -1;
			}
		}//sync lock

		return 0;
	}

	/**
	 * Positive w and h announce a size; FrameInfo2 keeps their absolute values either way. Bits
	 * 0-2 of refFlags mark ref-number, SPS and PPS changes; actionLevel becomes 0 (none), 1 (EOS
	 * and flush) or 2 (also reset). Returns the queued input index, -20 when no input buffer is
	 * free, or -21.
	 */
	public int putFrame(int frameType, long timestamp, int seq, int w, int h, int refFlags) {
		int actionLevel, preOldWidth, preOldHeight;

		preOldWidth = this.lastWidth;
		preOldHeight = this.lastHeight;
		actionLevel = 0;
		if (w > 0 && h > 0) {
			if (Logger2.isDebugEnabled()) {
				Logger2.i(TAG, "new size " + w + "x" + h + " seq " + seq);
			}
			if (w != this.lastWidth || h != this.lastHeight) {
				// The first positive size is only recorded, since lastWidth is still -1.
				if (this.lastWidth > 0 && this.lastHeight > 0) {
					actionLevel = needResetIfSizeChange ? 2 : 1;
				}

				this.lastWidth = w;
				this.lastHeight = h;
			}
		}

		boolean refNumChange = ((refFlags & 0x1) != 0);
		boolean spsChange = (((refFlags >> 1) & 0x1) != 0);
		boolean ppsChange = (((refFlags >> 2) & 0x1) != 0);

		if ((needSendEofIfRefNumChange && refNumChange)
				|| (needSendEofIfSpsChange && spsChange)
				|| (needSendEofIfPpsChange && ppsChange)) {
			// Each rule only raises actionLevel, never lowers it.
			actionLevel = actionLevel > 1 ? actionLevel : 1;
		}

		if ((needResetIfRefNumChange && refNumChange)
				|| (needResetIfSpsChange && spsChange)
				|| (needResetIfPpsChange && ppsChange)) {
			actionLevel = actionLevel > 2 ? actionLevel : 2;
		}

		// Steps already done for this frame are skipped on a retry: if EOS was sent and queueing
		// then returned -20, a retry at level 2 only resets and a retry at level 1 does nothing.
		if (actionLevel >= 1 && this.curFrameLastPreOPt < actionLevel) {
			if (this.curFrameLastPreOPt == PRE_PUTFRAME_OPT_NONE) {
				/* send eos */
				Logger2.i(TAG, "Putting EOS");
				if (PutEOS(seq) < 0) {
					// Restoring the old size makes a retried call detect the same size change
					// again.
					this.lastWidth = preOldWidth;
					this.lastHeight = preOldHeight;
					
					synchronized (decodeLock) {
						if (decoder == null) {
							return S_DECODE_ERR_FATAL;
						} else {
							return S_DECODE_ERR_SHOULD_TRY_LATER;
						}
					}
				} else {
					Logger2.i(TAG, "Putting EOS done");
					// Output is drained by getFrame callers while this waits; the flush below runs
					// even if EOS did not arrive in time.
					WaitForLastFrames();
					Logger2.i(TAG, "Waiting EOS done");
					curFrameLastPreOPt = PRE_PUTFRAME_OPT_SEND_EOS;
					synchronized (decodeLock) {
						if (decoder != null) {
							safeFlush();
							gotAllLastFrames = 1;
							frameInfoList.clear();
							// Makes the next getFrame report anchorSeq instead of polling the
							// flushed codec.
							jumpNext = true;
							Logger2.i(TAG, "flush done");
							if (actionLevel == 2) {
								long ts_a = SystemClock.uptimeMillis();
								int result = 0;
								// The result is only logged; on failure decoder is null and the
								// queue step below returns -21.
								result = resetDecoder();
								curFrameLastPreOPt = PRE_PUTFRAME_OPT_RESET;
								Logger2.i(TAG, "reset decoder return code:"+result+", timecost:"+(SystemClock.uptimeMillis()-ts_a));
							}
						}
					}
				}
			} else if (this.curFrameLastPreOPt == PRE_PUTFRAME_OPT_SEND_EOS) {
				synchronized (decodeLock) {
					if (actionLevel == 2) {
						long ts_a = SystemClock.uptimeMillis();
						int result = 0;
						result = resetDecoder();
						curFrameLastPreOPt = PRE_PUTFRAME_OPT_RESET;
						Logger2.i(TAG, "reset decoder return code:"+result+", timecost:"+(SystemClock.uptimeMillis()-ts_a));
					}
				}
			} else {
				Logger2.i(TAG, "should not go here");
			}
		}	

		synchronized (decodeLock) {
			// Returned when no input buffer is free, i.e. -20.
			int outputBufferIndex = S_DECODE_ERR_SHOULD_TRY_LATER;
			if (decoder != null) {
				try {

					
					int decodeInputBufferIndex = decoder.dequeueInputBuffer(0);
					if (decodeInputBufferIndex >= 0) {
						decodeInputBuffers[decodeInputBufferIndex].clear();
						// The proxy writes the compressed frame and returns its byte count, used
						// as limit and queued size.
						int size = mProxy.codec_hardware_decoder_put_frame(decodeInputBuffers[decodeInputBufferIndex]);
						decodeInputBuffers[decodeInputBufferIndex].limit(size);

						long ts_a = SystemClock.uptimeMillis();
						// Recorded before queueing so getFrame can match the output by seq.
						FrameInfo2 frameInfo = new FrameInfo2((long)seq, timestamp, frameType == 1 ? true : false, w > 0 ? w : -w, h > 0 ? h : -h);
						frameInfoList.add(frameInfo);
						if(Logger2.isDebugEnabled()) {
							Logger2.i(TAG, "putFrame to decoder ts:" + ts_a + " seq:" + seq + " ts:" + timestamp
									+ " is key?" + (frameType == 1 ? true : false) + ", decodeInputBufferIndex=" + decodeInputBufferIndex);
						}
						decoder.queueInputBuffer(decodeInputBufferIndex, 0, size, seq * 1000L, 0);
						// A queued frame means the next frame starts with no pre-queue step done.
						curFrameLastPreOPt = PRE_PUTFRAME_OPT_NONE;
						return decodeInputBufferIndex;
					} else {
						if(Logger2.isDebugEnabled()) {
							Logger2.i(TAG, "get media decoder input buffer failed! decodeInputBufferIndex:" + decodeInputBufferIndex);
						}
					}
				} catch (Throwable e) {
					e.printStackTrace();
					return S_DECODE_ERR_FATAL;
				}
			} else {
				Logger2.e(TAG, "no media decoder instance!");
				return S_DECODE_ERR_FATAL;
			}
			return outputBufferIndex;
		}
	}

	/**
	 * Takes effect at the next open, which reads mConfig under the same lock.
	 */
	public void setConfig(CodecEntry[] config) {
		synchronized (configLock) {
			mConfig = config;
		}
	}

	/**
	 * Claims the process-wide hardware decoder flag; fails if another instance holds it or if this
	 * instance still holds it from an earlier request.
	 */
	public int request() {
		synchronized(decodeGlobalLock){
			if((VideoNative.enabled && !mIsPreempted)) {
				Logger2.e(TAG, mDecoderTypeName + " request hardware decoder failed! this:" + this);
				return -1;	
			} else if (mIsPreempted) {
				Logger2.e(TAG, mDecoderTypeName + " last time no release!! request failed!");
				return -1;	
			} else {
				VideoNative.enabled = true;
				mIsPreempted = true;
				Logger2.d(TAG, mDecoderTypeName + " request hardware decoder succeed! this:" + this);
				return 0;
			}
		}
	}

	/**
	 * Clears the flag only when this instance claimed it; otherwise only logs.
	 */
	public void release() {
		synchronized(decodeGlobalLock){
			if (mIsPreempted) {
				VideoNative.enabled = false;
				mIsPreempted = false;
				Logger2.d(TAG, mDecoderTypeName + " release hardware decoder preemption this:" + this);
			} else {
				Logger2.e(TAG, mDecoderTypeName + " release hardware decoder error!!! it requests failed before. this:" + this);
			}
		}
	}
	
	/**
	 * False after close, a fatal getFrame error or a failed reset.
	 */
	public boolean isDecoderValid() {
		synchronized (decodeLock) {
			if (decoder != null) {
				return true;
			} else {
				return false;
			}
		}
	}
}
