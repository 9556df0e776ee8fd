/*
 * Actions a main screen can trigger: searching text, showing categories, search, favorites or all
 * channels, and keyboard letters.
 */
package com.daldanex.simpletv.interfaces;

public interface MainActivityListener {
    void search(String text);
    void showCategories(boolean toTheLeft);
    void showSearch();
    void showFavorites();
    void keyboadLetterClicked(String letter);
    void showAllChannels();
}
