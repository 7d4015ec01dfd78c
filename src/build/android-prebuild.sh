#!/bin/bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after dependency:copy-dependencies has copied the AARs to
# target/aar/main/*.aar and target/aar/test/*.aar. It:
#  1. unpacks each AAR once to target/aar/unpacked/<name>/ (again only when the .aar changes), and its classes.jar
#     and libs/*.jar to target/aar/unpacked/<name>/classes/;
#  2. copies those classes (cp -u: only what is missing or newer) into target/classes (main AARs) or
#     target/test-classes (test-only AARs): that is how AAR classes reach the compile and test class paths,
#     since Maven itself puts no AAR on any class path;
#  3. runs Debian's aapt (v1) once: the app's res/ first (it wins), every AAR's res/ as overlays; writes R.java for the
#     app package, the extra (module) packages and every AAR's package (read from its AndroidManifest.xml), so that
#     e.g. android.support.v7.appcompat.R exists; and the binary resources APK that Robolectric loads.
#  4. copies the R.java of each package in r2-packages as R2.java (class R2): ButterKnife's constants for modules.
# args: target-dir manifest app-res-dir extra-packages(colon-separated, may be empty) framework-res.apk r2-packages
set -euo pipefail
target=$1 manifest=$2 appres=$3 extra=$4 framework=$5 r2=${6:-}

command -v aapt >/dev/null && [ -f "$framework" ] ||
  { echo "aapt or $framework missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

res=(-S "$appres")
pkgs=$extra
for scope in main test; do
  [ $scope = main ] && out=$target/classes || out=$target/test-classes
  mkdir -p "$out"
  for aar in "$target"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$target/aar/unpacked/$(basename "$aar" .aar)
    if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
      rm -rf "$d" && mkdir -p "$d/classes"
      (cd "$d" && jar xf "$aar")
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && (cd "$d/classes" && jar xf "$j")
      done
      rm -f "$d/classes/META-INF/MANIFEST.MF"
      touch "$d/.stamp"
    fi
    cp -R -p -u "$d/classes/." "$out/"
    [ $scope = main ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  done
done
pkgs=${pkgs#:}

gen=$target/generated-sources/aapt
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[ -d "$(dirname "$manifest")/assets" ] && assets=(-A "$(dirname "$manifest")/assets")
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" "${res[@]}" "${assets[@]}" \
  --extra-packages "$pkgs" \
  -J "$gen" -F "$target/resources.ap_"
for p in ${r2//:/ }; do
  d=$gen/${p//.//}
  sed 's/\bclass R\b/class R2/' "$d/R.java" > "$d/R2.java"
done
