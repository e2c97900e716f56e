package com.zaltenex.edu.component.videoquality.model;

/**
 * 清晰度：原画、高清、标清
 */
public enum QualityLevel {
    /**
     * Constants run from highest to lowest quality, and ordinal() follows that order.
     */
    Origin,
    High,
    Stand
}
