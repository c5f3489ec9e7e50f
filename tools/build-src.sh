#!/usr/bin/env bash
# Copies src/main/java into BUILDDIR/build-src, leaving out the first commit's files that are
# not in the build yet: those listed in pending.txt (paths below src/main/java, one a line).
# Usage: build-src.sh BASEDIR BUILDDIR
set -euo pipefail
BASE=$1
T=$2
rm -rf "$T/build-src"
mkdir -p "$T/build-src"
cp -a "$BASE/src/main/java/." "$T/build-src/"
n=0
while IFS= read -r f; do
  case "$f" in ''|'#'*) continue ;; esac
  rm -f "$T/build-src/$f"
  n=$((n + 1))
done < "$BASE/pending.txt"
echo "build-src: $(find "$T/build-src" -type f | wc -l) files, $n pending"
