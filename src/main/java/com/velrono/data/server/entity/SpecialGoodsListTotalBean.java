/*
 * A titled group of special goods details, as returned by the server.
 */
package com.velrono.data.server.entity;

import java.util.List;

public class SpecialGoodsListTotalBean {
    public String title;
    public List<SpecialGoodsDetailBean> list;
}
