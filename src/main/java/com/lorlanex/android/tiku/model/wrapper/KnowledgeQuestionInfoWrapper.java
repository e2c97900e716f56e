/*
 * Maps string keys to KnowledgeQuestionInfo entries in a single public HashMap field.
 */
package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.tiku.model.KnowledgeQuestionInfo;

import java.util.HashMap;

public class KnowledgeQuestionInfoWrapper {

    public HashMap<String, KnowledgeQuestionInfo> mInfoHashMap;

}
