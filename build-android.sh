#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aars: puts each AAR's
# classes in target/classes and makes the R classes and the resources apk with aapt.
set -euo pipefail
cd "$(dirname "$0")"
work=target/aar gen=target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" target/classes
res=() packages=()
for aar in target/aars/*.aar; do
    dir="$work/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    unzip -q -o "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    # The project holds androidx.fragment's R itself.
    [ "$package" = androidx.fragment ] || packages+=("$package")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ -J "$gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The project holds its own R too, with the ids that res/values/public.xml pins.
rm "$gen/com/velvovel/tv/R.java"
