#!/usr/bin/env bash
# Unpacks every copied AAR: classes (and bundled jars) into this module's classes, res/ into aar-res/<name>
# (rewritten where Debian's aapt v1 rejects it), and each AAR's manifest package into aar-packages.txt.
set -euo pipefail
target=$1
cd "$target"
rm -rf aar-res aar-tmp && mkdir -p aar-res aar-tmp classes
: > aar-packages.txt
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  tmp=aar-tmp/$name
  mkdir -p "$tmp" && unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d classes
  done
  if [ -s "$tmp/R.txt" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -n 1 >> aar-packages.txt
  fi
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    cp -r "$tmp/res" "aar-res/$name"
    find "aar-res/$name" -path '*/values*/*.xml' -exec perl -0pi -e \
      's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<id name="([^"]*)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g' {} +
    find "aar-res/$name" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  fi
done
rm -rf aar-tmp
