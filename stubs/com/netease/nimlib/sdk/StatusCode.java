// Stand-in for the NetEase IM SDK's login status codes: only the kickout code.
package com.netease.nimlib.sdk;

public enum StatusCode {
    KICKOUT(7);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
