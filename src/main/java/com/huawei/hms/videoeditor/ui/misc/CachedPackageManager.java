/*
 * Stands in for the platform PackageManager, built around one Context. Only the two getPackageInfo
 * overloads use that context: they build a PackageInfo from the context's own application info and
 * package name, ignoring the package and flags asked for. Every other method answers at once with
 * a neutral value: null, an empty array, 0 or false, or does nothing. No method throws
 * NameNotFoundException despite the declarations, and no state changes after construction. Callers
 * must therefore be ready for null where the platform would return a list or an object.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ChangedPackages;
import android.content.pm.FeatureInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.SharedLibraryInfo;
import android.content.pm.VersionedPackage;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.framework.common.ReflectionUtils;

import java.util.List;

/**
 * Being a concrete subclass of the abstract PackageManager, the class needs a body for every
 * abstract method, which is why so many trivial overrides follow.
 */
public final class CachedPackageManager extends PackageManager {
   /**
    * The only state the class holds, set once in the constructor and read only by the
    * getPackageInfo overloads for application info and package name.
    */
   public final Context context;

   public CachedPackageManager(Context context) {
      this.context = context;
   }

   // Always describes the hosting application, whatever package is asked for.
   @Override
   public PackageInfo getPackageInfo(String packageName, int flags) throws NameNotFoundException {
      // The info comes from the wrapped context, so neither packageName nor flags affects what is
      // returned; a new PackageInfo is built on each call.
      ApplicationInfo info = this.context.getApplicationInfo();
      // The Object returned by the reflective read is cast to Integer and unboxed to int, so a
      // null result throws NullPointerException and any other type throws ClassCastException.
      int versionCode = (Integer) ReflectionUtils.getFieldObj(info, "versionCode");
      PackageInfo packageInfo = new PackageInfo();
      packageInfo.applicationInfo = info;
      // versionName is always the literal "not supported"; callers that need a version must use
      // versionCode instead.
      packageInfo.versionName = "not supported";
      // activities is left null whatever the flags request, so callers must null-check it rather
      // than expect an empty array.
      packageInfo.activities = null;
      // The name comes from the context, not the argument, so asking about another package still
      // returns this one.
      packageInfo.packageName = this.context.getPackageName();
      packageInfo.versionCode = versionCode;
      return packageInfo;
   }

   /**
    * This body repeats the String overload line for line, and the VersionedPackage argument is
    * ignored the same way; a change to one overload must be copied to the other.
    */
   @Override
   public PackageInfo getPackageInfo(VersionedPackage versionedPackage, int flags) throws NameNotFoundException {
      ApplicationInfo info = this.context.getApplicationInfo();
      int versionCode = (Integer) ReflectionUtils.getFieldObj(info, "versionCode");
      PackageInfo packageInfo = new PackageInfo();
      packageInfo.applicationInfo = info;
      packageInfo.versionName = "not supported";
      packageInfo.activities = null;
      packageInfo.packageName = this.context.getPackageName();
      packageInfo.versionCode = versionCode;
      return packageInfo;
   }

   /**
    * Both name mappings return an empty array rather than echoing the input names, so an input of
    * three names yields zero results.
    */
   public String[] currentToCanonicalPackageNames(@NonNull String[] names) {
      return new String[0];
   }

   public String[] canonicalToCurrentPackageNames(@NonNull String[] names) {
      return new String[0];
   }

   /**
    * No launch intent is available for any package, so starting another app through this manager
    * is not possible.
    */
   public Intent getLaunchIntentForPackage(@NonNull String packageName) {
      return null;
   }

   public Intent getLeanbackLaunchIntentForPackage(@NonNull String packageName) {
      return null;
   }

   public int[] getPackageGids(@NonNull String packageName) throws NameNotFoundException {
      return new int[0];
   }

   public int[] getPackageGids(@NonNull String packageName, int flags) throws NameNotFoundException {
      return new int[0];
   }

   /**
    * Returns uid 0 for every package name, and never throws NameNotFoundException for unknown
    * packages.
    */
   public int getPackageUid(@NonNull String packageName, int flags) throws NameNotFoundException {
      return 0;
   }

   /**
    * Permission lookups return null objects and null lists rather than empty lists, so iterating
    * the result without a check throws.
    */
   @Override
   public PermissionInfo getPermissionInfo(@NonNull String permName, int flags) throws NameNotFoundException {
      return null;
   }

   public List<PermissionInfo> queryPermissionsByGroup(@NonNull String group, int flags) throws NameNotFoundException {
      return null;
   }

   public PermissionGroupInfo getPermissionGroupInfo(@NonNull String groupName, int flags) throws NameNotFoundException {
      return null;
   }

   public List<PermissionGroupInfo> getAllPermissionGroups(int flags) {
      return null;
   }

   /**
    * Returns null even for this app's own package, unlike getPackageInfo; callers wanting
    * application info should read getPackageInfo(...).applicationInfo or the context.
    */
   public ApplicationInfo getApplicationInfo(@NonNull String packageName, int flags) throws NameNotFoundException {
      return null;
   }

   public ActivityInfo getActivityInfo(@NonNull ComponentName component, int flags) throws NameNotFoundException {
      return null;
   }

   public ActivityInfo getReceiverInfo(@NonNull ComponentName component, int flags) throws NameNotFoundException {
      return null;
   }

   public ServiceInfo getServiceInfo(@NonNull ComponentName component, int flags) throws NameNotFoundException {
      return null;
   }

   public ProviderInfo getProviderInfo(@NonNull ComponentName component, int flags) throws NameNotFoundException {
      return null;
   }

   /**
    * Null, not an empty list, for installed packages and for packages holding given permissions.
    */
   public List<PackageInfo> getInstalledPackages(int flags) {
      return null;
   }

   public List<PackageInfo> getPackagesHoldingPermissions(@NonNull String[] permissions, int flags) {
      return null;
   }

   /**
    * 0 is the value of PackageManager.PERMISSION_GRANTED, so every permission check on any package
    * reports granted.
    */
   public int checkPermission(@NonNull String permName, @NonNull String packageName) {
      return 0;
   }

   /**
    * Adding and removing permissions has no effect; both add variants report false.
    */
   public boolean addPermission(@NonNull PermissionInfo info) {
      return false;
   }

   public boolean addPermissionAsync(@NonNull PermissionInfo info) {
      return false;
   }

   public void removePermission(@NonNull String permName) {
   }

   /**
    * 0 is the value of PackageManager.SIGNATURE_MATCH, so both overloads report matching
    * signatures for any two packages or uids.
    */
   public int checkSignatures(@NonNull String packageName1, @NonNull String packageName2) {
      return 0;
   }

   public int checkSignatures(int uid1, int uid2) {
      return 0;
   }

   /**
    * No package names are known for any uid; getNameForUid below returns null.
    */
   public String[] getPackagesForUid(int uid) {
      return new String[0];
   }

   public String getNameForUid(int uid) {
      return null;
   }

   public List<ApplicationInfo> getInstalledApplications(int flags) {
      return null;
   }

   /**
    * Instant-app queries report false, a cookie size limit of 0 and an empty cookie.
    */
   public boolean isInstantApp() {
      return false;
   }

   public boolean isInstantApp(@NonNull String packageName) {
      return false;
   }

   public int getInstantAppCookieMaxBytes() {
      return 0;
   }

   public byte[] getInstantAppCookie() {
      return new byte[0];
   }

   /**
    * Clearing and updating the cookie are no-ops, so getInstantAppCookie keeps returning an empty
    * array.
    */
   public void clearInstantAppCookie() {
   }

   public void updateInstantAppCookie(@Nullable byte[] cookie) {
   }

   public String[] getSystemSharedLibraryNames() {
      return new String[0];
   }

   public List<SharedLibraryInfo> getSharedLibraries(int flags) {
      return null;
   }

   public ChangedPackages getChangedPackages(int sequenceNumber) {
      return null;
   }

   /**
    * The feature list is empty and hasSystemFeature returns false for every feature name and
    * version, so feature-gated code paths stay off.
    */
   public FeatureInfo[] getSystemAvailableFeatures() {
      return new FeatureInfo[0];
   }

   public boolean hasSystemFeature(@NonNull String featureName) {
      return false;
   }

   public boolean hasSystemFeature(@NonNull String featureName, int version) {
      return false;
   }

   /**
    * Intent resolution finds nothing: single lookups and list queries alike return null, so
    * callers must not dereference the result.
    */
   public ResolveInfo resolveActivity(@NonNull Intent intent, int flags) {
      return null;
   }

   public List<ResolveInfo> queryIntentActivities(@NonNull Intent intent, int flags) {
      return null;
   }

   public List<ResolveInfo> queryIntentActivityOptions(@Nullable ComponentName caller, @Nullable Intent[] specifics, @NonNull Intent intent, int flags) {
      return null;
   }

   public List<ResolveInfo> queryBroadcastReceivers(@NonNull Intent intent, int flags) {
      return null;
   }

   public ResolveInfo resolveService(@NonNull Intent intent, int flags) {
      return null;
   }

   public List<ResolveInfo> queryIntentServices(@NonNull Intent intent, int flags) {
      return null;
   }

   public List<ResolveInfo> queryIntentContentProviders(@NonNull Intent intent, int flags) {
      return null;
   }

   public ProviderInfo resolveContentProvider(@NonNull String authority, int flags) {
      return null;
   }

   /**
    * Provider and instrumentation queries likewise return null rather than empty lists.
    */
   public List<ProviderInfo> queryContentProviders(@Nullable String processName, int uid, int flags) {
      return null;
   }

   public InstrumentationInfo getInstrumentationInfo(@NonNull ComponentName component, int flags) throws NameNotFoundException {
      return null;
   }

   public List<InstrumentationInfo> queryInstrumentation(@NonNull String targetPackage, int flags) {
      return null;
   }

   /**
    * All icon, banner, logo and drawable lookups return null, so UI code must supply its own
    * fallback image.
    */
   public Drawable getDrawable(@NonNull String packageName, int resId, @Nullable ApplicationInfo appInfo) {
      return null;
   }

   public Drawable getActivityIcon(@NonNull ComponentName activity) throws NameNotFoundException {
      return null;
   }

   public Drawable getActivityIcon(@NonNull Intent intent) throws NameNotFoundException {
      return null;
   }

   public Drawable getActivityBanner(@NonNull ComponentName activity) throws NameNotFoundException {
      return null;
   }

   public Drawable getActivityBanner(@NonNull Intent intent) throws NameNotFoundException {
      return null;
   }

   public Drawable getDefaultActivityIcon() {
      return null;
   }

   public Drawable getApplicationIcon(@NonNull ApplicationInfo info) {
      return null;
   }

   public Drawable getApplicationIcon(@NonNull String packageName) throws NameNotFoundException {
      return null;
   }

   public Drawable getApplicationBanner(@NonNull ApplicationInfo info) {
      return null;
   }

   public Drawable getApplicationBanner(@NonNull String packageName) throws NameNotFoundException {
      return null;
   }

   public Drawable getActivityLogo(@NonNull ComponentName activity) throws NameNotFoundException {
      return null;
   }

   public Drawable getActivityLogo(@NonNull Intent intent) throws NameNotFoundException {
      return null;
   }

   public Drawable getApplicationLogo(@NonNull ApplicationInfo info) {
      return null;
   }

   public Drawable getApplicationLogo(@NonNull String packageName) throws NameNotFoundException {
      return null;
   }

   public Drawable getUserBadgedIcon(@NonNull Drawable icon, @NonNull UserHandle user) {
      return null;
   }

   /**
    * The badged label comes back null instead of passing the given label through.
    */
   public CharSequence getUserBadgedLabel(@NonNull CharSequence label, @NonNull UserHandle user) {
      return null;
   }

   public Drawable getUserBadgedDrawableForDensity(@NonNull Drawable icon, @NonNull UserHandle user, @Nullable Rect badgeLocation, int badgeDensity) {
      return null;
   }

   public CharSequence getText(@NonNull String packageName, int resId, @Nullable ApplicationInfo appInfo) {
      return null;
   }

   public XmlResourceParser getXml(@NonNull String packageName, int resId, @Nullable ApplicationInfo appInfo) {
      return null;
   }

   /**
    * No application label is produced, even for this app's own ApplicationInfo.
    */
   public CharSequence getApplicationLabel(@NonNull ApplicationInfo info) {
      return null;
   }

   /**
    * Resources for other activities and applications are never loaded; all three overloads return
    * null without throwing.
    */
   public Resources getResourcesForActivity(@NonNull ComponentName activityName) throws NameNotFoundException {
      return null;
   }

   public Resources getResourcesForApplication(@NonNull ApplicationInfo app) throws NameNotFoundException {
      return null;
   }

   public Resources getResourcesForApplication(@NonNull String appPackageName) throws NameNotFoundException {
      return null;
   }

   /**
    * Install verification, installer naming and preferred-package settings are accepted and
    * discarded.
    */
   public void verifyPendingInstall(int id, int verificationCode) {
   }

   public void extendVerificationTimeout(int id, int verificationCodeAtTimeout, long millisecondsToDelay) {
   }

   public void setInstallerPackageName(@NonNull String targetPackage, @Nullable String installerPackageName) {
   }

   public String getInstallerPackageName(@NonNull String packageName) {
      return null;
   }

   public void addPackageToPreferred(@NonNull String packageName) {
   }

   public void removePackageFromPreferred(@NonNull String packageName) {
   }

   public List<PackageInfo> getPreferredPackages(int flags) {
      return null;
   }

   public void addPreferredActivity(@NonNull IntentFilter filter, int match, @Nullable ComponentName[] set, @NonNull ComponentName activity) {
   }

   public void clearPackagePreferredActivities(@NonNull String packageName) {
   }

   /**
    * Returns 0 and leaves outFilters and outActivities untouched, so the caller's lists keep
    * whatever they held before.
    */
   public int getPreferredActivities(@NonNull List<IntentFilter> outFilters, @NonNull List<ComponentName> outActivities, @Nullable String packageName) {
      return 0;
   }

   /**
    * The set call is ignored; the get call returns 0, the value of
    * COMPONENT_ENABLED_STATE_DEFAULT, so a setting written here is never read back.
    */
   public void setComponentEnabledSetting(ComponentName componentName, int newState, int flags) {
   }

   public int getComponentEnabledSetting(@NonNull ComponentName componentName) {
      return 0;
   }

   public void setApplicationEnabledSetting(String packageName, int newState, int flags) {
   }

   public int getApplicationEnabledSetting(@NonNull String packageName) {
      return 0;
   }

   /**
    * Safe mode and permission to request installs are both reported as false.
    */
   public boolean isSafeMode() {
      return false;
   }

   public boolean canRequestPackageInstalls() {
      return false;
   }

   /**
    * No PackageInstaller is available; callers get null.
    */
   public PackageInstaller getPackageInstaller() {
      return null;
   }

   public void setApplicationCategoryHint(@NonNull String packageName, int categoryHint) {
   }

   public boolean isPermissionRevokedByPolicy(@NonNull String permName, @NonNull String packageName) {
      return false;
   }
}
