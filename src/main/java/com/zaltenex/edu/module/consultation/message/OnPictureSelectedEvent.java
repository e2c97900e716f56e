package com.zaltenex.edu.module.consultation.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;

import java.util.List;

/**
 * 已选好要发送的图片：发往哪个页面、图片路径、是否原图
 */
public class OnPictureSelectedEvent extends BaseEvent {
    private PortraitPage page;
    private List<String> files;
    private boolean original;

    /**
     * The list is kept by reference, so the sender must not change it after posting. page picks
     * the receiving page.
     */
    public OnPictureSelectedEvent(PortraitPage page, List<String> files, boolean original) {
        this.page = page;
        this.files = files;
        this.original = original;
    }

    public PortraitPage getPage() {
        return page;
    }

    public List<String> getFiles() {
        return files;
    }

    public boolean isOriginal() {
        return original;
    }
}
