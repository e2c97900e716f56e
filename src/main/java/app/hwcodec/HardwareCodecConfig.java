/*
 * Works out which hardware video encoders and decoders to use by turning SDK configuration words,
 * CPU checks and the platform MediaCodecList into bit masks and CodecEntry arrays. The constructor
 * runs a fixed chain: initEncoderConfig and then initHwCodecConfig set encoderCfg,
 * initDecoderConfig sets decoderCfg using the hwCodecConfig that initHwCodecConfig stored, and
 * finally initEncoderEntries and initDecoderEntries probe MediaCodecList through findCodec. In
 * both masks bit 1 selects a "video/avc" entry and bit 4 a "video/hevc" entry, and a type whose
 * probe finds no codec has its bit cleared. getEncoderConfig and getHwLocalPlayConfig read the
 * results.
 */
package app.hwcodec;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import com.ralbevan.mobile.codec.ColorConversion;
import com.ralbevan.mobile.util.CPUFeatures;
import com.ralbevan.mobile.util.SdkEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.host.core.log.Logger2;

@TargetApi(16)
public class HardwareCodecConfig {
    /**
     * Fixed at class load from the platform API level; when false, both entry methods return early
     * and leave their arrays null.
     */
    public static boolean hwSupported = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN);

    public static boolean isHwSupported() {
        return hwSupported;
    }

    /**
     * One probed codec: mimeType, level and profile are set before findCodec, which fills
     * codecName for encoders or decoderName for decoders and may fill colorFormat. A colorFormat
     * of -1 means no format was requested.
     */
    public static class CodecEntry {
        public String codecName = null;
        public int colorFormat = -1;
        public String mimeType = null;
        public String decoderName = null;
        public boolean enabled = false;
        public int level = -1;
        public int profile;
    }

    /**
     * Stay null when the matching mask is zero or hardware is unsupported; otherwise they hold
     * only entries whose codec was found, possibly none.
     */
    public CodecEntry encoderEntries[] = null;
    public CodecEntry decoderEntries[] = null;

    /**
     * Becomes one more than bits 9 to 11 of videoEncodeConfig, and only when bit 0x100 is on;
     * otherwise it keeps 1.
     */
    public int temporalLayers = 1;
    public int encoderCfg = 0;
    public int decoderCfg = 0;

    public int hwCodecConfig = 0;
    public int hwEncodeConfig = 0;
    public int hwLocalPlayConfig = 0;
    public boolean lowLatency = false;
    public boolean isDecoder = false;

    /**
     * Order matters: initDecoderConfig reads hwCodecConfig, and the entry probes read the final
     * masks, so those two must run last.
     */
    public HardwareCodecConfig(boolean decoder) {
        isDecoder = decoder;
        initEncoderConfig();
        initHwCodecConfig();
        initDecoderConfig();
        initEncoderEntries();
        initDecoderEntries();
    }

    /**
     * getColorFormat reads colorFormats at the index where mimeTypes matched, so the two arrays
     * are parallel.
     */
    public class DeviceProfile {
        public String[] mimeTypes;
        public int[] colorFormats;
        public boolean encoderSupported;
        public boolean decoderSupported;
    }

    /**
     * Looked up by Build.MODEL; a model with no entry adds nothing to the masks or color formats.
     */
    public Map<String, DeviceProfile> deviceProfiles = new HashMap<String, DeviceProfile>();

    /**
     * Probes avc then hevc into a five-slot scratch array, then copies the found entries into an
     * array of exactly encoderCount.
     */
    public final void initEncoderEntries() {
        if ( encoderCfg == 0
                || !isHwSupported()) {
            return;
        }

        CodecEntry[] encoderEntries = new CodecEntry[5];
        int encoderCount = 0;

        if ((encoderCfg & 1) > 0) {
            encoderEntries[encoderCount] = new CodecEntry();
            encoderEntries[encoderCount].mimeType = "video/avc";
            encoderEntries[encoderCount].colorFormat = getColorFormat(encoderEntries[encoderCount].mimeType);
            encoderEntries[encoderCount].level = 2;
            encoderEntries[encoderCount].profile = 1;
            // Only the avc encoder entry carries the low-latency flag; the hevc entry keeps
            // enabled false.
            encoderEntries[encoderCount].enabled=lowLatency;
            if (findCodec(encoderEntries[encoderCount], true)) {
                encoderCount++;
            } else {
                // A failed probe clears the type bit, so getEncoderConfig no longer reports that
                // type.
                encoderCfg &= (~1);
            }
        }

        if ((encoderCfg & 4) > 0) {
            encoderEntries[encoderCount] = new CodecEntry();
            encoderEntries[encoderCount].mimeType = "video/hevc";
            encoderEntries[encoderCount].colorFormat = getColorFormat(encoderEntries[encoderCount].mimeType);
            encoderEntries[encoderCount].level = 5;
            encoderEntries[encoderCount].profile = 4;
            if (findCodec(encoderEntries[encoderCount], true)) {
                encoderCount++;
            } else {
                encoderCfg &= (~4);
            }
        }

        this.encoderEntries = new CodecEntry[encoderCount];
        for (int i = 0; i < encoderCount; i++) {
            this.encoderEntries[i] = encoderEntries[i];
        }

        Logger2.e("HardwareCodec", "create encoder entries count=" + encoderCount + ","
                + "encoder cfg:" + encoderCfg);
    }

    /**
     * Mirrors initEncoderEntries for decoders; no color format is looked up, since findCodec
     * ignores formats for decoders.
     */
    public final void initDecoderEntries() {
        if (decoderCfg == 0
                || !isHwSupported()) {
            return;
        }

        CodecEntry[] decoderEntries = new CodecEntry[5];
        int decoderCount = 0;

        if ((decoderCfg & 1) > 0) {
            decoderEntries[decoderCount] = new CodecEntry();
            decoderEntries[decoderCount].mimeType = "video/avc";
            decoderEntries[decoderCount].level = 2;
            decoderEntries[decoderCount].profile = 1;
            if (findCodec(decoderEntries[decoderCount], false)) {
                decoderCount++;
            } else {
                decoderCfg &= (~1);
            }
        }

        if ((decoderCfg & 4) > 0) {
            decoderEntries[decoderCount] = new CodecEntry();
            decoderEntries[decoderCount].mimeType = "video/hevc";
            decoderEntries[decoderCount].level = 5;
            decoderEntries[decoderCount].profile = 4;
            if (findCodec(decoderEntries[decoderCount], false)) {
                decoderCount++;
            } else {
                decoderCfg &= (~4);
            }
        }

        this.decoderEntries = new CodecEntry[decoderCount];
        for (int i = 0; i < decoderCount; i++) {
            this.decoderEntries[i] = decoderEntries[i];
        }

        Logger2.e("HardwareCodec", "decoder entries count=" + decoderCount + ","
                + "decoder cfg:" + decoderCfg);
    }

    /**
     * Each word is accepted only if its version in bits 16 to 27 is at or below a limit: 2 for the
     * live and encode words, 3 for local play. Example: 0x00020005 gives (0x00020005 & 0x0FFF0000)
     * >> 16 = 2, so it becomes hwCodecConfig when isDecoder is false; 0x00030005 is rejected there
     * but accepted as a local play word.
     */
    public final void initHwCodecConfig() {
        // Reset first so that a zero or rejected word leaves it 0.
        hwCodecConfig = 0;

        if(!isDecoder) {
            int hwDecoderCfg = SdkEnvironment.CONFIG.videoHwCodecConfig;
            if (hwDecoderCfg != 0) {
                int version = (hwDecoderCfg & 0x0FFF0000) >> 16;
                if (2 >= version) {
                    hwCodecConfig = hwDecoderCfg;
                }
            }
        } else {
            int hwDecoderCfg = SdkEnvironment.CONFIG.videoHwCodecLocalPlayConfig;
            if (hwDecoderCfg != 0) {
                int version = (hwDecoderCfg & 0x0FFF0000) >> 16;
                if (3 >= version) {
                    hwCodecConfig = hwDecoderCfg;
                }
            }
        }

        // Read whatever isDecoder is, so hwLocalPlayConfig is filled for encoder and decoder
        // instances alike.
        int  hwDecoderCfg = SdkEnvironment.CONFIG.videoHwCodecLocalPlayConfig;
        if (hwDecoderCfg != 0) {
                int version = (hwDecoderCfg & 0x0FFF0000) >> 16;
                if (3 >= version) {
                    hwLocalPlayConfig = hwDecoderCfg;
            }
        }


        int hwEncoderCfg = SdkEnvironment.CONFIG.videoHwCodecConfigForEnc;
        if (hwEncoderCfg != 0) {
            int version = (hwEncoderCfg & 0x0FFF0000) >> 16;
            if (2 >= version) {
                this.hwEncodeConfig = hwEncoderCfg;
            }
        }

        int videoEncodeCfg = SdkEnvironment.CONFIG.videoEncodeConfig;

        // This replaces the mask initEncoderConfig stored, so the entry probes see only what is
        // built below.
        encoderCfg = 0;

        if (videoEncodeCfg != 0) {
            // The low byte is the version, and the bits above it count only when it is 6 or less.
            // Example: 0x000501 has version 1 and bit 0x100 set; (0x501 & 0xE00) >> 9 = 2, so
            // temporalLayers becomes 3 and encoderCfg becomes 1.
            int version = (videoEncodeCfg & 0x0000FF) >> 0;

            if (6 >= version) {
                if ((videoEncodeCfg & (0x000100 )) != 0) {
                    encoderCfg = 1;
                    temporalLayers = (videoEncodeCfg & 0x000E00 ) >> 9;
                    temporalLayers += 1;
                }

                if ((SdkEnvironment.CONFIG.videoEncodeConfig & 0x001000) != 0) {
                    encoderCfg |= 0x8000000;
                }

                if ((SdkEnvironment.CONFIG.videoEncodeConfig & 0x002000) != 0) {
                    encoderCfg |= 0x4000000;
                }

                if ((SdkEnvironment.CONFIG.videoEncodeConfig & 0x004000) != 0) {
                    lowLatency = true;
                }
            }

            // A second version in bits 16 to 23 gates bit 0x1000000 on its own, so encoderCfg can
            // hold 0x40000000 even when the low-byte version is too high.
            version = (videoEncodeCfg & 0xFF0000) >> 16;
            if (6 >= version) {
                if ((videoEncodeCfg & 0x1000000) != 0) {
                    encoderCfg |= 0x40000000;
                }
            }
        }

        Logger2.e("HardwareCodec", "initHWCodecConfig:" + hwCodecConfig);
        Logger2.e("HardwareCodec", "initEncoderConfig:" + encoderCfg);
        Logger2.e("HardwareCodec", "initHWCodecConfigForLocalPlay:" + hwLocalPlayConfig);
    }

    /**
     * Starts from the model profile, then videoEncodeFlags takes over: with its top bit set the
     * mask is cleared, any other nonzero value replaces it, and zero keeps it.
     */
    public final void initEncoderConfig() {
        DeviceProfile defaultProfile = deviceProfiles.get(Build.MODEL);
        if (defaultProfile != null) {
            for (int i = 0; i < defaultProfile.mimeTypes.length; i++) {
                if (defaultProfile.mimeTypes[i].equals("video/avc")) {
                    if(defaultProfile.encoderSupported) {
                        encoderCfg |= 1;
                    }
                }

                if (defaultProfile.mimeTypes[i].equals("video/hevc")) {
                    if(defaultProfile.encoderSupported) {
                        encoderCfg |= 4;
                    }
                }
            }
        }

        int videoEncodecConfig = SdkEnvironment.CONFIG.videoEncodeFlags;

        if ((videoEncodecConfig & 0x80000000) != 0) {
            encoderCfg = 0;
        } else if (videoEncodecConfig != 0) {
            encoderCfg = videoEncodecConfig;
        }

        int architecture = CPUFeatures.getCpuArchitecture();

        // bit 2 is kept only on these CPU architectures
        if (architecture != 3
                && architecture != 2
                && architecture != 1
                && architecture != 6) {
            encoderCfg &= (~2);
        }

        // Bit 2 also needs at least three cores and a maximum frequency of at least 1,350,000 as
        // reported by CPUFeatures.
        if (CPUFeatures.getCpuCoreCount() < 3
                || CPUFeatures.getMaxCpuFreq() < 1350
                * 1000) {
            encoderCfg &= (~2);
        }

        Logger2.e("HardwareCodec", "initEncoderConfig videoEncodecConfig=" +
                SdkEnvironment.CONFIG.videoEncodeFlags + ",encoderCfg=" + encoderCfg);
    }

    /**
     * Same profile-then-flags pattern as initEncoderConfig, applied to videoDecodeFlags.
     */
    public final void initDecoderConfig()
    {
        DeviceProfile defaultProfile = deviceProfiles.get(Build.MODEL);
        if (defaultProfile != null) {
            for (int i = 0; i < defaultProfile.mimeTypes.length; i++) {
                if (defaultProfile.mimeTypes[i].equals("video/avc")) {
                    if(defaultProfile.decoderSupported) {
                        decoderCfg |= 1;
                    }
                }

                if (defaultProfile.mimeTypes[i].equals("video/hevc")) {
                    if(defaultProfile.decoderSupported) {
                        decoderCfg |= 4;
                    }
                }
            }
        }

        int videoDecodecConfig = SdkEnvironment.CONFIG.videoDecodeFlags;
        if ((videoDecodecConfig & 0x80000000) != 0) {
            decoderCfg = 0;
        } else if (videoDecodecConfig != 0) {
            decoderCfg = videoDecodecConfig;
        }

        // Any accepted hwCodecConfig turns avc decoding on, even after the top-bit override
        // cleared decoderCfg; this is why initHwCodecConfig must run first.
        if (hwCodecConfig != 0) {
            decoderCfg |= 1;
        }

        int architecture = CPUFeatures.getCpuArchitecture();
        // bit 2 is kept only on these CPU architectures
        if (architecture != 3
                && architecture != 2
                && architecture != 1
                && architecture != 6) {
            decoderCfg &= (~2);
        }

        // The bit 2 thresholds are lower here than for encoding: two cores and 1,000,000.
        if (CPUFeatures.getCpuCoreCount() < 2
                || CPUFeatures.getMaxCpuFreq() < 1000 * 1000) {
            decoderCfg &= (~2);
        }

        Logger2.e("HardwareCodec","initDecoderConfig videoDecodecConfig="+
                SdkEnvironment.CONFIG.videoDecodeFlags + ",decoderCfg=" + decoderCfg);
    }

    /**
     * Returns 1 if any of the low three bits is set in hwEncodeConfig or in hwLocalPlayConfig,
     * else 0. Example: a hwLocalPlayConfig of 0x00030002 has bit 2 set, so the result is 1.
     */
    public int getHwLocalPlayConfig() {
        if ((hwEncodeConfig& 1) != 0) {
            return 1;
        }

        if ((hwEncodeConfig & 2) != 0) {
            return 1;
        }

        if ((hwEncodeConfig & 4) != 0) {
            return 1;
        }

        if ((hwLocalPlayConfig & 1) != 0) {
            return 1;
        }

        if ((hwLocalPlayConfig & 2) != 0) {
            return 1;
        }

        if ((hwLocalPlayConfig & 4) != 0) {
            return 1;
        }

        return 0;
    }

    /**
     * With hwEncoderForceDisable at 1, only bit 1 is masked off in the returned value; the field
     * and other bits such as 4 are left as they are.
     */
    public int getEncoderConfig() {
        if (SdkEnvironment.CONFIG.hwEncoderForceDisable ==1) {
            return encoderCfg & (~ 1);
        }

        return encoderCfg;
    }

    /**
     * Returns -1 when neither the model profile nor the config gives a format, and findCodec then
     * applies its own preference order. A nonzero config value overrides the profile for avc or
     * hevc; for any other mime type only the profile counts.
     */
    public final int getColorFormat(String mime) {
        int colorFormat = -1;
        DeviceProfile defaultProfile = deviceProfiles.get(Build.MODEL);
        if (defaultProfile != null) {
            for (int i = 0; i < defaultProfile.mimeTypes.length; i++) {
                if (defaultProfile.mimeTypes[i].equals(mime)) {
                    colorFormat = defaultProfile.colorFormats[i];
                    break;
                }
            }
        }

        if ("video/avc".equals(mime)&& SdkEnvironment.CONFIG.h264HwColorFormat!=0)
        {
            colorFormat = SdkEnvironment.CONFIG.h264HwColorFormat;
        }else if ("video/hevc".equals(mime))
        {
            if (SdkEnvironment.CONFIG.h265HwColorFormat!=0)
            {
                colorFormat = SdkEnvironment.CONFIG.h265HwColorFormat;
            }
        }

        Logger2.e("HardwareCodec", "getColorFormat colorformat=" + colorFormat);
        return colorFormat;
    }
    /**
     * Walks MediaCodecList in order and fills codecEntry from the first acceptable codec,
     * returning false if none fits. Codecs whose names start with "OMX.google" or "OMX.ittiam" are
     * passed over, as are codecs of the wrong direction or without the mime type.
     */
    public final boolean findCodec(CodecEntry codecEntry, boolean isEncoder) {
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            try {
                MediaCodecInfo mci = MediaCodecList.getCodecInfoAt(i);
                String codecName = mci.getName();
                boolean encoder = mci.isEncoder();

                if (!codecName.startsWith("OMX.google")
                        && !codecName.startsWith("OMX.ittiam")) {
                    List<String> typeSupported = Arrays.asList(mci.getSupportedTypes());
                    if (typeSupported.contains(codecEntry.mimeType)) {
                        if (encoder && isEncoder) {
                            int[] colorFormats = mci.getCapabilitiesForType(
                                    codecEntry.mimeType
                            ).colorFormats;
                            // With no requested format, semi-planar YUV420 wins over planar, and
                            // both win over other formats; these first two loops do nothing once a
                            // format was requested.
                            for (int colorFormat: colorFormats) {
                                if (codecEntry.colorFormat == -1) {
                                    if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                                        codecEntry.codecName = codecName;
                                        codecEntry.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
                                        return true;
                                    }
                                }
                            }
                            for (int colorFormat: colorFormats) {
                                if (codecEntry.colorFormat == -1) {
                                    if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                                        codecEntry.codecName = codecName;
                                        codecEntry.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
                                        return true;
                                    }
                                }
                            }
                            for (int colorFormat: colorFormats) {
                                // Parses as (no request && supported by ColorConversion) || equals
                                // request, so a requested format must be offered exactly, while
                                // with no request any supported format is taken.
                                if (codecEntry.colorFormat == -1
                                        && ColorConversion.SUPPORTED_COLOR_FORMATS.contains(colorFormat)
                                        || colorFormat == codecEntry.colorFormat) {
                                    codecEntry.codecName = codecName;
                                    codecEntry.colorFormat = colorFormat;
                                    Logger2.e("HardwareCodec", "encoder type:" + codecEntry.mimeType
                                            + ", encoder:" + codecEntry.codecName + "(ColorSpace:"
                                            + codecEntry.colorFormat + ")");

                                    Logger2.e("HardwareCodec", "can create encoder type:" + codecEntry.mimeType
                                            + ", encoder:" + codecEntry.codecName + "(ColorSpace:"
                                            + codecEntry.colorFormat + ")");
                                    return true;
                                }
                            }
                        } else if (!encoder && !isEncoder) {
                            // Decoders are accepted on mime type alone, with no check of
                            // colorFormat, level or profile.
                            codecEntry.decoderName = codecName;

                            Logger2.e("HardwareCodec", "decoder type:"+codecEntry.mimeType+", decoder:"+codecEntry.decoderName);
                            Logger2.e("HardwareCodec", "can create decoder type:"+codecEntry.mimeType+", decoder:"+codecEntry.decoderName);
                            return true;
                        }
                    }
                }
            } catch (final Exception e) {
                // An exception from one codec's info skips only that codec, and the search goes
                // on.
                e.printStackTrace();
            }
        }
        return false;
    }
}
