#!/usr/bin/env python3
"""Build helper for the Android resources (Debian's aapt1, no Android Gradle plugin).

  android_res.py fix <aar-dir> <out-res-dir>
      Copies an AAR's res/ into out-res-dir, rewritten so that aapt1 with the API-29 framework reads it:
      <id>/<macro> tags, inline <aapt:attr>, fraction dimens, android: attrs redeclared in styleables,
      API-31 framework attributes and colours, forward @id references in layouts.
  android_res.py rclass <aapt R.txt> <out-java-dir> <aar-dir>...
      Writes <libpackage>.R for each AAR from the names in its R.txt and the ids aapt gave them.
"""
import os
import re
import shutil
import sys
import xml.dom.minidom

# Framework attributes newer than the API-29 framework-res.apk that aapt reads.
NEW_ATTRS = ("lStar",)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)

    def styleable(m):
        seen = set()
        out = []
        for attr in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', re.sub(r'<!--.*?-->', '', m.group(2), flags=re.S), re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                a = '<attr name="%s"/>' % name
                if name[8:] in NEW_ATTRS:
                    a = '<attr name="android_%s" format="float"/>' % name[8:]
            out.append(a)
        return m.group(1) + '\n        '.join(out) + m.group(3)

    text = re.sub(r'(<declare-styleable[^>]*>\s*)(.*?)(\s*</declare-styleable>)', styleable, text, flags=re.S)
    return text


def fix_xml(text, macros):
    text = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], text)
    for attr in NEW_ATTRS:
        text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)
        text = re.sub(r'<item name="android:%s">[^<]*</item>' % attr, '', text)
    text = re.sub(r'@android:color/system_[a-z_0-9]+', '#FF808080', text)
    return text


def extract_inline(path, res_dir):
    """Moves each <aapt:attr> child into a file of its own and points the attribute at it."""
    dom = xml.dom.minidom.parse(path)
    root = dom.documentElement
    base = os.path.splitext(os.path.basename(path))[0]
    count = 0
    for node in list(dom.getElementsByTagName('aapt:attr')):
        attr = node.getAttribute('name')
        child = [c for c in node.childNodes if c.nodeType == c.ELEMENT_NODE][0]
        kind = 'animator' if attr == 'android:animation' else 'drawable'
        count += 1
        name = '%s__inline_%d' % (base, count)
        for k, v in root.attributes.items():
            if k.startswith('xmlns:') and not child.hasAttribute(k) and k != 'xmlns:aapt':
                child.setAttribute(k, v)
        os.makedirs(os.path.join(res_dir, kind), exist_ok=True)
        with open(os.path.join(res_dir, kind, name + '.xml'), 'w', encoding='utf-8') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + child.toxml())
        parent = node.parentNode
        parent.removeChild(node)
        parent.setAttribute(attr, '@%s/%s' % (kind, name))
    if root.hasAttribute('xmlns:aapt'):
        root.removeAttribute('xmlns:aapt')
    with open(path, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n' + root.toxml())


def fix(aar_dir, out):
    src = os.path.join(aar_dir, 'res')
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(src, out)
    ids = set()
    macros = {}
    for dirpath, _, files in os.walk(out):
        for fn in files:
            if os.path.basename(dirpath).startswith('values'):
                with open(os.path.join(dirpath, fn), encoding='utf-8') as f:
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
    while any(v.startswith('@macro/') for v in macros.values()):
        macros = {k: macros[v[7:]] if v.startswith('@macro/') else v for k, v in macros.items()}
    for dirpath, _, files in os.walk(out):
        for fn in files:
            if not fn.endswith('.xml'):
                continue
            path = os.path.join(dirpath, fn)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            new = fix_xml(text, macros)
            if os.path.basename(dirpath).startswith('values'):
                new = fix_values(new)
            else:
                ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', new))
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)
            if 'aapt:attr' in new:
                extract_inline(path, out)
    if ids:
        os.makedirs(os.path.join(out, 'values'), exist_ok=True)
        with open(os.path.join(out, 'values', 'zz_forward_ids.xml'), 'w') as f:
            f.write('<resources>\n%s</resources>\n' % ''.join(
                '    <item type="id" name="%s"/>\n' % i for i in sorted(ids)))


def rclass(rtxt, out_dir, aars):
    ids = {}
    with open(rtxt) as f:
        for line in f:
            kind, typ, name, value = line.rstrip('\n').split(' ', 3)
            ids[(typ, name)] = (kind, value)
    for aar in aars:
        lib_rtxt = os.path.join(aar, 'R.txt')
        if not os.path.isfile(lib_rtxt) or os.path.getsize(lib_rtxt) == 0:
            continue
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(aar, 'AndroidManifest.xml')).read()).group(1)
        types = {}
        with open(lib_rtxt) as f:
            for line in f:
                parts = line.split(' ', 3)
                if len(parts) < 3:
                    continue
                kind, typ, name = parts[0], parts[1], parts[2].strip()
                if (typ, name) not in ids:
                    continue  # a symbol of a dependency version the build does not hold
                types.setdefault(typ, []).append((name, ids[(typ, name)]))
        lines = ['package %s;' % pkg, '', 'public final class R {']
        for typ in sorted(types):
            lines.append('  public static final class %s {' % typ)
            for name, (kind, value) in types[typ]:
                if kind == 'int[]':
                    lines.append('    public static int[] %s = %s;' % (name, value))
                else:
                    lines.append('    public static int %s = %s;' % (name, value))
            lines.append('  }')
        lines.append('}')
        path = os.path.join(out_dir, *pkg.split('.'))
        os.makedirs(path, exist_ok=True)
        with open(os.path.join(path, 'R.java'), 'w') as f:
            f.write('\n'.join(lines) + '\n')


if __name__ == '__main__':
    if sys.argv[1] == 'fix':
        fix(sys.argv[2], sys.argv[3])
    elif sys.argv[1] == 'rclass':
        rclass(sys.argv[2], sys.argv[3], sys.argv[4:])
