/*
 * Enumerates audio scenario choices such as chat room, education and conference, ending with an
 * unknown entry.
 */
package com.ralbevan.mobile.util;

public enum AudioScenarioType {
    AUDIO_SCENARIO_DEFAULT,
    AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT,
    AUDIO_SCENARIO_EDUCATION,
    AUDIO_SCENARIO_GAME_STREAMING,
    AUDIO_SCENARIO_SHOWROOM,
    AUDIO_SCENARIO_CHATROOM_GAMING,
    AUDIO_SCENARIO_MULTI_CONFERENCE,
    AUDIO_SCENARIO_UNKONOWN,
}
