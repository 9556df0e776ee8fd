package com.daldanex.p2p;

public final class R {
    private R() {
    }
}
