/*
 * Holds one lesson section's id, lesson_id, cls_id, name, draft text and point value, with the two
 * ids mapped from snake-case JSON keys.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Paragraph implements Serializable {

   public long id;
   @SerializedName("lesson_id")
   public long lessonId;
   @SerializedName("cls_id")
   public long clsId;
   /** 课节名称 */
   public String name;
   public String draft;
   public int point;

}
