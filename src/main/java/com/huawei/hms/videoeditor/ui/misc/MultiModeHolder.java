/*
 * Holds two untyped fields whose contents depend on the constructor used, and each method relies
 * on one layout: a table name with a ColumnInfo list for building CREATE TABLE SQL, an app ID with
 * a HostConfig registered in ConfigRegistry for URL checks, a LinkedList with a class-keyed
 * HashMap for one-instance-per-class registration, or an activity for splitting permission
 * requests. Each method casts the fields to the types it expects, so callers must pair it with the
 * matching constructor.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class MultiModeHolder {
    public Object primary;
    public Object secondary;

    /**
     * Mode 3 prepares the column-list layout; every other mode creates a HostConfig and puts it
     * into ConfigRegistry.hostConfigs under the given name.
     */
    public MultiModeHolder(String name, int mode) {
        super();
        switch (mode) {
            case 3:
                this.primary = name;
                ArrayList<ColumnInfo> columns = new ArrayList<>();
                this.secondary = columns;
                break;
            default:
                this.primary = name;
                this.secondary = new HostConfig();
                // make sure the registry instance exists before touching its shared map
                ConfigRegistry.getInstance();
                ConfigRegistry.hostConfigs.put(name, (HostConfig) this.secondary);
                break;
        }
    }
    @SuppressWarnings("unchecked")
    public String buildCreateTableSql() {
        String newTableName = (String) primary;
        StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(newTableName).append('(');
        for (Object object : (List<?>) secondary) {
            ColumnInfo column = (ColumnInfo) object;
            // A column carrying primaryKeys stands for a composite key clause such as PRIMARY KEY
            // (a,b), and its own name and type are not written.
            if (column.primaryKeys != null) {
                builder.append("PRIMARY KEY (");
                String[] keys = column.primaryKeys;
                for (String key : keys) {
                    builder.append(key).append(",");
                }
                builder.deleteCharAt(builder.length() - 1);
                builder.append(")");
            } else {
                builder.append(column.name).append(" ").append(column.type);
                if (column.primaryKey) {
                    builder.append(" PRIMARY KEY");
                }
                if (column.unique) {
                    builder.append(" unique");
                }
            }
            builder.append(",");
        }
        // Drops the comma left after the last entry; with no columns there is none to drop and the
        // result ends in t().
        if (builder.toString().endsWith(",")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.append(')');
        return builder.toString();
    }

    public void addColumn(ColumnInfo column) {
        List<ColumnInfo> list = (List<ColumnInfo>) secondary;
        list.add(column);
    }

    /**
     * Type 2 passes only for the app ID _default_config_tag; types 0 and 1 check the main and
     * alternate URL entries, and a missing entry, an empty URL or any other type fails with a
     * warning.
     */
    public boolean verifyUrl(int type) {
        UrlEntry urlEntry = null;
        String appID = (String) primary;
        if (type == 2) {
            if ("_default_config_tag".equals(appID)) {
                return true;
            }
            AppLogger.warn("hmsSdk", "verifyURL(): type: preins. Only default config can report Pre-install data.");
            return false;
        }
        switch (type) {
            case 0:
                urlEntry = ((HostConfig) secondary).main;
                break;
            case 1:
                urlEntry = ((HostConfig) secondary).alternate;
                break;
            default:
                urlEntry = null;
                break;
        }
        if (urlEntry == null || TextUtils.isEmpty(urlEntry.url)) {
            AppLogger.warn("hmsSdk", ("verifyURL(): URL check failed. type: " + type));
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public void registerByClass(Object instance) {
        Map<Class, Object> byClass = (Map<Class, Object>) secondary;
        Object previous = byClass.remove(instance.getClass());
        if (previous != null) {
            LinkedList<Object> list = (LinkedList<Object>) primary;
            list.remove(previous);
        }
        byClass.put(instance.getClass(), instance);
    }

    /**
     * Example: on an API 30 device with targetSdkVersion 29, ACCESS_BACKGROUND_LOCATION moves from
     * the special set to the normal one; with target 30 it stays special.
     */
    public PermissionBuilder splitPermissions(ArrayList<String> permissions) {
        LinkedHashSet<String> normalPermissions = new LinkedHashSet();
        LinkedHashSet<String> specialPermissions = new LinkedHashSet();
        int sdkInt = Build.VERSION.SDK_INT;
        FragmentActivity activity = (FragmentActivity) this.primary;
        Fragment fragment = (Fragment) this.secondary;
        // Uses the activity when present and otherwise the fragment's context, which
        // requireContext needs to be attached.
        ApplicationInfo appInfo = activity != null ? activity.getApplicationInfo() : fragment.requireContext().getApplicationInfo();
        int targetSdkVersion = appInfo.targetSdkVersion;
        Iterator<String> iterator = permissions.iterator();

        while(iterator.hasNext()) {
            String permission = iterator.next();
            if (PermissionGroups.SPECIAL_PERMISSIONS.contains(permission)) {
                specialPermissions.add(permission);
            } else {
                normalPermissions.add(permission);
            }
        }

        // && binds tighter than ||, so the test is API 29, or API 30 with a target below 30.
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") && (sdkInt == 29 || sdkInt == 30 && targetSdkVersion < 30)) {
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }

        // POST_NOTIFICATIONS counts as a normal permission only when both the device and the
        // target SDK are 33 or higher.
        if (specialPermissions.contains("android.permission.POST_NOTIFICATIONS") && sdkInt >= 33 && targetSdkVersion >= 33) {
            specialPermissions.remove("android.permission.POST_NOTIFICATIONS");
            normalPermissions.add("android.permission.POST_NOTIFICATIONS");
        }

        PermissionBuilder builder = new PermissionBuilder(activity, fragment, normalPermissions, specialPermissions);
        return builder;
    }

    /**
     * Mode 1 leaves both fields null; any other mode sets up the list and map used by
     * registerByClass.
     */
    public MultiModeHolder(int mode) {
        super();
        switch (mode) {
            case 1:
                break;
            default:
                this.primary = new LinkedList<>();
                this.secondary = new HashMap<>();
                break;
        }
    }

    /**
     * Only primary is set, so splitPermissions on such a holder always takes the activity path.
     */
    public MultiModeHolder(FragmentActivity activity) {
        super();
        this.primary = activity;
    }
}
