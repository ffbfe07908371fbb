package com.cyvevel.accountshelper;

import com.cyvevel.accountshelper.model.RAGUser;
import com.cyvevel.accountshelper.model.SubscriptionDetails;
import com.cyvevel.accountshelper.model.User;

import io.realm.annotations.RealmModule;

/**
 * The SDK's Realm module: its model classes, which an app lists beside its own default module so
 * they share the app's Realm.
 */
@RealmModule(library = true, classes = {RAGUser.class, User.class, SubscriptionDetails.class})
public class SDKModule {
}
