#!/bin/bash
# Run by the pom (generate-sources): unpacks the AARs that Maven copied to <build dir>/aar, puts their classes on the
# class path, and runs Debian's aapt over the app's resources and the AARs' to write R for every package.
# Usage: android-resources.sh <project dir> <build dir>
set -euo pipefail
base=$(cd "$1" && pwd); out=$(mkdir -p "$2" && cd "$2" && pwd)
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
if [ ! -f "$out/aar-x/.done" ] || [ ! -d "$out/test-classes/androidx/test" ] || [ -n "$(find "$out/aar" -newer "$out/aar-x/.done" -name '*.aar')" ]; then
  rm -rf "$out/aar-x"; mkdir -p "$out/aar-x"
  for a in "$out"/aar/*.aar; do
    n=$(basename "$a" .aar); d="$out/aar-x/$n"
    unzip -q -o "$a" -d "$d"
    dest="$out/classes"; [ "$n" = monitor ] && dest="$out/test-classes"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$dest"
    if [ -d "$d/res" ]; then
      # aapt (v1) cannot read three aapt2 forms: rewrite the unpacked copies
      find "$d/res" -name '*.xml' -path '*/values*' -exec perl -pi -e \
        's{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g; s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g; s{<attr name="(android:[^"]*)" format="[^"]*"}{<attr name="$1"}g' {} +
      find "$d/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    fi
  done
  touch "$out/aar-x/.done"
fi
rm -f "$out/resources.ap_"
res=(); pkgs=()
for d in "$out"/aar-x/*/; do
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ "$p" = androidx.cardview ] || pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" 2>&1 | grep -v 'nothing matches overlay file' || true
[ -f "$out/resources.ap_" ] || { echo "aapt failed"; exit 1; }
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.pelvera.scoreinpocket\n' \
  "$out/resources.ap_" "$base/src/main/AndroidManifest.xml" > "$out/test-classes/com/android/tools/test_config.properties"
