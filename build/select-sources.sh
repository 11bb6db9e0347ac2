#!/bin/bash
# Lays out the sources that build/sources.txt lists as links under OUT, keeping their package folders, for
# kotlinc, kapt and javac. sources.txt: one path a line under the repo root (a file or a folder); a line
# "-PATTERN" leaves out every listed file whose path matches the extended regular expression PATTERN.
# usage: select-sources.sh REPO_ROOT LIST OUT
set -euo pipefail
ROOT=$1 LIST=$2 OUT=$3
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$ROOT"
inc=$(mktemp) exc=$(mktemp)
grep -vE '^\s*(#|$)' "$LIST" | grep -v '^-' | while read -r p; do
  if [ -d "$p" ]; then find "$p" -type f \( -name '*.kt' -o -name '*.java' \); elif [ -f "$p" ]; then echo "$p"; else echo "select-sources: no such file: $p" >&2; exit 1; fi
done | sort -u > "$inc"
grep -E '^-' "$LIST" | sed 's/^-//' > "$exc" || true
if [ -s "$exc" ]; then grep -vEf "$exc" "$inc" > "$inc.k" || true; else cp "$inc" "$inc.k"; fi
n=0
while read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/libraries/src/main/java/}; rel=${rel#stubs/libraries/src/main/kotlin/}; rel=${rel#build/databinding/}
  mkdir -p "$OUT/$(dirname "$rel")"; ln -sf "$ROOT/$f" "$OUT/$rel"; n=$((n+1))
done < "$inc.k"
rm -f "$inc" "$exc" "$inc.k"
echo "select-sources: $n files"
