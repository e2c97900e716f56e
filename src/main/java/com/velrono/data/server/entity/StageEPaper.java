/*
 * A stage paper entry: a paper id plus int unlock and finish flags.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;

public class StageEPaper implements Serializable {
    public int id;
    public String name;
    public int paper_id;//id
    public int is_unlock;//是否解锁
    public int is_finished;
}
