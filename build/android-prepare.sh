#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (after dependency:copy-dependencies put the
# AARs into target/aars/{main,test}/<groupId>.<artifactId>.aar).
#  1. explode each AAR; classes.jar (+ libs/*.jar) of main AARs -> target/classes,
#     of test AARs (androidx.test monitor, espresso-idling-resource) -> target/test-classes
#  2. aapt: app res first, then every AAR's res/ as overlays; R.java for the app package and
#     (--extra-packages) for every library package; binary resource package for Robolectric.
# usage: android-prepare.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK
set -euo pipefail
base=$1
target=$2
framework=$3
aapt=${AAPT:-aapt}

command -v "$aapt" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

# extract zip $1 into dir $2: unzip if installed (fast), else the JDK's jar tool (~0.15 s per call)
if command -v unzip >/dev/null; then
  xzip() { unzip -qo "$1" -d "$2"; }
else
  xzip() { mkdir -p "$2" && (cd "$2" && jar xf "$1"); }
fi

explode() { # $1 = aars dir, $2 = classes output dir
  local aar dir jar
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"
    xzip "$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] || continue
      xzip "$jar" "$2"
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

explode "$target/aars/main" "$target/classes"
explode "$target/aars/test" "$target/test-classes"

out=$target/aapt
rm -rf "$out"; mkdir -p "$out/gen"

resargs=(-S "$base/src/main/res")
pkgs=()
for dir in "$target"/aars/main/*/; do
  dir=${dir%/}
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  # R class is needed even when the AAR has no res/ (library code may reference R.string.* of deps)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resargs+=(-S "$dir/res")
  fi
done
assetargs=()
[ -d "$base/src/main/assets" ] && assetargs=(-A "$base/src/main/assets")

extra=$(IFS=:; echo "${pkgs[*]}")
cmd=("$aapt" package -f -m --auto-add-overlay --no-version-vectors
  -M "$base/src/main/AndroidManifest.xml"
  -I "$framework"
  "${resargs[@]}" "${assetargs[@]}"
  --extra-packages "$extra"
  -J "$out/gen"
  -F "$out/resources.ap_")
printf '%q ' "${cmd[@]}" > "$out/aapt-command.txt"
if ! "${cmd[@]}"; then
  echo "aapt failed; command: $(cat "$out/aapt-command.txt")" >&2
  exit 1
fi
