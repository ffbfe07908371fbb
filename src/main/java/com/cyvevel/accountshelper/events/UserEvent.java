/*
 * Event wrapping a RAGUser, typically one returned by a login call.
 */
package com.cyvevel.accountshelper.events;

import com.cyvevel.accountshelper.model.RAGUser;

public class UserEvent {
    public final RAGUser ragUser;

    public UserEvent(RAGUser ragUser) {
        this.ragUser = ragUser;
    }
}
