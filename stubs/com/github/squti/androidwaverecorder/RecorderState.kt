// Stands in for the wave recorder library (com.github.squti:Android-Wave-Recorder), not served here: only the members the app calls.
package com.github.squti.androidwaverecorder

/** Reported through WaveRecorder.onStateChangeListener; the app reads the ordinal (0, 1, 2). */
enum class RecorderState {
    RECORDING, PAUSE, STOP
}
