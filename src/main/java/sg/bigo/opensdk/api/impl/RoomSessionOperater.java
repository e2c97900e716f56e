/*
 * Sends room-control requests (kicks, public and private switches, black-list and white-list
 * edits) for the room this object was last told about. sendRoomMessage stores the role, uid, sid
 * and channel name, and leaveRoom clears them. Each request method first calls checkLegal, which
 * fails the callback with -4 while sid is not positive. Requests are built from the stored uid and
 * sid, with the developer name as appId, and are sent through the engine settings cast to
 * SessionManager. Each response passes through processRes and becomes onSuccess, or onFailed with
 * the server's result code.
 */
package sg.bigo.opensdk.api.impl;

import java.util.HashSet;
import java.util.Set;

import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IRoomSessionOperater;
import sg.bigo.opensdk.api.callback.RoomOperateCallback;
import sg.bigo.opensdk.utils.Log;

import app.protocol.UploadResponse;
import app.room.proto.roomcontrol.KickUser;
import app.room.proto.roomcontrol.KickUserRes;
import app.room.proto.roomcontrol.SetPrivateRoom;
import app.room.proto.roomcontrol.SetPrivateRoomRes;
import app.room.proto.roomcontrol.SetPublicRoom;
import app.room.proto.roomcontrol.SetPublicRoomRes;
import app.room.proto.roomcontrol.UpdateRoomBlackList;
import app.room.proto.roomcontrol.UpdateRoomBlackListRes;
import app.stats.session.MediaState;
import app.rpc.IdentifiedCallback;
import app.stats.session.SessionManager;

public class RoomSessionOperater implements IRoomSessionOperater {

    public static final String TAG = Constants.classTag(RoomSessionOperater.class);

    public IAVContext avContext;
    /**
     * Engine settings object captured at construction; it is cast to SessionManager to send every
     * request.
     */
    public MediaState roomService;

    public long uid;
    public long sid;
    public String channelName;
    /**
     * The role is only stored and logged here; no request reads it.
     */
    public int role;

    public RoomSessionOperater(IAVContext avContext) {
        this.avContext = avContext;
        this.roomService = avContext.getEngineSettings();
    }

    @Override
    public synchronized void sendRoomMessage(int role, long uid, long sid, String channelName) {
        Log.info(TAG, "initRoom " +
                " role = [" + role + "]" +
                " uid = [" + uid + "]" +
                " sid = [" + sid + "]" +
                " channelName = [" + channelName + "] ");

        this.role = role;
        this.uid = uid;
        this.sid = sid;
        this.channelName = channelName;
    }

    @Override
    public synchronized void leaveRoom() {
        Log.info(TAG, "leaveRoom");
        // Resetting sid to 0 is what makes later requests fail checkLegal; the role of -1 and the
        // empty channel name only show up in logs.
        this.role = -1;
        this.uid = 0;
        this.sid = 0;
        this.channelName = "";
    }

    @Override
    public void setRoomLimit(int accessTokenVer, String accessToken, int blockTime, final RoomOperateCallback callback) {
        if (!checkLegal(callback)) {
            return;
        }

        // Passing true sets kickAll to 1 and leaves the uid set empty, so the request names no
        // individual uids.
        KickUser req = generateKickUserReq(accessTokenVer, accessToken, true, blockTime, new HashSet<Long>());

        IdentifiedCallback<KickUserRes> c = new IdentifiedCallback<KickUserRes>() {
            @Override
            public void onResponse(KickUserRes response) {
                processRes(response, callback);
            }
        };
        ((SessionManager) roomService).sendRequest(req, c);
    }


    @Override
    public void setRoomGroups(Set<Long> blockUidLists, int blockTime, Set<Long> blackUidLists, final RoomOperateCallback callback) {
        if (!checkLegal(callback)) {
            return;
        }

        // The public-room request takes the caller's uid sets as given and, unlike the kick and
        // list requests, carries no access token.
        SetPublicRoom req = new SetPublicRoom();
        req.sid = sid;
        req.uid = uid;
        req.blockTime = blockTime;
        req.blockUidList = blockUidLists;
        req.blackUidList = blackUidLists;
        req.appId = avContext.getDeveloperInfo().getDeveloperName();

        Log.info(TAG, "Req " + channelName + " " + sid + " switchToPublicRoom: " + req.toString());

        IdentifiedCallback<SetPublicRoomRes> c = new IdentifiedCallback<SetPublicRoomRes>() {
            @Override
            public void onResponse(SetPublicRoomRes response) {
                processRes(response, callback);
            }
        };
        ((SessionManager) roomService).sendRequest(req, c);
    }

    @Override
    public void setRoomUserLimit(int accessTokenVer, String accessToken, Set<Long> blockUidList, int blockTime, final RoomOperateCallback callback) {
        if (!checkLegal(callback)) {
            return;
        }

        // Here kickAll is 0 and the caller's uids are added to kickUids.
        KickUser req = generateKickUserReq(accessTokenVer, accessToken, false, blockTime, blockUidList);

        IdentifiedCallback<KickUserRes> c = new IdentifiedCallback<KickUserRes>() {
            @Override
            public void onResponse(KickUserRes response) {
                processRes(response, callback);
            }
        };
        ((SessionManager) roomService).sendRequest(req, c);
    }

    @Override
    public void setRoomUserLists(int accessTokenVer, String accessToken, Set<Long> addList, Set<Long> removeList, final RoomOperateCallback callback) {
        if (!checkLegal(callback)) {
            return;
        }

        UpdateRoomBlackList req = new UpdateRoomBlackList();
        req.owner = uid;
        req.sid = sid;
        req.tokenVer = accessTokenVer;
        req.token = accessToken;
        // Both sets are added into the request's own add and delete lists rather than assigned.
        req.addBlackList.addAll(addList);
        req.delBlackList.addAll(removeList);
        req.appId = avContext.getDeveloperInfo().getDeveloperName();

        Log.info(TAG, "Req " + channelName + " " + sid + " updateBlackList: " + req.toString());

        IdentifiedCallback<UpdateRoomBlackListRes> c = new IdentifiedCallback<UpdateRoomBlackListRes>() {
            @Override
            public void onResponse(UpdateRoomBlackListRes response) {
                processRes(response, callback);
            }
        };
        ((SessionManager) roomService).sendRequest(req, c);
    }

    @Override
    public void setRoomUsers(int accessTokenVer, String accessToken, Set<Long> whiteUidList, final RoomOperateCallback callback) {
        if (!checkLegal(callback)) {
            return;
        }

        // An empty white list is rejected locally with -8 before any request is built.
        if (whiteUidList.isEmpty()) {
            callback.onFailed(-8);
            return;
        }

        // append false sends isAppendFlag 0 with an empty delete list.
        SetPrivateRoom req = generateSetPrivateRoomReq(accessTokenVer, accessToken, false, whiteUidList, new HashSet<Long>());

        Log.info(TAG, "Req " + channelName + " " + sid + " switchToPrivateRoom: " + req.toString());

        IdentifiedCallback<SetPrivateRoomRes> c = new IdentifiedCallback<SetPrivateRoomRes>() {
            @Override
            public void onResponse(SetPrivateRoomRes response) {
                processRes(response, callback);
            }
        };
        ((SessionManager) roomService).sendRequest(req, c);
    }

    @Override
    public void removeRoomUsers(int accessTokenVer, String accessToken, Set<Long> addList, Set<Long> deleteList, final RoomOperateCallback callback) {
        if (!checkLegal(callback)) {
            return;
        }

        // The stored uid is boxed to Long for the lookup. A delete list that contains the room's
        // own uid is rejected with -9, and nothing is sent.
        if (deleteList.contains(uid)) {
            callback.onFailed(-9);
            return;
        }

        // append true sends isAppendFlag 1 with the add and delete lists as given.
        SetPrivateRoom req = generateSetPrivateRoomReq(accessTokenVer, accessToken, true, addList, deleteList);

        Log.info(TAG, "Req " + channelName + " " + sid + " updateWhiteList: " + req.toString());

        IdentifiedCallback<SetPrivateRoomRes> c = new IdentifiedCallback<SetPrivateRoomRes>() {
            @Override
            public void onResponse(SetPrivateRoomRes response) {
                processRes(response, callback);
            }
        };
        ((SessionManager) roomService).sendRequest(req, c);
    }

    @Override
    public synchronized void setRoomRole(int role) {
        Log.info(TAG, "switchRole "+
                " role = [" + role + "] ");

        this.role = role;
    }

    /**
     * Every response type goes through the shared UploadResponse check: success calls onSuccess,
     * and anything else passes resCode to onFailed.
     */
    private void processRes(UploadResponse response, RoomOperateCallback cb) {
        Log.info(TAG, "Res " + channelName + " " + sid + " processRes: " + response.toString());

        if (response.isSuccess()) {
            cb.onSuccess();
        } else {
            cb.onFailed(response.resCode);
        }
    }

    private SetPrivateRoom generateSetPrivateRoomReq(int accessTokenVer, String accessToken, boolean append, Set<Long> addList, Set<Long> deleteList) {
        SetPrivateRoom req = new SetPrivateRoom();
        req.sid = sid;
        req.uid = uid;
        req.accessTokenVer = accessTokenVer;
        req.accessToken = accessToken;
        // true becomes byte 1 and false becomes byte 0.
        req.isAppendFlag = append ? (byte)1 : (byte)0;
        req.addWhiteUidList = addList;
        req.delWhiteUidList = deleteList;
        req.appId = avContext.getDeveloperInfo().getDeveloperName();

        Log.info(TAG, "Req " + channelName + " " + sid + "generatesetPrivateRoomReq: " + req.toString());
        return req;
    }

    private KickUser generateKickUserReq(int accessTokenVer, String accessToken, boolean silently, int blockTime, Set<Long> uids) {
        KickUser kick = new KickUser();
        kick.owner = uid;
        kick.sid = sid;
        kick.blockTime = blockTime;
        // The boolean is sent as kickAll, with byte 1 for true and byte 0 for false.
        kick.kickAll = silently ? (byte)1 : (byte)0;
        kick.tokenVer = accessTokenVer;
        kick.token = accessToken;
        kick.kickUids.addAll(uids);
        kick.appId = avContext.getDeveloperInfo().getDeveloperName();

        Log.info(TAG, "Req " + channelName + " " + sid + " generateKickUserReq: " + kick.toString());
        return kick;
    }

    /**
     * Reads sid under the object lock but calls the callback after releasing it, so the lock is
     * not held while the caller's code runs.
     */
    private boolean checkLegal(RoomOperateCallback cb) {
        boolean legal;
        synchronized (this) {
            // Only a positive sid passes. Before sendRoomMessage, or after leaveRoom sets sid to
            // 0, every request ends with onFailed(-4).
            legal = sid > 0;
            if (!legal) {
                Log.error(TAG, "isLegal mSid " + sid + " mRole " + role);
            }
        }
        if (!legal) {
            cb.onFailed(-4);
        }
        return legal;
    }
}
