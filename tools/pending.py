#!/usr/bin/env python3
# writes PENDING.md: every file still in src/pending/java, by part, with why
import os, glob, sys
# optional argument: a tools/split.sh reasons file (path<TAB>first compiler error), used as each file's reason
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
parts = {}
for f in glob.glob('../shared/parts/*.txt'):
    p = os.path.basename(f)[:-4]
    for line in open(f):
        parts[line.strip()] = p
pend = sorted(os.path.relpath(x, 'src/pending/java') for x in glob.glob('src/pending/java/**/*.*', recursive=True) if os.path.isfile(x))
why = {}
if len(sys.argv) > 1:
    for line in open(sys.argv[1]):
        if '\t' in line:
            f, msg = line.rstrip('\n').split('\t', 1)
            f = f.replace('src/main/java/', '').replace('src/pending/java/', '')
            why.setdefault(f, msg.strip()[:200])
by = {}
for x in pend:
    by.setdefault(parts.get(x, parts.get(x.replace('.2.', '.'), 'other')), []).append(x)
out = ['# Files still in src/pending/java', '',
       'Each file here is a first-commit file that does not compile yet: it uses classes, members or',
       'resources that the first commit lacks and that are not written yet (the open issue of its part',
       'tracks them). They come back to src/main/java, by `git mv`, as those gaps are filled.',
       'The reason after each file is the first compiler error it gave when it was last compiled (with the',
       'imported classes that nobody defines), or, for platform files, a reason worked out by hand:',
       '"repeat of X built elsewhere" and "other version of X that nothing calls" are library copies that',
       'stay out; "merged" means an R8 name that stands for several unrelated library pieces at once.', '',
       '%d files in all.' % len(pend), '']
for p in sorted(by):
    out += ['## %s (%d): does not compile yet, gaps not filled' % (p, len(by[p])), '']
    out += ['- ' + x + (' — ' + ('' if why[x].startswith(('can\'t compile', 'repeat of', 'other version')) else 'can\'t compile: ')
                        + why[x].replace('`', "'") if x in why else '') for x in by[p]] + ['']
open('PENDING.md', 'w').write('\n'.join(out))
print(len(pend))
