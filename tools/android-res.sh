#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources). Input: target/aars.txt written by
# dependency:build-classpath (AAR files, ':'-separated, in pom order).
#  0. stages src/main/java less tools/not-yet-compiling.txt into target/staged-src
#  1. unpacks each AAR to target/aar/NAME and its classes.jar + libs/*.jar into target/classes
#  2. patches AAR res for aapt1, compiles app res + all AAR res into target/resources.ap_,
#     app R.java (aapt -J) and one R.java per library package (tools/r-classes.awk)
#  3. writes com/android/tools/test_config.properties for Robolectric into target/test-classes
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.galronor.tracker.map
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FW" ] ||
  { echo "needs Debian packages: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
rm -rf "$T/aar" "$T/generated-sources/r" "$T/staged-src"
# the sources to compile: src/main/java less the first-commit files that don't compile yet (one list)
mkdir -p "$T/staged-src"
cp -a src/main/java/. "$T/staged-src/"
{ grep -v '^\s*\(#\|$\)' tools/not-yet-compiling.txt || true; } | while read -r f; do rm -f "$T/staged-src/$f"; done
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res=()
: > "$T/aar/libs.tsv"
IFS=: read -ra aars < "$T/aars.txt" || true  # file has no trailing newline
for aar in "${aars[@]}"; do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  # library code reads its own R class: generate one for every AAR that has resources
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    mkdir -p "$T/generated-sources/r/${pkg//.//}"
    printf '%s\t%s\n' "$pkg" "$d/R.txt" >> "$T/aar/libs.tsv"
  fi
done

# aapt1 (Android 10) does not understand some aapt2-era resource syntax found in AARs:
#  <id name=X/>                    -> <item type="id" name=X/>
#  <attr format=F name="android:N"/> in a styleable -> <attr name="android:N"/> ("already defined")
#  <dimen name=X>30%</dimen>       -> <item type="dimen" ...> ("Fraction types not allowed")
#  <attr name="android:lStar"/> (API 31, core's ColorStateListItem) -> app attr android_lStar: same R
#                                   field name ColorStateListItem_android_lStar, never set, so core falls back to app:lStar
#  <macro name=X>V</macro>, @macro/X -> inlined V (material 1.7+; all values are ?attr/...)
sedf=$T/aar/fix.sed
{ echo 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g'
  echo 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
  echo 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#g'
  echo 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g'
  echo '/<macro name=/d'
  cat "$T"/aar/*/res/values/values.xml | sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p'
} > "$sedf"
find "$T/aar" -path '*/res/*' -name '*.xml' -exec sed -i -f "$sedf" {} +
# forward references to ids declared later in the same layout: aapt1 needs @+id there
find "$T/aar" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
# API 31+ resource folders need android:lStar / @android:color/system_* (absent from API 29 framework-res)
find "$T/aar" -type d -path '*/res/*' -regex '.*-v\(3[1-9]\|[4-9][0-9]\)' -prune -exec rm -rf {} +

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" -I "$FW" \
  -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/resources.ap_"
awk -v out="$T/generated-sources/r" -f tools/r-classes.awk "$T/R.txt" "$T/aar/libs.tsv"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PKG
PROPS
