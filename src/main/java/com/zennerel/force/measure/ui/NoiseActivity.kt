/*
 * Measures the microphone's loudness as a decibel figure and refreshes it every 200 ms. onResume
 * opens and starts a recorder and schedules the measure runnable on the main thread. Each run
 * reads whatever is buffered without blocking, turns the mean square of the 16-bit samples into
 * decibels and schedules itself again. onPause cancels the runnable before stopping and releasing
 * the recorder, and it clears the field so a late run returns early.
 */
package com.zennerel.force.measure.ui

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.solroto.base.binding.BindingActivity
import com.zennerel.force.R
import com.zennerel.force.databinding.ActivityNoiseBinding
import kotlin.math.log10

/** The 噪音测试 screen of the tool page: the microphone's sound level in decibels, five times a second. */
class NoiseActivity : BindingActivity<ActivityNoiseBinding>() {
    private val handler = Handler(Looper.getMainLooper())
    private var recorder: AudioRecord? = null
    /**
     * Sized from the smallest buffer the platform allows for 44.1 kHz mono 16-bit audio. The
     * recorder is given twice that many bytes because each short sample takes two bytes.
     */
    private val samples = ShortArray(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT))

    private val measure = object : Runnable {
        override fun run() {
            val read = recorder?.read(samples, 0, samples.size, AudioRecord.READ_NON_BLOCKING) ?: return
            if (read > 0) {
                var sum = 0.0
                for (i in 0 until read) sum += samples[i].toDouble() * samples[i]
                // the samples' mean power against a 16-bit sample of 1
                binding.noiseTv.text = getString(R.string.measure_noise, 10 * log10(sum / read).coerceAtLeast(0.0))
            }
            handler.postDelayed(this, 200)
        }
    }

    // RECORD_AUDIO is granted before the tool page opens this screen
    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        recorder = AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, samples.size * 2)
            .apply { startRecording() }
        handler.postDelayed(measure, 200)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(measure)
        recorder?.run { stop(); release() }
        recorder = null
    }

    private companion object {
        const val RATE = 44100
    }
}
