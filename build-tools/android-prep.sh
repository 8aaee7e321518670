#!/usr/bin/env bash
# Prepares an Android app for a Maven + Robolectric build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in the initialize phase, after maven-dependency-plugin copy-dependencies
# has put every AAR (type aar, all scopes) into target/aar-files/.
#  1. unzips each AAR into target/aars/<group.artifact-version>/ and its classes.jar + libs/*.jar
#     into target/classes (so javac, kotlinc, kapt and surefire all see them)
#  2. rewrites aapt2-only constructs in the unzipped AAR res/ so aapt v1 accepts them (<macro>,
#     <id name>, inline <aapt:attr>, fraction dimens, formats on android: attrs)
#  3. builds build-tools/framework-extras -> target/framework-extras.apk (public android: resources
#     of API 30..35 that Debian's API-29 framework-res.apk lacks, e.g. android:lStar)
#  4. runs aapt: R.java for the app package(s) and every AAR package -> target/generated-sources/r,
#     compiled resources -> target/app.ap_ , R.txt -> target/R.txt; javac's the R.java files into
#     target/classes
#  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
#  6. rewrites kotlin-android-extensions.jar (built for kotlin-compiler-embeddable) for the plain
#     kotlin-compiler that kotlin-maven-plugin runs (build-tools/Unshade.java)
# needs: bash, unzip, perl, a JDK (java, javac), Debian's aapt + android-framework-res
# usage: android-prep.sh <basedir> <app package>[:<more app packages>]
set -euo pipefail
B=$(cd "$1" && pwd); APP_PKG=$2
T=$B/target
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "android-prep: aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-prep: $FW not found: apt-get install android-framework-res" >&2; exit 1; }
MANIFEST=$B/src/main/AndroidManifest.xml
RES=${APP_RES:-$B/src/main/res}
ASSETS=$B/src/main/assets

shopt -s nullglob
# ---- 0. sources: src/main/java less the files that build-tools/excluded.txt names (first column, a path
#         under src/main/java), plus each stand-in folder stubs/<lib>/ (stubs/backend is test code) -> target/src-main
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
cp -a "$B/src/main/java/." "$T/src-main/"
for d in "$B"/stubs/*/; do [ "$(basename "$d")" = backend ] || cp -a "$d." "$T/src-main/"; done
[ -f "$B/build-tools/excluded.txt" ] && grep -v '^#' "$B/build-tools/excluded.txt" | cut -f1 | grep . |
  (cd "$T/src-main" && xargs -r rm -f) || true

# ---- 1. AARs -------------------------------------------------------------------------------
rm -rf "$T/aars"; mkdir -p "$T/aars" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aars/$n
  mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do unzip -qo "$j" -d "$T/classes"; done
done

# ---- 2. make AAR resources digestible for aapt v1 (they are written for aapt2) ---------------------
#  - <macro name="m">v</macro> + @macro/m  (material >= 1.7): expand and drop the macro
#  - <id name="x"/>  (aapt2 shorthand)      -> <item type="id" name="x"/>
#  - <attr name="android:foo" format="..."/> inside declare-styleable (constraintlayout 2.1):
#    aapt v1 takes the format as a redefinition of android:foo -> drop the format
#  - <aapt:attr name="android:drawable|animation"> inline resources -> own files (aapt-inline.pl)
#  - <dimen name="x">30%</dimen>  (material 1.9) -> <item type="dimen" format="fraction">
for d in "$T"/aars/*/res; do
  find "$d" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -i -pe '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      if (m{<attr\b[^>]*name="android:}) { s{\s+format="[^"]*"}{}g }'
  perl "$B/build-tools/aapt-inline.pl" "$d"
  grep -rqs '<macro ' "$d" || continue
  perl -e '
    use strict; my $dir = shift; my %m;
    my @files = split /\n/, `find "$dir" -name "*.xml"`;
    for my $f (@files) { open my $h, "<", $f or die; local $/; my $s = <$h>;
      while ($s =~ m{<macro name="([^"]+)">(.*?)</macro>}sg) { $m{$1} = $2 } }
    for my $f (@files) { open my $h, "<", $f or die; local $/; my $s = <$h>; my $o = $s;
      $s =~ s{^\s*<macro name="[^"]+">.*?</macro>\s*\n}{}mg;
      for (1..5) { $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f"}ge }
      if ($s ne $o) { open my $w, ">", $f or die; print $w $s } }
  ' "$d"
done

# ---- 3. framework extras --------------------------------------------------------------------
aapt package -f -x -M "$B/build-tools/framework-extras/AndroidManifest.xml" \
     -S "$B/build-tools/framework-extras/res" -F "$T/framework-extras.apk" 2>&1 | grep -v 'INVALID TYPE CONFIG' || true

# ---- 4. aapt ----------------------------------------------------------------------------------
S_ARGS=(-S "$RES"); PKGS=()
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && S_ARGS+=(-S "$d/res")
  # a library needs its own R class when it has resources or an R.txt with symbols
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
# aapt v1 resolves @id/x only after it has seen @+id/x; AAR layouts (material) use forward
# references, so declare every @+id of every res dir up front, as an extra overlay
mkdir -p "$T/aapt-ids/values"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$RES" "$T"/aars/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$T/aapt-ids/values/ids.xml"
S_ARGS+=(-S "$T/aapt-ids")
IFS=: read -r -a APP_PKGS <<< "$APP_PKG"
MAIN_PKG=${APP_PKGS[0]}
EXTRA=$(printf '%s\n' "${APP_PKGS[@]:1}" "${PKGS[@]}" | grep -vx "$MAIN_PKG" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
A_ARGS=()
[ -d "$ASSETS" ] && A_ARGS+=(-A "$ASSETS")
rm -f "$T/app.ap_"
set +e
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" --custom-package "$MAIN_PKG" --extra-packages "$EXTRA" \
  -I "$T/framework-extras.apk" -I "$FW" \
  "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -J "$T/generated-sources/r" --output-text-symbols "$T" \
  -F "$T/app.ap_" > "$T/aapt.log" 2>&1
rc=$?
set -e
grep -vE '^ResourceType W|has no default translation|^$' "$T/aapt.log" || true
[ $rc -eq 0 ] && [ -f "$T/app.ap_" ] || { echo "android-prep: aapt failed (rc=$rc), see $T/aapt.log" >&2; exit 1; }

# ---- 4b. compile the R classes now, straight into target/classes ------------------------------------
# (aapt writes one R.java per package, each with every symbol: 100+ MB of Java source; as a source
#  root it would be parsed by kapt, kotlinc and javac in turn)
JAVAC=${JAVA_HOME:+$JAVA_HOME/bin/}javac
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
rm -rf "$T/r-classes"; mkdir -p "$T/r-classes"
"$JAVAC" --release 8 -nowarn -encoding UTF-8 -d "$T/r-classes" @"$T/r-sources.txt"
cp -a "$T/r-classes/." "$T/classes/"

# ---- 5. Robolectric test config -----------------------------------------------------------------
mkdir -p "$T/test-classes/com/android/tools"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$T/app.ap_"
  [ -d "$ASSETS" ] && echo "android_merged_assets=$ASSETS"
  echo "android_custom_package=$MAIN_PKG"
} > "$T/test-classes/com/android/tools/test_config.properties"
echo "android-prep: $(ls "$T"/aars | wc -l) AARs, R for $MAIN_PKG + $(echo "$EXTRA" | tr ':' '\n' | grep -c .) packages, resources in $T/app.ap_"

# ---- 6. kotlin-android-extensions compiler plugin, un-relocated for kotlin-maven-plugin -------------
KP=$T/kotlin-plugins
if [ -f "$KP/kotlin-android-extensions.jar" ]; then
  JAVA=${JAVA_HOME:+$JAVA_HOME/bin/}java
  "$JAVA" "$B/build-tools/Unshade.java" "$KP/kotlin-android-extensions.jar" "$KP/kotlin-android-extensions-unshaded.jar"
fi
