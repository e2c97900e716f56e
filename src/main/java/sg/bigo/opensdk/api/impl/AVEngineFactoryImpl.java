/*
 * Builds each SDK manager and service for AVContext.initialize, giving every one the shared
 * AVContext and, where the constructor takes it, the Android Context. Each method constructs a new
 * object on every call, so AVContext keeps the single instance it gets from its one initialize
 * pass. Each object is constructed while initialize is still running, so AVContext fields that the
 * method assigns later are still null at that moment.
 */
package sg.bigo.opensdk.api.impl;

import android.content.Context;

import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.IAVEngineFactory;
import sg.bigo.opensdk.api.IApolloConfig;
import sg.bigo.opensdk.api.IAudioEffectManager;
import sg.bigo.opensdk.api.IAudioManagerEx;
import sg.bigo.opensdk.api.IAudioMixManager;
import sg.bigo.opensdk.api.IChannelManager;
import sg.bigo.opensdk.api.IClientConfig;
import sg.bigo.opensdk.api.IDebuggerEx;
import sg.bigo.opensdk.api.INetworkStatusManager;
import sg.bigo.opensdk.api.IStatisticsManager;
import sg.bigo.opensdk.api.ITokenManager;
import sg.bigo.opensdk.api.IUserAccountManagerEx;
import sg.bigo.opensdk.api.IUserMicConnector;
import sg.bigo.opensdk.api.IVideoManagerEx;
import sg.bigo.opensdk.log.TraceLogUploader;

import app.audio.engine.AudioEngineWrapper;
import app.audio.engine.VideoService;
import app.audio.engine.VideoServiceSwitcher;
import app.audio.engine.UserSession;
import app.stats.session.MediaState;
import app.stats.session.SessionManager;
import app.stats.LogUploader;

public class AVEngineFactoryImpl implements IAVEngineFactory {
    public final Context context;
    public final AVContext avContext;

    public AVEngineFactoryImpl(Context context, AVContext avContext) {
        super();
        this.context = context;
        this.avContext = avContext;
    }

    @Override
    public AudioEngineWrapper createAudioService(@NonNull UserSession session) {
        return new AudioEngineWrapper(this.context, this.avContext, session);
    }

    @Override
    public IChannelManager createChannelManager(@NonNull UserSession session) {
        return new ChannelManager(this.avContext);
    }

    @Override
    public IApolloConfig getApolloConfig() {
        return new ApolloConfig(this.avContext, this.context);
    }

    @Override
    public INetworkStatusManager getNetworkStatusManager() {
        return new NetworkStatusManager(this.context, this.avContext);
    }

    @Override
    public MediaState getEngineSettings() {
        return new SessionManager(this.context, this.avContext);
    }

    @Override
    public IDebuggerEx getDebugger() {
        return new Debugger(this.avContext, this.context);
    }

    @Override
    public IUserMicConnector getUserMicConnector() {
        return new UserMicConnector(this.avContext);
    }

    @Override
    public IStatisticsManager getStatisticsManager() {
        return new StatisticsManager(this.avContext);
    }

    @Override
    public ITokenManager getTokenManager() {
        return new TokenManager(this.avContext);
    }

    @Override
    public IAudioEffectManager getAudioEffectManager() {
        return new AudioEffectManager(this.avContext);
    }

    @Override
    public IAudioMixManager getAudioMixManager() {
        return new AudioMixManager(this.avContext);
    }

    @Override
    public IAudioManagerEx getAudioManager() {
        return new AudioManager(this.avContext);
    }

    @Override
    public IUserAccountManagerEx getUserAccountManager() {
        return new UserAccountManager(this.avContext);
    }

    @Override
    public IVideoManagerEx getVideoManager() {
        return new VideoManager(this.avContext);
    }

    @Override
    public IClientConfig getClientConfig() {
        return new ClientConfig(this.avContext, this.context);
    }

    @Override
    public LogUploader getEngineInfo() {
        return new TraceLogUploader(this.avContext);
    }

    @Override
    public VideoService createVideoService(@NonNull UserSession session) {
        return new VideoServiceSwitcher(this.context, this.avContext, session);
    }
}
