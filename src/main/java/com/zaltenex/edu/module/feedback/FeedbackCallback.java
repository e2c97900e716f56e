package com.zaltenex.edu.module.feedback;

/**
 * Result of a log submission.
 */
public interface FeedbackCallback {
    /**
     * Called on the main thread. false covers any failure to pack the logs.
     */
    void onResult(boolean success);
}
