#!/bin/bash
# Dev-time: kotlinc over src/main/java + stubs/sdk + R, fast (no Maven); errors to $E.
# Needs `mvn -B -o generate-sources` first (R, AAR classes in target/classes); library R classes
# (target/generated-sources/r-libs) must be compiled into target/classes once (mvn compile does it).
ROOT=${ROOT:-$(git rev-parse --show-toplevel)}; cd "$ROOT"; T=/tmp/kc.$(basename "$ROOT"); E=$T.err; O=$T.out; 
M=~/.m2/repository/org/jetbrains
KC="$M/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar:$M/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar:$M/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar:$M/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar:$M/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar:$M/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/annotations/13.0/annotations-13.0.jar"
[ -s /tmp/cp.txt ] || mvn -B -o -q dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt >/dev/null
CP="target/classes:$(cat /tmp/cp.txt)"
rm -rf $O; mkdir -p $O
java -Xmx${KC_XMX:-4g} -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xskip-metadata-version-check \
  -Xplugin=$M/kotlin/kotlin-compose-compiler-plugin-embeddable/2.2.21/kotlin-compose-compiler-plugin-embeddable-2.2.21.jar \
  -Xplugin=$M/kotlin/kotlin-parcelize-compiler/2.2.21/kotlin-parcelize-compiler-2.2.21.jar \
  -Xplugin=$M/kotlin/kotlin-lombok-compiler-plugin-embeddable/2.2.21/kotlin-lombok-compiler-plugin-embeddable-2.2.21.jar \
  -cp "$CP" -d $O src/main/java stubs/sdk/src/main/java target/generated-sources/r > $E 2>&1
echo "rc=$?"
