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
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final NoteFragment fragment;
    public final ImageView playPauseButton;
    public final SeekBar seekBar;
    public final SaadTextView timerView;

    public PlaybackCompletionListener(NoteFragment fragment, ImageView playpause, SeekBar seekBar, SaadTextView mychoronometer) {
        this.fragment = fragment;
        this.playPauseButton = playpause;
        this.seekBar = seekBar;
        this.timerView = mychoronometer;
    }

    @Override
    public final void onCompletion(MediaPlayer finishedPlayer) {
        // Each step re-reads fragment.mediaPlayer instead of using the finishedPlayer argument. It
        // acts on whatever player the fragment holds now, and a null field skips that step without
        // failing.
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
            // After stop(), reset() returns the player to the idle state, so it must get a new
            // data source and be prepared before it can play again.
            playerToReset.reset();
        }
        // The stored seek position and the seek bar are both cleared to 0, so the next playback
        // and the UI start from the beginning.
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
