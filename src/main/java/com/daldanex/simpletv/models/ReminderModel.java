/*
 * Pairs a reminder title with its UUID; both are set only by the constructor and read through
 * getters.
 */
package com.daldanex.simpletv.models;

import java.util.UUID;

public class ReminderModel {

    private String title;
    private UUID uuid;

    public ReminderModel(String title, UUID uuid) {
        this.title = title;
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public UUID getUuid() {
        return uuid;
    }
}
