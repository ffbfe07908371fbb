/*
 * Binds a TrackPlayerFragment to the views of its layout and wires its click handling, using
 * ButterKnife's lookup helpers. The constructor finds each required view under the given root,
 * stores it in the fragment's fields, and attaches a debouncing click listener that forwards taps
 * on eight of those views to fragment methods. unbind reverses this exactly once: it nulls the
 * fragment's fields, detaches every listener and drops the held views, and it throws if called a
 * second time.
 */
package com.gartafen.music.player.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public class TrackPlayerFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private TrackPlayerFragment target;

    /**
     * Each view that got a click listener is kept in one of these fields so unbind can remove the
     * listener. For the next and prev buttons these fields are the only reference, since the
     * fragment has no field for them.
     */
    private View view7f09008f;

    private View view7f0900a7;

    private View view7f0900cb;

    private View view7f09010b;

    private View view7f0900fe;

    private View view7f0902eb;

    private View view7f09015b;

    private View view7f090104;

    /**
     * Every lookup is required. A missing id, or a view of another type, makes ButterKnife throw
     * with the quoted field or method description in the message, so the source layout must
     * contain the views for all sixteen fields plus next and prev.
     */
    @UiThread
    public TrackPlayerFragment_ViewBinding(final TrackPlayerFragment target, View source) {
        this.target = target;

        View view;
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        target.smallImage = Utils.findRequiredViewAsType(source, R.id.circle, "field 'smallImage'", ImageView.class);
        target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
        target.trackName = Utils.findRequiredViewAsType(source, R.id.track_name, "field 'trackName'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progress'", SeekBar.class);
        // For views that also take a click, the untyped view is found first and cast separately.
        // This lets the same object be stored in a fragment field, kept here and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.play_pause, "field 'playPause' and method 'playPause'");
        target.playPause = Utils.castView(view, R.id.play_pause, "field 'playPause'", ImageView.class);
        view7f09008f = view;
        // The debouncing listener ignores a click that comes before the main thread has run the
        // re-enable step posted by the previous click. Rapid repeated taps therefore reach
        // playPause at most once per such window.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playPause();
            }
        });
        target.pages = Utils.findRequiredViewAsType(source, R.id.pages, "field 'pages'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shuffle, "field 'shuffle' and method 'shuffle'");
        target.shuffle = Utils.castView(view, R.id.shuffle, "field 'shuffle'", ImageView.class);
        view7f0900cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shuffle();
            }
        });
        view = Utils.findRequiredView(source, R.id.repeat, "field 'repeat' and method 'setRepeat'");
        target.repeat = Utils.castView(view, R.id.repeat, "field 'repeat'", ImageView.class);
        view7f09010b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRepeat();
            }
        });
        view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onClickDownload'");
        target.download = Utils.castView(view, R.id.download, "field 'download'", ImageView.class);
        view7f0900a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDownload();
            }
        });
        view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onClickFavorite'");
        target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", ImageView.class);
        view7f090104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFavorite();
            }
        });
        target.downloadingIndicator = Utils.findRequiredViewAsType(source, R.id.downloading, "field 'downloadingIndicator'", ProgressBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.submitTrack, "field 'submit' and method 'onClickSubmitTrack'");
        target.submit = Utils.castView(view, R.id.submitTrack, "field 'submit'", Button.class);
        view7f09015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmitTrack();
            }
        });
        // Next and prev bind only a method, so they get a listener but no fragment field and no
        // cast.
        view = Utils.findRequiredView(source, R.id.next, "method 'playNext'");
        view7f0902eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.prev, "method 'playPrev'");
        view7f0900fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playPrev();
            }
        });
    }

    /**
     * nulling this.target before anything else makes any later call fail with the
     * IllegalStateException instead of dereferencing view fields that are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        TrackPlayerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields stops it from holding on to views that are no longer in
        // use.
        target.background = null;
        target.endTime = null;
        target.startTime = null;
        target.smallImage = null;
        target.artist = null;
        target.trackName = null;
        target.progress = null;
        target.playPause = null;
        target.pages = null;
        target.shuffle = null;
        target.repeat = null;
        target.download = null;
        target.favorite = null;
        target.downloadingIndicator = null;
        target.progressBar = null;
        target.submit = null;

        // Removing each listener breaks the link from the view back to the fragment, which the
        // anonymous listener captures. Each field is non-null here because the constructor set all
        // eight.
        view7f09008f.setOnClickListener(null);
        view7f09008f = null;
        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
        view7f09010b.setOnClickListener(null);
        view7f09010b = null;
        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
        view7f090104.setOnClickListener(null);
        view7f090104 = null;
        view7f09015b.setOnClickListener(null);
        view7f09015b = null;
        view7f0902eb.setOnClickListener(null);
        view7f0902eb = null;
        view7f0900fe.setOnClickListener(null);
        view7f0900fe = null;
    }
}
