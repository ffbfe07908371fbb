/*
 * Upgrades the stored Realm schema one version at a time, starting from version 8. Each block
 * checks the running version counter, changes the schema and, except for the last block,
 * increments the counter, so one call falls through every later block in order. A database below
 * version 8 matches no block, and newVersion is never read. Equality and hash depend only on the
 * class, so any two instances compare equal.
 */
package com.gartafen.music

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

class MigrationSchema : RealmMigration {
    override fun migrate(realm: DynamicRealm, old: Long, newVersion: Long) {
        // The parameter is shadowed by a var so that each step can advance it. For example,
        // starting at 9 adds updatedAt, moves to 10, then adds subgenres, and so on.
        var old = old
        val schema = realm.schema
        if (old == 8L) {
            val pendingKeyFetchSchema = schema.create("PendingKeyFetch")
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
            // The !! throws if Track or Video is missing. Later steps use ?. instead, which skips
            // a missing class but still advances the counter.
            val trackSchema = schema.get("Track")!!
            pendingKeyFetchSchema.addRealmListField("tracks", trackSchema)
            val videoSchema = schema.get("Video")!!
            pendingKeyFetchSchema.addRealmListField("videos", videoSchema)
            old++
        }
        if (old == 9L) {
            val playlistSchema = schema.get("Playlist")
            playlistSchema?.addField("updatedAt", String::class.java)
            old++
        }
        if (old == 10L) {
            val genreSchema = schema.get("Genre")
            // This is a self-referencing list, so Genre gains a list of Genre.
            genreSchema?.addRealmListField("subgenres", schema.get("Genre")!!)
            old++
        }
        if (old == 11L) {
            val featuredSchema = schema.get("Featured")
            featuredSchema?.addField("tag", String::class.java)
            old++
        }
        if (old == 12L) {
            val queueSchema = schema.get("Queue")
            // With ?., the Station lookup and its !! are evaluated only when Queue exists.
            queueSchema?.addRealmObjectField("station", schema.get("Station")!!)
            old++
        }
        if (old == 13L) {
            val contentSchema = schema.get("Content")
            contentSchema?.addRealmListField("charts", schema.get("Playlist")!!)
            val recommendedSchema = schema.get("Recommended")
            recommendedSchema?.addRealmListField("albums", schema.get("Album")!!)
            old++
        }
        if (old == 14L) {
            val trackSchema = schema.get("Track")
            // javaObjectType gives the boxed Integer, so premium is a nullable field rather than a
            // required int.
            trackSchema?.addField("premium", Int::class.javaObjectType)
            val featuredSchema = schema.get("Featured")
            // The chained call also adds premium to Featured, but only if adding the tracks list
            // returned a schema.
            featuredSchema?.addRealmListField("tracks", schema.get("Track")!!)
                ?.addField("premium", Int::class.javaObjectType)
            old++
        }

        // Boolean::class.java is the primitive boolean, so isRead is required while the String
        // fields are nullable.
        if (old == 15L) {
            // Add the 'SongaNotification' class
            schema.create("SongaNotification")
                .addField("messageId", String::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("title", String::class.java)
                .addField("message", String::class.java)
                .addField("itemType", String::class.java)
                .addField("imageUrl", String::class.java)
                .addField("itemId", String::class.java)
                .addField("timeStamp", String::class.java)
                .addField("isRead", Boolean::class.java)

            old++
        }

        if (old == 16L) {
            // Add the 'Competition' class
            schema.create("Competition")
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("name", String::class.java)
                .addField("startDate", String::class.java)
                .addField("endDate", String::class.java)
                .addField("status", String::class.java)

            old++
        }

        if (old == 17L) {
            // Add the 'Picture' class and link it from the 'Competition' class
            schema.create("Picture")
                .addField("title", String::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("src", String::class.java)
            val competitionSchema = schema.get("Competition")
            competitionSchema?.addRealmObjectField("picture", schema.get("Picture")!!)
        }
    }

    /**
     * The hash is tied to the class so that it stays consistent with equals, which treats every
     * MigrationSchema as equal.
     */
    override fun hashCode(): Int {
        return MigrationSchema::class.java.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is MigrationSchema
    }
}
