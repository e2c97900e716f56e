/*
 * Integer codes for message view kinds, spaced a hundred apart.
 */
package com.zaltenex.edu.component.message.model;

public interface MessageViewType {
    int TYPE_TEXT = 100;
    int TYPE_IMAGE = 200;
    int TYPE_VOICE = 300;
    int TYPE_FILE = 400;

    int TYPE_NOTICE = 500;
}
