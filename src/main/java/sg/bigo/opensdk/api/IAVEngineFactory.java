/*
 * Declares the builder for the engine's parts. Its three create methods each need a non-null
 * UserSession and build the audio, video and channel parts for that session. The getters hand out
 * managers and settings of the same types IAVContext exposes.
 */
package sg.bigo.opensdk.api;

import sg.aestron.common.annotation.NonNull;

import app.stats.session.MediaState;
import app.audio.engine.AudioEngineWrapper;
import app.audio.engine.UserSession;
import app.audio.engine.VideoService;
import app.stats.LogUploader;

public interface IAVEngineFactory {
    /**
     * Returns AudioEngineWrapper, while IAVContext.getAudioService is typed as AudioService.
     */
    AudioEngineWrapper createAudioService(@NonNull UserSession userSession);

    VideoService createVideoService(@NonNull UserSession userSession);

    /**
     * Returns the base IChannelManager; IAVContext.getChannelManager exposes the extended
     * IChannelManagerEx.
     */
    IChannelManager createChannelManager(@NonNull UserSession userSession);

    /**
     * Returns a LogUploader, the same type as IAVContext.getLogUploader.
     */
    LogUploader getEngineInfo();

    IApolloConfig getApolloConfig();

    IAudioEffectManager getAudioEffectManager();

    IAudioMixManager getAudioMixManager();

    IUserAccountManagerEx getUserAccountManager();

    IAudioManagerEx getAudioManager();

    IVideoManagerEx getVideoManager();

    ITokenManager getTokenManager();

    IStatisticsManager getStatisticsManager();

    MediaState getEngineSettings();

    IDebuggerEx getDebugger();

    IUserMicConnector getUserMicConnector();

    INetworkStatusManager getNetworkStatusManager();

    IClientConfig getClientConfig();
}
