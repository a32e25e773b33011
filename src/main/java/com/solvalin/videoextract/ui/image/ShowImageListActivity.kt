/*
 * Pages through a list of image files with a ViewPager, starting at a given index, and keeps
 * share, delete and rename acting on the page currently shown. initViews takes the list from the
 * "type" extra and the start index from "num". It builds a PagerAdapter that loads each page's
 * file into a fresh ImageView with Glide, and it listens for page changes to update currentPath,
 * currentPosition and the toolbar title. initData sets the window flags, titles the toolbar for
 * the starting page and wires the three buttons. The buttons read currentPath at click time, so
 * they follow the page the user has swiped to.
 */
package com.solvalin.videoextract.ui.image

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityShowImageListBinding
import java.io.File

class ShowImageListActivity : BaseActivityKt<ActivityShowImageListBinding>() {
    private var currentPosition: Int = 0
    private var mediaList: ArrayList<_MediaInfo> = ArrayList()
    var currentPath = "";
    private val imageViews: ArrayList<ImageView> = ArrayList()
    private lateinit var viewPagerAdapter: PagerAdapter

    companion object {
        const val defaultValue = 0;
    }

    override fun initEvents() {
    }

    override fun initViews() {
        // Both extras must be present, because the list is indexed at the start position straight
        // away, so num must lie in 0 until the list's size.
        mediaList = intent.getSerializableExtra("type") as ArrayList<_MediaInfo>
        currentPosition = intent.getIntExtra("num", 0)
        currentPath = mediaList[currentPosition].url
        viewPagerAdapter = object : PagerAdapter() {
            override fun destroyItem(container: ViewGroup, i: Int, obj: Any) {
                container.removeView(obj as View?)
                // imageViews mirrors the views attached to the pager; the cast holds because
                // instantiateItem returns an ImageView for every page.
                imageViews.remove(obj as ImageView)
            }

            override fun getCount(): Int {
                return mediaList.size
            }

            override fun getItemPosition(obj: Any): Int {
                // Returning POSITION_NONE makes the pager treat every page as changed on
                // notifyDataSetChanged, so it rebuilds each page instead of reusing old views.
                return POSITION_NONE //不缓存上一次加载过的view
            }

            override fun instantiateItem(container: ViewGroup, i: Int): Any {
                val imageView = ImageView(this@ShowImageListActivity)
                Glide.with(this@ShowImageListActivity)
                    .load(
                        Uri.fromFile(
                            File(
                                mediaList[i].url
                            )
                        )
                    ).into(imageView)
                container.addView(imageView)
                imageViews.add(imageView)
                return imageView
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // Each page is keyed by the view itself, since instantiateItem returns the same
                // ImageView it added to the container.
                return view === obj
            }
        }
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                binding.viewPager.currentItem = position
                currentPath = mediaList[position].url
                currentPosition = position
                // 标题取文件名（不含路径和扩展名）
                val slashIndex = currentPath.lastIndexOf("/")
                val dotIndex = currentPath.lastIndexOf(".")
                // For "/sdcard/DCIM/a.b.jpg" the last slash is at 12 and the last dot at 16,
                // giving "a.b"; a name with no dot, or a dot only in a folder name, gives an empty
                // title.
                val title = if (slashIndex != -1 && dotIndex > slashIndex) {
                    currentPath.substring(slashIndex + 1, dotIndex)
                } else {
                    ""
                }
                setupToolbar(binding.toolbar, title)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Set after the listener is attached, so a start index different from the pager's current
        // page runs onPageSelected and sets the title and path for it.
        binding.viewPager.currentItem = currentPosition
    }

    @RequiresApi(Build.VERSION_CODES.P)
    override fun initData() {
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // 标题取文件名（不含路径和扩展名）
        val slashIndex = currentPath.lastIndexOf("/")
        // The start page's title is worked out the same way as in onPageSelected, from the
        // currentPath that initViews set.
        val dotIndex = currentPath.lastIndexOf(".")
        val title = if (slashIndex != -1 && dotIndex > slashIndex) {
            currentPath.substring(slashIndex + 1, dotIndex)
        } else {
            ""
        }
        setupToolbar(binding.toolbar, title)

        binding.viewShare.setOnClickListener {
            // currentPath is read when the button is tapped, not when the listener is created.
            shareMedia(this, _MediaInfo(0, "", currentPath, ""))
        }

        binding.viewDelete.setOnClickListener {
            deleteMedia(this, _MediaInfo(0, "", currentPath, ""))
        }

        binding.viewReName.setOnClickListener {
            renameMedia(this, _MediaInfo(0, "", currentPath, ""))
        }
    }
}
