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
    public final void onCompletion(MediaPlayer mediaPlayer2) {
        // Every step re-reads fragment.mediaPlayer rather than the mediaPlayer2 argument. A null
        // field skips that step without failing.
        MediaPlayer mediaPlayer = fragment.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        playPauseButton.setImageResource(R.drawable.ic_playaudio);
        MediaPlayer mediaPlayer3 = fragment.mediaPlayer;
        if (mediaPlayer3 != null) {
            mediaPlayer3.seekTo(0);
        }
        MediaPlayer mediaPlayer4 = fragment.mediaPlayer;
        if (mediaPlayer4 != null) {
            mediaPlayer4.stop();
        }
        MediaPlayer mediaPlayer5 = fragment.mediaPlayer;
        if (mediaPlayer5 != null) {
            // reset() leaves the player idle, so it needs a new data source and preparation before
            // it can play again.
            mediaPlayer5.reset();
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
