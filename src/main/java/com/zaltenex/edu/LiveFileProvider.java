package com.zaltenex.edu;

import androidx.core.content.FileProvider;

/**
 * 直播课堂专用content provider
 */
public class LiveFileProvider extends FileProvider {
}
