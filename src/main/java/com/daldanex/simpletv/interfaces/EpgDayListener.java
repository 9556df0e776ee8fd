/*
 * One callback reporting a newly chosen EPG day and its list position.
 */
package com.daldanex.simpletv.interfaces;

import java.util.Date;

public interface EpgDayListener {

    void onEpgDayChanged(Date date, int position);

}
