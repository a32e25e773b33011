/*
 * Handles tab selection for three different screens, chosen by the type given to the constructor:
 * 0 for FilterPanelActivity, 1 for EditPanelFragment, and any other value for
 * EditTextStyleFragment. The stored target is cast to the matching class. For the filter panel, it
 * records the new index, hides the selected tab's icon, clears the item list and loads the chosen
 * column from page 0. For the edit panel, it maps tab indices to navigation actions and navigates
 * only when the current destination differs. For the text style screen, it moves the view pager to
 * the selected index.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.materials.HVEColumnInfo;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import kotlin.jvm.internal.Intrinsics;
import com.solvalin.videoextract.adapter.FilterItemAdapter;
import com.solvalin.videoextract.databinding.ActivityFilterPanelBinding;
import com.solvalin.videoextract.databinding.FragmentEditPanelBinding;
import com.solvalin.videoextract.ui.huawei.FilterPanelActivity;
import com.solvalin.videoextract.ui.huawei.fragment.EditPanelFragment;
import com.solvalin.videoextract.ui.huawei.fragment.EditTextStyleFragment;
import com.solvalin.videoextract.ui.huawei.tab.TabTop;
import com.xiaoyin.nowatermk.R;

import java.util.ArrayList;

/**
 * TabTopLayout 事件监听
 */
public final class TabSelectionListener implements OnTabSelectedListener {

    /**
     * Picks the branch in onTabSelected; it must agree with the runtime class of target, because
     * each branch casts target without checking.
     */
    public final int type;

    public final Object target;

    public TabSelectionListener(int type, Object newTarget) {
        this.type = type;
        target = newTarget;
    }

    /**
     * The third argument is cast to TabItem and null-checked, but nothing else uses it; only index
     * drives each branch.
     */
    @Override
    public final void onTabSelected(int index, TabItem tabItem, Object oldInfo) {
        int listenerType = type;
        Object obj = target;
        switch (listenerType) {
            case 0: {
                FilterPanelActivity activity = (FilterPanelActivity) obj;
                TabItem nextInfo = (TabItem) oldInfo;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(nextInfo, "nextInfo");

                // currentIndex is set first because both the tab lookup and the column lookup
                // below read it.
                activity.currentIndex = index;
                activity.getBinding().rlPic.setVisibility(View.VISIBLE);

                // The page counter restarts at 0 for the new column and is passed to
                // loadChildColumn below.
                activity.currentPage = 0;
                activity.scrollReported = false;
                if (activity.getBinding().tabTopLayout != null) {
                    ArrayList<TabItem<?>> tabItems = activity.tabItems;
                    if (tabItems != null) {
                        TabTop tabTop = ((ActivityFilterPanelBinding) (activity.getBinding())).tabTopLayout.findTab(
                                tabItems.get(activity.currentIndex));
                        // A missing tab or icon returns from the whole method, which also skips
                        // clearing the list and loading the column below.
                        if (tabTop == null) {
                            return;
                        }
                        ImageView ivTabIcon = tabTop.getIvTabIcon();
                        if (ivTabIcon == null) {
                            return;
                        }
                        ivTabIcon.setVisibility(View.GONE);
                    }
                }
                // columnInfos must have an entry at currentIndex; for example, selecting tab 2
                // needs at least three columns, or get throws.
                Object column = activity.columnInfos.get(activity.currentIndex);
                Intrinsics.checkNotNullExpressionValue(column, "mColumnList[mCurrentIndex]");
                HVEColumnInfo columnInfo = (HVEColumnInfo) column;
                // The shown items are cleared and the adapter is refreshed before the new column
                // is loaded.
                activity.cutContents.clear();
                RecyclerView.Adapter<?> adapter = activity.filterAdapter;
                Intrinsics.checkNotNull(adapter);
                adapter.notifyDataSetChanged();

                String columnId = columnInfo.getColumnId();
                Intrinsics.checkNotNullExpressionValue(columnId, "content.columnId");
                activity.loadChildColumn(activity.currentPage, columnId);
                FilterItemAdapter filterItemAdapter = activity.filterAdapter;
                Intrinsics.checkNotNull(filterItemAdapter);
                // Setting -1 leaves no filter item selected, and the seek bar is reset to 80 for
                // the new column.
                filterItemAdapter.selectedPosition = -1;
                activity.getBinding().sbItems.setProgress(80);
                activity.getBinding().sbItems.invalidate();
                return;
            }
            case 1: {
                EditPanelFragment fragment = (EditPanelFragment) obj;
                TabItem nextInfo = (TabItem) oldInfo;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(nextInfo, "nextInfo");
                // navController must already be set; checkNotNull throws if it is null.
                NavController mNavController = fragment.navController;
                Intrinsics.checkNotNull(mNavController);
                // The current destination is read once and compared with each target, so tapping a
                // tab that is already shown does nothing; a null destination also skips
                // navigation.
                NavDestination currentDestination = mNavController.getCurrentDestination();
                // Index 0 goes to the keyboard screen, 1 to style, 2 and 3 depend on
                // fromSelectResult, 4 goes to flower, and any other index only logs.
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            fragment.resetEditFocus();
                            EditPanelFragment.hideKeyboard(fragment.requireActivity());
                            // With fromSelectResult, tab 2 targets bubbles_fragment instead of
                            // animate_fragment, and tab 3 targets flower_fragment instead of
                            // bubbles_fragment.
                            if (fragment.fromSelectResult) {
                                if (currentDestination == null || currentDestination.getId() == R.id.bubbles_fragment) {
                                    return;
                                }
                                NavController mNavController2 = fragment.navController;
                                Intrinsics.checkNotNull(mNavController2);
                                mNavController2.navigate(R.id.action_to_bubbles_fragment);
                                return;
                            }
                            if (currentDestination == null || currentDestination.getId() == R.id.animate_fragment) {
                                return;
                            }
                            NavController mNavController3 = fragment.navController;
                            Intrinsics.checkNotNull(mNavController3);
                            mNavController3.navigate(R.id.action_to_animate_fragment);
                            return;
                        }
                        if (index == 3) {
                            fragment.resetEditFocus();
                            EditPanelFragment.hideKeyboard(fragment.requireActivity());
                            if (fragment.fromSelectResult) {
                                if (currentDestination == null || currentDestination.getId() == R.id.flower_fragment) {
                                    return;
                                }
                                NavController mNavController4 = fragment.navController;
                                Intrinsics.checkNotNull(mNavController4);
                                mNavController4.navigate(R.id.action_to_flower_fragment);
                                return;
                            }
                            if (currentDestination == null || currentDestination.getId() == R.id.bubbles_fragment) {
                                return;
                            }
                            NavController mNavController5 = fragment.navController;
                            Intrinsics.checkNotNull(mNavController5);
                            mNavController5.navigate(R.id.action_to_bubbles_fragment);
                            return;
                        }
                        // A negative index or one above 4 falls through to this log; for example,
                        // index 5 changes nothing.
                        if (index != 4) {
                            SmartLog.d(fragment.logTag, "tabToOtherFragment run in default case");
                            return;
                        }
                        // Like tabs 1 to 3, tab 4 clears the edit focus and hides the keyboard
                        // before navigating.
                        fragment.resetEditFocus();
                        EditPanelFragment.hideKeyboard(fragment.requireActivity());
                        if (currentDestination == null || currentDestination.getId() == R.id.flower_fragment) {
                            return;
                        }
                        NavController mNavController6 = fragment.navController;
                        Intrinsics.checkNotNull(mNavController6);
                        mNavController6.navigate(R.id.action_to_flower_fragment);
                        return;
                    }
                    // Tab 1 hides the keyboard and goes to style_fragment in both fromSelectResult
                    // modes.
                    fragment.resetEditFocus();
                    EditPanelFragment.hideKeyboard(fragment.requireActivity());
                    if (currentDestination == null || currentDestination.getId() == R.id.style_fragment) {
                        return;
                    }
                    NavController mNavController7 = fragment.navController;
                    Intrinsics.checkNotNull(mNavController7);
                    mNavController7.navigate(R.id.action_to_style_fragment);
                    return;
                }

                ((FragmentEditPanelBinding) (fragment.getBinding())).edit.requestFocus();
                // Only tab 0 gives focus to the edit field and toggles the keyboard; every other
                // tab hides it.
                fragment.toggleKeyboard(fragment.requireActivity());
                if (currentDestination == null || currentDestination.getId() == R.id.keyboard_fragment) {
                    return;
                }
                NavController mNavController8 = fragment.navController;
                Intrinsics.checkNotNull(mNavController8);
                mNavController8.navigate(R.id.action_to_keyboard_fragment);
                return;
            }
            default: {
                EditTextStyleFragment fragment = (EditTextStyleFragment) obj;
                TabItem nextInfo = (TabItem) oldInfo;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(nextInfo, "nextInfo");
                // Skips when there is no pager adapter or the pager already shows this index, so
                // reselecting a tab does not reset the page.
                if (fragment.pagerAdapter == null || fragment.getBinding().viewpager.getCurrentItem() == index) {
                    return;
                }
                // Passing false switches pages without a smooth-scroll animation.
                fragment.getBinding().viewpager.setCurrentItem(index, false);
                return;
            }
        }
    }
}
