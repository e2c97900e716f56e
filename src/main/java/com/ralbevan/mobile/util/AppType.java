/*
 * Holds one flat enum of session modes followed by audio-profile values, with Unknown as the
 * fallback.
 */
package com.ralbevan.mobile.util;

public enum AppType {
    RealTime1v1,
    MultiConference,
    GroupInteractive,
    GroupBroadcast,
    LocalPlayer,
    MultiConferenceYo,
    MultiConferenceMusicYo,

    // Audio Profile Types
    LiveDefault,
    SpeechStandard,
    MusicStandard,
    MusicStandardStereo,
    MusicHighQuality,
    MusicHighQualityStereo,

    Unknown;
}
