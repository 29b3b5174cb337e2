#!/usr/bin/env bash
# Android steps that Maven has no plugin for, run in generate-sources (see pom.xml):
#  1. the classes of each AAR (target/aars, copied by maven-dependency-plugin) into target/classes;
#  2. src/main/res with each AAR's res compiled by Debian's aapt into target/app.ap_, with R.java
#     for the app and every library package in target/generated-sources/r;
#  3. Robolectric's test config pointing at that resource apk and the manifest;
#  4. the sources to build copied to target/built-src: src/main/java and stubs/java, less R.java
#     (aapt's R takes its place).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/aar-res" "$T/generated-sources/r" "$T/built-src"
mkdir -p "$T/aar-x" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

packages=()
resdirs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  x="$T/aar-x/$name"
  unzip -q -o "$aar" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$x/res" ]; then
    r="$T/aar-res/$name"
    cp -r "$x/res" "$r"
    # aapt 1 and the API 29 framework-res can't read some of what newer AARs hold
    find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$r" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>##g' \
      -e 's#android:lStar="[^"]*"##g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9]+)%</dimen>#<item name="\1" type="dimen" format="float">0.\2</item>#g'
    find "$r" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    resdirs+=(-S "$r")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | grep -vx 'com.belrarex.xfzmsz' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.belrarex.xfzmsz
EOF

mkdir -p "$T/built-src"
cp -r src/main/java/. stubs/java/. "$T/built-src/"
rm -f "$T/built-src/com/belrarex/xfzmsz/R.java"
