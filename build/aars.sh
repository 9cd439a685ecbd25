#!/usr/bin/env bash
# Unpacks the AARs Maven copied into target/aar-files, puts their classes on the class path
# (target/classes; test AARs into target/test-classes), links the resources with aapt into the
# R classes and target/resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
T=target
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r
unpack() { # aar-file dest-classes
  local name; name=$(basename "$1" .aar)
  local d=$T/aar/$name
  [ -d "$d" ] && return 0
  mkdir -p "$d"; (cd "$d" && jar xf "../../../$1")
  [ -f "$d/classes.jar" ] && (cd "$2" && jar xf "../../$d/classes.jar")
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && jar xf "../../$j"); done
  rm -rf "$2/META-INF"
  return 0
}
RES=(); PKGS=()
mkdir -p $T/aar-classes
for a in $T/aar-files/*.aar; do
  unpack "$a" $T/aar-classes
  d=$T/aar/$(basename "$a" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
cp -r $T/aar-classes/. $T/classes/
for a in $T/aar-test-files/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done
EXTRA=$(IFS=:; echo "${PKGS[*]}"):com.valvivel.eduplus.baselibrary
mkdir -p src/main/res
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$EXTRA"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.tellelin.eduplus
PROPS
