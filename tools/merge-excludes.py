#!/usr/bin/env python3
"""merge-excludes.py BASE OURS THEIRS : git merge driver for build-excludes.txt (see .gitattributes).
A line that either side removed stays removed; a line that either side added is kept."""
import sys
base, ours, theirs = (open(p).read().split('\n') for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)
out = [l for l in ours if l in t or l not in b]
out += [l for l in theirs if l not in b and l not in o]
while out and out[-1] == '': out.pop()
open(sys.argv[2], 'w').write('\n'.join(out) + '\n')
