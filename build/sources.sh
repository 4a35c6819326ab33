#!/usr/bin/env bash
# Copies src/main/java and stubs/ into target/sources for both compilers, less the files listed under
# "Left out of the build" in README.md and the empty R$ placeholders
# (aapt writes the real com.BelmeNex.R). ALL_SOURCES=1 copies every file, to see the whole compile's errors.
set -euo pipefail
rm -rf target/sources/main target/sources/stubs; mkdir -p target/sources/main target/sources/stubs
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) ! -path './com/BelmeNex/R$*' | sed 's|^\./||') \
  | grep -vxF -f <([ -n "${ALL_SOURCES:-}" ] || sed -n '/^## Left out of the build/,/^## [^L]/p' README.md | sed -n 's/^- `\([^`]*\)`.*/\1/p') \
  | (cd src/main/java && xargs cp --parents -t ../../../target/sources/main)
[ -d stubs ] && cp -r stubs/. target/sources/stubs/
true
