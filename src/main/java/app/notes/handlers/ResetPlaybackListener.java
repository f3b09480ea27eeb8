package app.notes.handlers;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

/**
 * {@link MediaPlayer.OnCompletionListener} attached to the note fragment's media player.
 * Runs when playback reaches the end of a recording: resets the playback UI (play button,
 * seek bar, timer), stops and resets the player and refreshes the audio list.
 */
public final class ResetPlaybackListener implements MediaPlayer.OnCompletionListener {
    public final ImageView playPauseButton;
    public final NoteFragment fragment;
    public final SaadTextView timerView;
    public final SeekBar seekBar;

    public ResetPlaybackListener(NoteFragment noteFragment, ImageView imageView, SeekBar seekBar, SaadTextView saadTextView) {
        this.fragment = noteFragment;
        this.playPauseButton = imageView;
        this.seekBar = seekBar;
        this.timerView = saadTextView;
    }

    @Override
    public final void onCompletion(MediaPlayer finishedPlayer) {
        // Every step re-reads fragment.mediaPlayer rather than the finishedPlayer argument. A null
        // field skips that step without failing.
        MediaPlayer mediaPlayer = fragment.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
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
            // reset() leaves the player idle, so it needs a new data source and preparation before
            // it can play again.
            playerToReset.reset();
        }
        // The saved seek position and the seek bar both go back to 0, so the next play and the UI
        // start at the beginning.
        fragment.audioSeekPosition = 0;
        seekBar.setProgress(0);
        fragment.handler.removeCallbacks(fragment.progressRunnable);
        timerView.setText(fragment.getString(R.string.timmerstart));
        RecyclerView.Adapter<?> audioAdapter = fragment.audioAdapter;
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
    }
}
