#!/usr/bin/env bash
# Run by Maven (generate-sources) once it has copied the AARs to target/aars: unpacks each one, puts
# its classes.jar into target/classes, compiles src/main/res with every AAR's res through Debian's
# aapt into R for the app and for each library package, and tells Robolectric where it all is.
set -e
cd target
res=() packages=()
for aar in aars/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.fenvidex.xvideoDownloader\n' \
    "$(realpath ../src/main/AndroidManifest.xml)" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
