#!/usr/bin/env bash
# Android build steps Maven has no plugin for (run in generate-sources):
#  1. unzips each AAR and puts its classes on the class path (test AARs on the test class path);
#  2. compiles res/ (the app's first, then each AAR's, made readable for aapt1) with Debian's aapt into
#     the app's R, the libraries' R classes and target/android/resources.ap_ for Robolectric.
set -euo pipefail
base=$1 t=$2
tools=$(dirname "$0")
fw=/usr/share/android-framework-res/framework-res.apk

for scope in main test; do
  out=$t/classes; [ "$scope" = test ] && out=$t/test-classes
  mkdir -p "$out"
  for a in "$t"/aars/$scope/*.aar; do
    [ -e "$a" ] || continue
    n=$(basename "$a" .aar) d=$t/aar/$scope/$(basename "$a" .aar)
    [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$a" -d "$d"; }
    if [ ! -f "$out/META-INF/aar-$n" ]; then
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
      done
      rm -f "$out/META-INF/MANIFEST.MF" && mkdir -p "$out/META-INF" && touch "$out/META-INF/aar-$n"
    fi
  done
done

res=()
for d in "$t"/aar/main/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -d "$t/aar-res/$n" ] || python3 "$tools/android_res.py" fix "$d" "$t/aar-res/$n"
    res+=(-S "$t/aar-res/$n")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
gen=$t/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" "$t/android"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" -J "$gen" --output-text-symbols "$t/android" \
  -F "$t/android/resources.ap_"
python3 "$tools/android_res.py" rclass "$t/android/R.txt" "$gen" "$t"/aar/main/*/

