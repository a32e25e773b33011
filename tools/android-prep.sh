#!/usr/bin/env bash
# Prepares what Gradle's Android plugin would: AAR classes on the class path,
# R.java for the app and its libraries, a compiled resource APK, and
# com/android/tools/test_config.properties for Robolectric.
# Needs: Debian packages aapt, android-framework-res; mvn; unzip; jar.
set -euo pipefail
cd "$(dirname "$0")/.."
APP_PKG=com.xiaoyin.nowatermk
EXTRA_PKGS=com.solvalin.videoextract:com.zhihu.matisse   # more R classes with the app's ids
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
OUT=build/android

rm -rf "$OUT"; mkdir -p "$OUT/aar" "$OUT/classes" "$OUT/gen" "$OUT/test-config/com/android/tools"

# 1. Let Maven resolve the AAR tree (versions mediated as in the pom); the
#    profile that needs aar-classes.jar is off while -Daar.prep is set.
mvn -q -B -Daar.prep dependency:copy-dependencies -DincludeTypes=aar \
    -DoutputDirectory="$OUT/aar-files"

# 2. Unpack every AAR; fold classes.jar (+ libs/*.jar) into one jar.
for f in "$OUT"/aar-files/*.aar; do
  d="$OUT/aar/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$OUT/classes"; fi
  done
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF"
jar cf "$OUT/aar-classes.jar" -C "$OUT/classes" .

# 3. Make aapt2-era library resources digestible for Debian's aapt (v1, API 29).
python3 tools/aapt1_compat.py "$OUT"/aar/*/res

# 4. aapt: R.java for the app, the extra packages and each library that has
#    resources; plus the resource APK Robolectric loads.
RES=(); PKGS=$EXTRA_PKGS
for d in "$OUT"/aar/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" --extra-packages "$PKGS" \
  -J "$OUT/gen" -F "$OUT/resources.ap_"
# android:lStar (API 31) is unknown to API 29's framework: alias it to app:lStar.
find "$OUT/gen" -name R.java -exec sed -i -E \
  's/^([[:space:]]*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +

# 5. Tell Robolectric where the app's manifest and resources are.
cat > "$OUT/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-prep: $(ls "$OUT"/aar | wc -l) AARs, $(find "$OUT/gen" -name R.java | wc -l) R classes"
