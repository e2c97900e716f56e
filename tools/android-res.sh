#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# has copied every (transitive) .aar into target/aars/.
#  1. unzip each aar to target/aars/<name>/ and its classes.jar (+ libs/*.jar) into target/classes,
#     so that javac, kotlinc and surefire see the library classes;
#  2. aapt: compile app res + all aar res -> R.java for the app and every aar package and the
#     extra packages the code imports, and the resource apk for Robolectric; the R classes that
#     src/main/java writes by hand stay the only copy of their class;
#  3. write com/android/tools/test_config.properties for Robolectric.
# Args: <basedir> <build dir> <manifest package> [extra app R packages, a:b:c]
set -euo pipefail
base=$1 out=$2 pkg=$3 app_extra=${4:-}
fw=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/r
mkdir -p "$out/classes" "$out/aars" "$out/test-classes/com/android/tools"
rm -rf "$gen"; mkdir -p "$gen"

res=(-S "$base/src/main/res")
extra=()
for aar in "$out"/aars/*.aar; do
  [ -e "$aar" ] || continue
  d=${aar%.aar}/
  rm -rf "$d" && unzip -q -o "$aar" -d "$d" && rm "$aar"   # consumed: no stale aars next run
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -d "$out/classes" || [ $? -eq 1 ]; }   # 1: only warnings (an empty jar)
  done
  if [ -d "${d}res" ]; then
    # aapt1 fixups for aapt2-era library resources:
    #  <id name="x"/>  ->  <item type="id" name="x"/>
    #  <attr format=".." name="android:x"/> (inside declare-styleable) -> <attr name="android:x"/>
    #  android:lStar (API 31) is unknown to the API-29 framework-res: dropped
    find "${d}res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e '/<attr name="android:lStar"[^>]*\/>/d' {} +
    find "${d}res" -name '*.xml' -exec sed -i -E -e 's#[[:space:]]android:lStar="[^"]*"##g' {} +
    #  "@id/x" -> "@+id/x" in layouts etc. (aapt1 rejects forward references)
    find "${d}res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "${d}res")
  fi
  # library code references its own R class only if it has resources
  if [ -s "${d}R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)")
  fi
done
extra_csv=$(printf '%s\n' "${extra[@]}" ${app_extra//:/ } | grep -vx "$pkg" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" "${res[@]}" -A "$base/src/main/assets" \
  --extra-packages "$extra_csv" \
  -J "$gen" \
  -F "$out/resources.ap_" 2>&1 | grep -v 'nothing matches overlay file' || true
[ -f "$gen/${pkg//.//}/R.java" ] || { echo "android-res: aapt failed" >&2; exit 1; }

# the project writes these R classes by hand (their ids are pinned in res/values/public.xml)
(cd "$base/src/main/java" && find . -name R.java) | while read -r r; do rm -f "$gen/$r"; done

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
