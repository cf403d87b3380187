#!/usr/bin/env bash
# Prepares the build (the pom runs it before the compilers):
# - copies every file of src/main/java except those that build/excluded.txt names, and the
#   stand-ins of outside libraries in stubs/, to target/src;
# - unpacks each AAR that Maven copied to target/aar-files and puts its classes into
#   target/classes, so that they are on the compile and test class path;
# - compiles src/main/res (and src/main/assets) with the AARs' res/ into target/resources.ap_ with Debian's aapt
#   (packages aapt, android-framework-res), and writes R for the app's package and for each
#   library package into target/src;
# - writes the test_config.properties through which Robolectric finds the resources.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/src"
mkdir -p "$target/aar" "$target/classes" "$target/src" "$target/test-classes/com/android/tools"

(cd "$root/src/main/java" && find . -type f -printf '%P\n' | LC_ALL=C sort \
  | LC_ALL=C comm -23 - <(LC_ALL=C sort "$root/build/excluded.txt") \
  | xargs -r -d '\n' cp --parents -t "$target/src")
# the stand-ins of outside libraries (stubs/<name>/<package dirs>) compile with the app; the
# server stand-in (stubs/server) and a stand-in's test/ folder (Robolectric shadows) are the tests' own
for stub in "$root"/stubs/*/; do
  if [ "$(basename "$stub")" != server ]; then find "$stub" -mindepth 1 -maxdepth 1 ! -name test -exec cp -r {} "$target/src/" \;; fi
done

for file in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$file" .aar)"
  [ -d "$dir" ] || unzip -qo "$file" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || [ -f "$dir/AndroidManifest.xml" ]
done

rm -rf "$target/classes/module-info.class" "$target/classes/META-INF/versions"

res_args=(-S "$root/src/main/res")
packages=()
for aar in "$target"/aar/*/; do
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -qo "$jar" -d "$target/classes"
    fi
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # aapt 1 reads neither aapt2's <macro> and <id> tags nor a format given on an android: attr
    # in a declare-styleable, nor a layout's @id that the layout declares further down, nor
    # android:lStar, which Debian's framework-res (API 30) lacks; mend
    # those in a copy.
    filtered="$target/aar-res/$(basename "$aar")"
    if [ ! -d "$filtered" ]; then
      mkdir -p "$filtered" && cp -r "$aar/res/." "$filtered/"
      find "$filtered" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<macro [^>]*/>##g; s#<macro [^>]*>[^<]*</macro>##g; s#<id name=#<item type="id" name=#g' \
        -e 's#<attr ([^>]*)format="[^"]*"([^>]*name="android:)#<attr \1\2#; s#(<attr name="android:[^"]*"[^>]*) format="[^"]*"#\1#' \
        -e '/<attr name="android:lStar"/d'
      find "$filtered" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    res_args+=(-S "$filtered")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$root/src/main/assets" \
  -I "$framework" -J "$target/src" --extra-packages "$extra" \
  -F "$target/resources.ap_"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar, left out above: it reads the
# library's own lStar attr in that place
grep -rlZ 'int ColorStateListItem_lStar = ' "$target/src" --include=R.java | xargs -0 -r sed -i -E \
  's#^( *)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#'

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.norrira.lite
PROPS
