/*
 * Acts as the central holder shared by the SDK's parts. From construction it owns the user
 * session, developer info, Android context and a callback wrapper, and in initialize it gets every
 * manager and service from an IAVEngineFactory. The getters return these fields directly, so all
 * of them return null until initialize has run, apart from the session, developer info, context
 * and callback wrapper. Callback add and remove calls are forwarded to the wrapper, and release
 * stops network monitoring and then releases the channel manager.
 */
package sg.bigo.opensdk.api.impl;

import android.content.Context;
import android.os.Looper;

import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IAVEngineCallback;
import sg.bigo.opensdk.api.IAVEngineFactory;
import sg.bigo.opensdk.api.IApolloConfig;
import sg.bigo.opensdk.api.IAudioEffectManager;
import sg.bigo.opensdk.api.IAudioManagerEx;
import sg.bigo.opensdk.api.IAudioMixManager;
import sg.bigo.opensdk.api.IChannelManagerEx;
import sg.bigo.opensdk.api.IClientConfig;
import sg.bigo.opensdk.api.IDebuggerEx;
import sg.bigo.opensdk.api.INetworkStatusManager;
import sg.bigo.opensdk.api.IStatisticsManager;
import sg.bigo.opensdk.api.ITokenManager;
import sg.bigo.opensdk.api.IUserAccountManagerEx;
import sg.bigo.opensdk.api.IUserMicConnector;
import sg.bigo.opensdk.api.IVideoManagerEx;
import sg.bigo.opensdk.api.struct.DeveloperInfo;

import app.audio.engine.AudioService;
import app.audio.engine.VideoService;
import app.audio.engine.UserSession;
import app.stats.LogUploader;
import app.stats.session.MediaState;

public class AVContext implements IAVContext {
    public IAVEngineFactory engineFactory;
    public AVEngineCallbackWrapper callbackWrapper;
    /**
     * Final and created in the constructor, so the same UserSession is handed to the audio, video
     * and channel factory calls and is returned by getUserSession.
     */
    @NonNull
    public final UserSession sessionHolder;
    /**
     * Built from the app id passed to the constructor and never replaced.
     */
    public final DeveloperInfo developerInfo;
    public Context context;
    /**
     * Set by initialize before any factory call, so a second initialize throws
     * IllegalStateException.
     */
    public boolean initialized;
    public AudioService mediaEngine;
    public VideoService dataEngine;
    public IUserAccountManagerEx userAccountManager;
    public IVideoManagerEx videoManager;
    public IAudioManagerEx audioManager;
    public IChannelManagerEx channelManager;
    public IUserMicConnector micConnector;
    public INetworkStatusManager networkStatusManager;
    public IStatisticsManager statisticsManager;
    public IClientConfig clientConfig;
    public ITokenManager tokenManager;
    public IDebuggerEx debugger;
    public IApolloConfig apolloConfig;
    public IAudioMixManager audioMixManager;
    public IAudioEffectManager audioEffectManager;
    public MediaState mediaState;
    public LogUploader logUploader;
    /**
     * Defaults set in the constructor: debugEnabled starts false and callbacksEnabled starts true.
     */
    public boolean debugEnabled;
    public boolean callbacksEnabled;

    /**
     * Sets only the session, flags, context, developer info and callback wrapper; the Looper goes
     * to the callback wrapper. Every manager and service stays null until initialize.
     */
    public AVContext(Context context, String appId, Looper looper) {
        super();
        this.sessionHolder = new UserSession();
        this.debugEnabled = false;
        this.callbacksEnabled = true;
        this.context = context;
        this.developerInfo = new DeveloperInfo(appId);
        this.callbackWrapper = new AVEngineCallbackWrapper(this, looper);
    }

    @Override
    public AVEngineCallbackWrapper getCallbackWrapper() {
        return this.callbackWrapper;
    }

    @Override
    public void removeCallback(IAVEngineCallback callback) {
        this.callbackWrapper.removeCallback(callback);
    }

    @Override
    public IAVEngineFactory getEngineFactory() {
        return this.engineFactory;
    }

    @Override
    public MediaState getEngineSettings() {
        return this.mediaState;
    }

    @Override
    public IClientConfig getClientConfig() {
        return this.clientConfig;
    }

    @Override
    public DeveloperInfo getDeveloperInfo() {
        return this.developerInfo;
    }

    @Override
    public IUserAccountManagerEx getAccountManager() {
        return this.userAccountManager;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public IVideoManagerEx getVideoManager() {
        return this.videoManager;
    }

    @Override
    public IApolloConfig getApolloConfig() {
        return this.apolloConfig;
    }

    @Override
    public IAudioMixManager getAudioMixManager() {
        return this.audioMixManager;
    }

    @Override
    public IDebuggerEx getDebugger() {
        return this.debugger;
    }

    @Override
    public ITokenManager getTokenManager() {
        return this.tokenManager;
    }

    @Override
    public UserSession getUserSession() {
        return this.sessionHolder;
    }

    @Override
    public LogUploader getLogUploader() {
        return this.logUploader;
    }

    @Override
    public AudioService getAudioService() {
        return this.mediaEngine;
    }

    @Override
    public IAudioManagerEx getAudioManager() {
        return this.audioManager;
    }

    @Override
    public IChannelManagerEx getChannelManager() {
        return this.channelManager;
    }

    @Override
    public IUserMicConnector getUserMicConnector() {
        return this.micConnector;
    }

    @Override
    public void release() {
        this.networkStatusManager.stopMonitor();
        this.channelManager.release();
    }

    @Override
    public IStatisticsManager getStatisticsManager() {
        return this.statisticsManager;
    }

    @Override
    public VideoService getVideoService() {
        return this.dataEngine;
    }

    @Override
    public INetworkStatusManager getNetworkStatusManager() {
        return this.networkStatusManager;
    }

    /**
     * Must run once, after construction. The flag is set before the factory calls, so if one of
     * them throws, a later call still fails with IllegalStateException and the fields assigned
     * after the failing call stay null.
     */
    public void initialize(IAVEngineFactory factory) throws IllegalStateException {
        if(this.initialized) {
            throw new IllegalStateException("AVContext has ready been inited");
        }

        this.initialized = true;
        this.engineFactory = factory;
        // mediaState is fetched first; the audio, video and channel services that follow each
        // receive the shared sessionHolder.
        this.mediaState = this.engineFactory.getEngineSettings();
        this.mediaEngine = this.engineFactory.createAudioService(this.sessionHolder);
        this.dataEngine = this.engineFactory.createVideoService(this.sessionHolder);
        // The factory's IChannelManager is cast to ChannelManager, so a factory that returns any
        // other implementation fails here with ClassCastException.
        this.channelManager = (ChannelManager) this.engineFactory.createChannelManager(this.sessionHolder);
        this.audioManager = this.engineFactory.getAudioManager();
        this.videoManager = this.engineFactory.getVideoManager();
        this.micConnector = this.engineFactory.getUserMicConnector();
        this.userAccountManager = this.engineFactory.getUserAccountManager();
        this.audioMixManager = this.engineFactory.getAudioMixManager();
        this.audioEffectManager = this.engineFactory.getAudioEffectManager();
        this.statisticsManager = this.engineFactory.getStatisticsManager();
        this.networkStatusManager = this.engineFactory.getNetworkStatusManager();
        this.clientConfig = this.engineFactory.getClientConfig();
        this.tokenManager = this.engineFactory.getTokenManager();
        this.debugger = this.engineFactory.getDebugger();
        this.apolloConfig = this.engineFactory.getApolloConfig();
        // The LogUploader comes from the factory's getEngineInfo.
        this.logUploader = this.engineFactory.getEngineInfo();
    }

    @Override
    public IAudioEffectManager getAudioEffectManager() {
        return this.audioEffectManager;
    }

    @Override
    public void addCallback(IAVEngineCallback callback) {
        this.callbackWrapper.addCallback(callback);
    }
}
