/*
 * Carries a list of knowledge points together with a KnowledgesProxy as two public fields, with no
 * logic of its own.
 */
package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.model.KnowledgesProxy;

import java.util.List;

public class BaseWrapper {

    public List<KnowledgePoint> knowledges;

    public KnowledgesProxy knowledgesProxy;

}
