/*
 * Carries the rich body of a question or answer: text plus optional image and audio lists.
 */
package com.velrono.data.server.faq.entity;

import java.util.List;

/**
 * 问题及回答内容
 */
public class FAQQuestionContent {

    public String text;
    public List<String> images;
    public List<FAQAudio> audios;

    /**
     * A null list and an empty list both count as no audio; hasImage follows the same rule for
     * images.
     */
    public boolean hasAudio() {
        return audios != null && audios.size() > 0;
    }

    public boolean hasImage() {
        return images != null && images.size() > 0;
    }

    public static class FAQAudio {
        private long duration;//秒
        private String url;

        public long getDuration() {
            return duration;
        }

        public String getUrl() {
            return url;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
