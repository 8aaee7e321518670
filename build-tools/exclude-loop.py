#!/usr/bin/env python3
"""Developer aid: finds the first-commit files that don't compile yet and lists them in
build-tools/excluded.txt (path under src/main/java <TAB> the first compiler error), so that the rest
builds. It copies the sources as android-prep.sh does (src/main/java less excluded.txt, plus stubs/*/),
runs kotlinc (build-tools/check.sh) and then javac, adds each file with errors, and repeats until
both pass. Stand-ins must compile on their own: an error in stubs/ stops it.
usage: python3 build-tools/exclude-loop.py [--reset]   (after `mvn initialize`)"""
import glob, os, re, shutil, subprocess, sys
B = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SKIP = os.environ.get("SKIP_STUBS", "").split(",")  # stand-ins still being written
T, SRC, LIST = B + "/target", B + "/src/main/java", B + "/build-tools/excluded.txt"

def load():
    out = {}
    if os.path.exists(LIST):
        for l in open(LIST, encoding="utf-8"):
            if l.strip() and not l.startswith("#"):
                p, _, why = l.rstrip("\n").partition("\t"); out[p] = why
    return out

def save(ex):
    with open(LIST, "w", encoding="utf-8") as f:
        f.write("# First-commit files (under src/main/java) that the build leaves out, with the first error that\n"
                "# stops each one (usually a missing class or library). Made by build-tools/exclude-loop.py.\n")
        for p in sorted(ex): f.write(p + "\t" + ex[p] + "\n")

def copy(ex):
    d = T + "/src-main"; shutil.rmtree(d, ignore_errors=True); shutil.copytree(SRC, d)
    for lib in sorted(os.listdir(B + "/stubs")) if os.path.isdir(B + "/stubs") else []:
        if lib != "backend" and lib not in SKIP and os.path.isdir(B + "/stubs/" + lib):
            shutil.copytree(B + "/stubs/" + lib, d, dirs_exist_ok=True)
    for p in ex:
        if os.path.exists(d + "/" + p): os.remove(d + "/" + p)
    return d

ERR = re.compile(r"^(\S+?\.(?:kt|java)):(\d+)(?::\d+)?: error: (.*)$")
def errors(text, root):
    found = {}
    for l in text.splitlines():
        m = ERR.match(l)
        path = m and os.path.join(B, m.group(1))
        if m and path.startswith(root + "/"):
            found.setdefault(os.path.relpath(path, root), m.group(3).strip()[:200])
    return found

def main():
    ex = {} if "--reset" in sys.argv else load()
    for rnd in range(1, 40):
        root = copy(ex)
        out = T + "/loop-classes"; shutil.rmtree(out, ignore_errors=True)
        r = subprocess.run(["bash", B + "/build-tools/check.sh", root], env=dict(os.environ, KEEP=out, KOTLIN_ONLY="1"),
                           capture_output=True, text=True)
        text, stage = r.stdout + r.stderr, "kotlinc"
        if r.returncode == 0:
            java = [os.path.join(dp, f) for dp, _, fs in os.walk(root) for f in fs if f.endswith(".java")]
            open(T + "/loop-java.txt", "w").write("\n".join(java))
            cp = ":".join([out, T + "/r-classes"] + glob.glob(T + "/aars/*/classes.jar") + glob.glob(T + "/aars/*/libs/*.jar")
                          + [open(T + "/classpath.txt").read().strip()])
            r = subprocess.run(["javac", "-nowarn", "-source", "8", "-target", "8", "-encoding", "UTF-8", "-proc:none",
                                "-Xmaxerrs", "100000", "-cp", cp, "-d", out, "@" + T + "/loop-java.txt"],
                               capture_output=True, text=True)
            text, stage = r.stdout + r.stderr, "javac"
            if r.returncode == 0:
                print("round %d: all compile; %d files left out" % (rnd, len(ex))); save(ex); return 0
        bad = errors(text, root)
        stub = [p for p in bad if not os.path.exists(SRC + "/" + p) and
                any(os.path.exists(B + "/stubs/" + lib + "/" + p) for lib in os.listdir(B + "/stubs"))]
        bad = {p: why for p, why in bad.items() if os.path.exists(SRC + "/" + p)}  # others: gone since the copy
        if stub or not bad:
            print(text[-6000:]); print("exclude-loop: errors outside the first commit's files (stubs?) or unparsed:", stub[:20]); save(ex); return 1
        ex.update(bad); save(ex)
        print("round %d (%s): %d more left out, %d in all" % (rnd, stage, len(bad), len(ex)), flush=True)
    return 1

if __name__ == "__main__":
    sys.exit(main())
