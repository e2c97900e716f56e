/*
 * Holds one notice or ad entry and converts it to and from org.json objects using the keys id,
 * uid, enable, text, link, type and openMode. Equality and hashing cover those seven fields but
 * not flagged, while ordering uses id alone, so a sorted set keeps only one of two notices that
 * share an id even when equals says they differ. Parsing never throws: a missing or mistyped key
 * is printed and the notice is returned with the fields read so far.
 */
package com.zaltenex.liveclass;

import org.json.JSONException;
import org.json.JSONObject;

public class Notice implements Comparable<Notice>
{
    public long id = 0;
    public int uid = 0;
    public boolean enable = false;
    /**
     * text and link start as empty strings so that equals and hashCode can call methods on them
     * even for a notice that was never parsed.
     */
    public String text = "";
    public String link = "";
    public int type = 0;
    public int openMode = 0;

    /**
     * flagged is not written by toJson, not read by the parsers and plays no part in equals or
     * hashCode.
     */
    public boolean flagged = false;

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
     * Notice.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
        {
            return false;
        }
        if (Notice.class != obj.getClass())
        {
            return false;
        }
        final Notice notice = (Notice) obj;
        if (this.id != notice.id)
        {
            return false;
        }
        if (this.uid != notice.uid)
        {
            return false;
        }
        if (this.enable != notice.enable)
        {
            return false;
        }
        if (!this.text.equals(notice.text))
        {
            return false;
        }

        if (!this.link.equals(notice.link))
        {
            return false;
        }

        if (this.type != notice.type)
        {
            return false;
        }

        if (this.openMode != notice.openMode)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 47 * hash + Long.valueOf(id).hashCode();
        hash = 47 * hash + Integer.valueOf(uid).hashCode();
        hash = 47 * hash + Boolean.valueOf(enable).hashCode();
        hash = 47 * hash + text.hashCode();
        hash = 47 * hash + link.hashCode();
        hash = 47 * hash + Integer.valueOf(type).hashCode();
        hash = 47 * hash + Integer.valueOf(openMode).hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "id: " + id + ", uid: " + uid + ", enable: " + enable + ", text: " + text + ", link: " + link
                + ", type: " + type + ", openMode: " + openMode;
    }

    /**
     * Fields are read in declaration order and a JSONException stops the sequence; for example, if
     * link is missing then id, uid, enable and text are set, link stays empty, and type and
     * openMode stay 0.
     */
    public static Notice fromJson(JSONObject json)
    {
        Notice notice = new Notice();
        try {
            notice.id = json.getLong("id");
            notice.uid = json.getInt("uid");
            notice.enable = json.getBoolean("enable");
            notice.text = json.getString("text");
            notice.link = json.getString("link");
            notice.type = json.getInt("type");
            notice.openMode = json.getInt("openMode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return notice;
    }

    /**
     * Works like fromJson, but a malformed string fails when the JSONObject is built, so every
     * field keeps its default.
     */
    public static Notice fromJsonString(String jsonString)
    {
        Notice notice = new Notice();
        try {
            JSONObject json = new JSONObject(jsonString);
            notice.id = json.getLong("id");
            notice.uid = json.getInt("uid");
            notice.enable = json.getBoolean("enable");
            notice.text = json.getString("text");
            notice.link = json.getString("link");
            notice.type = json.getInt("type");
            notice.openMode = json.getInt("openMode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return notice;
    }

    public JSONObject toJson()
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("id", id);
            json.put("uid", uid);
            json.put("enable", enable);
            json.put("text", text);
            json.put("link", link);
            json.put("type", type);
            json.put("openMode", openMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public int compareTo(Notice another)
    {
        // Compares explicitly instead of subtracting, because the difference of two longs cast to
        // int can overflow and flip the sign.
        if (id < another.id)
        {
            return -1;
        }
        else if (id > another.id)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }
}
