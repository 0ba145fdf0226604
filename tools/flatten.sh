#!/bin/bash
# Dev-time: rewrites the generated dependency block of pom.xml from android-deps.txt, with the
# recipe's flattener (../shared/android-build/tools); these groups' POMs also name AARs without a
# type, so they are flattened like AndroidX. Run from the project root.
set -e
python3 -c "
import sys; sys.path.insert(0, '../shared/android-build/tools'); import flatten_android_deps as f
f.ANDROID = f.ANDROID + ('com.airbnb', 'com.github.bumptech', 'com.journeyapps', 'com.google.maps.android', 'com.appsflyer',
    'com.google.zxing', 'com.google.android.play', 'com.google.android.datatransport', 'com.google.android.gms', 'net.openid', 'io.coil-kt', 'com.google.accompanist', 'com.hbb20', 'io.michaelrocks', 'io.github.chaosleung')
f.main()"
# its POM names play-services-tasks as a jar
sed -i 's|<artifactId>kotlinx-coroutines-play-services</artifactId><version>\([^<]*\)</version></dependency>|<artifactId>kotlinx-coroutines-play-services</artifactId><version>\1</version><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>|' pom.xml
