#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to target/aar-files (and target/aar-test-files),
# puts their classes on the class path, and runs Debian's aapt to make R and the resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
unpack() { # $1 aar dir, $2 classes dir
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=$T/aar/$(basename "$a" .aar)
    [ -d "$d" ] || unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -d "$2" -x 'META-INF/*' || [ $? = 11 ]
    done
  done
  return 0
}
unpack $T/aar-files $T/classes
unpack $T/aar-test-files $T/test-classes
res=(-S src/main/res)
for d in $T/aar/*/res; do
  case "$d" in *androidx*) continue;; esac
  res+=(-S "$d")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout:android.support.mediacompat:android.support.v7.recyclerview:com.ogaclejapan.smarttablayout:com.rengwuxian.materialedittext:de.hdodenhof.circleimageview:me.grantland.widget
