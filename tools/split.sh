#!/bin/bash
# move files of src/main/java that fail to compile to src/pending/java, until both compilers pass
cd "$(git rev-parse --show-toplevel)"; T=$(dirname "$0")
mvfail() {  # list of paths on stdin
  n=0
  while read f; do
    case "$f" in src/main/java/*) ;; *) continue;; esac
    [ -f "$f" ] || continue
    d="src/pending/java/${f#src/main/java/}"; mkdir -p "$(dirname "$d")"; git mv -k "$f" "$d" 2>/dev/null || mv "$f" "$d"; n=$((n+1))
  done
  echo "moved $n"
}
for i in $(seq 1 30); do
  ROOT=$PWD $T/kc.sh
  grep -E "^[^ ]+\.(kt|java):[0-9]+:[0-9]+: error:" /tmp/kc.$(basename $PWD).err | cut -d: -f1 | sort -u > /tmp/kfail.$(basename $PWD).txt
  grep -E "^[^ ]+\.(kt|java):[0-9]+:[0-9]+: error:" /tmp/kc.$(basename $PWD).err | sed -E 's/:[0-9]+:[0-9]+: error: /\t/' >> /tmp/split-reasons.$(basename $PWD).txt
  other=$(grep -c "^error:" /tmp/kc.$(basename $PWD).err)
  echo "iter $i kotlin failing files: $(wc -l < /tmp/kfail.$(basename $PWD).txt) other: $other"
  if [ -s /tmp/kfail.$(basename $PWD).txt ]; then mvfail < /tmp/kfail.$(basename $PWD).txt; continue; fi
  ROOT=$PWD $T/jc.sh
  grep -E "^[^ ]+\.java:[0-9]+: error:" /tmp/jc.$(basename $PWD).err | cut -d: -f1 | sort -u > /tmp/jfail.$(basename $PWD).txt
  grep -E "^[^ ]+\.java:[0-9]+: error:" /tmp/jc.$(basename $PWD).err | sed -E 's/:[0-9]+: error: /\t/' >> /tmp/split-reasons.$(basename $PWD).txt
  echo "iter $i java failing files: $(wc -l < /tmp/jfail.$(basename $PWD).txt)"
  if [ -s /tmp/jfail.$(basename $PWD).txt ]; then mvfail < /tmp/jfail.$(basename $PWD).txt; continue; fi
  echo DONE; break
done
