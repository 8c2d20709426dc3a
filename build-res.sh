#!/usr/bin/env bash
# Called by Maven before compiling: unpacks the AARs that Maven copied (classes onto the class
# path, res for aapt), then Debian's aapt writes R for the app and each library package and the
# resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/generated-sources/r $t/classes $t/test-classes
res=() pkgs=()
unpack() { # aar, folder its classes go to
  local d=$t/aar/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
}
for a in $t/aars/*.aar; do unpack "$a" $t/classes; done
app_pkgs=("${pkgs[@]}")
for a in $t/test-aars/*.aar; do unpack "$a" $t/test-classes; done
# Their META-INF (service registrations among them) is not wanted on the class path.
rm -rf $t/classes/META-INF $t/test-classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ -A src/main/assets \
  -S src/main/res "${res[@]}" \
  --extra-packages "$(printf '%s\n' "${app_pkgs[@]}" | sort -u | paste -sd:)"
# The first commit carries its own Manifest.java; aapt's twin must not reach the compiler.
rm -f $t/generated-sources/r/com/galtevel/freedailyash/Manifest.java
