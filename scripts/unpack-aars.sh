#!/usr/bin/env bash
# Unpacks AARs: classes (and libs/*.jar) into a class folder, the rest (res, manifest) per AAR for aapt.
set -euo pipefail
files=$1; out=$2; classes=$3; skip=${4:-}
[ -d "$files" ] || exit 0
mkdir -p "$out" "$classes"
for f in "$files"/*.aar; do
  if [ -n "$skip" ] && [ -e "$skip/$(basename "$f")" ]; then continue; fi
  d="$out/$(basename "$f" .aar)"; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -e "$j" ]; then unzip -qo "$j" -d "$classes"; fi
  done
done
# aapt v1 reads neither <id name/> nor format= on android: attrs in declare-styleable.
find "$out" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
