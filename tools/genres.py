#!/usr/bin/env python3
# Dev-time: writes placeholder resources for every R.<type>.<name> the code names and no library defines.
import re, os, sys, glob, hashlib, zlib, struct, shutil
root = sys.argv[1] if len(sys.argv) > 1 else '.'
srcs = [p for d in ('src/main/java', 'src/pending/java') for p in glob.glob(os.path.join(root, d, '**/*.*'), recursive=True) if p.endswith(('.kt', '.java'))]
used = {}
for p in srcs:
    t = open(p, encoding='utf-8', errors='replace').read()
    for ty, nm in re.findall(r'(?<![\w.])(?:com\.welnevo\.xmartplace\.)?R\.(string|id|layout|drawable|color|dimen|style|font|raw|array|xml)\.([A-Za-z0-9_]+)', t):
        used.setdefault(ty, set()).add(nm)
# what the libraries already define
rj = os.path.join(root, 'target/generated-sources/r/com/welnevo/xmartplace/R.java')
have = {}
cur = None
for line in open(rj):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m: cur = m.group(1); continue
    m = re.match(r'\s*public static final int (\w+)\s*=', line)
    if m and cur: have.setdefault(cur, set()).add(m.group(1))
res = os.path.join(root, 'src/main/res')
own = {}
for f in glob.glob(res + '/values/*.xml'):
    for ty, nm in re.findall(r'<(string|color|dimen|style|item type="id"|string-array)\s+name="([^"]+)"', open(f).read()):
        ty = {'item type="id"': 'id', 'string-array': 'array'}.get(ty, ty)
        own.setdefault(ty, set()).add(nm.replace('.', '_'))
for d in glob.glob(res + '/*/'):
    ty = os.path.basename(d.rstrip('/')).split('-')[0]
    for f in os.listdir(d):
        own.setdefault(ty, set()).add(f.split('.')[0])
def need(ty):
    return sorted(n for n in used.get(ty, ()) if n not in have.get(ty, ()) and n not in own.get(ty, ()))
def col(name, light=False):
    h = hashlib.md5(name.encode()).digest()
    r, g, b = (h[0] % 160) + 40, (h[1] % 160) + 40, (h[2] % 160) + 40
    return r, g, b
def esc(s): return s.replace("'", "\\'").replace('&', '&amp;').replace('<', '&lt;')
def words(n):
    s = re.sub(r'([a-z])([A-Z])', r'\1 \2', n).replace('_', ' ').strip()
    return s[:1].upper() + s[1:].lower() if s else n
out = []
def values(fname, body):
    if not body: return
    path = os.path.join(res, 'values', fname)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(body) + '</resources>\n')
values('gen_strings.xml', ['    <string name="%s">%s</string>\n' % (n, esc(words(n))) for n in need('string')])
values('gen_ids.xml', ['    <item type="id" name="%s"/>\n' % n for n in need('id')])
values('gen_colors.xml', ['    <color name="%s">#%02X%02X%02X</color>\n' % ((n,) + col(n)) for n in need('color')])
values('gen_dimens.xml', ['    <dimen name="%s">%s</dimen>\n' % (n, '16dp') for n in need('dimen')])
values('gen_arrays.xml', ['    <string-array name="%s">\n        <item>%s 1</item>\n        <item>%s 2</item>\n    </string-array>\n' % (n, words(n), words(n)) for n in need('array')])
def png(path, rgb):
    w = h = 24
    raw = b''.join(b'\0' + bytes(rgb) * w for _ in range(h))
    def chunk(t, d): return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    open(path, 'wb').write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))
os.makedirs(res + '/drawable', exist_ok=True)
for n in need('drawable'):
    png(res + '/drawable/%s.png' % n, col(n))
os.makedirs(res + '/layout', exist_ok=True)
for n in need('layout'):
    open(res + '/layout/%s.xml' % n, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n    android:layout_width="match_parent"\n    android:layout_height="wrap_content"/>\n')
os.makedirs(res + '/font', exist_ok=True)
for n in need('font'):
    shutil.copy('/usr/share/fonts/truetype/dejavu/DejaVuSans%s.ttf' % ('-Bold' if 'bold' in n else ''), res + '/font/%s.ttf' % n)
os.makedirs(res + '/raw', exist_ok=True)
for n in need('raw'):
    r, g, b = col(n)
    open(res + '/raw/%s.json' % n, 'w').write('{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":100,"h":100,"nm":"%s","ddd":0,"assets":[],"layers":[{"ddd":0,"ind":1,"ty":1,"nm":"shape","sr":1,"ks":{"o":{"a":0,"k":100},"r":{"a":0,"k":0},"p":{"a":0,"k":[50,50,0]},"a":{"a":0,"k":[50,50,0]},"s":{"a":0,"k":[100,100,100]}},"ao":0,"sw":100,"sh":100,"sc":"#%02x%02x%02x","ip":0,"op":30,"st":0,"bm":0}]}\n' % (n, r, g, b))
os.makedirs(res + '/xml', exist_ok=True)
for n in need('xml'):
    open(res + '/xml/%s.xml' % n, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<defaultsMap/>\n')
styles = []
for n in need('style'):
    parent = 'Theme.MaterialComponents.Light.Dialog' if any(k in n.lower() for k in ('dialog', 'sheet', 'picker', 'route')) else 'AppTheme'
    if 'BottomSheet' in n: parent = 'Theme.MaterialComponents.Light.BottomSheetDialog'
    if n == 'PhoneField': parent = 'Widget.MaterialComponents.TextInputLayout.OutlinedBox'
    styles.append('    <style name="%s" parent="%s"/>\n' % (n.replace('_', '.'), parent))
values('gen_styles.xml', styles)
for ty in ('string', 'id', 'color', 'dimen', 'array', 'drawable', 'layout', 'font', 'raw', 'xml', 'style'):
    print(ty, len(need(ty)) if False else len(used.get(ty, ())))
