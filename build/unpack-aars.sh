#!/usr/bin/env bash
# Unzips each AAR that maven-dependency-plugin copied: its res and manifest to target/aar/<name>/,
# its classes (classes.jar and libs/*.jar, with the Kotlin module files that name top-level
# functions) into target/classes (test AARs into target/test-classes).
set -euo pipefail
unpack() { # dir-of-aars classes-dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar); out=target/aar/$name
    [ -f "$out/.done" ] && [ -f "$2/.$name" ] && continue
    rm -rf "$out"; mkdir -p "$out"; unzip -qo "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$2" -x 'META-INF/*'
      unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
    done
    touch "$out/.done" "$2/.$name"
  done
}
unpack target/aars target/classes
unpack target/test-aars target/test-classes
