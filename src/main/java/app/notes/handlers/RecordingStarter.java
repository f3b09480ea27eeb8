/*
 * Function0 invoked to start a voice note recording. Its outcome depends on the shared state flag,
 * the record-audio permission, the fragment's recording and player state, and the external
 * AudioNotes directory. On success it writes the new file path into the shared outputPath
 * reference, stores a WaveRecorder on the fragment with two listeners and clicks the record
 * button. The elapsed listener clicks the stop button once the value reaches 18000.
 */
package app.notes.handlers;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import com.github.squti.androidwaverecorder.WaveRecorder;

/**
 * Starts a new voice recording. Requests the record-audio permission when it is missing,
 * toasts when the microphone is busy or audio is playing, and otherwise resets the
 * chronometer, builds an output path under the app's "AudioNotes" folder, creates the
 * {@link WaveRecorder}, wires its state and elapsed-time listeners and clicks the record button.
 */
public final class RecordingStarter extends Lambda implements Function0 {
    public final Ref.BooleanRef state;
    public final NoteFragment fragment;
    public final Chronometer chronometer;
    public final Context context;
    public final Ref.ObjectRef<String> outputPath;
    public final ImageView recordButton;
    public final ImageView stopButton;

    public RecordingStarter(Ref.BooleanRef booleanRef, NoteFragment noteFragment, Chronometer chronometer, Context context, Ref.ObjectRef<String> objectRef, ImageView imageView, ImageView imageView2) {
        super(0);
        this.state = booleanRef;
        this.fragment = noteFragment;
        this.chronometer = chronometer;
        this.context = context;
        this.outputPath = objectRef;
        this.recordButton = imageView;
        this.stopButton = imageView2;
    }

    /**
     * When {@code state} is true, blocks further clicks and starts recording if the permission is held,
     * the microphone is free, nothing is pending and the player is idle; when it is false, allows clicks
     * again. Any exception is swallowed.
     */
    @Override
    public Object invoke() {
        try {
            if (state.element) {
                fragment.isClickAllowed = false;
                fragment.resetClickGuard();
                // A result other than 0 (PERMISSION_GRANTED) routes to the activity's permission
                // request, and nothing else happens on this call.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") != 0) {
                    ((MainActivity) fragment.requireActivity()).requestStoragePermission();
                } else if (NoteFragment.hasAudioPermission(fragment)) {
                    if (!fragment.recordingStarted) {
                        MediaPlayer player = fragment.mediaPlayer;
                        // Only an existing, idle player lets recording start; with a null player,
                        // control falls to the playing check below, which then shows no toast.
                        if (player != null && !player.isPlaying()) {
                            chronometer.setBase(SystemClock.elapsedRealtime());
                            // getExternalFilesDir can return null, for example when shared storage
                            // is unavailable; the checks below then leave outputPath untouched.
                            File externalFilesDir = context != null ? context.getExternalFilesDir("AudioNotes") : null;
                            if (externalFilesDir != null && !externalFilesDir.exists()) {
                                externalFilesDir.mkdirs();
                            }
                            if (externalFilesDir != null && externalFilesDir.exists()) {
                                // The file name is "audio" plus the current millisecond clock, so
                                // 12345 gives <dir>/audio12345 and each start gets a new path,
                                // with no extension.
                                outputPath.element = externalFilesDir.getPath() + "/audio" + System.currentTimeMillis();
                            } else if (externalFilesDir != null && !externalFilesDir.exists()) {
                                externalFilesDir.mkdirs();
                                outputPath.element = externalFilesDir.getPath() + "/audio" + System.currentTimeMillis();
                            }
                            // When no directory was available, outputPath keeps its previous
                            // value, and recording starts only if that value is non-null.
                            if (outputPath.element != null) {
                                fragment.waveRecorder = new WaveRecorder((String) outputPath.element);
                                WaveRecorder recorder = fragment.waveRecorder;
                                if (recorder != null) {
                                    recorder.setOnStateChangeListener(new PlaybackStateObserver(fragment));
                                    // The elapsed listener receives the stop button, which it
                                    // clicks once the elapsed value reaches 18000.
                                    recorder.setOnTimeElapsed(new ElapsedAutoClickListener(stopButton));

                                    recordButton.performClick();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("waveRecorder");
                                    throw null;
                                }
                            }
                            // Returns right after a start attempt so the playing toast below is
                            // not shown.
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached when recording has already started or the player is null or playing;
                    // only a playing player produces a toast.
                    MediaPlayer mediaPlayer = fragment.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        Toast.makeText(context, fragment.getString(R.string.audioplaying), 0).show();
                    }
                } else if (!fragment.recordingStarted) {
                    // When hasAudioPermission is false, the microphone toast appears only while
                    // recordingStarted is false.
                    Toast.makeText(context, fragment.getString(R.string.microphoneisheld), 0).show();
                }
            } else {
                // A false state only restores isClickAllowed and touches no recorder or player.
                fragment.isClickAllowed = true;
            }
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
