/*
 * Creates media players for raw resources and returns null instead of throwing when creation
 * fails. createAndPlay resets the player and prepares it again asynchronously, so playback starts
 * from the prepared listener.
 */
package app.media

import android.content.Context
import android.media.MediaPlayer

object SoundPlayer {
    fun createAndPlay(context: Context, rawResourceId: Int): MediaPlayer? {
        return try {
            MediaPlayer.create(context, rawResourceId).also {
                // The listener is registered before prepareAsync() so that the end of preparation
                // always triggers start().
                it.setOnPreparedListener {
                    startOnPrepared(it)
                }
                // create() returns an already prepared player; stop it so prepareAsync() is legal
                it.stop()
                it.prepareAsync()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun create(context: Context, rawResourceId: Int): MediaPlayer? {
        return try {
            // The player create() returns is already prepared but not playing, so the caller
            // starts it, for example through startPlayer.
            MediaPlayer.create(context, rawResourceId)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun startOnPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
    }

    @JvmStatic
    fun startPlayer(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
    }
}
