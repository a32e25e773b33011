/*
 * Builds a three-tab pager of work lists, video, audio and image fragments, and labels the tabs
 * from titles by position.
 */
package com.solvalin.videoextract.ui

import androidx.fragment.app.Fragment
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityMyWorkBinding

/**
 * "我的作品": the produced videos, audio and images, one tab each.
 */
class MyWorkActivity : BaseActivityKt<ActivityMyWorkBinding>() {

    /**
     * Order must match the fragments added in initViews, since tab i gets titles[i].
     */
    private val titles = arrayOf("视频", "音频", "图片")

    override fun initViews() {
        setupToolbar(binding.toolbar, "我的作品")
        val fragments = ArrayList<Fragment>()
        fragments.add(WorkVideoFragment())
        fragments.add(WorkAudioFragment())
        fragments.add(WorkImageFragment())
        // Reuses HotListActivity's pager adapter, which takes the fragment manager and the
        // ready-made fragment list.
        binding.viewPager.adapter = HotListActivity.SectionsPagerAdapter(supportFragmentManager, fragments)
        // A limit equal to the page count (3) keeps every tab's fragment alive while swiping.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewTabLayout.setupWithViewPager(binding.viewPager)
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter and would drop earlier text.
        for (i in titles.indices) {
            binding.viewTabLayout.getTabAt(i)?.text = titles[i]
        }
    }
}
