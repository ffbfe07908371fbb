/*
 * Event carrying a User after an update.
 */
package com.cyvevel.accountshelper.events;

import com.cyvevel.accountshelper.model.User;

public class UpdatedUserEvent {
    public final User user;

    public UpdatedUserEvent(User user) {
        this.user = user;
    }
}
