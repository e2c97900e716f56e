/*
 * Subclasses EvaluateBean without adding members, carrying only inherited state.
 */
package com.velrono.data.server.discover.entity;

import com.velrono.data.server.entity.EvaluateBean;

public class AuthorComment extends EvaluateBean {
}
