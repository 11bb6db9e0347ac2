#!/bin/bash
# Links the app's res/ with every AAR's res/ (Debian's aapt2 against its API 29 framework-res.apk) and writes
# resources.ap_ plus one R.java per package, all with the app's final ids.
# usage: link-res.sh AAPT2 FRAMEWORK_RES_APK MANIFEST APP_RES_DIR OUT_DIR LIB_RES_ROOT [STABLE_IDS]
# LIB_RES_ROOT: one folder per AAR (res/, AndroidManifest.xml), as AarExtract.java lays them out.
set -euo pipefail
AAPT2=$1 FW=$2 MANIFEST=$3 RES=$4 OUT=$5 LIBS=$6 IDS=${7:-}
rm -rf "$OUT/r"; mkdir -p "$OUT/flat" "$OUT/r"
overlays=() pkgs=()
for d in "$LIBS"/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] || continue
  # framework-res.apk is API 29: android:lStar (API 31) is unknown there, so core's styleable drops it
  if [ -f "$d/res/values/values.xml" ]; then sed -i "/android:lStar/d" "$d/res/values/values.xml"; fi
  [ -f "$OUT/flat/lib-$n.zip" ] || "$AAPT2" compile --dir "$d/res" -o "$OUT/flat/lib-$n.zip"
  overlays+=(-R "$OUT/flat/lib-$n.zip")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
rm -f "$OUT/flat/app.zip"
"$AAPT2" compile --dir "$RES" -o "$OUT/flat/app.zip"
extra=()
if [ ${#pkgs[@]} -gt 0 ]; then extra=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"); fi
stable=()
if [ -n "$IDS" ] && [ -f "$IDS" ]; then stable=(--stable-ids "$IDS"); fi
"$AAPT2" link -I "$FW" --manifest "$MANIFEST" -o "$OUT/resources.ap_" --java "$OUT/r" \
  --auto-add-overlay "${stable[@]}" "${extra[@]}" "${overlays[@]}" -R "$OUT/flat/app.zip"
# core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar: alias it to the attr lStar
for f in $(grep -rl "int ColorStateListItem_lStar" "$OUT/r"); do
  grep -q ColorStateListItem_android_lStar "$f" || sed -i 's/\(public static \(final \)\?int ColorStateListItem_lStar\)=\([0-9]*\);/\1=\3;\n    public static final int ColorStateListItem_android_lStar=\3;/' "$f"
done
echo "link-res: $(find "$OUT/r" -name R.java | wc -l) R.java files, $((${#overlays[@]}/2)) library res folders"
