/*
 * Builds one report of a learner action during study playback: an action type, user id, report
 * time and platform, plus a nested Attrs record. Attrs holds goods, product, teacher and resource
 * ids, the video position, watch mode, resource type, action label, and the old and new speed. The
 * ACTION_TYPE constants are literal text labels; neither type nor actionType is restricted to
 * them, so any string can be set. Both classes are plain getters and setters that keep defaults
 * until set.
 */
package com.velrono.data.server.cspro.entity;

public class CSProStudyStateRequestEntity {
    /**
     * Each constant is the exact label text a caller can put in type or actionType, so editing one
     * changes the stored label for that action.
     */
    public static final String ACTION_TYPE_PLAY = "播放";
    public static final String ACTION_TYPE_STOP = "暂停";
    public static final String ACTION_TYPE_PROGRESS_DRAG = "进度条拖拉";
    public static final String ACTION_TYPE_DEFINITION_SWITCHING = "清晰度切换";
    public static final String ACTION_TYPE_FULL_SCREEN = "全屏播放";
    public static final String ACTION_TYPE_CANCEL_FULL = "取消全屏";
    public static final String ACTION_TYPE_PLAY_SPEED_SWITCH = "播放速度切换";
    public static final String ACTION_TYPE_DATA_ENLARGEMENT = "资料放大";
    public static final String ACTION_TYPE_DATE_ZOOM = "资料缩放";
    public static final String ACTION_TYPE_GO_TO_QA = "前往答疑";
    public static final String ACTION_TYPE_GO_TO_HOMEWORK = "前往课后作业";
    public static final String ACTION_TYPE_NEXT_TASK = "下一个任务";
    public static final String ACTION_TYPE_QUIT_TASK = "退出任务";
    public static final String ACTION_TYPE_SWIPE_TO_FAST_FORWARD = "滑动快进快退";


    //操作类型
    private String type;
    //用户id
    private long uid;
    //上报时间戳
    private long reportTime;
    //操作相关属性集合
    private Attrs attrs;
    //设备类型
    private String platform;

    /**
     * Null until set; the outer record holds the Attrs object by reference.
     */
    public Attrs getAttrs() {
        return attrs;
    }

    public void setAttrs(Attrs attrs) {
        this.attrs = attrs;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * The unit of this timestamp is not fixed here; it is whatever long the caller supplies.
     */
    public long getReportTime() {
        return reportTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The text includes type, uid, reportTime and attrs, but not platform.
        return "CSProStudyStateRequestEntity{" +
                "type='" + type + '\'' +
                ", uid=" + uid +
                ", reportTime=" + reportTime +
                ", attrs=" + attrs +
                '}';
    }

    /**
     * Declared static, so an Attrs instance can be created on its own and attached with setAttrs.
     */
    public static class Attrs {
        //购课商品id
        private int goodsId;
        //主营地id
        private long productId;
        //老师Id
        private int teacherId;
        //视频进度时间戳
        private int videoPosition;
        //观看模式 0完全未观看，1直播观看，2播放器观看；
        private int watchType;
        //直播 50 视频 100
        private int resourceType;
        //视频id
        private long resourceId;
        //操作类型
        private String actionType;
        //旧速度
        private String oldSpeed;
        //新速度
        private String newSpeed;

        /**
         * oldSpeed and newSpeed are strings set independently of actionType; nothing here ties
         * them to ACTION_TYPE_PLAY_SPEED_SWITCH.
         */
        public String getOldSpeed() {
            return oldSpeed;
        }

        public void setOldSpeed(String oldSpeed) {
            this.oldSpeed = oldSpeed;
        }

        public String getNewSpeed() {
            return newSpeed;
        }

        public void setNewSpeed(String newSpeed) {
            this.newSpeed = newSpeed;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        /**
         * The setter accepts any int; the values 50 and 100 in the field comment are not enforced.
         */
        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public long getResourceId() {
            return resourceId;
        }

        public void setResourceId(long resourceId) {
            this.resourceId = resourceId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        /**
         * The position is an int, while resourceId and productId are long, so the int range bounds
         * the position value.
         */
        public int getVideoPosition() {
            return videoPosition;
        }

        public void setVideoPosition(int videoPosition) {
            this.videoPosition = videoPosition;
        }

        /**
         * Any int is stored; the values 0, 1 and 2 in the field comment are not checked.
         */
        public int getWatchType() {
            return watchType;
        }

        public void setWatchType(int watchType) {
            this.watchType = watchType;
        }

        @Override
        public String toString() {
            return "Attrs{" +
                    "goodsId=" + goodsId +
                    ", productId=" + productId +
                    ", teacherId=" + teacherId +
                    ", videoPosition=" + videoPosition +
                    ", watchType=" + watchType +
                    ", resourceType=" + resourceType +
                    ", resourceId=" + resourceId +
                    ", actionType='" + actionType + '\'' +
                    ", oldSpeed='" + oldSpeed + '\'' +
                    ", newSpeed='" + newSpeed + '\'' +
                    '}';
        }
    }
}
