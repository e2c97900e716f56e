/*
 * Keeps process-wide settings in mutable static fields and in one shared Config instance. The
 * static block calls reset, so both network types start at 5 and fixCompactHeader starts at true.
 * Callers set the flags and the codec and audio tuning fields of Config directly. pushToSdkData
 * then copies a subset of them into the LorlaTorData singleton, using the byte helpers for flags
 * and little-endian int arrays.
 */
package com.ralbevan.mobile.util;

import com.ralbevan.mobile.audio.LorlaTorData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkEnvironment {
	public static final String TAG = "SdkEnvironment";
	public static AtomicBoolean fixCompactHeader = new AtomicBoolean(true);
	/**
	 * The static block overwrites this 0 with 5 before any caller can read it.
	 */
	public static int localNetType = 0;
	public static int remoteNetType = 0;
	public static String appFilesDir = "";
	public static String configOutputDir = "";
	public static String debugOutputDir = "";
	public static boolean debugFileOutputDirInit = false;
	public static Config CONFIG = new Config();

	static {
		// Runs after the field initializers above, since static initializers execute in textual
		// order, so the values set by reset replace them.
		reset();
	}

	/**
	 * Restores only the two network types and fixCompactHeader; the directory strings and CONFIG
	 * keep their current values.
	 */
	public static void reset() {
		localNetType = 5;
		remoteNetType = 5;
		fixCompactHeader.set(true);
	}

	public static class Config {
		/**
		 * toFlagBytes hands out these same array instances, so a caller writing into a returned
		 * array changes the flag bytes for every later use.
		 */
		public static final byte[] TRUE_BYTES = new byte[] { ((byte) 0x01) };
		public static final byte[] FALSE_BYTES = new byte[] { ((byte) 0x00) };

		public boolean useNv21 = false;
		public boolean tenSecondFocus = false;
		public boolean useYv12 = false;
		public boolean autoFocusMode = false;

		public boolean featureEnabled = true;
		public byte cameraOrientation = -1;

		/**
		 * True only for exactly one byte equal to 1: {1} is true, while {1, 0}, {2} and null are
		 * false.
		 */
		public final boolean isTrueBytes(byte[] content) {
			if (content == null) {
				return false;
			}
			return Arrays.equals(TRUE_BYTES, content);
		}

		public final byte[] toFlagBytes(boolean enabled) {
			return enabled ? TRUE_BYTES : FALSE_BYTES;
		}

		/**
		 * Decodes dest.length little-endian ints from the front of bytes; if bytes holds fewer
		 * than 4 per int, dest is left untouched. Bytes {1, 2, 0, 0} give 1 + 2*256 = 513.
		 */
		public void bytesToInts(byte[] bytes, int[] dest) {
			int count = dest.length;
			if (bytes.length < 4 * count || dest.length < count) {
				return;
			}
			for (int j = 0; j < count; ++j) {
				// 低字节在前
				int m = 0;
				for (int i = 4 * j; i < 4 * (j + 1); ++i) {
					// Masking with 0xff stops sign extension; without it, byte -1 would set all 32
					// bits and wipe out the bytes already ORed in.
					m = ((bytes[i] & 0xff) << ((i % 4) * 8)) | m;
				}
				dest[j] = m;
			}
		}

		/**
		 * Inverse of bytesToInts: 513 becomes {1, 2, 0, 0}, a null array yields null, and an empty
		 * one yields an empty array.
		 */
		public byte[] intsToBytes(int[] values) {
			if (values == null) {
				return null;
			}
			// low byte first
			byte[] bytes = new byte[values.length * 4];
			for (int j = 0; j < values.length; ++j) {
				int m = values[j];
				bytes[4 * j] = (byte) (m & 0xff);
				bytes[4 * j + 1] = (byte) ((m & 0xff00) >> 8 & 0xff);
				bytes[4 * j + 2] = (byte) ((m & 0xff0000) >> 16 & 0xff);
				// The >> is an arithmetic shift, so a negative value drags sign bits down, and the
				// final & 0xff keeps only the top byte; -1 gives 0xFF.
				bytes[4 * j + 3] = (byte) ((m & 0xff000000) >> 24 & 0xff);
			}
			return bytes;
		}

		public interface ConfigChangeListener {
			void onConfigChanged();
		}

		/**
		 * A plain ArrayList: the same listener can be added twice, and adds are not synchronized.
		 */
		public List<ConfigChangeListener> configListeners = new ArrayList<ConfigChangeListener>();

		public void addConfigListener(ConfigChangeListener configListener) {
			configListeners.add(configListener);
		}

		public int videoEncodeConfig = 0;
		public int videoDecodeConfig = 0;
		public int videoHwCodecConfig = 0;
		public int videoHwCodecLocalPlayConfig = 0;
		public int videoCodecExtraConfig = 0;
		public int videoForceDisableHwDecoder = 0;
		public int videoHwColorFormatConfig = 0;
		public int h264HwColorFormat = 0;
		public int h265HwColorFormat = 0;
		public int videoCongestionMode = 1;
		public int videoCongestionExtra = 0;
		public byte reservedByte = -66;
		public byte admRecordBlockNum = 0;
		public byte admPlayBlockNum = 0;
		public byte aecUseOpensl = 0x1;
		public byte openslPlayChannels = 0;
		public byte sampleRate = 0;
		public byte minBuffer = 0x4;
		public byte openslSleepTime = 0;
		public byte openslReadBlock = 0;
		public byte ringBuffer = 0;
		public byte useOpenslRecord = 0;
		public byte openslRecordSampleRateInKHz = 0;
		public short openslRecordMinBufSize = 0;
		public byte openslRecordRingBufSizeIn10ms = 0x4;
		public byte openslRecordSource = 0x3;
		public boolean videoFaceBeautify = true;
		public byte cpuHeatVer = 0;
		/**
		 * Three ints, which pushToSdkData writes as 12 little-endian bytes.
		 */
		public int[] cpuHeatRelic = { 0, 0, 0 };
		public int earFeedbackParams = 1;
		public boolean earFeedbackEnabled = false;
		public byte comfortNoiseDb = 0;
		public int videoHwCodecConfigForEnc = 0;
		public int hwEncoderForceDisable = 0;
		public int videoEncodeFlags = 0;
		public int videoDecodeFlags = 0;
		public int routeConfig = 0;
		public int mediaParamValue = 0;
		public int refreshFlag = 0;
		public boolean enableAntibanding = false;
		public byte micMode = 0;
		public byte micVolumeGain = 0;
		public byte loopbackGain = 0;
		public byte extraRecordEnabled = 0;
		public byte extraRecordChannel = 0;
		public byte extraRecordRate = 0;
		public boolean hwAecEnabled = false;
		public boolean hwVadEnabled = false;
		public boolean hwAgcEnabled = false;
		public boolean hwNsEnabled = false;
		public boolean autoGainOff = false;

		/**
		 * Writes current values into LorlaTorData under fixed keys. Encodings differ by field:
		 * booleans as one-byte flags, byte fields raw, int fields as decimal text, cpuHeatRelic as
		 * little-endian ints. A reader must decode each key the way it was written.
		 */
		public void pushToSdkData() {
			// Each key is written independently; flag keys receive the shared TRUE_BYTES or
			// FALSE_BYTES arrays, not fresh ones.
			LorlaTorData.getInstance().put("video_use_nv21",
					toFlagBytes(this.useNv21));
			LorlaTorData.getInstance().put("video_10s_focus",
					toFlagBytes(this.tenSecondFocus));
			LorlaTorData.getInstance().put("video_use_yv12",
					toFlagBytes(this.useYv12));
			LorlaTorData.getInstance().put("video_auto_focus_mode",
					toFlagBytes(this.autoFocusMode));

			// Stored as a raw byte, so the default -1 is stored as 0xFF.
			LorlaTorData.getInstance().put("video_camera_orientation",
					new byte[] { this.cameraOrientation });

			LorlaTorData.getInstance().put("adm_record_block_num",
					new byte[] { this.admRecordBlockNum });
			LorlaTorData.getInstance().put("adm_play_block_num",
					new byte[] { this.admPlayBlockNum });

			// Int fields go in as decimal text from String.getBytes with the platform charset; for
			// example, -3 becomes the two characters '-' and '3'.
			LorlaTorData.getInstance().put("video_encodec_config",
					String.valueOf(this.videoEncodeConfig).getBytes());
			LorlaTorData.getInstance().put("video_decodec_config",
					String.valueOf(this.videoDecodeConfig).getBytes());
			LorlaTorData.getInstance().put("video_hw_codec_config",
					String.valueOf(this.videoHwCodecConfig).getBytes());
			// Changing any key string changes where the value lands in LorlaTorData.
			LorlaTorData.getInstance()
					.put("video_hw_codec_config_for_local_paly",
							String.valueOf(this.videoHwCodecLocalPlayConfig)
									.getBytes());
			LorlaTorData.getInstance().put("video_force_disable_hw_decoder",
					String.valueOf(this.videoForceDisableHwDecoder).getBytes());
			LorlaTorData.getInstance().put(
					"video_codec_h264_hardware_colorformat",
					String.valueOf(this.h264HwColorFormat).getBytes());
			LorlaTorData.getInstance().put(
					"video_codec_h265_hardware_colorformat",
					String.valueOf(this.h265HwColorFormat).getBytes());
			// The default congestion mode 1 is stored as the single character '1'.
			LorlaTorData.getInstance().put("video_congestion_mode",
					String.valueOf(this.videoCongestionMode).getBytes());
			LorlaTorData.getInstance().put("ear_feedback_params",
					String.valueOf(this.earFeedbackParams).getBytes());
			// Six bytes in field order; openslSleepTime is not included.
			LorlaTorData.getInstance().put(
					"opensl_play_params",
					new byte[] { this.aecUseOpensl, this.openslPlayChannels,
							this.sampleRate, this.minBuffer,
							this.openslReadBlock, this.ringBuffer });
			// buffer frames are written low byte first
			LorlaTorData.getInstance().put(
					"opensl_record_params",
					new byte[] { this.useOpenslRecord,
							this.openslRecordSampleRateInKHz,
							(byte) (this.openslRecordMinBufSize & 0xFF),
							(byte) ((this.openslRecordMinBufSize & 0xFF00) >> 8),
							this.openslRecordRingBufSizeIn10ms,
							this.openslRecordSource });
			LorlaTorData.getInstance().put("video_face_beautify",
					toFlagBytes(this.videoFaceBeautify));
			LorlaTorData.getInstance().put("cpu_heat_ver",
					new byte[] { this.cpuHeatVer });
			// intsToBytes returns null for a null cpuHeatRelic, and that null is what gets put.
			LorlaTorData.getInstance().put("cpu_heat_relic",
					intsToBytes(this.cpuHeatRelic));
		}
	}
}
