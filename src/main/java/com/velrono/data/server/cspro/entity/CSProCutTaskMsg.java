package com.velrono.data.server.cspro.entity;

/**
 * Plan check state of an uncompleted day (JSON "alPlanCheckStateVO"); no caller reads its fields.
 */
public class CSProCutTaskMsg {
}
