#!/usr/bin/env bash
# Copies src/main/java into BUILDDIR/build-src, leaving out the first commit's files that are
# not in the build yet: those listed in pending.txt (paths below src/main/java, one a line).
# Usage: build-src.sh BASEDIR BUILDDIR
set -euo pipefail
BASE=$1
T=$2
mkdir -p "$T/build-src"
rsync -a --delete --checksum --exclude-from=<(grep -v '^#' "$BASE/pending.txt" | sed '/^$/d; s#^#/#') \
  "$BASE/src/main/java/" "$T/build-src/"
echo "build-src: $(find "$T/build-src" -type f | wc -l) files, $(grep -cv '^#' "$BASE/pending.txt") pending"
