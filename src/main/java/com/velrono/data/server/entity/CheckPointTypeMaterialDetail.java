package com.velrono.data.server.entity;

import java.io.Serializable;

/**
 * Material payload of a check-point task.
 */
public class CheckPointTypeMaterialDetail implements Serializable {
    /*"is_new_record": false,
    "id": 2987646,
    "type": "jpg",
    "patten": 1,
    "del_flag": "0"
 */
    public boolean is_new_record;
    public int id;
    /**
     * The file type as text, for example "jpg".
     */
    public String type;
    public int patten;
    public String del_flag;
    public String content;

}
