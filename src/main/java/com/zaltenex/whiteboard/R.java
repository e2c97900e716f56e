package com.zaltenex.whiteboard;

@SuppressWarnings("unused")
public final class R {

    private R() {
    } // class can not instance

}
