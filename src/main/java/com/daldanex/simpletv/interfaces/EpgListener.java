package com.daldanex.simpletv.interfaces;

import java.util.Date;

public interface EpgListener {
    void informDateEpgSelected(Date date);
    /**
     * start, end and duration together describe the playback window for channelId.
     */
    void playPlayback(String channelId, long start, long end, long duration);
}
