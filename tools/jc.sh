#!/bin/bash
# Dev-time: javac over the Java sources against kc.sh's output; errors to $J.err.
ROOT=${ROOT:-$(git rev-parse --show-toplevel)}; cd "$ROOT"; B=$(basename "$ROOT"); O=/tmp/kc.$B.out; J=/tmp/jc.$B
find src/main/java stubs/sdk/src/main/java target/generated-sources/r target/generated-sources/r-libs -name '*.java' > $J.src
rm -rf $J.out; mkdir -p $J.out
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -processorpath ~/.m2/repository/org/projectlombok/lombok/1.18.36/lombok-1.18.36.jar -d $J.out -cp "$O:target/classes:$(cat /tmp/cp.txt)" @$J.src > $J.err 2>&1
echo "rc=$?"
