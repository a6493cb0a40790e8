#!/usr/bin/env python3
"""Dev tool (not part of the build): writes src/main/res/values/public.xml from the first commit's R files,
and placeholders (res/values/placeholders.xml + missing files) for pinned names that nothing else defines yet.
Rerun after adding or moving resources: placeholders.xml is rewritten, placeholder files are only created if absent."""
import re,os,glob,sys,collections,zlib,struct,hashlib,subprocess
top=subprocess.run(['git','rev-parse','--show-toplevel'],capture_output=True,text=True,cwd=os.getcwd()).stdout.strip() or '/work/main'
src=top+'/src/main/java'; res=top+'/src/main/res'
ent={}; styleables=collections.OrderedDict()
for f in sorted(glob.glob(src+'/**/R.java',recursive=True)+glob.glob(src+'/**/R$*.java',recursive=True)):
    txt=open(f,encoding='utf-8',errors='replace').read()
    base=os.path.basename(f)
    if base=='R.java':
        txt=txt[txt.index('{')+1:]
        for m in re.finditer(r'class\s+(\w+)\s*\{(.*?)\n\s*\}',txt,re.S):
            t=m.group(1); body=m.group(2)
            if t=='styleable':
                for n,arr in re.findall(r'int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}',body,re.S):
                    styleables[n]=[int(x,0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+',arr)]
                continue
            for n,v in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;',body):
                ent[(t,n)]=int(v,0)
    else:
        t=base[2:-5]
        for n,v in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;',txt):
            ent[(t,n)]=int(v,0)
# extra pins (numeric literals in code): res/values/public_extra.txt lines "type name 0x7f......" are kept by hand
extra=os.path.join(top,'src/main/res/values/public.xml')
byid={v:k for k,v in ent.items()}
attrname={v:n for (t,n),v in ent.items() if t=='attr'}
os.makedirs(res+'/values',exist_ok=True)
# keep hand-added pins already in public.xml that are not from R files
kept=[]
if os.path.exists(extra):
    for t,n,i in re.findall(r'<public type="(\w+)" name="([\w.]+)" id="(0x[0-9a-f]+)"',open(extra).read()):
        if (t,n) not in ent: kept.append((t,n,int(i,16)))
with open(extra,'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Pins the ids of the first commit\'s R files (and numeric ids written in the code) -->\n<resources>\n')
    for (t,n),v in sorted(ent.items(),key=lambda kv:kv[1]):
        o.write('  <public type="%s" name="%s" id="0x%08x"/>\n'%(t,n,v))
    for t,n,v in sorted(kept,key=lambda x:x[2]):
        o.write('  <public type="%s" name="%s" id="0x%08x"/>\n'%(t,n,v))
    o.write('</resources>\n')
allpins=set(ent)|{(t,n) for t,n,v in kept}
# what is defined elsewhere
defined=set()
for f in glob.glob(res+'/values*/*.xml'):
    if f.endswith('/placeholders.xml') or f.endswith('/public.xml'): continue
    x=open(f,encoding='utf-8').read()
    x=re.sub(r'<!--.*?-->','',x,flags=re.S)
    for tag,name in re.findall(r'<(string|color|dimen|integer|bool|style|attr|drawable|string-array|integer-array|array|declare-styleable)\b[^>]*\bname="([^"]+)"',x):
        tt={'string-array':'array','integer-array':'array'}.get(tag,tag)
        defined.add((tt,name.replace('.','_') if tt=='style' else name))
    for typ,name in re.findall(r'<item\b[^>]*\btype="(\w+)"[^>]*\bname="([^"]+)"',x): defined.add((typ,name))
    for name,typ in re.findall(r'<item\b[^>]*\bname="([^"]+)"[^>]*\btype="(\w+)"',x): defined.add((typ,name))
    # ids declared with @+id inside values? no
for d in glob.glob(res+'/*'):
    typ=os.path.basename(d).split('-')[0]
    if typ=='values': continue
    for f in os.listdir(d):
        defined.add((typ,f.split('.')[0]))
        if f.endswith('.xml') and typ in ('layout','menu'):
            for i in re.findall(r'@\+id/(\w+)',open(os.path.join(d,f),encoding='utf-8').read()): defined.add(('id',i))
def png(path,name):
    h=hashlib.md5(name.encode()).digest(); r,g,b=h[0],h[1],h[2]
    w=hh=16
    raw=b''.join(b'\x00'+bytes([r,g,b])*w for _ in range(hh))
    def chunk(t,d): return struct.pack('>I',len(d))+t+d+struct.pack('>I',zlib.crc32(t+d)&0xffffffff)
    data=b'\x89PNG\r\n\x1a\n'+chunk(b'IHDR',struct.pack('>IIBBBBB',w,hh,8,2,0,0,0))+chunk(b'IDAT',zlib.compress(raw))+chunk(b'IEND',b'')
    open(path,'wb').write(data)
lines=[]
stylenames={n for (t,n) in allpins if t=='style'}
for (t,n) in sorted(allpins):
    if (t,n) in defined: continue
    if t=='id': lines.append('  <item type="id" name="%s"/>'%n)
    elif t=='string': lines.append('  <string name="%s">%s</string>'%(n,n))
    elif t=='color': lines.append('  <color name="%s">#%s</color>'%(n,hashlib.md5(n.encode()).hexdigest()[:6]))
    elif t=='dimen': lines.append('  <dimen name="%s">8dp</dimen>'%n)
    elif t=='integer': lines.append('  <integer name="%s">0</integer>'%n)
    elif t=='style': lines.append('  <style name="%s"/>'%n)
    elif t=='attr': lines.append('  <attr name="%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>'%n)
    elif t in('layout','menu','anim','raw','drawable'):
        os.makedirs(res+'/'+t,exist_ok=True)
        if t=='layout': open(res+'/layout/%s.xml'%n,'w').write('<?xml version="1.0" encoding="utf-8"?>\n<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n    android:layout_width="match_parent" android:layout_height="match_parent"/>\n')
        elif t=='menu': open(res+'/menu/%s.xml'%n,'w').write('<?xml version="1.0" encoding="utf-8"?>\n<menu xmlns:android="http://schemas.android.com/apk/res/android"/>\n')
        elif t=='anim': open(res+'/anim/%s.xml'%n,'w').write('<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromAlpha="1.0" android:toAlpha="1.0"/>\n')
        elif t=='raw': open(res+'/raw/%s'%n,'w').write('')
        elif t=='drawable': png(res+'/drawable/%s.png'%n,n)
# styleables: declare once, attrs in id order
sty=[]
for sn,ids in styleables.items():
    if ('declare-styleable',sn) in defined: continue
    sty.append('  <declare-styleable name="%s">'%sn)
    for i in ids:
        if i in attrname: sty.append('    <attr name="%s"/>'%attrname[i])
    sty.append('  </declare-styleable>')
with open(res+'/values/placeholders.xml','w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Plain placeholders for pinned names that no real resource defines yet (see README). -->\n<resources>\n'+'\n'.join(lines+sty)+'\n</resources>\n')
print('pins',len(allpins),'placeholders',len(lines),'styleables',len(styleables))
