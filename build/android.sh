#!/usr/bin/env bash
# Puts the AARs of the build on the classpath and makes R.java and resources.ap_ with Debian's aapt.
# Run by Maven in generate-sources, after maven-dependency-plugin wrote target/aars/{main,test}.classpath.
# Usage: build/android.sh <app package>
set -euo pipefail
app_package=$1
top=$(cd "$(dirname "$0")/.." && pwd)
target=$top/target
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "android.sh: $framework missing (apt-get install aapt android-framework-res)"; exit 1; }

res_dirs=()
packages=()
# explode <aar> <classes dir>: unzips an AAR once and copies its classes to the given folder.
explode() {
  local aar=$1 classes=$2 dir
  dir=$aars/exploded/$(basename "$aar" .aar)
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt rejects <id name="x"/> in values; the <item type="id"> form means the same.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    touch "$dir/.done"
  fi
  mkdir -p "$classes"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
}

for scope in main test; do
  classes=$target/classes
  [ "$scope" = test ] && classes=$target/test-classes
  cp=$aars/$scope.classpath
  [ -s "$cp" ] || continue
  IFS=":" read -r -a list < "$cp" || true
  for aar in "${list[@]}"; do
    [ -n "$aar" ] && explode "$aar" "$classes"
  done
done

gen=$target/generated-sources/r
mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | grep -v -x "$app_package" | sort -u | paste -s -d ':')
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res_dirs[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_"

# Robolectric reads the app's manifest and resources from here.
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<CONF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
CONF
