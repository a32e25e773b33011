// Replacement for GifDrawable of android-gif-drawable (pl.droidsonroids.gif; its native decoder
// can't load on the JVM): decodes the file with Android's ImageDecoder and plays it (API 28+);
// before API 28 it shows the first frame.
package pl.droidsonroids.gif

import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.os.Build
import java.io.File
import java.io.IOException

/**
 * Unlike the library's GifDrawable, this class is not Animatable; only the wrapped drawable gets
 * started.
 */
class GifDrawable(filePath: String) : DrawableWrapper(decode(filePath)) {
    init {
        (drawable as? Animatable)?.start()
    }

    private companion object {
        fun decode(filePath: String): Drawable =
            if (Build.VERSION.SDK_INT >= 28) {
                ImageDecoder.decodeDrawable(ImageDecoder.createSource(File(filePath)))
            } else {
                BitmapDrawable(null, BitmapFactory.decodeFile(filePath) ?: throw IOException("not an image: $filePath"))
            }
    }
}
