/*
 * Resets audio playback and its on-screen controls once a clip finishes playing. It is registered
 * as a MediaPlayer completion callback and holds the fragment plus the play button, seek bar and
 * timer text that it restores. The fragment's mediaPlayer is driven through pause, seek to 0, stop
 * and reset, with the field re-read and null-checked before each call. After that, the fragment's
 * seek position, progress callback, audio adapter and audioPaused flag go back to their idle
 * values.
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

public final class AudioCompletionListener extends Object implements MediaPlayer.OnCompletionListener {
    public final NoteFragment fragment;
    public final ImageView playPauseButton;
    public final SeekBar seekBar;
    public final SaadTextView timerText;


    public AudioCompletionListener(NoteFragment noteFragment, ImageView imageView, SeekBar seekBarView, SaadTextView saadTextView) {
        this.fragment = noteFragment;
        this.playPauseButton = imageView;
        this.seekBar = seekBarView;
        this.timerText = saadTextView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        NoteFragment noteFragment = this.fragment;
        ImageView playpause = this.playPauseButton;
        ProgressBar seekBar = this.seekBar;
        TextView mychoronometer = this.timerText;
        // Every captured reference must be non-null, because checkNotNullParameter throws before
        // any player or view is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noteFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playpause, "$playpause");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "$seekBar");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mychoronometer, "$mychoronometer");
        MediaPlayer player = noteFragment.mediaPlayer;
        if (player != null) {
            player.pause();
        }
        playpause.setImageResource(R.drawable.ic_playaudio);
        player = noteFragment.mediaPlayer;
        if (player != null) {
            player.seekTo(0);
        }
        player = noteFragment.mediaPlayer;
        if (player != null) {
            player.stop();
        }
        player = noteFragment.mediaPlayer;
        if (player != null) {
            // In the MediaPlayer state machine, reset() after stop() leaves the player idle, so a
            // data source has to be set again before it can play.
            player.reset();
        }
        noteFragment.audioSeekPosition = 0;
        seekBar.setProgress(0);
        // Only the pending progress tick is dropped; other callbacks on the handler stay, unlike
        // removeCallbacksAndMessages(null), which would clear every one.
        noteFragment.handler.removeCallbacks(noteFragment.progressRunnable);
        // The timer text goes back to the timmerstart string, matching the seek bar that was just
        // zeroed.
        mychoronometer.setText(noteFragment.getString(R.string.timmerstart));
        RecyclerView.Adapter adapter = noteFragment.audioAdapter;
        if (adapter != null) {
            // Rebinds every row of the audio list, and is skipped when no adapter has been set
            // yet.
            adapter.notifyDataSetChanged();
        }
        noteFragment.audioPaused = false;
    }

}
