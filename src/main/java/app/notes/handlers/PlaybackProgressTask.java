/*
 * Runnable that keeps an audio seek bar in step with the fragment's MediaPlayer and reschedules
 * itself on the fragment's handler. Each run copies position and duration into the bar, re-posts
 * itself, and attaches a SeekListener; when a player exists, it also attaches a
 * ResetPlaybackListener for completion. SeekListener updates the time label, treats reaching the
 * end as a finish that stops and resets the player, and pauses the loop while the user drags. Both
 * classes read fragment.mediaPlayer afresh on each use because it can be null.
 */
package app.notes.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

/**
 * Periodically updates seek bar and text
 * and resets playback on completion
 */
public final class PlaybackProgressTask implements Runnable {

    public final NoteFragment fragment;

    public final android.widget.SeekBar seekBar;
    public final SaadTextView textView;
    public final android.widget.ImageView imageView;

    public PlaybackProgressTask(NoteFragment fragment,
                                android.widget.SeekBar seekBar, SaadTextView textView, android.widget.ImageView imageView) {
        this.fragment = fragment; this.seekBar = seekBar; this.textView = textView; this.imageView = imageView;
    }



    @Override
    public final void run() {
        // With no player, progress falls back to 0. The position is read a second time to get the
        // value actually set.
        Integer currentPos = fragment.mediaPlayer != null ? fragment.mediaPlayer.getCurrentPosition() : null;
        if(currentPos != null){
            android.media.MediaPlayer playerForPosition = fragment.mediaPlayer;
            Integer currentPosition = playerForPosition != null ? playerForPosition.getCurrentPosition() : null;
            kotlin.jvm.internal.Intrinsics.checkNotNull(currentPosition);
            seekBar.setProgress(currentPosition);
        }
        else{
            seekBar.setProgress(0);
        }
        android.media.MediaPlayer mediaPlayer = fragment.mediaPlayer;
        // Max follows getDuration; with no player, max becomes 0.
        Integer totalTime = mediaPlayer != null ? mediaPlayer.getDuration() : null;
        if(totalTime != null ){
            android.media.MediaPlayer playerForDuration = fragment.mediaPlayer;
            kotlin.jvm.internal.Intrinsics.checkNotNull(playerForDuration);
            seekBar.setMax(playerForDuration.getDuration());
        }
        else{
            seekBar.setMax(0);
        }
        // Re-posts itself after 1 ms, so the loop runs until something removes this runnable from
        // the handler, such as onStartTrackingTouch.
        fragment.handler.postDelayed(this, 1);

        // A new SeekListener replaces the previous one on every run. Each holds this task so it
        // can stop and restart the loop.
        seekBar.setOnSeekBarChangeListener(new SeekListener(textView, fragment, imageView,this));
        android.media.MediaPlayer currentPlayer = fragment.mediaPlayer;
        if(currentPlayer != null){
            // Completion handling goes to ResetPlaybackListener with the same views.
            currentPlayer.setOnCompletionListener(new ResetPlaybackListener(fragment, imageView, seekBar, textView));
        }
    }
    /**
     * Seek bar listener shared by user drags and programmatic updates. It keeps the label current
     * and performs the end-of-clip reset.
     */
    public static final class SeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
        public final SaadTextView textView;

        public final NoteFragment fragment;

        public final android.widget.ImageView imageView;

        public final Runnable runnable;

        public SeekListener(SaadTextView textView, NoteFragment fragment, android.widget.ImageView imageView, Runnable progressTask) {
            this.textView = textView; this.fragment = fragment; this.imageView = imageView; this.runnable = progressTask;
        }


        @Override
        public final void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            // Fires for user drags and also for the setProgress calls in run, so the label tracks
            // playback as well as seeking.
            textView.setText(fragment.formatDuration(progress));
            String progressMessage="new progress updated: "+progress;
            android.util.Log.d("mymediaplayer", progressMessage);

            android.media.MediaPlayer mediaPlayer = fragment.mediaPlayer;
            // There are two end tests. The first is progress equal to the duration; the second is
            // position equal to duration, or progress at the bar's max. With no player, both
            // values are null and areEqual counts them equal, so the reset branch runs. Example:
            // duration 5000 and progress 5000 triggers the reset.
            boolean reachedDuration = mediaPlayer != null && progress == mediaPlayer.getDuration();

            android.media.MediaPlayer playerForDuration = fragment.mediaPlayer;
            Integer duration = playerForDuration != null ? playerForDuration.getDuration() : null;
            android.media.MediaPlayer playerForPosition = fragment.mediaPlayer;
            Integer currentPosition = playerForPosition != null ? playerForPosition.getCurrentPosition() : null;


            boolean atClipEnd =
                    kotlin.jvm.internal.Intrinsics.areEqual(duration, currentPosition) || progress == seekBar.getMax();

            if (reachedDuration || atClipEnd) {
                // The player is paused, rewound, stopped and reset in that order. After reset, the
                // player is back in the idle state and must be prepared again before it can play.
                android.media.MediaPlayer playerToPause = fragment.mediaPlayer;
                if (playerToPause != null) {
                    playerToPause.pause();
                }
                imageView.setImageResource(R.drawable.ic_playaudio);
                android.media.MediaPlayer playerToRewind = fragment.mediaPlayer;
                if (playerToRewind != null) {
                    playerToRewind.seekTo(0);
                }
                android.media.MediaPlayer playerToStop = fragment.mediaPlayer;
                if (playerToStop != null) {
                    playerToStop.stop();
                }
                android.media.MediaPlayer playerToReset = fragment.mediaPlayer;
                if (playerToReset != null) {
                    playerToReset.reset();
                }
                fragment.audioSeekPosition = 0;
                seekBar.setProgress(0);
                // Removes whatever the fragment keeps in progressRunnable; this task leaves the
                // handler only if it is that same object.
                fragment.handler.removeCallbacks(fragment.progressRunnable);
                textView.setText(fragment.getString(R.string.timmerstart));
                RecyclerView.Adapter _audioAdapter = fragment.audioAdapter;
                // The audio list is redrawn after the reset when an adapter exists.
                if (_audioAdapter != null) _audioAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public final void onStartTrackingTouch(android.widget.SeekBar seekBar) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            // Stops the loop during a drag so run does not pull the thumb back to the player's
            // position.
            fragment.handler.removeCallbacks(this.runnable);
        }

        @Override
        public final void onStopTrackingTouch(android.widget.SeekBar seekBar) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            fragment.handler.removeCallbacks(this.runnable);
            android.media.MediaPlayer mediaPlayer = fragment.mediaPlayer;
            if (mediaPlayer != null) {
                // Seeks to the point where the thumb was released, then restarts the loop 1 ms
                // later.
                mediaPlayer.seekTo(seekBar.getProgress());
            }
            fragment.handler.postDelayed(this.runnable, 1);
            String seekMessage="new listenerspauseDuration updated: "+fragment.audioSeekPosition;
            android.util.Log.d("mymediaplayer", seekMessage);
        }
    }
}
