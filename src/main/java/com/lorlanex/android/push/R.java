package com.lorlanex.android.push;

public final class R {
    private R() {
    }
}
