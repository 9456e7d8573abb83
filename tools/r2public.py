#!/usr/bin/env python3
"""r2public.py R.java RES_DIR... > public.xml
Turns a hand-written R.java (fixed 0x7f ids) into aapt <public> declarations so that aapt v1 assigns
exactly those ids.  Field names are mapped back to resource names ('_' may stand for '.') by looking
at the names defined in the given res dirs; fields whose resource is not defined anywhere are skipped
(aapt v1 rejects a public declaration of an undefined resource); ids are defined here as items."""
import os, re, sys
from xml.etree import ElementTree as ET
args = sys.argv[1:]
swap = None
if args[0] == '--attr-first':   # aapt v1 insists on attr being type 0x01: swap attr's type id with whatever type holds 0x01
    args = args[1:]
swap_wanted = sys.argv[1] == '--attr-first'
src = open(args[0]).read()
defined = {}   # (type, flattened) -> real name
def add(t, n): defined.setdefault((t, n.replace('.', '_').replace(':', '_')), n)
for res in args[1:]:
    for d in os.listdir(res):
        base = d.split('-')[0]; p = os.path.join(res, d)
        for f in os.listdir(p):
            fp = os.path.join(p, f)
            if base == 'values':
                try: root = ET.parse(fp).getroot()
                except ET.ParseError: continue
                for e in root:
                    t = e.tag if e.tag != 'item' else e.get('type')
                    if t in ('declare-styleable', None) or not e.get('name'): 
                        if e.tag == 'declare-styleable':
                            for a in e.findall('attr'):
                                if not a.get('name', '').startswith('android:'): add('attr', a.get('name'))
                        continue
                    t = {'string-array': 'array', 'integer-array': 'array'}.get(t, t)
                    add(t, e.get('name'))
            else:
                add(base, f.split('.')[0])
                if f.endswith('.xml'):
                    for m in re.finditer(r'@\+id/([A-Za-z0-9_.]+)', open(fp, errors='ignore').read()): add('id', m.group(1))
if swap_wanted:
    m = re.search(r'static\s+final\s+class\s+attr\s*\{[^}]*?=\s*(0x[0-9a-fA-F]+|\d+)', src)
    t = (int(m.group(1), 0) >> 16) & 0xff if m else 1
    if t != 1: swap = {1: t, t: 1}
    if os.environ.get('SWAP_OUT'): open(os.environ['SWAP_OUT'], 'w').write(f'0x01 0x{t:02x}\n' if swap else '')
    print(f'r2public: attr type 0x{t:02x}; swapping type ids {swap} for aapt (undone by swap-types.py)', file=sys.stderr)
def fix(v):
    t = (v >> 16) & 0xff
    return (v & 0xff00ffff) | (swap[t] << 16) if swap and t in swap else v
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
skipped = []
pinned = set()
for cls in re.finditer(r'static\s+final\s+class\s+(\w+)\s*\{(.*?)\n\s*\}', src, re.S):
    t, body = cls.group(1), cls.group(2)
    if t == 'styleable': continue
    for m in re.finditer(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
        name, val = m.group(1), int(m.group(2), 0)
        real = defined.get((t, name))
        if t == 'id':   # an id is only a name: every id of R.java is defined here, so each keeps its value
            real = real or name; out.append(f'  <item type="id" name="{real}"/>')
        if real is None: skipped.append(f'{t}/{name}'); continue
        if (t, real) in pinned: continue   # a field that two R classes share
        pinned.add((t, real))
        out.append(f'  <public type="{t}" name="{real}" id="0x{fix(val):08x}"/>')
out.append('</resources>')
print('\n'.join(out))
if skipped: print(f'r2public: {len(skipped)} R fields have no resource, skipped: {" ".join(skipped[:20])}', file=sys.stderr)
