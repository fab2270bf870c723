#!/bin/bash
set -e
app=$(cd .. && pwd)/src/main
rm -rf aar-x
mkdir -p aar-x classes generated-sources/r test-classes/com/android/tools
for aar in aar/*.aar; do
    d=aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    if [ -d "$d/res" ]; then
        # aapt v1 wants <item type="id"> where some AARs write <id>
        grep -rl '<id ' "$d/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/; s#</id>#</item>#'
        res="$res -S $d/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -M "$app/AndroidManifest.xml" \
    -S "$app/res" $res --extra-packages "${packages#:}" -J generated-sources/r -F res.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=torroria.thumbnailmaker\n' \
    "$app/AndroidManifest.xml" "$PWD/res.apk" > test-classes/com/android/tools/test_config.properties
