#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml: every resource that R.java names and that
the app's or an AAR's res/ holds is pinned to R.java's value, so aapt gives it that id.
Run after `mvn generate-sources` (the AARs are unpacked under target/aar) whenever res/ changes."""
import glob, os, re, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src/main/res')
R_JAVA = os.path.join(ROOT, 'src/main/java/com/mitarel/quketang/R.java')
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
              'integer': 'integer', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'drawable': 'drawable', 'attr': 'attr', 'plurals': 'plurals', 'fraction': 'fraction'}


def r_fields():
    src = open(R_JAVA, encoding='utf-8').read()
    parts = re.split(r'public static final class (\w+)', src)
    fields = {}
    for i in range(1, len(parts), 2):
        for name, value in re.findall(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', parts[i + 1]):
            fields[(parts[i], name)] = int(value, 0)
    return fields


def resources(res_dirs):
    found = set()
    for res in res_dirs:
        for d in os.listdir(res):
            rtype = d.split('-')[0]
            for f in glob.glob(os.path.join(res, d, '*')):
                base = os.path.basename(f).split('.')[0]
                if rtype != 'values':
                    found.add(('color' if rtype == 'color' else rtype, base))
                if not f.endswith('.xml'):
                    continue
                text = open(f, encoding='utf-8').read()
                found.update(('id', n) for n in re.findall(r'@\+id/(\w+)', text))
                if rtype != 'values':
                    continue
                for el in ET.fromstring(text.encode('utf-8')).iter():
                    name = el.get('name')
                    if not name:
                        continue
                    if el.tag in ('enum', 'flag'):
                        found.add(('id', name))
                        continue
                    t = el.get('type') if el.tag == 'item' else VALUE_TAGS.get(el.tag)
                    if t:
                        found.add((t, name.replace('.', '_')))
    return found


def main():
    aar_res = sorted(glob.glob(os.path.join(ROOT, 'target/aar/*/res')))
    own = [RES]
    have = resources(own + aar_res)
    fields = r_fields()
    pinned = sorted((v, t, n) for (t, n), v in fields.items() if (t, n) in have)
    with open(os.path.join(RES, 'values/public.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/public_xml.py: R.java\'s ids. -->\n<resources>\n')
        for v, t, n in pinned:
            out.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, n, v))
        out.write('</resources>\n')
    with open(os.path.join(RES, 'values/ids.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/public_xml.py: ids that public.xml pins. -->\n<resources>\n')
        for v, t, n in pinned:
            if t == 'id':
                out.write('    <item type="id" name="%s" />\n' % n)
        out.write('</resources>\n')
    print(len(pinned), 'pinned')


if __name__ == '__main__':
    main()
