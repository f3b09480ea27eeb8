// Stands in for the wave recorder library (com.github.squti:Android-Wave-Recorder), not served here: only the members the app calls.
package com.github.squti.androidwaverecorder

import android.media.AudioFormat

/** Recording format: sample rate (Hz), AudioFormat channel mask and AudioFormat encoding. */
data class WaveConfig(
    var sampleRate: Int = 16000,
    var channels: Int = AudioFormat.CHANNEL_IN_MONO,
    var audioEncoding: Int = AudioFormat.ENCODING_PCM_16BIT
)
