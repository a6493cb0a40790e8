#!/usr/bin/env python3
"""Dev tool (not part of the build): writes src/main/res/values/public.xml from the first commit's R files,
and placeholders (res/values/placeholders.xml + missing files) for pinned names that nothing else defines yet.
Rerun after adding or moving resources: placeholders.xml is rewritten, placeholder files are only created if absent,
but for those that a button shows alone (they get a word) or that lie under text (they get a readable lightness)."""
import re,os,glob,sys,collections,zlib,struct,hashlib,subprocess,colorsys
top=subprocess.run(['git','rev-parse','--show-toplevel'],capture_output=True,text=True,cwd=os.getcwd()).stdout.strip() or os.getcwd()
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
# 5x7 capitals, one base-32 digit a row: the word on a button placeholder
FONT=dict(zip('ABCDEFGHIJKLMNOPQRSTUVWXYZ','ehhvhhh uhhuhhu ehggghe uhhhhhu vgguggv vgguggg ehgnhhf hhhvhhh e44444e 72222ic hikokih ggggggv hrllhhh hhpljhh ehhhhhe uhhuggg ehhhlid uhhukih fgge11u v444444 hhhhhhe hhhhha4 hhhllla hha4ahh hha4444 v1248gv'.split()))
def md5rgb(name): return tuple(hashlib.md5(name.encode()).digest()[:3])
def lum(rgb):
    "relative luminance of an (r,g,b)"
    c=[x/255 for x in rgb]; c=[x/12.92 if x<=0.03928 else ((x+0.055)/1.055)**2.4 for x in c]
    return 0.2126*c[0]+0.7152*c[1]+0.0722*c[2]
def png(path,name,rgb=None,word=''):
    "a solid placeholder in the name's colour (or rgb), with word written across it in black or white"
    rgb=rgb or md5rgb(name); w=max(16,6*len(word)+3); hh=16
    px=[[rgb]*w for _ in range(hh)]; ink=(0,0,0) if lum(rgb)>0.2 else (255,255,255)
    for k,ch in enumerate(word):
        for r,row in enumerate(FONT.get(ch,'0000000')):
            for c in range(5):
                if int(row,32)>>(4-c)&1: px[(hh-7)//2+r][(w-6*len(word)+1)//2+k*6+c]=ink
    raw=b''.join(b'\x00'+b''.join(bytes(p) for p in row) for row in px)
    def chunk(t,d): return struct.pack('>I',len(d))+t+d+struct.pack('>I',zlib.crc32(t+d)&0xffffffff)
    data=b'\x89PNG\r\n\x1a\n'+chunk(b'IHDR',struct.pack('>IIBBBBB',w,hh,8,2,0,0,0))+chunk(b'IDAT',zlib.compress(raw))+chunk(b'IEND',b'')
    open(path,'wb').write(data)
def hls(name,l,sat):
    "the name's own hue at lightness l"
    h=colorsys.rgb_to_hls(*[x/255 for x in md5rgb(name)])[0]
    return tuple(round(x*255) for x in colorsys.hls_to_rgb(h,l,sat))
NAMED={'white':'ffffff','black':'000000','gray':'888888','grey':'888888','gary':'888888','huise':'888888','hui':'888888',
    'yahui':'999999','qianhui':'bbbbbb','yahei':'333333','red':'e53935','green':'43a047','blue':'1e88e5','realblue':'1e88e5',
    'skyblue':'87ceeb','mazarine':'1a237e','golden':'d4a017','orange':'fb8c00','yellow':'fdd835','pink':'f48fb1','zise':'8e24aa'}
def colour(n):
    """A placeholder colour: the colour its name says (a word or a hex code); else, in the name's own hue, dark for
    text and light for backgrounds, a pressed/selected state darker than its normal one."""
    m=re.search(r'_([0-9a-f]{6}|[0-9a-f]{8})$',n)
    if m: return '#'+m.group(1)
    toks=[re.sub(r'\d+$','',t.lower()) for t in re.findall(r'[A-Z]?[a-z]+|[A-Z]+(?![a-z])',n)]
    toks=[x for t in toks for x in ([t[:-2],'bg'] if t.endswith('bg') and len(t)>2 else [t])]
    if 'transparent' in toks: return '#00000000'
    bg='bg' in toks or 'background' in toks
    for t in toks:
        if t in NAMED:
            rgb=[int(NAMED[t][i:i+2],16) for i in (0,2,4)]
            for mod,to,k in (('light',255,0.35),('dark',0,0.4),('drak',0,0.4),('bg',255,0.75)):
                if mod in toks: rgb=[round(x+(to-x)*k) for x in rgb]
            return ('#80' if 'alpha' in toks else '#')+'%02x%02x%02x'%tuple(rgb)
    if 'alpha' in toks or 'mask' in toks: return '#80000000'
    state=not {'normal','nor','unclick','unselect','noclick'}&set(toks) and bool({'press','pressed','click','select','selected','focus','checked'}&set(toks))
    if {'text','txt','font','hint','string'}&set(toks): rgb=hls(n,0.38,0.9) if state else hls(n,0.22,0.5)
    else: rgb=hls(n,0.78,0.7) if state else hls(n,0.92,0.6)
    return '#%02x%02x%02x'%rgb
lines=[]
stylenames={n for (t,n) in allpins if t=='style'}
for (t,n) in sorted(allpins):
    if (t,n) in defined: continue
    if t=='id': lines.append('  <item type="id" name="%s"/>'%n)
    elif t=='string': lines.append('  <string name="%s">%s</string>'%(n,n))
    elif t=='color': lines.append('  <color name="%s">%s</color>'%(n,colour(n)))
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
# Placeholders that show alone on a button get a word from their name; those that lie under text set in the code or a
# layout get a lightness that keeps that text readable. Both are rewritten on each run, other placeholder files stay.
pub={v:k for k,v in ent.items()}; pub.update({v:(t,n) for t,n,v in kept})
java={f:open(f,encoding='utf-8',errors='replace').read() for f in glob.glob(src+'/**/*.java',recursive=True) if not re.search(r'/R(\$\w+)?\.java$',f)}
elems=[(f,m.group(1).split('.')[-1],m.group(2)) for f in glob.glob(res+'/layout*/*.xml')
       for m in re.finditer(r'<([\w.]+)\b([^>]*)>',re.sub(r'<!--.*?-->','',open(f,encoding='utf-8').read(),flags=re.S))]
drawn={os.path.basename(f)[:-4] for f in glob.glob(res+'/drawable/*.png')}
def attr(a,k):
    m=re.search(r'android:%s="([^"]*)"'%k,a); return m.group(1) if m else None
def refs(st,typ):
    "names of resources of type typ that a statement names: R.typ.x, a numeric id, or a name string"
    out=set(re.findall(r'\bR\.%s\.(\w+)'%typ,st))|{pub[int(v,0)][1] for v in re.findall(r'\b(0x7f[0-9a-fA-F]{6}|21\d{8})\b',st) if pub.get(int(v,0),('',))[0]==typ}
    return out|set(re.findall(r'"(\w+)"',st)) if typ in st.lower() else out
def statements(s): return ((m.group(0),m.start()) for m in re.finditer(r'[^;{}]*;',s))
def hastext(s,recv,pos):
    "whether the view that recv holds shows text of its own (None: not known)"
    r=re.escape(recv)
    if re.search(r'\b%s\s*\.\s*setText\s*\(\s*""\s*\)'%r,s[max(0,pos-3000):pos+3000]): return False
    m=re.search(r'\b([A-Z]\w*)\s+(?:\w+\s*,\s*)*%s\s*[;=,]'%r,s)
    if m and m.group(1) in('ImageView','ImageButton'): return False
    if re.search(r'\b%s\s*\.\s*setText(Color)?\s*\('%r,s): return True
    for m in re.finditer(r'\b%s\s*=[^;]*?(?:R\.id\.(\w+)|"id"\s*,\s*"(\w+)"|findID\("(\w+)"\))'%r,s):
        for f,t,a in sorted(elems,key=lambda e:not named(s,e[0])):  # the layouts this file names (or they include) first
            if re.search(r'android:id="@\+?id/%s"'%(m.group(1) or m.group(2) or m.group(3)),a):
                return bool(attr(a,'text') or attr(a,'hint')) if t in('ImageView','ImageButton','Button','TextView','RadioButton','CheckBox') else None
incl={os.path.basename(f)[:-4]:re.findall(r'layout="@layout/(\w+)"',open(f,encoding='utf-8').read()) for f in glob.glob(res+'/layout*/*.xml')}
def named(s,f):
    "whether java source s names layout file f, or a layout that includes it"
    n=os.path.basename(f)[:-4]
    return n in s or any(n in i and k in s for k,i in incl.items())
methods=collections.defaultdict(list)
for f,s in java.items():
    for m in re.finditer(r'\bvoid\s+(\w+)\s*\(([^)]*)\)\s*\{',s): methods[m.group(1)].append((f,[x.split()[-1] for x in m.group(2).split(',') if x.strip()],m.end()))
def args(st,i):
    "the top-level arguments of the call whose '(' is at st[i]"
    d=0; out=['']
    for c in st[i+1:]:
        d+=(c in '([')-(c in ')]')
        if d<0: return out
        if c==',' and d==0: out.append('')
        else: out[-1]+=c
    return out
def block(s,at):
    d=1
    for i in range(at,len(s)):
        d+={'{':1,'}':-1}.get(s[i],0)
        if d==0: return i
def shows(s,st,pos,name,depth=0):
    "how a statement shows drawable name: alone (False), under text (True), or None; follows it into a method it is passed to"
    if re.search(r'setImage(Resource|Drawable|Bitmap)',st): return False
    m=re.search(r'(\w+)\s*\)?\s*\.\s*setBackground(?:Resource|Drawable)?\s*\(',st)
    if m: return hastext(s,m.group(1),pos)
    for m in re.finditer(r'\b(\w+)\s*\(',st):
        for f,params,at in methods.get(m.group(1),[]) if not depth else []:
            a=args(st,m.end()-1)
            for k,x in enumerate(a if len(a)==len(params) else []):
                if name in refs(x,'drawable'):
                    s2=java[f]
                    for st2,p2 in statements(s2[at:block(s2,at)]):
                        if re.search(r'\b%s\b'%params[k],st2): return shows(s2,st2,at+p2,params[k],1)
buttonish=re.compile(r'(^|_)(btn|button|but|close)\d*(_|$)|^(btn|button)|(btn|close)$')
def buttonlike(v):
    "whether a view's id or receiver is named like a button (titleRightBtnImg, phoneNo_clear_img, checkBoxPasswd)"
    t=[x.lower() for x in re.findall(r'[A-Z]?[a-z]+|[A-Z]+(?![a-z])',v or '')]
    return bool({'btn','button','but','close','clear','check'}&set(t)) and t[-1]!='tip'
def texts(layout):
    "the text colours of a layout's views, their own or their style's"
    out=[]
    for f,t,a in elems:
        if os.path.basename(f)==layout+'.xml':
            st=re.search(r'style="@style/([\w.]+)"',a)
            out+=[attr(a,'textColor')]+(re.findall(r'<style name="%s"[^>]*>(?:(?!</style>).)*?name="android:textColor">\s*([^<\s]+)'%re.escape(st.group(1)),styles,re.S) if st else [])
    return [c for c in out if c]
styles=''.join(open(f,encoding='utf-8').read() for f in glob.glob(res+'/values*/*.xml'))
setbg=r'(\w+)\s*\)?\s*\.\s*setBackground(?:Resource|Drawable)?\s*\('
def hands(st,d):
    "whether a statement hands drawable d to a method that sets it as a background"
    for m in re.finditer(r'\b(\w+)\s*\(',st):
        for f,params,at in methods.get(m.group(1),[]):
            a=args(st,m.end()-1)
            for k,x in enumerate(a if len(a)==len(params) else []):
                if d in refs(x,'drawable') and re.search(setbg+r'\s*%s\s*\)'%params[k],java[f][at:block(java[f],at)]): return True
uses=collections.defaultdict(set); under=collections.defaultdict(list); who=collections.defaultdict(list)
# ids of the views that the code gives a click listener (by id, or through the variable that holds the view)
clicked={i for s in java.values() for v in set(re.findall(r'(\w+)\s*\.\s*setOnClickListener\s*\(',s))
         for m in re.finditer(r'\b%s\s*=[^;]*?(?:R\.id\.(\w+)|"id"\s*,\s*"(\w+)")'%re.escape(v),s) for i in m.groups() if i}
for f,s in java.items():
    for st,pos in statements(s):
        for d in refs(st,'drawable')&drawn:
            m=re.search(r'(\w+)\s*\)?\s*\.\s*set(?:Background|Image)\w*\s*\(',st)
            if buttonish.search(d) or m and (buttonlike(m.group(1)) or 'getView(' not in s and re.search(r'\b%s\s*\.\s*setOnClickListener\s*\('%re.escape(m.group(1)),s)):
                uses[d].add(shows(s,st,pos,d))
                who[d].append(m.group(1) if m else '')
    # a background set on a view inflated from a layout lies under that layout's text
    for v,l in re.findall(r'(\w+)\s*=[^;=]*\binflate\s*\(([^,;]*)',s):
        for st,pos in statements(s):
            m=re.search(setbg,st)
            if m and m.group(1)==v:
                for d in refs(st[m.end():],'drawable')&drawn: under[d]+=[c for n in refs(l,'layout') for c in texts(n)]
    # ... and so does one handed to a container whose content a method sets from a layout (and the fragments put in it)
    for m in re.finditer(r'\b(\w+)\s*\([^)]*\)\s*(?:throws[\w\s.,]*)?\{',s):
        if m.group(1) in('if','for','while','switch','catch','synchronized'): continue
        body=s[m.end():block(s,m.end())]
        ls={n for st,p in statements(body) if re.search(r'ContentView\s*\(',st) for n in refs(st,'layout')}
        for fr in re.findall(r'\.(?:replace|add)\s*\([^;]*?new\s+(\w+)\s*\(',body) if ls else []:
            ls|={n for g,t in java.items() if g.endswith('/'+fr+'.java') for st,p in statements(t) if 'inflate' in st for n in refs(st,'layout')}
        for st,p in statements(body) if ls else []:
            for d in refs(st,'drawable')&drawn:
                if not re.search(setbg,st) and hands(st,d): under[d]+=[c for n in ls for c in texts(n)]
    # a view's text colour and background set side by side (same case or branch)
    for seg in re.split(r'\bcase\b|\bdefault\s*:|\bbreak\s*;|\belse\b|\breturn\b|\bif\s*\(|\bfor\s*\(|\bvoid\s+\w+\s*\(',s):
        tc=collections.defaultdict(set); bg=collections.defaultdict(set)
        for st,pos in statements(seg):
            m=re.search(r'(\w+)\s*\)?\s*\.\s*setTextColor\s*\(',st)
            if m: tc[m.group(1)]|={'@color/'+c for c in refs(st[m.end():],'color')}
            m=re.search(r'(\w+)\s*\)?\s*\.\s*setBackground(?:Resource|Drawable)?\s*\(',st)
            if m: bg[m.group(1)]|=refs(st[m.end():],'drawable')&drawn
        for v in tc:  # the view itself, or the layout around it (loginBtn in loginBtnLay)
            for b in bg:
                if b.startswith(v):
                    for d in bg[b]: under[d]+=tc[v]
for f,t,a in elems:
    for d in set(re.findall(r'@drawable/(\w+)',a))&drawn:
        if attr(a,'textColor') and '@drawable/'+d==attr(a,'background'): under[d].append(attr(a,'textColor'))
        vid=(attr(a,'id') or '/').split('/')[-1]
        if not buttonish.search(d) and not buttonlike(vid) and t!='ImageButton' and not (vid in clicked and t=='ImageView'): continue
        who[d].append(vid)
        uses[d].add(False if t in('ImageView','ImageButton') else True if attr(a,'text') or attr(a,'hint') else
            any(hastext(s,v,0) for s in java.values() for v in re.findall(r'(\w+)\s*=[^;=]*(?:R\.id\.%s\b|"%s")'%(vid,vid),s))
            if t in('Button','TextView','RadioButton','CheckBox') else None)
colours={}
for f in glob.glob(res+'/values*/*.xml'):
    colours.update(re.findall(r'<color name="(\w+)">\s*([^<\s]+)\s*<',open(f,encoding='utf-8').read()))
colours.update((n,colour(n)) for t,n in allpins if t=='color' and (t,n) not in defined)
def rgbof(v,depth=0):
    v=colours.get(v[7:],'') if v.startswith('@color/') and depth<5 else '#ffffff' if v=='@android:color/white' else v
    if v.startswith('@'): return rgbof(v,depth+1)
    if re.fullmatch(r'#[0-9a-fA-F]{3,8}',v): v=v[1:] if len(v)>5 else ''.join(c*2 for c in v[1:]); return tuple(int(v[-6:][i:i+2],16) for i in (0,2,4))
def first(path):
    "the first pixel of a placeholder png"
    d=open(path,'rb').read(); i=8; idat=b''
    while i<len(d):
        n=struct.unpack('>I',d[i:i+4])[0]
        if d[i+4:i+8]==b'IDAT': idat+=d[i+8:i+8+n]
        i+=12+n
    return tuple(zlib.decompress(idat)[1:4])
STATE=r'(_(selected|sel|unselected|normal|nor|pressed|press|pre|click|n|p|s|d|on|off|checked|check|focus|focused|disable|disabled|\d))+$'
for d in sorted(set(uses)|set(under)):
    # the word from the drawable's name, else from the view that shows it (scanBtn: SCAN)
    for n in [d]+[re.sub(r'([a-z])([A-Z])',r'\1_\2',v) for v in who[d] if v]:
        t=[x for x in (re.sub(r'\d+$','',x) for x in re.sub(STATE,'',n).upper().split('_')) if x.isalpha() and x not in('BM','BG','MC','IPOS','JFMALL','PAYECO','ICON','IMG','SELECTOR')]
        if t and t!=['BTN']: break
    b=[i for i,x in enumerate(t) if x in('BTN','BUTTON','BUT')]
    word=' '.join(t[b[0]+1:] or t[:b[0]][-1:] if b else t[-1:]) \
        if False in uses[d] and True not in uses[d] and d not in under and not re.search(r'(^|_)(background|textview|style)\d*(_|$)',d) else ''
    ls=[lum(c) for c in map(rgbof,under.get(d,())) if c]
    ratio=lambda rgb: min((max(l,lum(rgb))+0.05)/(min(l,lum(rgb))+0.05) for l in ls)
    rgb=max((hls(d,0.2,0.6),hls(d,0.94,0.6)),key=ratio) if ls else None
    if word or rgb: png(res+'/drawable/%s.png'%d,d,rgb or first(res+'/drawable/%s.png'%d),word)
# the states of one control (x, x_pressed, x_selected...) stay apart: a state too near another takes the other lightness
states=collections.defaultdict(list)
for d in sorted(drawn):
    states[re.sub(STATE,'',d)].append(d)
for group in states.values():
    for i,a in enumerate(group):
        for b in group[i+1:]:
            ca,cb=first(res+'/drawable/%s.png'%a),first(res+'/drawable/%s.png'%b)
            if sum(abs(x-y) for x,y in zip(ca,cb))<60 and b not in uses and b not in under: png(res+'/drawable/%s.png'%b,b,hls(b,0.25 if lum(ca)>0.2 else 0.85,0.7))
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
