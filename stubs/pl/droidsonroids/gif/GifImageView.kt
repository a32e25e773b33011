// Replacement for GifImageView of android-gif-drawable (pl.droidsonroids.gif, native): an
// ImageView that shows the GifDrawable it is given.
package pl.droidsonroids.gif

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Unlike the library's view, a GIF set as XML src isn't loaded as a GifDrawable.
 */
class GifImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
