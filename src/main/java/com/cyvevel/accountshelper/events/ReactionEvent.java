/*
 * Event pairing an int status with a RAGUser; either may be set by the sender.
 */
package com.cyvevel.accountshelper.events;

import com.cyvevel.accountshelper.model.RAGUser;

public class ReactionEvent {
    public final int status;
    public final RAGUser ragUser;

    public ReactionEvent(int status, RAGUser ragUser) {
        this.status = status;
        this.ragUser = ragUser;
    }
}
