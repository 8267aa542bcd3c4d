#!/bin/bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars and
# target/test-aars onto the class path, jetifies the non-AndroidX ones, and runs Debian's aapt
# to make R and the resource apk (target/resources.ap_) that Robolectric loads.
# $1: a class path holding Jetifier (the antrun plugin's own class path).
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/test-aar $T/generated-sources/r
mkdir -p $T/aar $T/test-aar $T/classes $T/test-classes $T/generated-sources/r

unpack() { # aar, classes dir, unpack dir
  local f=$1 n d
  n=$(basename "$f" .aar); d=$3/$n
  case $n in refresh-*)
    java -cp "$CP" build/Jetify.java "$f" "$T/aar/$n-jetified.aar" >/dev/null
    f=$T/aar/$n-jetified.aar;;
  esac
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
  return 0
}
CP="$1"
for f in $T/aars/*.aar; do unpack "$f" $T/classes $T/aar; done
for f in $T/test-aars/*.aar; do [ -f "$f" ] && unpack "$f" $T/test-classes $T/test-aar; done

RES=(-S src/main/res)
PKGS=com.ixretor.libbase
for d in $T/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # aapt v1 rejects a format on the framework's own attrs (constraintlayout redeclares android:alpha)
  find "$d/res" -name '*.xml' -path '*values*' -exec perl -pi -e 's/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g; s/(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g' {} +
  RES+=(-S "$d/res")
  PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  "${RES[@]}" "${ASSETS[@]}" -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
