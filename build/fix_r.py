#!/usr/bin/env python3
"""Puts back into each generated R.java a framework attr that aapt v1 can't know (framework-res is
API 29) but that a library reads at run time: android:lStar (API 31) in ColorStateListItem.
usage: fix_r.py R.java..."""
import re, sys

STYLEABLE, NAME, ATTR = 'ColorStateListItem', 'android_lStar', 0x01010647

for path in sys.argv[1:]:
    text = open(path, encoding='utf-8').read()
    m = re.search(r'int\[\] %s = \{([^}]*)\};' % STYLEABLE, text)
    if not m or '%s_%s' % (STYLEABLE, NAME) in text:
        continue
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
    pos = sum(1 for i in ids if i < ATTR)
    ids.insert(pos, ATTR)
    array = 'int[] %s = {\n            %s\n        };\n        public static final int %s_%s = %d;' % (
        STYLEABLE, ', '.join('0x%08x' % i for i in ids), STYLEABLE, NAME, pos)
    text = text[:m.start()] + array + text[m.end():]
    text = re.sub(r'(int %s_\w+ = )(\d+);' % STYLEABLE,
                  lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos and NAME not in f.group(0))) + ';', text)
    open(path, 'w', encoding='utf-8').write(text)
