#!/usr/bin/env python3
# writes PENDING.md: every file still in src/pending/java, by part, with its reason
# arguments: reasons files, later ones winning: a tools/split.sh reasons file (path<TAB>first compiler
# error) or a list in this file's own form ("- path — reason"); PENDING.md's own reasons come first
import os, glob, sys, re
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
parts = {}
for f in glob.glob('../shared/parts/*.txt'):
    p = os.path.basename(f)[:-4]
    for line in open(f):
        parts[line.strip()] = p
pend = sorted(os.path.relpath(x, 'src/pending/java') for x in glob.glob('src/pending/java/**/*.*', recursive=True) if os.path.isfile(x))
why = {}
for src in (['PENDING.md'] if os.path.exists('PENDING.md') else []) + sys.argv[1:]:
    for line in open(src):
        line = line.rstrip('\n')
        m = re.match(r'- (\S+) — (.*)$', line)
        if m:
            f, msg = m.groups()
        elif '\t' in line:
            f, msg = line.split('\t', 1)
            msg = msg.strip()[:200].replace('`', "'")
        else:
            continue
        f = f.replace('src/main/java/', '').replace('src/pending/java/', '')
        why[f] = msg.strip()
STAYS = ('(a)', '(b)', '(c)', '.2 piece')
def reason(x):
    r = why.get(x, '')
    if r.startswith(STAYS) or r.startswith('gap open'):
        return r
    return 'gap open: ' + re.sub(r"^can't compile( yet)?: ", '', r) if r else 'gap open'
by = {}
for x in pend:
    by.setdefault(parts.get(x, parts.get(x.replace('.2.', '.'), 'other')), []).append(x)
open_count = sum(1 for x in pend if reason(x).startswith('gap open'))
out = ['# Files left out of the build (src/pending/java)', '',
       'Every first-commit file that is not in src/main/java, named once, by part, with its reason:',
       '(a) another copy or version of a class or screen that is built for the same place (a library',
       'copy whose real class is on the class path is one); (b) no screen, command or handler, nothing',
       'calls it, and it needs more than small mends; (c) it can\'t be made to compile at all, with the',
       'exact reason. ".2 piece" is the rest of a merged class whose other kinds wait, line for line, on',
       'classes not in the build; its lines go back into the class as those land. "gap open" marks a file',
       'whose gaps are not filled yet (its part\'s open issue tracks it), with what it still lacks.',
       'Files come back to src/main/java by `git mv`. `tools/pending.py` rewrites this list.', '',
       '%d files in all; %d with a gap still open.' % (len(pend), open_count), '']
for p in sorted(by):
    out += ['## %s (%d)' % (p, len(by[p])), '']
    out += ['- %s — %s' % (x, reason(x)) for x in by[p]] + ['']
open('PENDING.md', 'w').write('\n'.join(out))
print(len(pend), open_count)
