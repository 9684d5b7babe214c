#!/bin/bash
# Unpacks the AARs that Maven copied, compiles the resources with aapt and writes R and Robolectric's test config.
set -euo pipefail
shopt -s nullglob
T=target
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
RES=(-S src/main/res); PKGS=()
if [ -d src/main/assets ]; then RES+=(-A src/main/assets); fi
for f in "$T"/aar/*.aar; do
  d="${f%.aar}"; rm -rf "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then RES+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(pkg "$d/AndroidManifest.xml")"); fi
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
P
