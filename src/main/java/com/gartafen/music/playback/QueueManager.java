/*
 * Keeps a cursor over a Realm list of media items so a playback queue can step forward and back.
 * setMedia or the private constructor install the list and reset the cursor to 0 when the list is
 * empty or the index is at or past its end. next and previous move only when a neighbour exists,
 * otherwise returning the current item.
 */
package com.gartafen.music.playback;

import com.gartafen.music.radio.model.Station;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Collections;

import javax.inject.Singleton;

@Singleton
public class QueueManager<T extends RealmObject> {

    private int index;
    private RealmList<T> media;

    public QueueManager() {}

    private QueueManager(RealmList<T> media, int index) {
        this.index = index;
        this.media = media;
        invalidateIndexIfNeeded();
    }

    public void setMedia(RealmList<T> _media) {

        if (_media == null)
            throw new IllegalArgumentException("Media is null");

        this.media = _media;
        invalidateIndexIfNeeded();

    }

    public T current() {
        if (!isEmpty() && index != -1)
            return media.get(index);
        return null;
    }

    public T next() {
        // Pre-increments so the stored cursor and returned item agree; at the last item the cursor
        // stays and the same item comes back.
        if (hasNext())
            return media.get(++index);
        return current();
    }

    public T previous() {

        if (hasPrevious())
            return media.get(--index);
        return current();
    }

    private boolean isEmpty() {
        return media == null || media.isEmpty();
    }

    private void invalidateIndexIfNeeded() {
        // Example: index 5 on a 3-item list becomes 0; a negative index is left unchanged.
        if (isEmpty() || media.size() <= index) {
            index = 0;
        }
    }

    public void shuffle() {
        // Reorders the list in place without moving the cursor, so current may then return a
        // different item.
        if (!isEmpty())
            Collections.shuffle(media);
    }

    public boolean hasNext() {
        return !isEmpty() && media.size() > index + 1;
    }

    public boolean hasPrevious() {
        return !isEmpty() && index - 1 >= 0;
    }

    /**
     * Needs media set first, since it reads the list without a null check.
     */
    public int size() {
        return media.size();
    }

    public int currentIndex() {
        return index;
    }

    public RealmList<T> getMedia() {
        return media;
    }

    public static QueueManager<Track> createQueue(RealmList<Track> tracks, int index) {
        return new QueueManager<>(tracks, index);
    }

    /**
     * A one-station list has no neighbours, so next and previous keep returning that station.
     */
    public static QueueManager<Station> createQueue(Station station) {
        return new QueueManager<>(new RealmList<>(station), 0);
    }
}
