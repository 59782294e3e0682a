#!/bin/bash
# Builds the app with Capacitor's sources and runs its test, which starts MainActivity under Robolectric.
set -e
C=node_modules/@capacitor/android/capacitor/src/main T=target
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=$T/lib
S="-S $C/res" P=
for a in $T/lib/*.aar; do d=${a%.aar}; unzip -qo $a -d $d
  [ -d $d/res ] && S="$S -S $d/res" && P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2); done
sed -i 's/<id name/<item type="id" name/' $T/lib/*/res/values/values.xml
mkdir -p $T/gen $T/classes/com/android/tools
aapt package -f -m -M src/main/AndroidManifest.xml $S --auto-add-overlay -I $T/lib/android-all-*.jar -A src/main/assets -A $C/assets \
  -F $T/app.apk -J $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
J=$(echo $T/lib/*.jar $T/lib/*/classes.jar | tr ' ' :)
javac -d $T/classes -cp $J $(find src $C/java $T/gen -name '*.java')
printf "android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=$T/app.apk\n" >$T/classes/com/android/tools/test_config.properties
java -cp $T/classes:$J org.junit.runner.JUnitCore com.norvimex.app.MainActivityTest
