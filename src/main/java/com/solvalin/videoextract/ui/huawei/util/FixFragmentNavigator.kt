package com.solvalin.videoextract.ui.huawei.util

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Fragment navigator of the text panel's tabs, registered under the standard "fragment" name so
 * the panel's graph uses it with the panel's child fragment manager and container.
 */
@Navigator.Name("fragment")
class FixFragmentNavigator(context: Context, manager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, manager, containerId)
