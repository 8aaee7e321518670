#!/usr/bin/env bash
# Developer aid: compiles the given Kotlin/Java files or folders against the app's class path
# (after `mvn initialize`: target/r-classes, the AARs' classes.jar files, and target/classpath.txt) into a temporary folder, without
# Maven, and prints the compiler's errors. usage: build-tools/check.sh <file or dir>...
# Env: KEEP=<dir> keeps the output there; KOTLIN_ONLY=1 skips javac.
set -uo pipefail
B=$(cd "$(dirname "$0")/.." && pwd); T=$B/target; M=${M2:-$HOME/.m2/repository}/org/jetbrains
[ -f "$T/classpath.txt" ] || { echo "check.sh: run the build's initialize phase first (target/classpath.txt)" >&2; exit 2; }
OUT=${KEEP:-$(mktemp -d)}; mkdir -p "$OUT"
KC=$M/kotlin/kotlin-compiler/1.7.22/kotlin-compiler-1.7.22.jar:$M/kotlin/kotlin-stdlib/1.7.22/kotlin-stdlib-1.7.22.jar:$M/kotlin/kotlin-script-runtime/1.7.22/kotlin-script-runtime-1.7.22.jar:$M/kotlin/kotlin-reflect/1.7.22/kotlin-reflect-1.7.22.jar:$M/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/annotations/13.0/annotations-13.0.jar
# R and the AARs' classes only: target/classes also holds an earlier build of the app, which would
# clash with the sources being checked
CP=$T/r-classes:$(ls "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar 2>/dev/null | paste -sd:):$(cat "$T/classpath.txt")
SRC=(); for a in "$@"; do SRC+=("$(cd "$(dirname "$a")" && pwd)/$(basename "$a")"); done
JAVA_FILES=$(find "${SRC[@]}" -name '*.java' 2>/dev/null)
if [ -n "$(find "${SRC[@]}" -name '*.kt' 2>/dev/null)" ]; then
  java -Xmx${CHECK_HEAP:-4g} -Xss8m -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -jvm-target 1.8 \
    -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn ${KOTLIN_ARGS:--language-version 1.6 -api-version 1.6 -Xjvm-default=all -Xenable-builder-inference} \
    -Xplugin="$T/kotlin-plugins/kotlin-android-extensions-unshaded.jar" \
    -P plugin:org.jetbrains.kotlin.android:package=com.renbeno.wireless.patient \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$B/src/main/res" \
    -P plugin:org.jetbrains.kotlin.android:experimental=true \
    -no-stdlib -no-reflect -cp "$CP" -d "$OUT" "${SRC[@]}" 2>&1 | grep -v '^warning:' ; rc=${PIPESTATUS[0]}
  [ "$rc" = 0 ] || { echo "check.sh: kotlinc failed"; exit 1; }
fi
if [ -n "$JAVA_FILES" ] && [ -z "${KOTLIN_ONLY:-}" ]; then
  echo "$JAVA_FILES" > "$OUT/java-files.txt"
  javac -nowarn -source 8 -target 8 -encoding UTF-8 -proc:none -Xmaxerrs 10000 -cp "$OUT:$CP" -d "$OUT" @"$OUT/java-files.txt" 2>&1 | grep -v '^Note:\|^warning:\|warnings\?$'
  [ "${PIPESTATUS[0]}" = 0 ] || { echo "check.sh: javac failed"; exit 1; }
fi
echo "check.sh: OK ($OUT)"
