/*
 * Declares the shared context that hands out the engine's managers, services, settings,
 * configuration and Android Context, together with callback registration and release. Many of its
 * getters return the same types that IAVEngineFactory produces, so the factory from
 * getEngineFactory and this context describe one set of collaborators.
 */
package sg.bigo.opensdk.api;

import android.content.Context;

import sg.bigo.opensdk.api.impl.AVEngineCallbackWrapper;
import sg.bigo.opensdk.api.struct.DeveloperInfo;

import app.stats.session.MediaState;
import app.audio.engine.AudioService;
import app.audio.engine.UserSession;
import app.audio.engine.VideoService;
import app.stats.LogUploader;

public interface IAVContext {

    /**
     * Add IAVEngineCallback instance
     */
    void addCallback(IAVEngineCallback callback);

    /**
     * Remove added IAVEngineCallback instance
     */
    void removeCallback(IAVEngineCallback callback);

    /**
     * Get AVEngineCallbackWrapper.
     */
    AVEngineCallbackWrapper getCallbackWrapper();

    /**
     * Get IAVEngineFactory.
     */
    IAVEngineFactory getEngineFactory();

    /**
     * Returns a MediaState, the same type that IAVEngineFactory.getEngineSettings returns.
     */
    MediaState getEngineSettings();

    IClientConfig getClientConfig();

    DeveloperInfo getDeveloperInfo();

    IUserAccountManagerEx getAccountManager();

    Context getContext();

    IVideoManagerEx getVideoManager();

    IApolloConfig getApolloConfig();

    IAudioMixManager getAudioMixManager();

    IDebuggerEx getDebugger();

    ITokenManager getTokenManager();

    /**
     * The factory hands out this same LogUploader type through its getEngineInfo method.
     */
    LogUploader getLogUploader();

    UserSession getUserSession();

    /**
     * The factory's createAudioService returns AudioEngineWrapper, while this getter is typed as
     * AudioService.
     */
    AudioService getAudioService();

    IAudioManagerEx getAudioManager();

    /**
     * Typed as the extended IChannelManagerEx, while the factory's createChannelManager returns
     * only the base IChannelManager.
     */
    IChannelManagerEx getChannelManager();

    IAudioEffectManager getAudioEffectManager();

    IUserMicConnector getUserMicConnector();

    INetworkStatusManager getNetworkStatusManager();

    void release();

    IStatisticsManager getStatisticsManager();

    VideoService getVideoService();
}
