#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths, rewrites vlayout to androidx and makes R and the
# resource APK with Debian's aapt. Called by Maven (generate-sources) with the target dir and the ASM class path.
set -euo pipefail
target=$1
asm=$2
base=$(cd "$(dirname "$0")" && pwd)
pkg=com.zenretro.fuqi
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res=() extra=()
for scope in main test; do
    out=$target/classes
    [ "$scope" = test ] && out=$target/test-classes
    for aar in "$target/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -qo "$aar" -d "$dir"
            # aapt 1 fixes on the library resources
            if [ -d "$dir/res" ]; then
                find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
                    -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
                    -e '/<declare-styleable/,/<\/declare-styleable>/s|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' \
                    -e '/<declare-styleable/,/<\/declare-styleable>/s|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' {} +
                find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's|"@id/|"@+id/|g' {} +
            fi
        fi
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
        for jar in "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
        done
        if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res+=(-S "$dir/res")
            extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
if grep -rqs 'android/support/' "$target/classes/com/alibaba/android/vlayout"; then
    java -cp "$asm" "$base/tools/Jetify.java" "$target/classes/com/alibaba/android/vlayout"
fi
stubres=()
[ -d "$base/stubs/res" ] && stubres=(-S "$base/stubs/res")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${stubres[@]}" \
    "${res[@]}" -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${extra[*]}")" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
