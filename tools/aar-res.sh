#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes, their
# res/ folders to aapt, which builds R for the app and the library packages and the resource apk
# that Robolectric loads (target/app.ap_). The AARs only the tests use (target/aars-test) go to
# target/test-classes.
set -e
FRAMEWORK="${1:-/usr/share/android-framework-res/framework-res.apk}"
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
RES_ARGS=()
PACKAGES=com.dorretra.fengutils
for aar in "$T"/aars/*.aar; do
    [ -e "$aar" ] || continue
    dir="$T/aar/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
done
mkdir -p "$T/test-classes"
for aar in "$T"/aars-test/*.aar; do
    [ -e "$aar" ] && [ ! -e "$T/aars/$(basename "$aar")" ] || continue
    dir="$T/aar/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    unzip -q -o "$dir/classes.jar" -d "$T/test-classes" -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay --extra-packages "$PACKAGES" \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app.ap_"
