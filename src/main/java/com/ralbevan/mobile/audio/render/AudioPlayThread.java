/*
 * Streams PCM audio from native code into an AudioTrack, one frame-sized chunk at a time. run()
 * reads the shared play config, builds and starts a track through newAudioTrack(), then loops.
 * Each pass rebuilds the track when playback is paused or the format has changed, and resets the
 * native echo-cancel state on request. It then either sleeps briefly while enough audio is queued,
 * or reads one chunk from native code and writes it. audioDataWritePos counts per-channel samples
 * handed to the track and is compared with the playback head to measure queued audio. stopPlay()
 * clears mixPlaying, which ends the loop and releases the track.
 */
package com.ralbevan.mobile.audio.render;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;

import com.ralbevan.mobile.audio.AudioParams;

import java.io.FileInputStream;
import java.io.IOException;

import sdk.util.SdkConfig;
import app.audio.AudioDeviceManager;
import audio.play.AudioPlayConfig;
import audio.table.IntegerTable;
import sdk.host.core.log.Logger2;
import sdk.media.core.base.PlayState;

public class AudioPlayThread extends Thread {

	public static final boolean sPlayFromFile = false;

	public static final String TAG = "AudioPlayThread";
	public AudioDeviceManager mADM = null;
	public AudioPlayConfig mAudioPlayCon = null;
	/**
	 * Volatile so that a write from stopPlay() on another thread is seen by the run() loop.
	 */
	public volatile boolean mixPlaying = false;
	public AudioTrack mixPlayer = null;

	/**
	 * Bytes passed to the AudioTrack constructor; the same count of zero bytes is written before
	 * playback starts.
	 */
	public int playerBufferSize = 0;
	/**
	 * Per-channel samples handed to the track, silence primer included; kept in the same unit as
	 * getPlaybackHeadPosition().
	 */
	public int audioDataWritePos = 0;
	public int play20msBuffSize = 0;
	public byte[] outChunk = null;

	/**
	 * Static flag; when run() sees it set, it recreates the native echo-cancel state and clears
	 * the flag.
	 */
	public static boolean needResetAec = false;

	public int outChunkSize = 0;
	public static final int PLAY_SAMPLE_16BIT = 2;
	public static final int PLAY_SAMPLE_8BIT = 3;
	public static final int PLAY_CHANNEL_STEREO = 12;
	public static final int PLAY_CHANNEL_MONO = 16;

	public static final int sWavHeader = 44;

	public String sPlayFileName = Environment.getExternalStorageDirectory() + "/audioorg.wav";

	public FileInputStream mPlayFile = null;

	/**
	 * The filed* fields record the format the current track actually uses; isParamsChanged()
	 * compares the config against them.
	 */
	public int filedStream = 0;
	public int filedChannel = 0;
	public int filedSampleRate = 0;
	public int filedSampleBit = 0;
	public int filedChannelCount = 0;
	public int filedSampleByteCount = 0;

	/**
	 * Consecutive 5 ms sleeps taken while the buffer was full; capped at 8 before a write is
	 * forced.
	 */
	public int fullSleepCnt = 0;
	/**
	 * While true, newAudioTrack() neither releases nor creates the native echo-cancel state.
	 */
	public boolean bFirstNewAudioTrack = true;

	/**
	 * mixPlaying is set true here whatever mixAudio is, so run() enters its loop once started.
	 */
	public AudioPlayThread(boolean mixAudio) {
		super("Audio Play Thread");
		Logger2.info(TAG, "AudioPlayThread constructor");
		mixPlaying = true;
	}

    /**
     * Channel count and sample byte size are not set here; newAudioTrack() assigns them right
     * after this call.
     */
    private void fileCurrentPlayParams(AudioTrack track) {
		filedStream = track.getStreamType();
		filedSampleRate = track.getSampleRate();
		filedChannel = track.getChannelConfiguration();
		filedSampleBit = track.getAudioFormat();
		Logger2.debug(TAG, "cur play format " + filedSampleRate + " " + filedChannel + " " + filedStream);
	}

	/**
	 * With no config this returns false, so the loop never rebuilds the track on format grounds.
	 */
	private boolean isParamsChanged() {
		if (mAudioPlayCon == null) {
			return false;
		}
		return mAudioPlayCon.channelConfig != filedChannel || mAudioPlayCon.streamType != filedStream
				|| mAudioPlayCon.sampleRate != filedSampleRate || mAudioPlayCon.frameFormat != filedSampleBit;
	}

	/**
	 * Returns false when there is no config, all five creation attempts fail, or play() throws
	 * IllegalStateException; on success the track is primed with silence and playing, outChunk is
	 * sized and the write position is set.
	 */
	private boolean newAudioTrack() {
		Logger2.debug(TAG, "Creating new AudioTrack");
		int tryTime = 0;

		if (!bFirstNewAudioTrack) {
			releaseNativeMixAecm();
		}

		if (mAudioPlayCon == null) {
			Logger2.debug(TAG, "Creating new AudioTrack mAudioPlayCon null");
			return false;
		}
		int streamType = mAudioPlayCon.streamType;
		int sampleRate = mAudioPlayCon.sampleRate;
		int channelConfig = mAudioPlayCon.channelConfig;
		int frameFormat = mAudioPlayCon.frameFormat;

		// Only CHANNEL_OUT_STEREO counts as two channels; any other configuration is treated as
		// mono.
		int channelCount = (channelConfig == AudioFormat.CHANNEL_OUT_STEREO) ? 2 : 1;
		int sampleELSize = (frameFormat == AudioFormat.ENCODING_PCM_8BIT) ? 1 : 2;

		do {
			play20msBuffSize = mAudioPlayCon.bytesPerFrame();
			// configured number of frames, raised to the system minimum rounded up to whole frames, plus one frame
			AudioParams params = AudioParams.inst();
			int frameBytes = mAudioPlayCon.bytesPerFrame();
			// Example of the sizing: with frameBytes 640 and a system minimum of 1500, 1500/640 =
			// 2 with remainder 220, so it rounds up to 3 frames = 1920, and playerBufferSize =
			// 1920 + 640 = 2560.
			int trackBufferSize = params.getParamsFromIndex(22) * frameBytes;
			int minBufferSize = AudioTrack.getMinBufferSize(mAudioPlayCon.sampleRate, mAudioPlayCon.channelConfig,
					mAudioPlayCon.frameFormat);
			Logger2.error("AudioPlayConfig", "playMinSize=" + minBufferSize + "("
					+ minBufferSize * 1000 / mAudioPlayCon.sampleRate / mAudioPlayCon.bytesPerSample() + "ms)");
			if (minBufferSize > trackBufferSize) {
				Logger2.info("AudioPlayConfig", "[audio]audio track minSize >= 120ms, actualSize=" + minBufferSize);
				trackBufferSize = (minBufferSize / frameBytes + (minBufferSize % frameBytes == 0 ? 0 : 1)) * frameBytes;
			}
			playerBufferSize = trackBufferSize + mAudioPlayCon.bytesPerFrame();
			Logger2.debug(TAG, "about to new an audiotrack");
			mixPlayer = null;
			try {
				mixPlayer = new AudioTrack(streamType, sampleRate, channelConfig, frameFormat, playerBufferSize,
						AudioTrack.MODE_STREAM);
			} catch (IllegalArgumentException e) {
				Logger2.error(TAG, "AudioTrack: " + e.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
				Logger2.fatal(TAG, "new AudioTrack encountered an unexpected exception");
			}

			// A constructor that throws leaves mixPlayer null, which counts as a failed attempt
			// with the same pause.
			if ((mixPlayer == null) || (mixPlayer.getState() != AudioTrack.STATE_INITIALIZED)) {
				Logger2.error(TAG, "Failed to create AudioTrack, " + mAudioPlayCon.describe()
						+ ", bufferSize=" + playerBufferSize);
				// An uninitialized track still holds native resources, so it is released before
				// the retry.
				if (mixPlayer != null) {
					mixPlayer.release();
				}
				mixPlayer = null;
				tryTime++;
				Logger2.error(TAG, "Still trying, trytime=" + tryTime);
				System.gc();
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
					Logger2.fatal(TAG, "sleep 200 encountered an unexpected exception");
				}
			}
		} while ((mixPlayer == null) && (tryTime < 5));

		// With tracing on, the creation parameters, the attempt count and a 1/0 success flag go
		// into the shared integer table.
		if (SdkConfig.getInstance().traceEnabled) {
			IntegerTable.table.put(9, streamType);
			IntegerTable.table.put(10, sampleRate);
			IntegerTable.table.put(11, channelConfig);
			IntegerTable.table.put(12, frameFormat);
			IntegerTable.table.put(13, playerBufferSize);
			IntegerTable.table.put(15, tryTime);
			IntegerTable.table.put(14, mixPlayer != null ? 1 : 0);
		}

		if (mixPlayer == null) {
			Logger2.error(TAG, "Failed to create an AudioTrack, the AudioPlayThread is exiting");
			return false;
		}

		StringBuilder sb = new StringBuilder();
		sb.append("mixPlayer created. ");

		// Labels the track's real stream, channel, rate and format; any value not listed prints as
		// unknown or ??.
		String status = "AudioTrack params: Stream";
		int trackStream = mixPlayer.getStreamType();
		if (trackStream == 0) {
			status += " Voice";
		} else if (trackStream == 3) {
			status += " Music";
		} else {
			status += " Unknown";
		}
		int trackChannel = mixPlayer.getChannelConfiguration();
		if (trackChannel == 4) {
			status += ", Mono";
		} else if (trackChannel == 12) {
			status += ", Stereo";
		} else {
			status += ", Unknown Channel";
		}
		int trackRate = mixPlayer.getSampleRate();
		if (trackRate == 8000) {
			status += ", 8KHz";
		} else if (trackRate == 16000) {
			status += ", 16KHz";
		} else if (trackRate == 44100) {
			status += ", 44.1KHz";
		} else if (trackRate == 48000) {
			status += ", 48KHz";
		} else {
			status += ", ?? Hz";
		}
		int trackFormat = mixPlayer.getAudioFormat();
		if (trackFormat == 2) {
			status += " 16bit.";
		} else if (trackFormat == 3) {
			status += " 8bit.";
		} else {
			status += ", ?? bit.";
		}
		sb.append(status);

		Logger2.notice(TAG, sb.toString() + ",buffersize=" + playerBufferSize);

		// Records what the track really uses, so a later config change is detected against the
		// actual format.
		fileCurrentPlayParams(mixPlayer);
		filedSampleByteCount = sampleELSize;
		filedChannelCount = channelCount;
		if (!bFirstNewAudioTrack) {
			createNativeMixAecm();
		}

		outChunkSize = mAudioPlayCon.bytesPerFrame();
		outChunk = new byte[outChunkSize];

		Logger2.debug(TAG, "read time = " + 0);

		// Fills the whole buffer with silence before play(); these samples are counted in
		// audioDataWritePos below, e.g. 2560 bytes at 16-bit stereo = 2560/2/2 = 640.
		byte[] emptyBuffer = new byte[playerBufferSize];
		mixPlayer.write(emptyBuffer, 0, emptyBuffer.length);

		try {
			mixPlayer.play();
			PlayState ps = PlayState.getInstance();
			// playCount is shared state, changed under the instance lock; stopMixPlayer() and the
			// end of run() reset it.
			synchronized (ps) {
				ps.playCount++;
			}
		} catch (IllegalStateException e) {
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.fatal(TAG, "AudioTrack.play() encountered an unexpected exception");
		}
		audioDataWritePos = playerBufferSize / sampleELSize / channelCount;

		AudioParams params = AudioParams.inst();
		if (params != null) {
			params.setPlaySampleRateAndChannelCount(sampleRate, channelCount);
		}
		if (params != null) {
			params.writeAudioDeviceCommand(1);
		}

		return true;
	}

	/**
	 * Does nothing when mixPlayer is null; flush drops queued audio, an IllegalStateException from
	 * stop() is ignored, PlayState is reset either way, then the track is released.
	 */
	private void stopMixPlayer() {
		if (mixPlayer != null) {
			mixPlayer.flush();
			try {
				mixPlayer.stop();
			} catch (IllegalStateException e) {
				// do nothing
			} catch (Exception e) {
				e.printStackTrace();
				Logger2.fatal(TAG, "AudioTrack.stop() encountered an unexpected exception");
			} finally {
				PlayState.getInstance().reset();
			}
			mixPlayer.release();
			mixPlayer = null;
		}
	}

	@Override
	public void run() {
		// Negative values give the thread a higher scheduling priority than the default of 0.
		Process.setThreadPriority(-14);

		mADM = AudioDeviceManager.getInstance();
		needResetAec = false;

		// The config is taken once per thread; without it no track is built and the thread ends.
		mAudioPlayCon = AudioDeviceManager.player;
		if (mAudioPlayCon == null) {
			Logger2.error(TAG, "audiotrack play run init error with mAudioPlayCon null!");
			return;
		}
		if (!newAudioTrack()) {
			return;
		}

		// Looping is set true while the loop runs and set false once it ends.
		mAudioPlayCon.setLooping(true);
		AudioParams params = AudioParams.inst();
		if (params != null) {
			params.setAudioTrackPlayingState(1);
		}

		AudioParams.inst().getAudioStatisticsManager().playJitter.reset();
		play20msBuffSize = mAudioPlayCon.bytesPerFrame();
		// Threshold in ms, with each frame counted as 20 ms: 2560 bytes over 640-byte frames is 4
		// frames, 4*20 - 20 = 60 ms.
		int runTimeBufferThresholdInMs = playerBufferSize / play20msBuffSize * 20 - 20;
		int lowDelayMs = params.getParamsFromIndex(20);
		// The low-delay setting applies only when it is 1..100 ms and the AEC delay check is
		// positive; otherwise the setting is cleared.
		if ((lowDelayMs > 0) && (lowDelayMs <= 100)) {
			if (params.checkAudioParamsAecDelay() > 0) {
				// shrink the buffer threshold by the low delay setting
				runTimeBufferThresholdInMs -= lowDelayMs;
				if (runTimeBufferThresholdInMs < 60) {
					Logger2.error(TAG, "error set runTimeBufferThresholdInMs = " + runTimeBufferThresholdInMs + " with lowDelayMs = " + lowDelayMs
							+ ", playerBufferSize= " + playerBufferSize);
					// A threshold above the track's buffer length means the fullness sleep below
					// never triggers, unless the buffer holds more than 960 ms.
					runTimeBufferThresholdInMs = 960;
				}
				Logger2.notice(TAG, "set runTimeBufferThresholdInMs = " + runTimeBufferThresholdInMs + " with lowDelayMs = " + lowDelayMs);
			} else {
				params.clearLowDelaySetting();
				if (params.checkAudioParamsAecDelay() <= 0) {
					Logger2.error(TAG, "params[SYS_DELAY] error!");
				}
			}
		}
		// Converts ms to per-channel samples: 60 ms at 16000 Hz is 960.
		int runTimeBufferThreshold = runTimeBufferThresholdInMs * filedSampleRate / 1000;
		long lastProcTime = SystemClock.uptimeMillis();

		Logger2.error("AudioPlayThread", "AACTEST, entering audioplaythread loop");

		while (mixPlaying) {
			// A rebuilt track restarts the playback head and resets audioDataWritePos; if the
			// rebuild fails, run() returns directly from here.
			if (mAudioPlayCon.paused || isParamsChanged()) {
				Logger2.debug(TAG, "Switching mixplayer");
				stopMixPlayer();
				if (!newAudioTrack()) {
					return;
				}

				// stopPlay() may have been called while the track was being rebuilt.
				if (!mixPlaying) {
					break;
				}

				Logger2.debug("AudioPlayConfig", "Player reset done");
				// Cleared only after a successful rebuild, so the next pass does not rebuild
				// again.
				mAudioPlayCon.paused = false;
			}

			// Release comes before create so only one native echo-cancel state exists at a time.
			if (needResetAec) {
				Logger2.error("mark", "reset aec");
				releaseNativeMixAecm();
				createNativeMixAecm();
				needResetAec = false;
			}
			try {
				int played = mixPlayer.getPlaybackHeadPosition();
				// Samples per channel written but not yet played.
				int bufferLeft = audioDataWritePos - played;
				if (bufferLeft < (play20msBuffSize / 2)) {
					Logger2.error(TAG, "[audio-player] before write,pos=" + played + ",sysclock="
							+ (SystemClock.uptimeMillis()) + ",leftbytes=" + bufferLeft);
				}
				boolean isUnderRun = false;
				// When the head has caught up with the writes, the write position is moved to the
				// head so the queued count restarts at zero.
				if (bufferLeft <= 0) {
					isUnderRun = true;
					audioDataWritePos = played;
					bufferLeft = 0;
				}

				long curClock = SystemClock.uptimeMillis();
				int durClock = (int) (curClock - lastProcTime);

				// Sleeps while the buffer is at or above the threshold, for at most 8 passes of 5
				// ms and under 40 ms since the last write, so a chunk is written at least every 40
				// ms or so.
				if (bufferLeft >= runTimeBufferThreshold && fullSleepCnt < 8 && durClock < 40) //sleep 40ms
				{
					Thread.sleep(5);
					fullSleepCnt++;
					continue;
				}

				fullSleepCnt = 0;
				int pos = play20msBuffSize;
				lastProcTime = SystemClock.uptimeMillis();

				// The track's real rate and channel count go to native code, which fills outChunk
				// with pos bytes.
				int[] retInfo = new int[2];
				retInfo[0] = mixPlayer.getSampleRate();
				retInfo[1] = mixPlayer.getChannelCount();
				readNativeDataWithInfo(retInfo, outChunk, pos);

				// When a file is open its bytes replace the native data; on a short read the file
				// is reopened and the 44-byte WAV header skipped, so the file loops.
				if (mPlayFile != null) {
					int size = 0;
					try {
						size = mPlayFile.read(outChunk, 0, pos);
					} catch (IOException e) {
					} catch (Exception e) {
						e.printStackTrace();
						Logger2.fatal(TAG, "mPlayFile.read encountered an unexpected exception!");
					}
					if (size != pos) {
						try {
							if (mPlayFile != null) {
								mPlayFile.close();
							}
							mPlayFile = null;
							mPlayFile = new FileInputStream(sPlayFileName);
							mPlayFile.skip(sWavHeader);
						} catch (IOException e) {
						} catch (Exception e) {
							e.printStackTrace();
							Logger2.fatal(TAG, "mPlayFile.read encountered an unexpected exception!");
						}
					}
				}// test read from file

				// Queued audio re-measured just before the write: 0 ms adds to count and 1..20 ms
				// (or negative) adds to lastValue, e.g. 160 samples at 16000 Hz = 10 ms.
				int currentBufferLeft = audioDataWritePos - mixPlayer.getPlaybackHeadPosition();
				int bufferleftInMs = (currentBufferLeft * 1000 / filedSampleRate);
				if (bufferleftInMs <= 20) {
					if (bufferleftInMs == 0) {
						AudioParams.inst().getAudioStatisticsManager().trackStat.count++;
					} else {
						AudioParams.inst().getAudioStatisticsManager().trackStat.lastValue++;
					}
				}
				// write() returns bytes written or a negative error; only a full write advances
				// the position, e.g. 640 bytes at 16-bit mono advances it by 320.
				int written = mixPlayer.write(outChunk, 0, pos);
				AudioParams.inst().getAudioStatisticsManager().playJitter.record(SystemClock.elapsedRealtime(), isUnderRun);

				if (written != pos) {
					Logger2.error(TAG, "[audio-player] written error! written=" + written + ", len=" + play20msBuffSize);
				} else {
					audioDataWritePos += written / filedSampleByteCount / filedChannelCount;
				}
			} catch (Exception e) {
				Logger2.exception(TAG, "audio play encounter exception", e);
			}
		}

		mAudioPlayCon.setLooping(false);
		if (params != null) {
			params.setAudioTrackPlayingState(0);
		}
		// Flush, stop and release share one try; PlayState is reset in finally whatever happens.
		try {
			mixPlayer.flush();
			mixPlayer.stop();
			mixPlayer.release();
		} catch (IllegalStateException e) {
			// do nothing
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.fatal(TAG, "AudioPlay.flush/stop/release() encountered an unexpected exception");
		} finally {
			PlayState.getInstance().reset();
		}
		mixPlayer = null;
		Logger2.info(TAG, "stop mix player thread.");
	}

	/**
	 * Only clears the flag; the thread finishes its current pass, then leaves the loop and
	 * releases the track.
	 */
	public void stopPlay() {
		Logger2.debug(TAG, "stopPlay is called");
		mixPlaying = false;
	}

	/**
	 * Creates the native echo-cancel state; paired with releaseNativeMixAecm(), which must come
	 * first when resetting.
	 */
	private native void createNativeMixAecm();

	private native int readNativeDataWithInfo(int[] info, byte[] data, int size);

	private native void releaseNativeMixAecm();

	private native void savePlayMinBufferSize(int minplaySize);

}
