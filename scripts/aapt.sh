#!/usr/bin/env bash
# Makes R.java for the app's packages and every AAR package, and the resource APK Robolectric reads.
set -euo pipefail
root=$1; aars=$2; rout=$3; apk=$4
pkgs="com.xx.thy.common:com.xx.thy.service:com.xx.thy.login:com.xx.thy.contact:com.xx.thy.home:com.xx.thy.user:com.xx.thy.repair:com.xx.thy.inspect"
res=(-S "$root/src/main/res")
for d in "$aars"/*/; do
  case "$(basename "$d")" in com.android.support.*|android.arch.*) continue;; esac
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
rm -rf "$rout"; mkdir -p "$rout"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" --extra-packages "$pkgs" -J "$rout" -F "$apk"
