/*
 * Callbacks for a menu: an item chosen, a right key press on an item, and a return to the menu.
 */
package com.daldanex.simpletv.interfaces;

import com.daldanex.simpletv.models.adapters.CategoryItemModel;

public interface MenuListener {
    void onMenuSelected(CategoryItemModel categoryItemModel);
    void goToMenu();
    void onRightKeypressed(CategoryItemModel categoryItemModel);
}
