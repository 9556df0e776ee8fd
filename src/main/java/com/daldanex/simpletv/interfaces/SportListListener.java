/*
 * A single callback to return from a sport list to the menu.
 */
package com.daldanex.simpletv.interfaces;

public interface SportListListener {
    void goToMenu();
}
