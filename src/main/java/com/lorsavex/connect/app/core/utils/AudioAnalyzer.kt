/*
 * Plays the audio at audioUrl and streams its waveform to a caller while it plays. analyzeAudio
 * sets up MediaPlayer preparation in the background; only when preparation finishes is a
 * Visualizer attached to the player's audio session and playback started, so the visualizer field
 * stays null until then. Each waveform capture is handed to the callback as a list of Ints.
 * release() frees both objects and is meant to be called after analyzeAudio.
 */
package com.lorsavex.connect.app.core.utils

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.audiofx.Visualizer

class AudioAnalyzer(private val context: Context,private val audioUrl: String) {
    private var mediaPlayer: MediaPlayer? = null
    private var visualizer: Visualizer? = null
    fun analyzeAudio(callback: (List<Int>) -> Unit) {
        mediaPlayer = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setDataSource(audioUrl)
            setOnPreparedListener { mp ->
                val captureSize = Visualizer.getCaptureSizeRange()[1]
                visualizer = Visualizer(mp.audioSessionId).apply {
                    this.captureSize = captureSize
                    setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
                        override fun onWaveFormDataCapture(visualizer: Visualizer, waveform: ByteArray, samplingRate: Int) {
                            // Kotlin's Byte.toInt sign-extends, so each sample becomes an Int in
                            // the range -128..127.
                            val byteToInt = waveform.map { it.toInt() }
                            callback(byteToInt)
                        }

                        override fun onFftDataCapture(visualizer: Visualizer, fft: ByteArray, samplingRate: Int) {
                        }
                    }, Visualizer.getMaxCaptureRate() / 2, true, true)
                    enabled = true
                }
                mp.start()
            }
            // Preparation runs asynchronously, so this returns at once and the prepared listener
            // above does the remaining setup later.
            prepareAsync()
        }
    }

    fun release() {
        mediaPlayer?.release()
        // The visualizer is disabled before it is released, which stops captures first.
        visualizer?.enabled = false
        visualizer?.release()
    }
}
