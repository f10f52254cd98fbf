#!/usr/bin/env bash
# Called by the build in generate-sources: unpacks the AARs that Maven gathered into target/aars,
# puts their classes on the class paths (app AARs in target/classes, test AARs in
# target/test-classes), makes R and the resource apk with Debian's aapt, and writes Robolectric's
# test_config.properties.
set -euo pipefail
out=$1
frameworkRes=$2
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
for aar in $(find "$out/aars" -name '*.aar'); do
  rm -rf "${aar%.aar}"
  unzip -qo "$aar" -d "${aar%.aar}"
done
# unzip exits 11 for a jar that holds nothing but META-INF, such as support-v4's
for jar in $(find "$out/aars/main" -name '*.jar'); do unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*' || [ $? -eq 11 ]; done
for jar in $(find "$out/aars/test" -name '*.jar'); do unzip -qo "$jar" -d "$out/test-classes" -x 'META-INF/*' || [ $? -eq 11 ]; done
res=()
packages=android.support.v4
for manifest in $(find "$out/aars/main" -name AndroidManifest.xml | sort); do
  dir=$(dirname "$manifest")
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$frameworkRes" --extra-packages "$packages" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.pk.quadarix.fifaworldcuprussia2018
PROPERTIES
