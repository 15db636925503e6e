#!/usr/bin/env bash
# stage-src.sh SRC OUT EXCLUDED_LIST
# Copies the app's sources to OUT, leaving out the files named (relative to SRC) in EXCLUDED_LIST:
# the one place where sources that do not compile yet are kept out of the build.
set -euo pipefail
SRC=$1; OUT=$2; LIST=$3
rm -rf "$OUT"; mkdir -p "$OUT"; cp -r "$SRC"/. "$OUT"/
n=0
if [ -f "$LIST" ]; then
  while IFS= read -r f; do
    case "$f" in ''|'#'*) continue ;; esac
    rm -f "$OUT/$f"; n=$((n+1))
  done < "$LIST"
fi
echo "stage-src: $(find "$OUT" -name '*.java' -o -name '*.kt' | wc -l) source files, $n left out"
