#!/bin/bash
# Takes apart the AARs that Maven copied into target/aar: their classes go to target/classes, their
# resources and packages to Debian's aapt, which writes the R classes and target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
root=$PWD
mkdir -p target/classes target/generated-sources/r
res=() packages=()
for aar in target/aar/*.aar; do
  dir=target/aar-unpacked/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$root/$aar")
  if [ -f "$dir/classes.jar" ]; then (cd target/classes && jar xf "$root/$dir/classes.jar"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ]; then
    # aapt 1 reads neither <id name=...> nor android:lStar (framework-res.apk is API 29).
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' -e '/<attr name="android:lStar"\/>/d' {} +
    res+=(-S "$dir/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r --custom-package com.rallavo.dancemusic \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
