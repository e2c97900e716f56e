package com.velrono.data.server.cspro.entity;

import java.io.Serializable;

/**
 * Knowledge item listed in a study report; no caller reads its fields.
 */
public class CSProReportKnowledge implements Serializable {
}
