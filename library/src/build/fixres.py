#!/usr/bin/env python3
"""Copies an AAR's res/ folder, rewritten for Debian's aapt (API 29, aapt v1):
<id name=../> becomes an id item, format= goes from android: attrs of a styleable, a layout's @id/ becomes @+id/
(aapt v1 wants that for an id defined further down), android:lStar goes,
<macro>s are expanded in place, a percent <dimen> becomes a fraction item, and folders for API 30 and up stay out."""
import os
import re
import shutil
import sys

src, dst = sys.argv[1], sys.argv[2]
os.makedirs(dst, exist_ok=True)

def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0

macros = {}
for folder in os.listdir(src):
    if folder.startswith('values') and api_level(folder) < 30:
        for f in os.listdir(os.path.join(src, folder)):
            text = open(os.path.join(src, folder, f), encoding='utf-8').read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value.strip()

def expand(text):
    for _ in range(5):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text

for folder in os.listdir(src):
    if api_level(folder) >= 30:
        continue
    os.makedirs(os.path.join(dst, folder), exist_ok=True)
    for f in os.listdir(os.path.join(src, folder)):
        source, target = os.path.join(src, folder, f), os.path.join(dst, folder, f)
        if not f.endswith('.xml'):
            shutil.copyfile(source, target)
            continue
        text = open(source, encoding='utf-8').read()
        text = re.sub(r'<id ([^>]*?)\s*/>', r'<item type="id" \1/>', text)
        text = re.sub(r'<id ([^>]*?)>\s*</id>', r'<item type="id" \1/>', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
        text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
        if folder.startswith('layout'):
            text = text.replace('"@id/', '"@+id/')
        text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = expand(text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        open(target, 'w', encoding='utf-8').write(text)
