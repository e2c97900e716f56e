/*
 * Holds the repriced cart figures and turns the book stock list into a one-line delivery hint. The
 * server's cartInfo object is read into the same PricesBean type that CartGroupInfo uses, and
 * bookInfo reuses CartGroupInfo.BookInfoBean. getBooksDeliverTips therefore relies on that class's
 * availability flag and arrival time.
 */
package com.velrono.data.server.entity;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CartGroupPrice {
    @SerializedName("cartInfo")
    public CartGroupInfo.CartInfoBean.PricesBean mPricesBean;  //价格信息

    public double useBalance;

    public int realNun;

    public CartGroupInfo.FreightInfoBean freightInfo;

    public List<CartGroupInfo.BookInfoBean> bookInfo; // 图书信息

    public String getBooksDeliverTips() {
        if (bookInfo != null && bookInfo.size() > 0) {
            int isAvailableCount = 0;
            // -1 means no unavailable book has been seen yet. The first unavailable book's time is
            // taken as it is, and later ones replace it only when they are positive and earlier.
            long minArrivalTime = -1;
            for (int i = 0; i < bookInfo.size(); i++) {
                CartGroupInfo.BookInfoBean bookInfoBean = bookInfo.get(i);
                if (bookInfoBean != null) {
                    if (bookInfoBean.isAvailable()) {
                        isAvailableCount++;
                    } else {
                        if (minArrivalTime == -1) {
                            minArrivalTime = bookInfoBean.getArrivalTime();
                        } else {
                            if (bookInfoBean.getArrivalTime() > 0 && bookInfoBean.getArrivalTime() < minArrivalTime) {
                                minArrivalTime = bookInfoBean.getArrivalTime();
                            }
                        }
                    }
                }
            }

            Log.e("TAG", "OrderDetail getDeliverTips isAvailableCount:" + isAvailableCount);
            // A null entry counts neither way, so a list holding one never reaches the
            // immediate-shipping text. Three books, one in stock and two due at t1 < t2, give the
            // gradual text with t1's month. No book in stock gives the plain start text, and no
            // positive time gives an empty string.
            if (isAvailableCount == bookInfo.size()) {
                return "立即发货（预计3天内发货）";
            } else if (minArrivalTime > 0) {
                // Formats with the default locale and shows only the year and month.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
                String date = dateFormat.format(new Date(minArrivalTime));
                if (isAvailableCount == 0) {
                    return "预计" + date + "开始发货";
                } else {
                    return "预计" + date + "开始陆续发货";
                }
            }
        }
        return "";
    }
}
