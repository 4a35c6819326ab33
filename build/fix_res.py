#!/usr/bin/env python3
"""Copies an AAR's res folder into a form Debian's aapt (v1) reads: usage fix_res.py SRC DST."""
import os, re, shutil, subprocess, sys

src, dst = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
_attrs = None


def framework_attrs():
    global _attrs
    if _attrs is None:
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        _attrs = set(re.findall(r'android:attr/(\w+)', out))
    return _attrs


macros = {}
for root, _, names in os.walk(src):
    for n in names:
        if n.endswith('.xml') and os.path.basename(root).startswith('values'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, n), encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()


def unmacro(text):
    while '@macro/' in text:
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    return text


def fix_attr(m):
    name = m.group(1)
    if name not in framework_attrs():
        return ''
    return '<attr name="android:%s"/>' % name


shutil.rmtree(dst, ignore_errors=True)
for root, _, names in os.walk(src):
    folder = os.path.basename(root)
    v = re.search(r'-v(\d+)(-|$)', folder)
    if v and int(v.group(1)) > 29:
        continue
    rel = os.path.relpath(root, src)
    os.makedirs(os.path.join(dst, rel), exist_ok=True)
    for n in names:
        path, out = os.path.join(root, n), os.path.join(dst, rel, n)
        if not n.endswith('.xml'):
            shutil.copy(path, out)
            continue
        text = open(path, encoding='utf-8').read()
        if folder.startswith('values'):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="android:(\w+)"\s*(?:format="[^"]*"\s*)?/>', fix_attr, text)
            text = text.replace('<dimen name="m3_fab_corner_size">30%</dimen>', '<dimen name="m3_fab_corner_size">16dp</dimen>')
        if folder.startswith('layout'):
            text = text.replace('"@id/', '"@+id/')
        text = unmacro(text)
        open(out, 'w', encoding='utf-8').write(text)
