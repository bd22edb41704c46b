/*
 * Runs a tapping game: spawnSprites keeps posting batches of bitmaps that fall from the top edge,
 * and onDraw moves and draws every sprite each frame. Sprites that report isFinished are dropped.
 * A tap that lands on a bitmap removes it, raises the score, fires onComplete and can play a
 * sound. It also leaves a rising TextSprite. configure must supply a bitmap before start, or
 * spawnSprites returns without scheduling anything. All work runs on the main thread through
 * mainHandler, which reset clears.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.text.ByteDecoder as StringDecoder
import app.ui2.DisplayUtils
import kotlin.random.Random

class TapTargetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val sprites = mutableListOf<Sprite>()
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            textSize = DisplayUtils.dpToPx(22)
        }
    }
    private var running: Boolean = false
    private var score: Int = 0
    private var spriteBitmap: Bitmap? = null
    private var onComplete: (() -> Unit)? = null
    private var soundEnabled = false

    fun reset() {
        running = false
        // Passing null drops every pending callback, including sprite additions still queued and
        // the next spawnSprites batch.
        mainHandler.removeCallbacksAndMessages(null)
        sprites.clear()
    }

    fun configure(
        bitmap: Bitmap,
        color: Int = -266534,
        soundEnabled: Boolean = true,
        onComplete: (() -> Unit)? = null
    ) {
        paint.color = color
        spriteBitmap = bitmap
        this.onComplete = onComplete
        this.soundEnabled = soundEnabled
    }

    /**
     * update moves the sprite and may set isFinished, after which onDraw removes it. handleTouch
     * reports whether the event hit the sprite.
     */
    interface Sprite {
        fun update(canvas: Canvas)
        fun handleTouch(event: MotionEvent): Boolean
        fun draw(canvas: Canvas, paint: Paint)
        val isFinished: Boolean
    }

    /**
     * Rises 2 px per frame and finishes once it is 28 dp above where it was created.
     */
    class TextSprite(var x: Float, var y: Float) : Sprite {
        override var isFinished: Boolean = false
        private val limitY = y - DisplayUtils.dpToPx(28)
        private val speedY = -2f

        override fun update(canvas: Canvas) {
            y += speedY
            if (y <= limitY) {
                isFinished = true
            }
        }

        override fun draw(canvas: Canvas, paint: Paint) {
            if (isFinished) {
                return
            }
            // Draws the text returned by StringDecoder.decode at the sprite's current position.
            canvas.drawText(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                x,
                y,
                paint
            )
        }

        override fun handleTouch(event: MotionEvent): Boolean {
            return false
        }
    }

    /**
     * With wrap set, a sprite that leaves the canvas re-enters from the opposite edge. Without it,
     * the sprite finishes.
     */
    class BitmapSprite(
        private val bitmap: Bitmap,
        private val initialX: Float = 0.0f,
        private val initialDx: Float = 0.5f,
        private val initialDy: Float = 8.0f,
        private val wrap: Boolean = false
    ) : Sprite {
        private val bitmapWidth = bitmap.width
        private val bitmapHeight = bitmap.height

        private var x = initialX
        private var dx = initialDx
        private var dy = initialDy

        private var top = 0.0f
        private var right = 0.0f
        private var bottom = 0.0f

        override var isFinished: Boolean = false

        override fun update(canvas: Canvas) {
            x += dx

            if (dx > 0 && x > canvas.width) {
                if (wrap) {
                    x = 0.0f
                } else {
                    isFinished = true
                }
            }

            // right and bottom are refreshed only at the end of update, so these edge checks use
            // the previous frame's bounds.
            if (dx < 0 && right < 0) {
                if (wrap) {
                    x = canvas.width.toFloat()
                } else {
                    isFinished = true
                }
            }

            top += dy

            if (dy > 0 && top > canvas.height) {
                if (wrap) {
                    top = 0.0f
                } else {
                    isFinished = true
                }
            }

            if (dy < 0 && bottom < 0) {
                if (wrap) {
                    top = canvas.height.toFloat()
                } else {
                    isFinished = true
                }
            }

            right = x + bitmapWidth
            bottom = top + bitmapHeight
        }

        override fun handleTouch(event: MotionEvent): Boolean {
            if (isFinished) {
                return false
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val touchX: Float = event.x
                    val touchY: Float = event.y

                    // Inclusive hit test against the bounds from the last update. Only ACTION_DOWN
                    // can register a hit.
                    return touchX <= right && x <= touchX && touchY <= bottom && top <= touchY
                }

                else -> {}
            }
            return false
        }

        override fun draw(canvas: Canvas, paint: Paint) {
            if (isFinished) {
                return
            }

            canvas.drawBitmap(bitmap, x, top, paint)
        }
    }

    fun playHitSound(context: Context) {
        try {
            // A new player is created for each hit and released when playback completes.
            val mediaPlayer =
                MediaPlayer.create(context, R.raw.tap_sound)
            // create() hands back a player that is already prepared
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun spawnSprites() {
        val spriteBitmap = spriteBitmap ?: return
        // nextInt's upper bound is exclusive, so each batch has 3 to 5 sprites.
        val numSprite = Random.nextInt(3, 6)
        // The width is split into numSprite + 1 columns and the batch starts at a random offset
        // inside the first one. For example, width 1000 and 4 sprites gives columns of 200 and x
        // positions s, s+200, s+400 and s+600, with s in [0, 200).
        val sliceStart = Random.nextFloat() / (numSprite + 1).toFloat() * width
        val sliceWidth = width / (numSprite + 1).toFloat()
        val sprites =
            (0 until numSprite).map { slice ->
                BitmapSprite(
                    spriteBitmap,
                    sliceStart + slice * sliceWidth,
                    1.0f,
                    Random.nextFloat() * 4 + 10
                )
            }.shuffled()

        for (sprite in sprites) {
            // Each sprite joins the live list after its own delay of 0–499 ms, so a batch does not
            // appear all at once.
            mainHandler.postDelayed({ this.sprites.add(sprite) }, Random.nextLong(0, 500))
        }
        // Reschedules itself 500–999 ms later, and the loop continues until reset clears the
        // handler.
        mainHandler.postDelayed({ spawnSprites() }, Random.nextLong(500, 1000))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false

        for (sprite in sprites) {
            if (sprite.handleTouch(event)) {
                // The method returns right after this removal and add, so iteration never
                // continues over the changed list. Only the first sprite hit by an event counts.
                sprites.remove(sprite)
                score++
                onComplete?.invoke()
                sprites.add(TextSprite(event.x, event.y))
                if (soundEnabled) {
                    playHitSound(context)
                }
                return true
            }
        }

        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        val it = sprites.iterator()
        while (it.hasNext()) {
            val sprite = it.next()
            sprite.update(canvas)
            if (sprite.isFinished) {
                // Removing through the iterator is what allows finished sprites to be dropped
                // while looping.
                it.remove()
            } else {
                sprite.draw(canvas, paint)
            }
        }

        // Requests another frame at once, so the animation runs continuously even when the list is
        // empty.
        invalidate()
    }

    fun start() {
        // Cancels any earlier spawn loop first, so restarting never leaves two loops posting
        // sprites.
        reset()
        running = true
        score = 0
        spawnSprites()
        invalidate()
    }

    fun getScore() = score
}
