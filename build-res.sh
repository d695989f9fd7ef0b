#!/usr/bin/env bash
# Run by maven-antrun-plugin at generate-sources, after dependency:copy-dependencies has put the
# AARs into target/aar (compile+runtime scope) and target/test-aar (test scope).
#  1. explodes every AAR into target/aars/<g.a-v>/ and unzips its classes.jar (+ libs/*.jar)
#     into target/classes (test AARs: target/test-classes)
#  2. patches the aapt2-only syntax that Debian's aapt (v1, API 29) rejects
#  3. merges the library manifests' <application> children into the app manifest
#  4. aapt: R.java for the app, its own library packages and every AAR package, and the binary
#     resource apk for Robolectric
#  5. writes com/android/tools/test_config.properties onto the test class path
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
B=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
APP_PKG=$(pkg_of src/main/AndroidManifest.xml)
# the app's own library modules whose code imports R from their own package
OWN_PKGS=(com.ty.baselibrary com.galnerel.views com.baidu.ocr.ui)

rm -rf "$B/aars" "$B/generated-sources/r"
mkdir -p "$B/aars" "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r"

explode() { # <aar> <classes dir>; prints the exploded dir
  local d="$B/aars/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'; fi
  done
  echo "$d"
}

res=(-S src/main/res) pkgs=("${OWN_PKGS[@]}") manifests=()
for aar in "$B"/aar/*.aar; do
  d=$(explode "$aar" "$B/classes")
  if [ -d "$d/res" ]; then
    #  <id name="x"/>                       -> <item type="id" name="x"/>  (lifecycle 2.3.x, savedstate 1.1.x)
    #  <attr format=".." name="android:x"/> -> <attr name="android:x"/>    (constraintlayout 2.x)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(pkg_of "$d/AndroidManifest.xml")")
  manifests+=("$d/AndroidManifest.xml")
done
for aar in "$B"/test-aar/*.aar; do explode "$aar" "$B/test-classes" >/dev/null; done

# Poor man's manifest merge: the children of every library <application> go into the app's
# <application>; ${applicationId} -> app package.
{
  sed '/<\/application>/,$d' src/main/AndroidManifest.xml
  awk '/<application/ { tag = 1 }
       tag { if (/\/>/) tag = 0; else if (/>/) { tag = 0; inapp = 1 }; next }
       /<\/application>/ { inapp = 0; next }
       inapp' "${manifests[@]}"
  sed -n '/<\/application>/,$p' src/main/AndroidManifest.xml
} | sed "s/\${applicationId}/$APP_PKG/g" > "$B/AndroidManifest.xml"

mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M "$B/AndroidManifest.xml" -I "$FW" "${res[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$B/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PKG
EOT
