#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/ (their classes onto the class path), then has
# Debian's aapt make the app's R, the R classes the AARs load, and the resource apk Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/../.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

unpack() { # AAR folder, classes folder
    for aar in "$1"/*.aar; do
        [ -f "$aar" ] || continue
        d="$t/aar/$(basename "$aar" .aar)"
        unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
        done
    done
    return 0
}
unpack "$t/aar-main" "$t/classes"
unpack "$t/aar-test" "$t/test-classes"

res=() packages=()
for d in "$t"/aar/*/; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
