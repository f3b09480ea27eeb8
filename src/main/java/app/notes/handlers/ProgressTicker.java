/*
 * Runnable that copies the fragment player's current position and duration into the seek bar and
 * reposts itself on the fragment's handler with a 1 ms delay. Once posted, it keeps running until
 * something removes it from that handler. On each run it also installs a new
 * PlaybackCompletionListener2 on the player. With no player, both progress and max are set to 0.
 */
package app.notes.handlers;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

public final class ProgressTicker implements Runnable {
    public final NoteFragment fragment;
    public final SeekBar seekBar;
    public final ImageView playPauseView;
    public final SaadTextView timerView;

    public ProgressTicker(NoteFragment fragment,
                          SeekBar seekBar,
                          ImageView playPauseView,
                          SaadTextView timerView) {
        this.fragment = fragment;
        this.seekBar = seekBar;
        this.playPauseView = playPauseView;
        this.timerView = timerView;
    }

    @Override
    public void run() {

        // The boxed Integer is null only when mediaPlayer is null, so this is a player-present
        // check. It queries the position once here and again below.
        if ((fragment.mediaPlayer != null
                ? Integer.valueOf(fragment.mediaPlayer.getCurrentPosition()) : null) != null) {
            ProgressBar progressBar = seekBar;
            Integer current = fragment.mediaPlayer != null
                    ? fragment.mediaPlayer.getCurrentPosition() : null;
            // current cannot be null here because this branch is entered only with a player
            // present. Example: 1500 ms into a 60000 ms clip gives progress 1500 and, below, max
            // 60000.
            progressBar.setProgress(current.intValue());
        } else {
            seekBar.setProgress(0);
        }

        if ((fragment.mediaPlayer != null
                ? Integer.valueOf(fragment.mediaPlayer.getDuration()) : null) != null) {
            seekBar.setMax((fragment.mediaPlayer != null
                    ? fragment.mediaPlayer.getDuration() : null).intValue());
        } else {
            seekBar.setMax(0);
        }

        // Re-schedules itself to keep the seek bar in sync with playback.
        fragment.handler.postDelayed(this, 1L);

        // The completion listener is replaced with a new instance on every run, each holding the
        // same fragment and views.
        if (fragment.mediaPlayer != null) {
            MediaPlayer mp = fragment.mediaPlayer;
            ImageView icon = playPauseView;
            SeekBar bar = seekBar;
            SaadTextView timer = timerView;
            mp.setOnCompletionListener(new PlaybackCompletionListener2(
                    fragment,
                    icon,
                    bar,
                    timer
            ));
        }
    }
}
