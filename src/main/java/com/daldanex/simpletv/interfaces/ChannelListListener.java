/*
 * Callbacks for a channel list: channel clicks (optionally delayed), EPG display, parental and
 * favorite prompts answered asynchronously as Single<Boolean>, and requests to select, scroll,
 * record a clicked position, or show loading and not-found states.
 */
package com.daldanex.simpletv.interfaces;

import com.daldanex.simpletv.models.adapters.ChannelItemModel;

import io.reactivex.Single;

public interface ChannelListListener {

    void clickedChannel(ChannelItemModel channelItem);
    void clickedChannel(ChannelItemModel channelItem, boolean delayed);
    void showChannelEpg(ChannelItemModel channelItem);
    Single<Boolean> promptParentalPassword();
    Single<Boolean> promptFavorites(boolean isFavorite, String channelName);
    void selectCurrentChannel();
    void setClickedListPosition(int position);
    void scrollToPosition(int position);
    void showChannelListLoading(boolean show);
    void channelsNotFound(boolean notFound);

}
