/*
 * Homework extended with a public video list of HomeworkVideo items.
 */
package com.velrono.data.server.cspro.entity;

import com.velrono.data.server.entity.Homework;

import java.util.List;

public class CSProEvaluateHomeWorkBean extends Homework {
    public List<HomeworkVideo> video;
}
