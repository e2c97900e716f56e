/*
 * Gson-mapped description of an interactive game: an id from game_id, a name, an int type, an
 * audio URL from audio_url and a list of GameMaterial items from material. Both classes are
 * Parcelable and have public no-arg constructors, so they can be built empty and filled through
 * setters as well as read from JSON or a Parcel. The parcel layout is gameId, name, type,
 * audioUrl, then the material list, which differs from the order the fields are declared in.
 * writeToParcel and the Parcel constructor must keep that same order.
 */
package com.velrono.data.server.interactivelesson.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InteractiveGameInfo implements Parcelable {
    @SerializedName("game_id")
    private int gameId;
    private String name;
    private int type;
    @SerializedName("material")
    private List<GameMaterial> materialList;
    @SerializedName("audio_url")
    private String audioUrl;

    /**
     * One material entry with an int type, a url and a title, parceled in that order.
     */
    public static class GameMaterial implements Parcelable {
        private int type;
        private String url;
        private String title;

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public static final Creator<GameMaterial> CREATOR = new Creator<GameMaterial>() {
            @Override
            public GameMaterial createFromParcel(Parcel in) {
                return new GameMaterial(in);
            }

            @Override
            public GameMaterial[] newArray(int size) {
                return new GameMaterial[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(url);
            dest.writeString(title);
        }

        public GameMaterial() {
        }

        /**
         * Mirrors writeToParcel: type, then url, then title.
         */
        protected GameMaterial(Parcel in) {
            type = in.readInt();
            url = in.readString();
            title = in.readString();
        }
    }

    public static final Creator<InteractiveGameInfo> CREATOR = new Creator<InteractiveGameInfo>() {
        @Override
        public InteractiveGameInfo createFromParcel(Parcel in) {
            return new InteractiveGameInfo(in);
        }

        @Override
        public InteractiveGameInfo[] newArray(int size) {
            return new InteractiveGameInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gameId);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(audioUrl);
        // The list is written last, after audioUrl, even though the field is declared before it. A
        // null list is written as length -1 and comes back as null.
        dest.writeTypedList(materialList);
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getGameId() {
        return gameId;
    }

    public List<GameMaterial> getMaterialList() {
        return materialList;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setMaterialList(List<GameMaterial> materialList) {
        this.materialList = materialList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public InteractiveGameInfo() {
    }

    /**
     * Reads back in the order writeToParcel used, with audioUrl before the material list.
     */
    protected InteractiveGameInfo(Parcel in) {
        gameId = in.readInt();
        name = in.readString();
        type = in.readInt();
        audioUrl = in.readString();
        materialList = in.createTypedArrayList(GameMaterial.CREATOR);
    }
}
