#!/usr/bin/env bash
# Links src/main/res with the resources of every unpacked AAR: writes R.java for the app and for
# each library package, the resource APK, and the config through which Robolectric loads it.
# Each AAR's classes.jar is unpacked into the class output, which both class paths hold.
# Usage: aapt.sh AAR_DIR R_DIR TARGET_DIR CLASSES_DIR FRAMEWORK_RES_APK
set -euo pipefail
aars=$1 rdir=$2 target=$3 classes=$4 framework=$5
base=$(cd "$(dirname "$0")" && pwd)
args=() packages=()
mkdir -p "$classes"
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" && chmod -R u+rwX "$classes"
        # aapt 1 refuses a format on a framework attribute that a styleable names again.
        [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/values*' -exec \
            sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} +
    fi
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$rdir" "$target/test-config/com/android/tools"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${args[@]}" -I "$framework" -J "$rdir" --extra-packages "$extra" \
    -F "$target/resources.ap_"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.calnovex.elizabeth
PROPS
