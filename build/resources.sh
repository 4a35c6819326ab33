#!/usr/bin/env bash
# Builds the resources with Debian's aapt: the app's src/main/res first, then each AAR's res
# (copied through fix_res.py), writing R for com.BelmeNex and every library package into
# target/sources/r and the resource package to target/gallery.ap_ (which Robolectric reads).
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
args=(); pkgs=()
for dir in target/aar/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ]; then
    [ -d "target/res/$name" ] || python3 build/fix_res.py "$dir/res" "target/res/$name"
    args+=(-S "target/res/$name")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -rf target/sources/r; mkdir -p target/sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${args[@]}" -J target/sources/r -F target/gallery.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
python3 build/fix_r.py $(find target/sources/r -name R.java)
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=target/gallery.ap_
android_merged_manifest=src/main/AndroidManifest.xml
android_custom_package=com.BelmeNex
PROPS
