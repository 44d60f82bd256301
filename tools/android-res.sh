#!/usr/bin/env bash
# Explodes the AARs that Maven copied (dependency:copy-dependencies, type aar),
# puts their classes on the class path (target/classes for main-scope AARs,
# target/test-classes for test-scope AARs) and runs Debian's aapt (v1) on the
# app's res plus every AAR's res, writing R.java for the app package and for
# every AAR package, and a resources apk for Robolectric.
# usage: android-res.sh <basedir> <build dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; fw=$3
out=$target/android
manifest=$base/src/main/AndroidManifest.xml
mkdir -p "$out/r" "$out/assets" "$out/exploded" "$target/classes" "$target/test-classes"

res_args=(-S "$base/src/main/res")
pkgs=()
for scope in main test; do
  dest=$target/classes; [ "$scope" = test ] && dest=$target/test-classes
  for aar in "$out/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$out/exploded/$name
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # exit 11 = nothing matched (a jar without META-INF): not an error
      if [ -e "$jar" ]; then unzip -qq -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # res for API 30+ names framework attrs that the API-29 framework-res lacks: the
      # lower-API res of the same AAR is used instead
      rm -rf "$dir"/res/*-v3[0-9]*
      # aapt2-only syntax that aapt v1 rejects:
      #  <id name="x"/>                          -> <item type="id" name="x"/>
      #  <attr format="f" name="android:x"/>     -> <attr name="android:x"/> (in declare-styleable)
      #  <attr name="android:lStar"/> (API 31, unknown to the API-29 framework-res) -> a local attr
      #     "android_lStar": R keeps the field ColorStateListItem_android_lStar that core's
      #     ColorStateListInflaterCompat reads; it is simply never set.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
      res_args+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && pkgs+=("$pkg")
    fi
  done
done

extra=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
fi
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets") || assets=()
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$fw" "${res_args[@]}" "${assets[@]}" "${extra[@]}" \
  -J "$out/r" -F "$out/resources.ap_"

