#!/bin/bash
# Unpacks aars (copied by maven-dependency-plugin), compiles resources with Debian's aapt (v1)
# and builds the native stand-ins of stubs/native with gcc.
#   target/aar/main/*.aar : compile-scope aars -> classes into target/classes, res into aapt -S
#   target/aar/test/*.aar : test-scope aars    -> classes into target/test-classes (no res)
set -euo pipefail
shopt -s inherit_errexit   # also fail on errors inside $(unpack ...)
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_EXTRA_PACKAGES="com.tencent.aieducation.mediaservice:com.cyritec.flutterpluginsharesdk"   # app-side packages that use their own R

mkdir -p $T/classes $T/test-classes $T/aar-unpacked $T/generated-sources/r
S_ARGS=(-S src/main/res)
EXTRA="$APP_EXTRA_PACKAGES"

unpack() { # $1=aar $2=classes output dir; echoes unpack dir
  local aar=$1 out=$2 d
  d=$T/aar-unpacked/$(basename "$(dirname "$aar")")/$(basename "$aar" .aar)
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  if [ -f "$d/classes.jar" ]; then
    unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]  # 11 = no META-INF to exclude
  fi
  # aapt2-only shorthand <id name="x"/> -> aapt1 <item type="id" name="x"/>
  if [ -d "$d/res" ]; then
    grep -rlE '<id name=' "$d/res" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
  fi
  echo "$d"
}

# appcompat first so its values win over its dependencies' (aapt: earlier -S has priority)
for aar in $(ls $T/aar/main/appcompat.aar 2>/dev/null) $(ls $T/aar/main/*.aar | grep -v '/appcompat.aar'); do
  d=$(unpack "$aar" $T/classes)
  # support-compat 28's res repeats androidx core's attributes in another format: its classes only
  [ "$(basename "$aar")" != support-compat.aar ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S_ARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    EXTRA="$EXTRA:$pkg"
  fi
done
for aar in $(ls $T/aar/test/*.aar 2>/dev/null); do
  unpack "$aar" $T/test-classes >/dev/null
done

CMD=(aapt package -f -m --auto-add-overlay
  -M src/main/AndroidManifest.xml
  -I "$FRAMEWORK"
  "${S_ARGS[@]}"
  -A src/main/assets
  -J $T/generated-sources/r
  --extra-packages "$EXTRA"
  -F $T/app.ap_)
echo "${CMD[*]}" > $T/aapt-command.txt
"${CMD[@]}"

# native stand-ins: stubs/native/NAME.c -> target/native/libNAME.so (on java.library.path)
mkdir -p $T/native
for c in stubs/native/*.c; do
  gcc -shared -fPIC -o "$T/native/lib$(basename "$c" .c).so" "$c"
done
