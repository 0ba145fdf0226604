#!/bin/bash
# Dev-time: kotlinc over src/main/java + stubs/sdk + R + the pending files listed in $CYCLE
# (default target/cycle.txt from tools/cycle.py), without moving them; errors to /tmp/cyc.<worktree>.err.
ROOT=${ROOT:-$(git rev-parse --show-toplevel)}; cd "$ROOT"; B=$(basename "$ROOT"); T=/tmp/cyc.$B; O=$T.out
M=~/.m2/repository/org/jetbrains
KC="$M/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar:$M/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar:$M/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar:$M/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar:$M/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar:$M/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/annotations/13.0/annotations-13.0.jar"
[ -s /tmp/cp.txt ] || mvn -B -o -q dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt >/dev/null
while read p; do [ -f src/pending/java/$p ] && echo src/pending/java/$p; done < ${CYCLE:-target/cycle.txt} > $T.src
rm -rf $O; mkdir -p $O
java -Xmx${KC_XMX:-5g} -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xskip-metadata-version-check \
  -Xplugin=$M/kotlin/kotlin-compose-compiler-plugin-embeddable/2.2.21/kotlin-compose-compiler-plugin-embeddable-2.2.21.jar \
  -Xplugin=$M/kotlin/kotlin-parcelize-compiler/2.2.21/kotlin-parcelize-compiler-2.2.21.jar \
  -Xplugin=$M/kotlin/kotlin-lombok-compiler-plugin-embeddable/2.2.21/kotlin-lombok-compiler-plugin-embeddable-2.2.21.jar \
  -cp "target/classes:$(cat /tmp/cp.txt)" -d $O src/main/java stubs/sdk/src/main/java target/generated-sources/r $(cat $T.src) > $T.err 2>&1
echo "errors=$(grep -c ': error:' $T.err) files=$(grep -E '^[^ ]+:[0-9]+:[0-9]+: error:' $T.err | cut -d: -f1 | sort -u | wc -l)"
