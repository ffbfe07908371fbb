#!/usr/bin/env bash
# Android resource + AAR step of the Maven build; run by exec-maven-plugin in
# generate-sources, from the project base directory, right after
# maven-dependency-plugin:build-classpath wrote the two AAR lists below.
#
#   tools/android-prepare.sh <build-dir>
#
# Needs the Debian packages aapt and android-framework-res (aapt links against the
# framework-res.apk of the latter; FRAMEWORK_RES=<file> overrides it), and bash, sed, find;
# unzip is used when installed (else the JDK's jar tool).
#
# In:  <build-dir>/aar/compile.path  AARs of the compile class path, Maven order, ':'-separated
#      <build-dir>/aar/test.path     AARs of the test class path (a superset)
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
# Out: <build-dir>/aar/<group>.<artifact-version>/   every AAR unpacked
#      <build-dir>/classes/        classes.jar (+ libs/*.jar) of each compile AAR, extracted
#      <build-dir>/test-classes/   the same for AARs only on the test class path
#      <build-dir>/generated-sources/r/   R.java for the app and for every AAR package
#      <build-dir>/resources.apk    compiled resources + manifest (Robolectric loads it)
#      <build-dir>/merged-assets/   app + AAR assets
#      <build-dir>/test-classes/com/android/tools/test_config.properties (for Robolectric)
set -euo pipefail

BUILD=${1:?build dir}
FRAMEWORK_RES=${FRAMEWORK_RES:-$(dpkg -L android-framework-res 2>/dev/null | grep '/framework-res\.apk$' | head -1 || true)}
MANIFEST=src/main/AndroidManifest.xml
RES=src/main/res
ASSETS=src/main/assets

[ -f "$FRAMEWORK_RES" ] || { echo "no framework-res.apk: apt-get install android-framework-res" >&2; exit 1; }
command -v aapt >/dev/null || { echo "missing aapt (apt-get install aapt)" >&2; exit 1; }

BUILD=$(cd "$BUILD" && pwd)
BASE=$(pwd)
# dependencies changed since the last run: drop the extracted classes of the old set
if ! cat "$BUILD/aar/compile.path" "$BUILD/aar/test.path" | cmp -s - "$BUILD/aar/.last"; then
  rm -rf "$BUILD/classes" "$BUILD/test-classes" "$BUILD"/aar/*/
fi
mkdir -p "$BUILD/classes" "$BUILD/test-classes"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }

# extract a zip into a directory: unzip when installed (fast), else the JDK's jar tool
extract() { # zip dir
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# "…/androidx/appcompat/appcompat/1.1.0/appcompat-1.1.0.aar" -> "appcompat.appcompat-1.1.0"
name_of() { local g; g=$(basename "$(dirname "$(dirname "$(dirname "$1")")")"); echo "$g.$(basename "$1" .aar)"; }

# unpack one AAR and extract its jars into the given classes directory
unpack() { # aar classes-dir
  local aar=$1 out=$2 dir
  dir="$BUILD/aar/$(name_of "$aar")"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    extract "$aar" "$dir"
    # AARs built with aapt2 may declare ids as <id name="x"/>, which aapt 1 rejects
    # ("Found tag id where item is expected"): rewrite to <item type="id" name="x"/>
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' \
      -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && extract "$j" "$out"
    done
    rm -rf "$out/META-INF/MANIFEST.MF"
    touch "$dir/.done"
  fi
  echo "$dir"
}

COMPILE_AARS=$(split "$BUILD/aar/compile.path")
AAR_DIRS=()
for aar in $COMPILE_AARS; do AAR_DIRS+=("$(unpack "$aar" "$BUILD/classes")"); done
for aar in $(split "$BUILD/aar/test.path"); do
  grep -qxF "$aar" <<<"$COMPILE_AARS" || unpack "$aar" "$BUILD/test-classes" >/dev/null
done

# aapt: the app's res first (it wins), then each AAR's res in Maven's order, as overlays
RES_ARGS=(-S "$RES")
PKGS=()
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
rm -rf "$BUILD/merged-assets"; mkdir -p "$BUILD/merged-assets"
[ -d "$ASSETS" ] && cp -R "$ASSETS/." "$BUILD/merged-assets/"
for dir in "${AAR_DIRS[@]}"; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
  # an R class is needed for each library package that has resources (non-empty R.txt)
  if [ ! -f "$dir/R.txt" ] || [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
  [ -d "$dir/assets" ] && cp -Rn "$dir/assets/." "$BUILD/merged-assets/"
done
# R classes the app code names whose package no AAR manifest gives: butterknife.R (the
# runtime AAR's package is butterknife.runtime), com.facebook.accountkit.R (a stand-in) and
# com.cyvevel.accountshelper.R (the accounts SDK's sources, whose strings the app defines)
PKGS+=(butterknife com.facebook.accountkit com.cyvevel.accountshelper)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

rm -rf "$BUILD/generated-sources/r"; mkdir -p "$BUILD/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" -A "$BUILD/merged-assets" \
  -J "$BUILD/generated-sources/r" -F "$BUILD/resources.apk" \
  ${EXTRA:+--extra-packages "$EXTRA"} 2>&1 | { grep -v 'nothing matches overlay file' || true; }  # play-services' watch-only overlays: noise
# aapt writes a Manifest class (into each R package) for the <permission>s the manifest
# declares; the app's sources carry their own com/gartafen/music/Manifest.java, so drop them
find "$BUILD/generated-sources/r" -name Manifest.java -delete

# BuildConfig, as the Android build makes it; the app reads only FLAVOR (its one product flavor)
printf 'package %s;\n\npublic final class BuildConfig {\n    public static final String FLAVOR = "%s";\n}\n' \
  "$APP_PKG" "${FLAVOR:-withExtensions}" > "$BUILD/generated-sources/r/${APP_PKG//.//}/BuildConfig.java"

mkdir -p "$BUILD/test-classes/com/android/tools"
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/$MANIFEST
android_merged_assets=$BUILD/merged-assets
android_resource_apk=$BUILD/resources.apk
android_custom_package=$APP_PKG
PROPS
cat "$BUILD/aar/compile.path" "$BUILD/aar/test.path" > "$BUILD/aar/.last"
echo "android-prepare: ${#AAR_DIRS[@]} AARs; R for $APP_PKG and ${EXTRA//:/ }"
