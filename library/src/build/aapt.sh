#!/usr/bin/env bash
# Links the library's resources (each part's src/main/res) with the AARs' res into one resources apk and writes
# every R class. Debian's aapt is older than the AARs' resources: fixres.py rewrites a copy of them first.
# Usage: aapt.sh <repo root> <library target dir> <android-deps aars dir> <framework-res.apk>
set -euo pipefail
root=$1; target=$2; aars=$3; framework=$4
here=$(dirname "$(readlink -f "$0")")
fixed="$target/aar-res"
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$fixed"

res_args=(); packages=(io.getstream.chat.android.ui io.getstream.chat.android.ai.compose)
for part in "$root"/[0-9][0-9][0-9]_*/src/main/res; do
  [ -d "$part" ] && res_args+=(-S "$part")
done
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] || continue
  if [ ! -d "$fixed/$name" ] || [ "$dir/res" -nt "$fixed/$name" ] || [ "$here/fixres.py" -nt "$fixed/$name" ]; then
    rm -rf "$fixed/$name"
    python3 "$here/fixres.py" "$dir/res" "$fixed/$name"
  fi
  res_args+=(-S "$fixed/$name")
done

aapt package -f -m --auto-add-overlay \
  -M "$root/library/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$gen" -F "$target/resources.ap_"

# aapt drops android:lStar (API 31); the AAR classes still read its styleable index.
find "$gen" -name R.java -exec sed -i -E \
  's/^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);)/\1 public static final int ColorStateListItem_android_lStar=\3;/' {} +
