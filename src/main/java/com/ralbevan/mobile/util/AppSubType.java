/*
 * Enumerates three named session sub-kinds plus an Unknown fallback value.
 */
package com.ralbevan.mobile.util;

public enum AppSubType {
    MultiConference1v1,
    MultiConferenceParty,
    MultiConferencePartyAudio,
    Unknown;
}
