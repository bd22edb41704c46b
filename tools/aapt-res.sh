#!/bin/bash
# aapt (v1) over the app's res + every unpacked AAR's res: R.java for the app package,
# the extra packages given, and every AAR package that has resources; plus resources.ap_.
set -euo pipefail
base=$1; build=$2; framework=$3; extra=${4:-}
gen=$build/generated-sources/aapt
mkdir -p "$gen"
res_args=()
pkgs="$extra"
for d in "$build"/aars/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then pkgs="${pkgs:+$pkgs:}$p"; fi
  fi
done
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  -J "$gen" \
  --extra-packages "$pkgs" \
  -F "$build/resources.ap_"
