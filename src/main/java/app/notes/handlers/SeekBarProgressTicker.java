/*
 * Runnable that mirrors the player's position and duration into the seek bar and reposts itself on
 * the fragment's handler after 1 ms. On each run it installs a new SeekBarChangeListener that
 * holds this runnable, and, when a player exists, a new AudioCompletionListener. Passing this
 * instance to the listener lets drag handling remove and repost this ticker. With no player, the
 * bar is set to 0 of 0.
 */
package app.notes.handlers;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

public final class SeekBarProgressTicker implements Runnable {
    public final NoteFragment fragment;
    public final SeekBar seekBar;
    public final SaadTextView timerView;
    public final ImageView playPauseView;

    public SeekBarProgressTicker(NoteFragment fragment, SeekBar seekBar,
                                 SaadTextView timerView, ImageView playPauseView) {
        this.fragment = fragment;
        this.seekBar = seekBar;
        this.timerView = timerView;
        this.playPauseView = playPauseView;
    }

    @Override
    public void run() {
        // Example: at 12000 ms of a 90000 ms clip the bar gets progress 12000 and max 90000, so
        // seek bar units are the player's milliseconds.
        if ((fragment.mediaPlayer != null
                ? Integer.valueOf(fragment.mediaPlayer.getCurrentPosition()) : null) != null) {
            seekBar.setProgress((fragment.mediaPlayer != null
                    ? Integer.valueOf(fragment.mediaPlayer.getCurrentPosition()) : null)
                    .intValue());
        } else {
            seekBar.setProgress(0);
        }

        if ((fragment.mediaPlayer != null
                ? Integer.valueOf(fragment.mediaPlayer.getDuration()) : null) != null) {
            seekBar.setMax((fragment.mediaPlayer != null
                    ? Integer.valueOf(fragment.mediaPlayer.getDuration()) : null)
                    .intValue());
        } else {
            seekBar.setMax(0);
        }

        // Re-schedules itself to keep the seek bar in sync with playback.
        fragment.handler.postDelayed(this, 1L);

        // Replacing the listener on every run keeps its progressRunnable pointing at this
        // instance.
        seekBar.setOnSeekBarChangeListener(
                new SeekBarChangeListener(timerView, fragment, playPauseView, this)
        );

        // The completion listener is attached only while the fragment has a player.
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.setOnCompletionListener(
                    new AudioCompletionListener(fragment, playPauseView, seekBar, timerView)
            );
        }
    }
}
