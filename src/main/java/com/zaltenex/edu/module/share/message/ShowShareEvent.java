/*
 * Empty event whose posting makes SharePresenter open the share dialog.
 */
package com.zaltenex.edu.module.share.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowShareEvent extends BaseEvent {
}
