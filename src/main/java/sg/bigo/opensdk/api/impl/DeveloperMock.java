/*
 * Resolves a numeric uid for an account, then asks the server for a token for a channel and hands
 * the token or an error code to the caller's callback. requestMock takes the uid from appId when
 * appId is non-zero. Otherwise it reads the uid from the in-memory Repository cache, and on a
 * cache miss it queries the account manager by name and stores the answer before continuing. Every
 * path that ends with a uid goes through invokeGetToken, which sends a GetTokenReq over the
 * session manager and completes the callback from the response.
 */
package sg.bigo.opensdk.api.impl;

import android.content.Context;

import java.util.HashMap;

import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IDeveloperMock;
import sg.bigo.opensdk.api.callback.OnUserInfoNotifyCallback;
import sg.bigo.opensdk.api.struct.UserInfo;
import sg.bigo.opensdk.utils.Log;

import sdk.base.media.service.proto.GetTokenReq;
import sdk.base.media.service.proto.GetTokenRes;
import app.rpc.IdentifiedCallback;
import app.stats.session.SessionManager;

public class DeveloperMock implements IDeveloperMock {

    public static final String TAG = Constants.classTag(DeveloperMock.class);


    /**
     * Per-instance uid cache whose entries last as long as this object; it is filled only after a
     * successful name lookup.
     */
    public Repository repository;
    public IAVContext avContext;
    public Context context;

    public DeveloperMock(IAVContext avContext, Context context) {
        repository = new Repository();
        this.avContext = avContext;
        this.context = context;
    }

    @Override
    public void requestMock(
            long appId, final String channelName, final String userAccount, final String extra,
            @NonNull final CommonCallback<String> callback) {

        // A non-zero appId is used as the uid directly and skips the cache. With appId 0, the
        // first request for an account misses the cache (0) and goes to the server, while a later
        // request for the same account reuses the stored uid.
        long uid = appId != 0 ? appId : repository.getUid(userAccount);
        if (uid == 0) {
            Log.info(TAG, "getToken can not get uid from cache , get it from server");
            avContext.getAccountManager().queryUserInfoByName(userAccount, new OnUserInfoNotifyCallback() {
                @Override
                public void onUserInfoReceived(UserInfo userInfo) {
                    Log.info(TAG, "getToken success " + userInfo.toString());
                    // The uid is stored before the token request, so a token failure still leaves
                    // it cached for the next call.
                    repository.putUid(userAccount, userInfo.uid);
                    invokeGetToken(userInfo.uid, channelName, extra, callback);
                }
                @Override
                public void onFailed(int i) {
                    Log.info(TAG, "getToken failed " + i);
                    // A failed lookup ends the request here with the account manager's code, and
                    // no token request is sent.
                    callback.onError(i);
                }
            });
        } else {
            Log.info(TAG, "getToken get uid from cache " + uid);
            invokeGetToken(uid, channelName, extra, callback);
        }
    }

    private void invokeGetToken(long uid, final String channelName, final String extra,
            @NonNull final CommonCallback<String> callback) {

        GetTokenReq request = new GetTokenReq();
        request.uid = uid;
        // The request's appId field carries the developer name from the context, not the numeric
        // appId argument.
        request.appId = avContext.getDeveloperInfo().getDeveloperName();
        request.extra = extra;
        request.channelName = channelName;

        Log.info(TAG, "getTokenInner PCS_Token " + request.toString());

        IdentifiedCallback<GetTokenRes> c = new IdentifiedCallback<GetTokenRes>() {
            @Override
            public void onResponse(GetTokenRes response) {
                if (response.isSuccess()) {
                    Log.info(TAG, "getTokenInner PCS_TokenRes " + response.toString());
                    callback.onResult(response.token);
                } else {
                    Log.error(TAG, "getTokenInner failed: " + response.resCode);
                    callback.onError(response.resCode);
                }
            }
        };
        ((SessionManager) avContext.getEngineSettings()).sendRequest(request, c);
    }

    public class Repository {
        public HashMap<String, Long> uidCache;
        private Repository() {
            uidCache = new HashMap<>();
        }
        public long getUid(String userAccount) {
            // A missing account yields 0, the same value requestMock treats as unknown, so a
            // stored uid of 0 would also trigger a fresh lookup.
            if (uidCache.containsKey(userAccount)) {
                return uidCache.get(userAccount);
            }
            return 0;
        }
        public void putUid(String userAccount, long uid) {
            uidCache.put(userAccount, uid);
        }
    }
}
