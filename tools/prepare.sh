#!/usr/bin/env bash
# Android part of the build (run by exec-maven-plugin in generate-sources):
# jetifies the AARs copied to target/aar and the ARouter compiler, unpacks each AAR's classes into
# target/classes, publishes the jetified compiler for kapt, and runs aapt over the app's and the
# AARs' resources to make R (target/generated-sources/r) and target/resources.ap_.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar-jetified $T/aar-unpacked $T/generated-sources/r
STAMP=$T/aar-unpacked/.done
CP=$(ls $T/jetifier/*.jar | grep -v arouter-compiler | tr '\n' ':')

if [ ! -f $STAMP ] || [ -n "$(find $T/aar -newer $STAMP -name '*.aar' | head -1)" ]; then
  rm -rf $T/aar-jetified/* $T/aar-unpacked/*
  pairs=()
  for a in $T/aar/*.aar; do pairs+=("$a" "$T/aar-jetified/$(basename "$a")"); done
  pairs+=("$T/jetifier/arouter-compiler-1.5.2.jar" "$T/aar-jetified/arouter-compiler-1.5.2-jetified.jar")
  java -cp "$CP" tools/Jetify.java "${pairs[@]}"
  for a in $T/aar-jetified/*.aar; do
    n=$(basename "$a" .aar); d=$T/aar-unpacked/$n
    mkdir -p $d && unzip -qo "$a" -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    # Kotlin finds an AAR's top-level functions (KTX extensions) through its module file
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
    for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
  done
  # the jetified ARouter compiler, published for kapt's annotationProcessorPaths
  R=$T/repo/com/alibaba/arouter-compiler/1.5.2-jetified
  mkdir -p $R
  cp $T/aar-jetified/arouter-compiler-1.5.2-jetified.jar $R/
  sed 's#<version>1.5.2</version>#<version>1.5.2-jetified</version>#' $T/jetifier/arouter-compiler-1.5.2.pom > $R/arouter-compiler-1.5.2-jetified.pom
  touch $STAMP
fi

# resources: the app's first, then each AAR's
RES=(-S src/main/res)
PKGS=()
for d in $T/aar-unpacked/*/; do
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && RES+=(-S $d/res)
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -d $d/res ] && PKGS+=("$p")
done
PROJECT_R=com.calderio.basicres:com.calderio.face_impl:com.calderio.home_impl:com.calderio.live_impl:com.calderio.power.common:com.calderio.power.third:com.calderio.power.map:com.calderio.rebellion:com.calderio.rebellion_impl:com.calderio.students_impl:com.calderio.user_impl
EXTRA=$(IFS=:; echo "${PKGS[*]}"):$PROJECT_R
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_
