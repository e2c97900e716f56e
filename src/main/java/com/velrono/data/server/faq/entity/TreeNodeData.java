/*
 * Base class supplying the name that FAQChapter compares in its equals.
 */
package com.velrono.data.server.faq.entity;

import java.io.Serializable;

public class TreeNodeData implements Serializable {

    public String name; //名字

}
