#!/usr/bin/env python3
"""Dev-time tool: list public android.* resources of a newer SDK (from Robolectric's android-all jar,
read with javap) that Debian's framework-res.apk (API 29) lacks, and write an aapt source tree for a
tiny package named "android" holding just those names at their real IDs.
usage: gen-framework-extras.py <android-all.jar> <framework-res.apk> <outdir>"""
import re, subprocess, sys, os
jar, fw, out = sys.argv[1:4]
TYPES = "anim animator array attr bool color dimen drawable fraction id integer interpolator layout menu mipmap plurals raw string style transition xml".split()
new = {}
for t in TYPES:
    try:
        txt = subprocess.run(["javap", "-cp", jar, "-constants", "android.R$" + t], capture_output=True, text=True, check=True).stdout
    except subprocess.CalledProcessError:
        continue
    for name, val in re.findall(r"public static final int (\w+) = (-?\d+);", txt):
        new[(t, name)] = int(val) & 0xffffffff
dump = subprocess.run(["aapt", "dump", "resources", fw], capture_output=True, text=True).stdout
old = set()
for m in re.finditer(r"spec resource 0x([0-9a-f]+) android:(\w+)/([^:]+): flags=0x([0-9a-f]+)", dump):
    rid, t, n, flags = m.groups()
    if int(flags, 16) & 0x40000000:
        old.add((t, n.replace(".", "_")))
missing = sorted((k, v) for k, v in new.items() if k not in old)
VAL = {"bool": "false", "color": "#ff000000", "dimen": "0dp", "drawable": "#00000000", "string": "x",
       "integer": "0", "fraction": "0%"}
os.makedirs(os.path.join(out, "res", "values"), exist_ok=True)
with open(os.path.join(out, "AndroidManifest.xml"), "w") as f:
    f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
defs, pubs = [], []
for (t, n), rid in missing:
    name = n.replace("_", ".") if t == "style" else n
    if t == "attr":
        defs.append('  <attr name="%s"/>' % name)   # no format = any type
    elif t == "style":
        defs.append('  <style name="%s" parent=""/>' % name)
    elif t == "id":
        defs.append('  <item type="id" name="%s"/>' % name)
    elif t == "array":
        defs.append('  <array name="%s"/>' % name)
    elif t in VAL:
        defs.append('  <%s name="%s">%s</%s>' % (t, name, VAL[t], t))
    else:
        print("skipped %s/%s (type not handled)" % (t, name), file=sys.stderr); continue
    pubs.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, name, rid))
with open(os.path.join(out, "res", "values", "extras.xml"), "w") as f:
    f.write("<resources>\n" + "\n".join(defs) + "\n</resources>\n")
with open(os.path.join(out, "res", "values", "public.xml"), "w") as f:
    f.write("<resources>\n" + "\n".join(pubs) + "\n</resources>\n")
print("%d missing public resources written to %s" % (len(pubs), out))
