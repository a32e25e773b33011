/*
 * Writes a two-frame GIF with ImageIO and checks that GifDrawable decodes its size, starts
 * animating and draws its first frame. Native graphics mode makes Bitmap and Canvas hold real
 * pixels, so the colour read back after draw comes from the decoded frame.
 */
package pl.droidsonroids.gif

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Animatable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import javax.imageio.IIOImage
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GifDrawableTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun decodesAndPlaysAGif() {
        // A 3x2 GIF of two frames, red then blue
        val file = tmp.newFile("two.gif")
        // The first GIF writer ImageIO offers; the write-sequence calls make each frame its own
        // image in the same file.
        val writer = ImageIO.getImageWritersByFormatName("gif").next()
        ImageIO.createImageOutputStream(file).use { out ->
            writer.output = out
            writer.prepareWriteSequence(null)
            for (rgb in intArrayOf(0xFF0000, 0x0000FF)) {
                val frame = BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB)
                // All 3 × 2 = 6 pixels get the frame's colour, so any pixel read later shows that
                // frame.
                for (x in 0 until 3) for (y in 0 until 2) frame.setRGB(x, y, rgb)
                writer.writeToSequence(IIOImage(frame, null, null), null)
            }
            writer.endWriteSequence()
        }

        val gif = GifDrawable(file.path)
        assertEquals(3, gif.intrinsicWidth)
        assertEquals(2, gif.intrinsicHeight)
        // The drawable is running right after construction, with no start() call.
        assertTrue((gif.drawable as Animatable).isRunning)
        val bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)
        gif.setBounds(0, 0, 3, 2)
        gif.draw(Canvas(bitmap))
        // A draw right after decoding must show red, the first frame.
        assertEquals(Color.RED, bitmap.getPixel(1, 1))
    }
}
