#!/usr/bin/env bash
# Copies src/main/java, stubs/ and src/test/java into target/sources for both compilers, less the files listed under
# "Left out of the build" in README.md and the empty R$ placeholders
# (aapt writes the real com.BelmeNex.R). ALL_SOURCES=1 copies every file, to see the whole compile's errors.
set -euo pipefail
rm -rf target/sources/main target/sources/stubs target/sources/test
mkdir -p target/sources/main target/sources/stubs target/sources/test
list=target/left-out.txt
: > $list
[ -n "${ALL_SOURCES:-}" ] || sed -n '/^## Left out of the build/,/^## [^L]/p' README.md | sed -n 's/^- `\([^`]*\)`.*/\1/p' > $list
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) ! -path './com/BelmeNex/R$*' | sed 's|^\./||') \
  | grep -vxF -f $list | (cd src/main/java && xargs cp --parents -t ../../../target/sources/main)
(find stubs -type f 2>/dev/null || true) | grep -vxF -f $list | sed 's|^stubs/||' \
  | (cd stubs && xargs -r cp --parents -t ../target/sources/stubs)
(cd src/test && find java -type f | sed 's|^java/|test/|') | grep -vxF -f $list | sed 's|^test/||' \
  | (cd src/test/java && xargs -r cp --parents -t ../../../target/sources/test)
