#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (called by pom.xml).
#   android-resources.sh main <framework-res.apk>: unpacks the compile-scope AARs from target/aars/main,
#     puts their classes into target/classes, and compiles src/main/res with every AAR's res into R
#     classes (target/generated-sources/r) and the resources apk Robolectric reads (target/resources.ap_).
#   android-resources.sh test: unpacks the test-scope AARs into target/test-classes.
set -euo pipefail
scope=$1
cd "$(dirname "$0")/.."
target=target
classes=$target/classes
[ "$scope" = main ] || classes=$target/test-classes
mkdir -p "$classes"

shopt -s nullglob
for aar in "$target/aars/$scope"/*.aar; do
  dir=$target/aar/$scope/$(basename "$aar" .aar)
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip -qq -o "$jar" -d "$classes" -x 'META-INF/*'
  done
done
[ "$scope" = main ] || exit 0

res=(-S src/main/res)
packages=com.google.tango.measure.arcore
for dir in "$target/aar/main"/*; do
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$2" "${res[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/resources.ap_"
