/*
 * Holds the zone, upload id and chunk values of an upload-id response, with accessors and a
 * toString for logging. The field uploadid is reached through getUploadId and setUploadId.
 */
package com.lorlanex.android.platform.bs2;

public class GetUploadIdRes {
    private String zone;
    private long uploadid;
    private long chunk;

    @Override
    public String toString() {
        // Produces text such as GetUploadIdRes{zone='z', uploadid=5, chunk=0}.
        final StringBuffer sb = new StringBuffer("GetUploadIdRes{");
        sb.append("zone='").append(zone).append('\'');
        sb.append(", uploadid=").append(uploadid);
        sb.append(", chunk=").append(chunk);
        sb.append('}');
        return sb.toString();
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public long getUploadId() {
        return uploadid;
    }

    public String getZone() {
        return zone;
    }

    public long getChunk() {
        return chunk;
    }

    public void setUploadId(long uploadid) {
        this.uploadid = uploadid;
    }

    public void setChunk(long chunk) {
        this.chunk = chunk;
    }
}
