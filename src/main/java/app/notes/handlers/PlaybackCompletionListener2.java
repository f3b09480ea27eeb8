/*
 * Puts a note's audio playback back to its start state when the MediaPlayer reports completion. It
 * pauses, rewinds, stops and resets the fragment's player, then shows the play icon and zeroes the
 * seek bar and the fragment's saved seek position. It also cancels the fragment's progress
 * runnable, restores the start timer text and refreshes the audio list. The fragment and three
 * views are captured at construction, and ProgressTicker attaches a new instance on each of its
 * runs.
 */
package app.notes.handlers;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

public final class PlaybackCompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final NoteFragment fragment;
    public final ImageView playPauseView;
    public final SeekBar seekBar;
    public final SaadTextView timerView;

    public PlaybackCompletionListener2(NoteFragment fragment,
                                       ImageView playPauseView,
                                       SeekBar seekBar,
                                       SaadTextView timerView) {
        this.fragment = fragment;
        this.playPauseView = playPauseView;
        this.seekBar = seekBar;
        this.timerView = timerView;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        NoteFragment noteFragment = fragment;
        ImageView playPause = playPauseView;
        ProgressBar progressBar = seekBar;
        TextView timer = timerView;
        // mediaPlayer is read from the fragment before each call rather than cached, so each
        // player call is skipped on its own when the field is null.
        if (noteFragment.mediaPlayer != null) {
            noteFragment.mediaPlayer.pause();
        }
        playPause.setImageResource(R.drawable.ic_playaudio);
        if (noteFragment.mediaPlayer != null) {
            noteFragment.mediaPlayer.seekTo(0);
        }
        if (noteFragment.mediaPlayer != null) {
            noteFragment.mediaPlayer.stop();
        }
        if (noteFragment.mediaPlayer != null) {
            // After reset the player holds no data, so it has to be given a source again before it
            // can replay.
            noteFragment.mediaPlayer.reset();
        }
        noteFragment.audioSeekPosition = 0;
        progressBar.setProgress(0);
        // Drops pending posts of fragment.progressRunnable from the handler, so the seek bar stops
        // being refreshed after playback ends.
        noteFragment.handler.removeCallbacks(noteFragment.progressRunnable);
        timer.setText(noteFragment.getString(R.string.timmerstart));
        // A null adapter leaves the list untouched. Otherwise every row is redrawn.
        RecyclerView.Adapter<?> adapter = noteFragment.audioAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
