package app.notes.handlers;

import android.media.AudioRecord;
import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

/**
 * Handles toggling between recording, pausing, and resuming states.
 */
public final class RecordingToggleAction extends bb.i_2 implements ab.a_2 {
    public final bb.k_2 state;
    public final NoteFragment fragment;
    public final SaadTextView hintText;
    public final SaadTextView statusText;
    public final LottieAnimationView animation;
    public final Chronometer timer;
    public final ImageView toggleIcon;
    public final ImageView waveIcon;

    public RecordingToggleAction(bb.k_2 state, NoteFragment fragment,
                                 SaadTextView hintText, SaadTextView statusText,
                                 LottieAnimationView animation, Chronometer timer,
                                 ImageView toggleIcon, ImageView waveIcon) {
        super(0);
        this.state = state; this.fragment = fragment; this.hintText = hintText;
        this.statusText = statusText; this.animation = animation; this.timer = timer;
        this.toggleIcon = toggleIcon; this.waveIcon = waveIcon;
    }

    /**
     * Acts only when state.l is set. Three transitions: not started starts recording, started and
     * running pauses, started and paused resumes. Not started with skipSave set changes nothing.
     */
    @Override
    public final Object e() {
        x3.a_2 recordingState = x3.a_2.RECORDING;
        if (state.l) {
            boolean started = fragment.hasPendingUpdate;

            // Initial state (not started yet)
            if (!started && !fragment.skipSave) {
                // 8 and 0 are View.GONE and View.VISIBLE.
                hintText.setVisibility(8);
                statusText.setText(fragment.D(R.string.recording));
                animation.f();
                timer.setVisibility(0);
                toggleIcon.setVisibility(0);
                waveIcon.setVisibility(0);
                x3.d_2 recorder = fragment.waveRecorder;
                // throw null raises a NullPointerException when waveRecorder is unset. The same
                // holds in each branch.
                if (recorder == null) {
                    a3.a_2.r("waveRecorder");
                    throw null;
                }

                if (!recorder.a()) {
                    x3.b_2 config = recorder.a;
                    int sampleRate = config.a;
                    int channelConfig = config.b;
                    int audioFormat = config.c;
                    // The buffer is the minimum AudioRecord allows for the config's rate, channel
                    // and format.
                    AudioRecord created = new AudioRecord(
                            1,
                            sampleRate,
                            channelConfig,
                            audioFormat,
                            AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
                    );
                    recorder.g = created;
                    created.getAudioSessionId();
                    recorder.e = true;
                    AudioRecord audioRecord = recorder.g;
                    if (audioRecord == null) {
                        a3.a_2.r("audioRecorder");
                        throw null;
                    }
                    audioRecord.startRecording();
                    ab.l_2 listener = recorder.c;
                    if (listener != null) {
                        listener.m(recordingState);
                    }
                    c0.b_2.k(jb.q0_2.l, jb.h0_2.b, new x3.c_2(recorder, null), 2);
                }
                fragment.hasPendingUpdate = true;
                fragment.skipSave = false;
                // A base of now makes the chronometer count from zero.
                timer.setBase(SystemClock.elapsedRealtime());
                timer.start();
                fragment.hasPendingUpdate = true;
                x3.d_2 recorder1 = fragment.waveRecorder;
                if (recorder1 == null) {
                    a3.a_2.r("waveRecorder");
                    throw null;
                }
                recorder1.b = AmplitudeLogger.INSTANCE;
            } else if (started && !fragment.skipSave) {

                x3.d_2 recorder2 = fragment.waveRecorder;
                if (recorder2 == null) {
                    a3.a_2.r("waveRecorder");
                    throw null;
                }
                // Sets f on the recorder and reports PAUSE to its listener.
                recorder2.f = true;
                ab.l_2 listener2 = recorder2.c;
                if (listener2 != null) {
                    listener2.m(x3.a_2.PAUSE);
                }
                animation.e();
                statusText.setText(fragment.D(R.string.pause));
                toggleIcon.setImageDrawable(
                        a0.a_2.c_2.b(fragment.k0(), R.drawable.ic_recording_play));
                timer.stop();
                // Stores the negative elapsed time. Example: base 10000 paused at 25000 gives
                // -15000.
                fragment.lastTimestamp = timer.getBase() - SystemClock.elapsedRealtime();
                fragment.skipSave = true;
            } else if (started && fragment.skipSave) {

                x3.d_2 recorder3 = fragment.waveRecorder;
                if (recorder3 == null) {
                    a3.a_2.r("waveRecorder");
                    throw null;
                }
                recorder3.f = false;
                ab.l_2 listener3 = recorder3.c;
                if (listener3 != null) {
                    listener3.m(recordingState);
                }
                animation.f();
                statusText.setText(fragment.D(R.string.recording));
                toggleIcon.setImageDrawable(
                        a0.a_2.c_2.b(fragment.k0(), R.drawable.ic_recording_pause));
                // Example: resuming at 40000 with -15000 gives base 25000, so the chronometer
                // shows 15 s again and continues.
                timer.setBase(SystemClock.elapsedRealtime() + fragment.lastTimestamp);
                timer.start();
                fragment.skipSave = false;
            }
        }

        return sa.i_2.a;
    }
}
