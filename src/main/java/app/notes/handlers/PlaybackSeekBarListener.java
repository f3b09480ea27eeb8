/*
 * Works with the Runnable it is given, which the handler re-posts to push the player position into
 * the bar. Every progress change, whether it comes from that runnable or from a drag, passes
 * through onProgressChanged. Releasing the thumb seeks the player and then restarts the runnable.
 */
package app.notes.handlers;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Seek bar listener for audio playback: keeps the timer label in sync with the seek position,
 * pauses the progress updater while the user drags, and resets playback once the end is reached.
 */
public final class PlaybackSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SaadTextView timerView;
    public final NoteFragment fragment;
    public final ImageView playPauseButton;
    public final Runnable updater;

    @Override
    public final void onProgressChanged(SeekBar playbackSeekBar, int i, boolean z) {
        timerView.setText(fragment.formatDuration(i));
        MediaPlayer mediaPlayer = fragment.mediaPlayer;
        // Resets when there is no player, when i equals the duration, when the duration equals the
        // current position, or when i equals the bar max. Example: duration 5000, position 2000, i
        // 2000 and max 5000 return early, while i 5000 resets. With a null player both sides of
        // the comparison are null, so it resets.
        if (mediaPlayer == null || i != mediaPlayer.getDuration()) {
            MediaPlayer audioDuration = fragment.mediaPlayer;
            Integer duration = audioDuration != null ? Integer.valueOf(audioDuration.getDuration()) : null;
            MediaPlayer audioPosition = fragment.mediaPlayer;
            if (!Intrinsics.areEqual(duration, audioPosition != null ? Integer.valueOf(audioPosition.getCurrentPosition()) : null)
                    && i != playbackSeekBar.getMax()) {
                return;
            }
        }
        // Each step re-reads fragment.mediaPlayer, so a null field skips just that call.
        MediaPlayer playerToPause = fragment.mediaPlayer;
        if (playerToPause != null) {
            playerToPause.pause();
        }
        playPauseButton.setImageResource(R.drawable.ic_playaudio);
        MediaPlayer playerToRewind = fragment.mediaPlayer;
        if (playerToRewind != null) {
            playerToRewind.seekTo(0);
        }
        MediaPlayer playerToStop = fragment.mediaPlayer;
        if (playerToStop != null) {
            playerToStop.stop();
        }
        MediaPlayer playerToReset = fragment.mediaPlayer;
        if (playerToReset != null) {
            playerToReset.reset();
        }
        fragment.audioSeekPosition = 0;
        playbackSeekBar.setProgress(0);
        // Stops the progress runnable the fragment holds, so it no longer sets progress after the
        // reset.
        fragment.handler.removeCallbacks(fragment.progressRunnable);
        timerView.setText(fragment.getString(R.string.timmerstart));
        RecyclerView.Adapter<?> audioAdapter = fragment.audioAdapter;
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar playbackSeekBar) {
        // Halts the updater while dragging so its position updates do not move the thumb under the
        // user's finger.
        fragment.handler.removeCallbacks(updater);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar playbackSeekBar) {
        // Removed again before re-posting so only one pending copy of the updater is queued.
        fragment.handler.removeCallbacks(updater);
        MediaPlayer mediaPlayer = fragment.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(playbackSeekBar.getProgress());
        }
        fragment.handler.postDelayed(updater, 1L);
    }

    public PlaybackSeekBarListener(SaadTextView timerView, NoteFragment fragment, ImageView playPauseButton, Runnable updater) {
        this.timerView = timerView;
        this.fragment = fragment;
        this.playPauseButton = playPauseButton;
        this.updater = updater;
    }
}
