/*
 * Shows five hot-list pages in a ViewPager, with a five-column grid of tab titles above it, and
 * keeps the two in step. Tapping a title sets the adapter's selectedPosition and moves the pager.
 * Swiping the pager calls onPageSelected, which updates the same selectedPosition. initViews
 * builds the title adapter and the fragment list, and it must run before initEvents and initData,
 * since both dereference titleAdapter with !!. Titles and fragments must be added in the same
 * order, because a title's position is used directly as the page index.
 */
package com.solvalin.videoextract.ui

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.solvalin.videoextract.adapter.HostTitleAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityHotListBinding
import com.solvalin.videoextract.fragment.BaiduFragment
import com.solvalin.videoextract.fragment.DouyinFragment
import com.solvalin.videoextract.fragment.ToutiaoFragment
import com.solvalin.videoextract.fragment.WeiboFragment
import com.solvalin.videoextract.fragment.ZhihuFragment
import java.util.Random

/**
 * The activity registers itself as the pager's page-change listener in initViews, and only
 * onPageSelected does any work.
 */
class HotListActivity : BaseActivityKt<ActivityHotListBinding>(), ViewPager.OnPageChangeListener {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Index i here labels page i in fragments; for example, position 2 is the third title and the
     * weiboFragment page.
     */
    val titles = ArrayList<String>()

    var baiduFragment: BaiduFragment? = null
    var douyinFragment: DouyinFragment? = null
    var toutiaoFragment: ToutiaoFragment? = null
    var weiboFragment: WeiboFragment? = null
    var zhihuFragment: ZhihuFragment? = null

    var titleAdapter: HostTitleAdapter? = null
    var fragments: ArrayList<Fragment>? = null

    override fun initEvents() {
        // Add click listeners
        binding.btnReturn.setOnClickListener { finish() }

        // When this changes the page, setting currentItem also fires onPageSelected, which writes
        // the same position again.
        titleAdapter!!.setOnItemClickListener { adapter, v, position ->
            titleAdapter!!.selectedPosition = position
            titleAdapter!!.notifyDataSetChanged()
            binding.viewpagerHot.currentItem = position
        }
    }

    override fun initViews() {
        // Initialize titles
        titles.add("百度热榜")
        titles.add("抖音热榜")
        titles.add("微博热榜")
        titles.add("知乎热榜")
        titles.add("今日头条")

        titleAdapter = HostTitleAdapter(this)
        titleAdapter!!.submitList(titles)
        // notifyDataSetChanged rebinds every title, so each title is redrawn against the new
        // selectedPosition.
        titleAdapter!!.selectedPosition = DEFAULT_TAB_INDEX
        titleAdapter!!.notifyDataSetChanged()

        // Initialize fragments
        baiduFragment = BaiduFragment()
        douyinFragment = DouyinFragment()
        weiboFragment = WeiboFragment()
        zhihuFragment = ZhihuFragment()
        toutiaoFragment = ToutiaoFragment()

        fragments = ArrayList()
        fragments!!.add(baiduFragment!!)
        fragments!!.add(douyinFragment!!)
        fragments!!.add(weiboFragment!!)
        fragments!!.add(zhihuFragment!!)
        fragments!!.add(toutiaoFragment!!)

        binding.viewpagerHot.adapter = SectionsPagerAdapter(supportFragmentManager, fragments!!)
        binding.viewpagerHot.addOnPageChangeListener(this)
        binding.viewpagerHot.currentItem = DEFAULT_TAB_INDEX
        // With only five pages, a limit of 5 keeps every fragment alive once it is created, so
        // switching tabs does not rebuild them.
        binding.viewpagerHot.offscreenPageLimit = 5

        Random()
    }

    override fun initData() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        // A span count of 5 matches the five titles, so all of them fit in one row.
        val gridLayoutManager = GridLayoutManager(this, 5)
        binding.recyclerviewHotTitle.layoutManager = gridLayoutManager
        binding.recyclerviewHotTitle.adapter = titleAdapter
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Keeps the title grid in step when the user swipes instead of tapping.
     */
    override fun onPageSelected(position: Int) {
        titleAdapter!!.selectedPosition = position
        titleAdapter!!.notifyDataSetChanged()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * getItem returns the fragment held in the given list at that position, and getCount is that
     * list's size.
     */
    class SectionsPagerAdapter(
        fm: androidx.fragment.app.FragmentManager?,
        fragments: ArrayList<Fragment>
    ) : FragmentPagerAdapter(fm!!) {

        val fragments: List<Fragment> = fragments

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size
    }
}
