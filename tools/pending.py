#!/usr/bin/env python3
# writes PENDING.md: every file still in src/pending/java, by part, with why
import os, glob
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
parts = {}
for f in glob.glob('../shared/parts/*.txt'):
    p = os.path.basename(f)[:-4]
    for line in open(f):
        parts[line.strip()] = p
pend = sorted(os.path.relpath(x, 'src/pending/java') for x in glob.glob('src/pending/java/**/*.*', recursive=True) if os.path.isfile(x))
by = {}
for x in pend:
    by.setdefault(parts.get(x, 'other'), []).append(x)
out = ['# Files still in src/pending/java', '',
       'Each file here is a first-commit file that does not compile yet: it uses classes, members or',
       'resources that the first commit lacks and that are not written yet (the open issue of its part',
       'tracks them). They come back to src/main/java, by `git mv`, as those gaps are filled.', '',
       '%d files in all.' % len(pend), '']
for p in sorted(by):
    out += ['## %s (%d): does not compile yet, gaps not filled' % (p, len(by[p])), '']
    out += ['- ' + x for x in by[p]] + ['']
open('PENDING.md', 'w').write('\n'.join(out))
print(len(pend))
