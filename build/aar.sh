#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (their paths come from dependency:build-classpath) onto the
# class paths, then runs Debian's aapt once over the app's and the AARs' resources to make the
# R classes and target/resources.ap_ for Robolectric.
# Usage: build/aar.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
aars=$target/aar
main_list=$(tr ':' '\n' < "$target/aar-main.txt" | sed '/^$/d' | sort)
test_list=$(tr ':' '\n' < "$target/aar-test.txt" | sed '/^$/d' | sort)
stamp=$(printf '%s\n--\n%s\n' "$main_list" "$test_list")

if [ ! -f "$aars/.list" ] || [ "$(cat "$aars/.list")" != "$stamp" ]; then
  rm -rf "$aars" "$target/classes" "$target/test-classes"
  mkdir -p "$aars" "$target/classes" "$target/test-classes"
  unpack() {  # <aar> <class dir>
    local dir=$aars/$(basename "$1" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$1")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
    rm -rf "$2/META-INF"
  }
  for a in $main_list; do unpack "$a" "$target/classes"; done
  for a in $(comm -13 <(echo "$main_list") <(echo "$test_list")); do unpack "$a" "$target/test-classes"; done
  echo "$stamp" > "$aars/.list"
fi

res_args=(-S src/main/res)
packages=com.dralerex.quiz:quiz.app.core:app.quiz.core
for a in $main_list; do
  dir=$aars/$(basename "$a" .aar)
  if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages=$packages:$pkg
  fi
done
mkdir -p "$target/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${res_args[@]}" -J "$target/generated-sources/aapt" -F "$target/resources.ap_" \
  --extra-packages "$packages"
