#!/usr/bin/env bash
# Unpacks each AAR in $1/aar-files: classes.jar and libs/*.jar into $1/classes (the module's own classes),
# res/, AndroidManifest.xml and R.txt into $1/aars/<name> for aapt.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aars"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aars/$name"
  [ "$f" -nt "$dir" ] || continue
  rm -rf "$dir"
  unzip -q -o "$f" -d "$dir" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # exit status 11: an excluded name was not in this jar
    unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' || [ $? -eq 11 ]
  done
done
