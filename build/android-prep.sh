#!/usr/bin/env bash
# Prepares an Android build under Maven: the compiled source tree (less build/not-compiling.txt), the
# library AARs unpacked onto the class path, the content database asset, aapt's resource apk and R classes,
# and Robolectric's test_config.properties.  Usage: android-prep.sh <basedir> <target> <framework-res.apk> [all]
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$2; FW=$3; ALL=${4:-false}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/android"

# 1. Sources: src/main/java and the library stand-ins in stubs/lib, less the listed files (all=true takes all).
SRC=$T/src-compile; rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$BASE/src/main/java/." "$SRC/"
[ -d "$BASE/stubs/lib" ] && cp -r "$BASE/stubs/lib/." "$SRC/"
if [ "$ALL" != "true" ] && [ -f "$BASE/build/not-compiling.txt" ]; then
  (cd "$SRC" && grep -v '^\s*\(#\|$\)' "$BASE/build/not-compiling.txt" | while read -r pat; do
     for f in $pat; do if [ -e "$f" ]; then rm -rf "$f"; fi; done; done)
fi

# 2. Library AARs: each into its own folder; classes onto the class path.
for kind in main test; do
  dest=$T/aars; [ $kind = test ] && dest=$T/test-aars; rm -rf "$dest"; mkdir -p "$dest"
  for f in "$T"/aar-files/$kind/*.aar; do [ -f "$f" ] || continue
    n=$(basename "$f" .aar); mkdir -p "$dest/$n"; unzip -qo "$f" -d "$dest/$n"; done
done
# aapt 1 cannot read some aapt2-era library resource forms; rewrite them (harmless).
find "$T/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g;
   s/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g'
find "$T/aars" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
unjar() { unzip -qo "$1" -d "$2"; }
RES_ARGS=()
for d in "$T"/aars/*/; do
  [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$T/classes"; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
done
for d in "$T"/test-aars/*/; do [ -d "$d" ] || continue
  [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$T/test-classes"; done
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/classes/module-info.class" "$T/classes/META-INF/versions"

# 3. Assets: src/main/assets plus the content database built from its SQL source.
ASSETS=$T/assets; rm -rf "$ASSETS"; mkdir -p "$ASSETS/fonts"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"
if [ -f "$BASE/build/content-db.py" ] && [ -d "$BASE/src/main/sql" ]; then
  python3 "$BASE/build/content-db.py" "$BASE/src/main/sql" "$ASSETS/fonts/pdm_content.db"
fi

# 4. Resources: one table for the app and its libraries (the app's own res first), R for each package.
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" -A "$ASSETS" \
  -J "$T/generated-sources/r" --output-text-symbols "$T/android" \
  -F "$T/android/resources.ap_"
VERSION_NAME=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
VERSION_CODE=$(sed -n 's/.*android:versionCode="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
cat > "$T/generated-sources/r/${APP_PKG//.//}/BuildConfig.java" <<JAVA
package $APP_PKG;
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PKG";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = $VERSION_CODE;
  public static final String VERSION_NAME = "$VERSION_NAME";
}
JAVA
declare -A RTXT=()
for d in "$T"/aars/*/; do [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && RTXT[$p]="${RTXT[$p]:-} $d/R.txt"; done
for p in "${!RTXT[@]}"; do out="$T/generated-sources/r/${p//.//}"; mkdir -p "$out"
  awk -v pkg="$p" '
    FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); V[k]=v; J[k]=$1; next }
    { k=$2" "$3; if (k in seen) next; seen[k]=1; if (!(k in V)) next
      if (!($2 in body)) order[++n]=$2
      body[$2]=body[$2] "    public static " J[k] " " $3 " = " V[k] ";\n" }
    END { print "package " pkg ";"; print "public final class R {"
          for (i=1;i<=n;i++) { t=order[i]; print "  public static final class " t " {"; printf "%s", body[t]; print "  }" }
          print "}" }' "$T/android/R.txt" ${RTXT[$p]} > "$out/R.java"
done

# 5. Robolectric's view of the app.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
PROPS
