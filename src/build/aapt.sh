#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources.
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
# Expects maven-dependency-plugin to have copied every AAR into $2/aar/<scope>/.
# 1. unpacks each AAR; 2. puts classes.jar (+ libs/*.jar) contents into target/classes
#    (compile/runtime scope) or target/test-classes (test scope); 3. rewrites aapt2-only
#    '<id name="x"/>' into '<item type="id" name="x"/>'; 4. links app + library res with
#    aapt v1 into target/app.ap_ and writes R.java for the app and every library package.
set -euo pipefail
BASE=$1
TARGET=$2
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$TARGET/aar
X=$TARGET/aar-unpacked
GEN=$TARGET/generated-sources/r

rm -rf "$X" "$GEN" "$TARGET/app.ap_"
mkdir -p "$X" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

res_args=()
pkgs=()
for scope in compile runtime test; do
  [ -d "$AARS/$scope" ] || continue
  for aar in "$AARS/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$X/$name
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    # core-splashscreen's values-v31 names API 31 attributes that framework-res 29 lacks.
    case "$name" in *core-splashscreen*) rm -rf "$d/res/values-v31" ;; esac
    if [ "$scope" = test ]; then out=$TARGET/test-classes; else out=$TARGET/classes; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" '*.class' -d "$out"; fi
    done
    [ "$scope" = test ] && continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' \
        -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res_args+=(-S "$d/res")
    fi
  done
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$TARGET/app.ap_"
