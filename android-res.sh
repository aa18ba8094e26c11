#!/bin/sh
# Build step for what the Android tool chain would do: unpacks the AARs that Maven copied into
# target/aars, puts their classes beside the app's, compiles the resources with Debian's aapt
# (R for the app, for net.dorvatix.appcontrol and for each library package) and tells
# Robolectric where the packed resources lie.
set -e
ROOT=$(cd "$(dirname "$0")" && pwd)
T=$ROOT/target
for a in "$T"/aars/*/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a")
  case $a in */aars/test/*) c=$T/test-classes ;; *) c=$T/classes ;; esac
  mkdir -p "$c"; [ ! -f "$d/classes.jar" ] || (cd "$c" && jar xf "$d/classes.jar")
done
res="-S $ROOT/src/main/res"; pkgs=net.dorvatix.appcontrol
for d in "$T"/aars/main/*/; do
  [ ! -d "$d/res" ] || res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
mkdir -p "$T/generated-sources/r" "$T/classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$ROOT/src/main/AndroidManifest.xml" "$T/resources.ap_" net.dorvatix.tvremote2 \
  > "$T/classes/com/android/tools/test_config.properties"
