/*
 * Keeps the timer text in step with the seek bar, resets playback when the bar reaches the end,
 * and handles user dragging. onProgressChanged formats every progress value into the timer. At the
 * end of the clip it runs the same pause, rewind, stop and reset sequence as the completion
 * listener and also clears audioPaused. onStartTrackingTouch removes the ticker runnable during a
 * drag. onStopTrackingTouch seeks the player, stores the position in the fragment and reposts the
 * runnable.
 */
package app.notes.handlers;

import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

import java.util.Objects;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SaadTextView timerView;
    public final NoteFragment fragment;
    public final ImageView playPauseView;
    public final Runnable progressRunnable;

    public SeekBarChangeListener(SaadTextView timerView, NoteFragment fragment,
                                 ImageView playPauseView, Runnable progressRunnable) {
        this.timerView = timerView;
        this.fragment = fragment;
        this.playPauseView = playPauseView;
        this.progressRunnable = progressRunnable;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        timerView.setText(fragment.formatDuration(progress));
        // The end is detected three ways: progress equals the player's duration, the duration
        // equals the current position, or progress equals the bar's max. Example: with a 60000 ms
        // duration, progress 60000 sets completed, while progress 30000 with position 30000 and
        // max 60000 returns early.
        boolean completed = false;
        if (fragment.mediaPlayer != null
                && progress == fragment.mediaPlayer.getDuration()) {
            completed = true;
        }
        // Objects.equals compares boxed values, so when there is no player both sides are null and
        // count as equal. That case does not return here.
        if (!completed && !Objects.equals(
                fragment.mediaPlayer != null
                        ? fragment.mediaPlayer.getDuration()
                        : null,
                fragment.mediaPlayer != null
                        ? fragment.mediaPlayer.getCurrentPosition()
                        : null)
                && progress != seekBar.getMax()) {
            return;
        }

        // Zero progress is skipped so that seekBar.setProgress(0) below, which reports progress 0
        // back to this listener, does not run the reset a second time.
        if (seekBar.getProgress() == 0 || progress == 0) {
            return;
        }

        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.pause();
        }

        playPauseView.setImageResource(R.drawable.ic_playaudio);

        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.seekTo(0);
        }

        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.stop();
        }

        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.reset();
        }

        fragment.audioSeekPosition = 0;
        seekBar.setProgress(0);

        timerView.setText(fragment.getString(R.string.timmerstart));

        // This removes fragment.progressRunnable, while the touch handlers remove the runnable
        // given to this listener.
        fragment.handler.removeCallbacks(fragment.progressRunnable);

        RecyclerView.Adapter<?> adapter = fragment.audioAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Unlike PlaybackCompletionListener2, this path also clears audioPaused.
        fragment.audioPaused = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the ticker during a drag so it does not overwrite the thumb with the player's
        // position.
        fragment.handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Removing before reposting leaves only one pending post of the runnable on the handler.
        fragment.handler.removeCallbacks(progressRunnable);

        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.seekTo(seekBar.getProgress());
        }

        fragment.handler.postDelayed(progressRunnable, 1L);
        // audioSeekPosition gets the same millisecond value that was passed to seekTo.
        fragment.audioSeekPosition = seekBar.getProgress();
    }
}
