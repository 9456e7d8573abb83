#!/usr/bin/env python3
"""merge-excludes.py BASE OURS THEIRS : git merge driver for build-excludes.txt (see .gitattributes).
The file is groups of paths, each under a `#` line. A path that either side removed stays removed; a path
that either side added or moved into a later group keeps that group; the first group stays sorted."""
import sys

def groups(path):
    out, cur = [], None
    for line in open(path).read().split('\n'):
        if line.startswith('#'):
            cur = [line, []]; out.append(cur)
        elif line.strip():
            if cur is None: cur = ['', []]; out.append(cur)
            cur[1].append(line.strip())
    return out

base, ours, theirs = (groups(p) for p in sys.argv[1:4])
def where(gs):
    return {p: (i, g[0]) for i, g in enumerate(gs) for p in g[1]}
wb, wo, wt = where(base), where(ours), where(theirs)
first = ours[0][0] if ours else '#'
headers = [first] + [g[0] for g in ours[1:]] + [g[0] for g in theirs[1:] if g[0] not in [h[0] for h in ours]]
final = {h: [] for h in headers}
for p in list(wo) + [p for p in wt if p not in wo]:
    if p in wb and (p not in wo or p not in wt):
        continue   # removed on one side
    if p in wo and p in wt and wt[p][0] > 0 and p in wb and wo[p][1] == wb[p][1]: h = wt[p][1]   # only theirs changed its group
    elif p in wo and wo[p][0] > 0: h = wo[p][1]
    elif p in wt and wt[p][0] > 0: h = wt[p][1]
    else: h = first
    if p not in final[h]: final[h].append(p)
lines = []
for h in headers:
    body = sorted(final[h]) if h == first else final[h]
    if h != first and not body: continue
    if lines: lines.append('')
    if h: lines.append(h)
    lines += body
open(sys.argv[2], 'w').write('\n'.join(lines) + '\n')
