/*
 * Function0 that drives one voice-recording control through start, pause and resume. It keeps the
 * fragment's recordingStarted and recordingPaused flags, the WaveRecorder, a chronometer and the
 * status views in step. Each call reads the two flags to pick one transition, so repeated calls
 * cycle from running to paused and back to running. pausedTimerOffset on the fragment is written
 * on pause and read on resume, which carries the chronometer's elapsed time across the pause.
 */
package app.notes.handlers;

import android.media.AudioRecord;
import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.squti.androidwaverecorder.RecorderState;
import com.github.squti.androidwaverecorder.WaveRecorder;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

/**
 * Handles toggling between recording, pausing, and resuming states.
 */
public final class RecordingToggleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Gate shared by reference; while its element is false, invoke does nothing.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef state;
    public final NoteFragment fragment;
    public final SaadTextView hintText;
    public final SaadTextView statusText;
    public final LottieAnimationView animation;
    public final Chronometer timer;
    public final ImageView toggleIcon;
    public final ImageView waveIcon;

    public RecordingToggleAction(kotlin.jvm.internal.Ref.BooleanRef state, NoteFragment fragment,
                                 SaadTextView hintText, SaadTextView statusText,
                                 LottieAnimationView animation, Chronometer timer,
                                 ImageView toggleIcon, ImageView waveIcon) {
        super(0);
        this.state = state; this.fragment = fragment; this.hintText = hintText;
        this.statusText = statusText; this.animation = animation; this.timer = timer;
        this.toggleIcon = toggleIcon; this.waveIcon = waveIcon;
    }

    /**
     * Acts only when state.element is set. Three transitions: not started starts recording, started and
     * running pauses, started and paused resumes. Not started with recordingPaused set changes nothing.
     */
    @Override
    public final Object invoke() {
        RecorderState recordingState = RecorderState.RECORDING;
        if (state.element) {
            boolean started = fragment.recordingStarted;

            // Initial state (not started yet)
            if (!started && !fragment.recordingPaused) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the hint disappears and the timer and
                // both icons appear.
                hintText.setVisibility(8);
                statusText.setText(fragment.getString(R.string.recording));
                animation.playAnimation();
                timer.setVisibility(0);
                toggleIcon.setVisibility(0);
                waveIcon.setVisibility(0);
                WaveRecorder recorder = fragment.waveRecorder;
                if (recorder == null) {
                    // An unset waveRecorder throws UninitializedPropertyAccessException naming the
                    // field, rather than a NullPointerException.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("waveRecorder");
                    throw null;
                }

                // The buffer is the minimum AudioRecord allows for the config's rate, channel
                // and format; the recorder reports RECORDING and writes on a background thread.
                recorder.startRecording();
                fragment.recordingStarted = true;
                fragment.recordingPaused = false;
                // Basing the chronometer at the current time makes a fresh recording count up from
                // zero.
                timer.setBase(SystemClock.elapsedRealtime());
                timer.start();
                fragment.recordingStarted = true;
                WaveRecorder recorderToWatch = fragment.waveRecorder;
                if (recorderToWatch == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("waveRecorder");
                    throw null;
                }
                // Amplitude callbacks go to the shared AmplitudeLogger instance.
                recorderToWatch.setOnAmplitudeListener(AmplitudeLogger.INSTANCE);
            } else if (started && !fragment.recordingPaused) {

                WaveRecorder recorderToPause = fragment.waveRecorder;
                if (recorderToPause == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("waveRecorder");
                    throw null;
                }
                // Sets isPaused on the recorder and reports PAUSE to its listener.
                recorderToPause.pauseRecording();
                animation.pauseAnimation();
                statusText.setText(fragment.getString(R.string.pause));
                // While paused, the toggle shows the play drawable; on resume, it shows the pause
                // drawable.
                toggleIcon.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_recording_play));
                timer.stop();
                // The offset is base minus now, which is the negative elapsed time. Example: base
                // 10000 and now 25000 give an offset of -15000.
                fragment.pausedTimerOffset = timer.getBase() - SystemClock.elapsedRealtime();
                fragment.recordingPaused = true;
            } else if (started && fragment.recordingPaused) {

                WaveRecorder recorderToResume = fragment.waveRecorder;
                if (recorderToResume == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("waveRecorder");
                    throw null;
                }
                recorderToResume.resumeRecording();
                animation.playAnimation();
                statusText.setText(fragment.getString(R.string.recording));
                toggleIcon.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_recording_pause));

                // Adding the negative offset to now makes the display resume at the elapsed time.
                // Example: an offset of -15000 at now 40000 gives base 25000, which shows 00:15.
                timer.setBase(SystemClock.elapsedRealtime() + fragment.pausedTimerOffset);
                timer.start();
                fragment.recordingPaused = false;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
