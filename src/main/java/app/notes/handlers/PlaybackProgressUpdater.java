package app.notes.handlers;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * A repeating {@link Runnable} posted to the fragment's handler to keep the seek bar in sync
 * with the {@link MediaPlayer}. It also attaches a seek bar listener that lets the user drag
 * the position, and a completion listener that resets playback once the track ends.
 */
public final class PlaybackProgressUpdater implements Runnable {
    public final ImageView playPauseButton;
    public final NoteFragment fragment;
    public final SaadTextView timerView;
    public final SeekBar seekBar;

    /**
     * Sets the seek bar progress (from the media player, or 0 when there is none) and max (the
     * track duration, or 0), re-posts itself after one millisecond and (re)attaches the seek bar
     * and completion listeners.
     */
    @Override
    public final void run() {
        Integer num = null;
        // A null player shows progress 0. Otherwise the position is read again below, so progress
        // comes from the later read.
        if ((fragment.mediaPlayer != null ? Integer.valueOf(fragment.mediaPlayer.getCurrentPosition()) : null) != null) {
            ProgressBar progressBar = (ProgressBar) seekBar;
            MediaPlayer mediaPlayer = fragment.mediaPlayer;
            Integer currentPosition = null;
            if (mediaPlayer != null) {
                currentPosition = Integer.valueOf(mediaPlayer.getCurrentPosition());
            }
            Intrinsics.checkNotNull(currentPosition);
            progressBar.setProgress(currentPosition.intValue());
        } else {
            ((ProgressBar) seekBar).setProgress(0);
        }
        MediaPlayer playerForDuration = fragment.mediaPlayer;
        if (playerForDuration != null) {
            num = Integer.valueOf(playerForDuration.getDuration());
        }
        if (num != null) {
            ProgressBar progressBar = (ProgressBar) seekBar;
            MediaPlayer mediaPlayer = fragment.mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer);
            // The max is the duration in milliseconds, so progress, getCurrentPosition and the
            // seekTo in the seek bar listener all use the same unit.
            progressBar.setMax(mediaPlayer.getDuration());
        } else {
            ((ProgressBar) seekBar).setMax(0);
        }
        // Reposting after 1 ms keeps this runnable going until something removes it from the
        // handler.
        fragment.handler.postDelayed(this, 1L);
        // Each pass installs fresh seek bar and completion listeners. The seek bar listener gets
        // this runnable so it can pause and restart it while the user drags.
        seekBar.setOnSeekBarChangeListener(new PlaybackSeekBarListener(timerView, fragment, playPauseButton, this));
        MediaPlayer currentPlayer = fragment.mediaPlayer;
        if (currentPlayer != null) {
            currentPlayer.setOnCompletionListener(new PlaybackCompletionListener(fragment, playPauseButton, seekBar, timerView));
        }
    }

    public PlaybackProgressUpdater(NoteFragment fragment, SeekBar seekBar, SaadTextView saadTextView, ImageView imageView) {
        this.fragment = fragment;
        this.seekBar = seekBar;
        this.timerView = saadTextView;
        this.playPauseButton = imageView;
    }
}
