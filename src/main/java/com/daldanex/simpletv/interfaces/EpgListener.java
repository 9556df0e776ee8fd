package com.daldanex.simpletv.interfaces;

import java.util.Date;

public interface EpgListener {
    void informDateEpgSelected(Date date);
    /**
     * start and end describe the programme to play for channelId; a startTimeShift that is not
     * negative replaces start as the requested start time.
     */
    void playPlayback(String channelId, long start, long end, long startTimeShift);
}
