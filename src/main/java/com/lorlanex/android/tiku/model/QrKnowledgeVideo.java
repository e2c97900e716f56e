/*
 * Describes a video and picks one HLS stream from its transcoded variants. trans_datas holds one
 * TransData per variant; filterM3U8 keeps those whose resType is "m3u8", parses each one's
 * transData JSON into an InnerTransData through gson(), sorts them by bit rate from high to low
 * and returns the first. buildUrl then turns that variant's outputFile into a playlist address
 * under URL_PREFIX.
 */
package com.lorlanex.android.tiku.model;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlanex.android.tiku.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 视频信息
 */

public class QrKnowledgeVideo {
    /**
     * Static and not final, so assigning it changes the address produced by every later buildUrl
     * call.
     */
    public static String URL_PREFIX = "http://video.example";
    public String name; // 视频名称
    public String url; // 视频URL
    public String filename; // 文件名称

    public String trans_data; // 六不同的引擎
    public List<TransData> trans_datas = null;


    public class TransData {
        public Integer id;// id
        public Integer resId; // 视频id
        public String resType; // 视频类型 mp4 m3u8 hls
        public String transData; // 资源数据
        public String resClarity; //视频清晰度 360; 480; 720; 1080(p)
        public Integer status; // 视频状态 0 正在转码 1 等待   2 成功  3 问题
        public String tBucket;


        public InnerTransData gson() {
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create();

            // The underscore naming policy maps JSON keys such as bit_rate, file_size and
            // output_file onto the camelCase fields of InnerTransData.
            return gson.fromJson(transData, InnerTransData.class);
        }

    }

    public class InnerTransData implements Comparable<InnerTransData> {
        public String container;
        public String width;
        public String height;
        public String bitRate;
        public Long fileSize;
        public Float duration;
        public String outputFile;


        public String buildUrl() {
            // For outputFile "abc" the result is URL_PREFIX + "/abc_100com.m3u8".
            String path = URL_PREFIX + "/" + outputFile + "_100com.m3u8";
            LogUtils.d(this, "buildUrl=" + path);
            return path;
        }

        @Override
        public int compareTo(InnerTransData another) {
            // bitRate is held as a string, so it is parsed as a decimal integer on every
            // comparison.
            Integer anotherBitRate = Integer.valueOf(another.bitRate);
            Integer thisBitRate = Integer.valueOf(this.bitRate);
            // Subtracting this value from the other one sorts in descending order: with bit rates
            // 800 and 1500, comparing 800 against 1500 yields 700, so 1500 comes first.
            return anotherBitRate - thisBitRate;
        }
    }


    public InnerTransData filterM3U8() {
        List<InnerTransData> datas = new ArrayList();
        for (TransData data : trans_datas) {
            // The match is exact and case-sensitive, so a variant typed "M3U8" is not picked.
            if (data.resType.equals("m3u8")) {
                InnerTransData innerTransData = data.gson();
                datas.add(innerTransData);
            }
        }
        LogUtils.d(this, "QrKnowledgeVodeo filterM3U8 datas.size=" + datas.size());
        Collections.sort(datas);
        // After the descending sort, index 0 is the variant with the highest bit rate.
        return datas.get(0);
    }


}
