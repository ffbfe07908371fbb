/*
 * Event wrapping a RAGUser; the field is final and public.
 */
package com.cyvevel.accountshelper.events;

import com.cyvevel.accountshelper.model.RAGUser;

public class ReturnedUserEvent {
    public final RAGUser ragUser;

    public ReturnedUserEvent(RAGUser ragUser) {
        this.ragUser = ragUser;
    }
}
