#!/usr/bin/env bash
# Makes R for the app, its own library packages and every AAR package, and the resource table
# (resources.ap_) that Robolectric loads, with Debian's aapt over the app's res plus every AAR's res.
set -euo pipefail
base=$1 target=$2 deps=$3
own=com.lansadex.module_home:com.lansadex.module_tianxing_weather:com.example.module.shige:com.galvivex.module_draw_video:com.dratevio.lib_picker:com.lansadex.lib_base:com.lansadex.lib_dialog
aars=$(grep -vx 'androidx.viewpager' "$deps/aar-packages.txt" | sort -u | paste -sd: -)
res=()
for d in "$deps"/aar-res/*; do res+=(-S "$d"); done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$target/generated-sources/r" -M "$base/../src/main/AndroidManifest.xml" \
  -S "$base/../src/main/res" "${res[@]}" \
  --extra-packages "$own:$aars" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_"
# aapt v1 refuses asset names outside ASCII (the city list's), so the assets are added by jar.
(cd "$base/../src/main" && jar -u -M -f "$target/resources.ap_" assets)
