/*
 * Two callbacks for a channel item: clicked and selected.
 */
package com.daldanex.simpletv.interfaces;

public interface ChannelItemListener {

    void onClicked();
    void onSelected();

}
