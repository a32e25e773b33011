/*
 * Wraps a host Context so that code and resources come from a set of APK files. The constructor
 * joins the given paths into a dex path and a native-library path for a PluginClassLoader. It then
 * reads package info from the first APK and loads resources with every path set as a split.
 * getClassLoader returns that loader, while getPackageName and getResources prefer the APK's
 * values and fall back to the wrapped context when package info or plugin resources are missing.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.huawei.hms.framework.common.Logger;

import java.io.File;

public final class DynamicContextWrapper extends ContextWrapper {
    public final PluginClassLoader classLoader;
    public final Resources hostResources;
    public PackageInfo packageInfo;
    /**
     * Null when the path array is empty or resource loading failed; getResources then returns
     * hostResources instead.
     */
    public final Resources pluginResources;

    @SuppressLint("LongLogTag")
    public DynamicContextWrapper(Context context, String[] splitPublicSourceDirs) {
        super(context);
        Resources resources = null;
        String dexPath;
        if (context != null) {
            // Joins the entries with File.pathSeparator and no trailing separator, so
            // {"a.apk","b.apk"} gives "a.apk:b.apk" on Android, and an empty array gives an empty
            // string.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < splitPublicSourceDirs.length; i++) {
                String part;
                if (i == splitPublicSourceDirs.length - 1) {
                    part = splitPublicSourceDirs[i];
                } else {
                    builder.append(splitPublicSourceDirs[i]);
                    part = File.pathSeparator;
                }
                builder.append(part);
            }
            dexPath = builder.toString();
        } else {
            Logger.w("ClassLoaderPathManager", "clientContext or dynamicApkPath is null.");
            dexPath = null;
        }
        String libraryPath;
        if (context != null) {
            // Same joining, but each entry is first mapped through
            // NativeLibraryPaths.getLibraryPath, so the native search path lines up entry for
            // entry with the dex path.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < splitPublicSourceDirs.length; i++) {
                String part;
                if (i == splitPublicSourceDirs.length - 1) {
                    part = NativeLibraryPaths.getLibraryPath(context, splitPublicSourceDirs[i]);
                } else {
                    builder.append(NativeLibraryPaths.getLibraryPath(context, splitPublicSourceDirs[i]));
                    part = File.pathSeparator;
                }
                builder.append(part);
            }
            libraryPath = builder.toString();
        } else {
            Logger.w("ClassLoaderPathManager", "clientContext or dynamicApkPath  is null.");
            libraryPath = null;
        }
        ClassLoader parent = context.getClassLoader();
        this.classLoader = new PluginClassLoader(dexPath, libraryPath, parent);
        // The first path acts as the base APK: its archive info supplies the package name.
        // sourceDir, publicSourceDir and both split arrays are pointed at the given files so that
        // getResourcesForApplication builds Resources covering all of them.
        if (splitPublicSourceDirs.length > 0) {
            this.packageInfo = getBaseContext().getPackageManager()
                    .getPackageArchiveInfo(splitPublicSourceDirs[0], 128);
            ApplicationInfo applicationInfo = this.packageInfo.applicationInfo;
            applicationInfo.sourceDir = applicationInfo.publicSourceDir = splitPublicSourceDirs[0];
            applicationInfo.splitPublicSourceDirs = splitPublicSourceDirs;
            applicationInfo.splitSourceDirs = splitPublicSourceDirs;
            try {
                resources = getBaseContext().getPackageManager()
                        .getResourcesForApplication(this.packageInfo.applicationInfo);
            } catch (PackageManager.NameNotFoundException e) {
                // On lookup failure resources stays null, leaving getResources to fall back to the
                // host's Resources.
                Logger.e("NetworkKitContextWrapper", "NameNotFoundException:", e);
            }
        }
        this.pluginResources = resources;
        this.hostResources = context.getResources();
        Logger.i("NetworkKitContextWrapper", "Create dynamicContext success.");
    }

    @Override
    public final ClassLoader getClassLoader() {
        return this.classLoader;
    }

    @Override
    public final String getPackageName() {
        return this.packageInfo == null ? super.getPackageName() : this.packageInfo.packageName;
    }

    @Override
    public final Resources getResources() {
        Resources resources = this.pluginResources;
        return resources == null ? this.hostResources : resources;
    }
}
