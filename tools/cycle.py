#!/usr/bin/env python3
# Dev-time: the import cycle of src/pending/java that holds MActivity (strongly connected files, by
# imports and same-package names; .2 pieces left out), the pending files it needs (upstream), and
# MActivity's core: its closure when the merged dispatch classes (a when() on a kind, many cycle
# callees) are not followed (with --all they are: once their other kinds wait in .2 pieces, what
# they keep is needed). Writes target/cycle.txt (cycle + upstream), target/core.txt, target/up.txt.
import os, re, sys
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
sys.setrecursionlimit(100000)
root = 'src/pending/java'
files = {}
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith(('.kt', '.java')) and '.2.' not in f:
            p = os.path.join(d, f); files[p[len(root) + 1:]] = open(p, errors='ignore').read()
fq, pkgof = {}, {}
for rel, src in files.items():
    m = re.search(r'^\s*package\s+([\w.]+)', src, re.M); pkg = m.group(1) if m else ''
    pkgof[rel] = pkg
    names = set(re.findall(r'^(?:[a-z]+ )*(?:class|interface|object)\s+(\w+)', src, re.M))
    names |= set(re.findall(r'^(?:[a-z]+ )*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?*, ]+\.)?(\w+)', src, re.M))  # top-level members
    names.add(os.path.basename(rel).rsplit('.', 1)[0])
    for n in names: fq.setdefault(pkg + '.' + n, rel)
bypkg = {}
for k, v in fq.items():
    p, n = k.rsplit('.', 1); bypkg.setdefault(p, {})[n] = v
g = {}
for rel, src in files.items():
    deps = {fq[i] for i in re.findall(r'^import\s+([\w.]+)', src, re.M) if i in fq}
    same = bypkg.get(pkgof[rel], {})
    deps |= {same[t] for t in set(re.findall(r'\b([A-Z]\w*)\b', src)) if t in same}
    deps.discard(rel); g[rel] = deps
idx, low, st, on, sccs = {}, {}, [], set(), []
def visit(v):
    idx[v] = low[v] = len(idx); st.append(v); on.add(v)
    for w in g[v]:
        if w not in idx: visit(w); low[v] = min(low[v], low[w])
        elif w in on: low[v] = min(low[v], idx[w])
    if low[v] == idx[v]:
        s = []
        while True:
            w = st.pop(); on.discard(w); s.append(w)
            if w == v: break
        sccs.append(s)
for v in g:
    if v not in idx: visit(v)
start = 'com/welnevo/xmartplace/ui/screen/MActivity.kt'
cyc = set(next(s for s in sccs if start in s))
up, todo = set(), list(cyc)
while todo:
    for w in g[todo.pop()]:
        if w not in cyc and w not in up: up.add(w); todo.append(w)
hubs = {v for v in cyc if re.search(r'when \((this\.)?\w+\)', files[v]) and len(g[v] & cyc) >= 4
        and not v.endswith(('Fragment.kt', 'Activity.kt')) and 'MActivity' not in v and 'AnalyticsHelper' not in v}
core, todo = {start}, [start]
while todo:
    v = todo.pop()
    if v in hubs and v != start and '--all' not in sys.argv: continue
    for w in g[v]:
        if w not in core: core.add(w); todo.append(w)
os.makedirs('target', exist_ok=True)
for name, items in (('cycle', cyc | up), ('core', core), ('up', up)):
    open('target/%s.txt' % name, 'w').write('\n'.join(sorted(items)) + '\n')
print('cycle %d, upstream %d, merged dispatch classes %d, core %d' % (len(cyc), len(up), len(hubs), len(core)))
