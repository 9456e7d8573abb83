#!/usr/bin/env python3
"""check-r.py R.java R.txt : every id that aapt gives (R.txt) must equal the hand-written R.java's;
fields whose resource is not in src/main/res yet are counted, not compared."""
import re, sys
src = open(sys.argv[1]).read(); txt = {}
for line in open(sys.argv[2]):
    p = line.split()
    if len(p) >= 4 and p[0] == 'int' and p[1] != 'styleable': txt[(p[1], p[2])] = int(p[3], 16)
bad = 0; n = 0; absent = 0
for cls in re.finditer(r'static\s+final\s+class\s+(\w+)\s*\{(.*?)\n\s*\}', src, re.S):
    for m in re.finditer(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', cls.group(2)):
        want = int(m.group(2), 0); got = txt.get((cls.group(1), m.group(1)))
        if got is None:
            absent += 1; continue
        n += 1
        if got != want:
            bad += 1; print(f'R mismatch: {cls.group(1)}.{m.group(1)} hand-written 0x{want:08x}, aapt {got and hex(got)}')
print(f'check-r: {n - bad}/{n} linked ids match R.java ({absent} R.java fields have no resource yet)')
sys.exit(1 if bad else 0)
