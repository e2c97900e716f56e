/*
 * Holds two lists of invoice industry-type keys, normal and other, as in the sample above. The
 * accessors store and return the same list objects, with no copying or null checks.
 */
package com.velrono.data.server.response;

import java.util.List;

public class InvoiceDictTypeBean {

    /**
     * normal : ["agriculture_products","air_ticket","auto_service","book","clothing","coffee","dining","hotel","personal"]
     * other : ["recharge"]
     */

    private List<String> normal;
    private List<String> other;

    public List<String> getNormal() {
        return normal;
    }

    public List<String> getOther() {
        return other;
    }

    public void setNormal(List<String> normal) {
        this.normal = normal;
    }

    public void setOther(List<String> other) {
        this.other = other;
    }
}
