#!/usr/bin/env python3
"""Run by Maven in generate-sources (pom.xml): puts the AARs' classes on the class path and builds the app's
resources with Debian's aapt2 into target/aapt/resources.ap_, with R for the app, its own packages and each
library package in target/generated-sources/r. The committed R classes keep their ids through --stable-ids.

Usage: resources.py <framework-res.apk>
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
A = os.path.join(T, 'aapt')
GEN = os.path.join(T, 'generated-sources', 'r')
SRC = os.path.join(ROOT, 'src', 'main')
# Own packages whose R is missing from the tree; the manifest package gets its R anyway.
OWN = ['com.pririvel.seller.user', 'com.jalrator.textile.common', 'com.jalrator.android.framework']
# Hand-written R classes: their ids stay, and no R is generated for their packages.
FIXED = ['net/mivabex/opmsdk/R.java', 'com/mivabex/md_lib/R.java', 'androidx/lifecycle/runtime/R.java']
FIXED_PACKAGES = {'net.mivabex.opmsdk', 'com.mivabex.md_lib', 'androidx.lifecycle.runtime'}
# The raw id in InOutStockView's @OnClick, which its binding names tv_out_stock_title.
EXTRA_IDS = {('id', 'tv_out_stock_title'): 0x7f090b06}


def aars():
    out = []
    for line in open(os.path.join(T, 'aars.txt'), encoding='utf-8'):
        m = re.search(r':aar:[^:]+:(\w+):(/\S+\.aar)', line)
        if m:
            out.append((m.group(1), m.group(2)))
    return sorted(out)


def files(*dirs):
    for d in dirs:
        if os.path.isfile(d):
            yield d
        for base, _, names in os.walk(d):
            for n in sorted(names):
                yield os.path.join(base, n)


def stamp(libs):
    h = hashlib.sha1()
    inputs = [os.path.join(SRC, 'res'), os.path.join(SRC, 'assets'), os.path.join(SRC, 'AndroidManifest.xml'),
              os.path.abspath(__file__)] + [os.path.join(SRC, 'java', f) for f in FIXED]
    for f in sorted(files(*[i for i in inputs if os.path.exists(i)])):
        h.update(f.encode())
        h.update(open(f, 'rb').read())
    h.update(repr(libs).encode())
    return h.hexdigest()


def run(*cmd):
    subprocess.run(cmd, check=True)


def unpack(scope, aar, work):
    """Classes of one AAR into target/classes-aar (test scope: test-classes-aar); its res, compiled."""
    dest = os.path.join(T, 'test-classes-aar' if scope == 'test' else 'classes-aar')
    os.makedirs(dest, exist_ok=True)
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                jar = os.path.join(work, name + '-' + entry.replace('/', '_'))
                with open(jar, 'wb') as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar) as j:
                    for e in j.namelist():
                        if not e.startswith('META-INF/') or e.startswith('META-INF/services/'):
                            j.extract(e, dest)
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
        res = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
        # Debian's framework-res is API 29: leave out what is only for API 30 and newer.
        res = [e for e in res if not re.search(r'-v(3\d|[4-9]\d)(/|-)', e)]
        if scope == 'test' or not res:
            return package, None
        rdir = os.path.join(work, name + '-res')
        for e in res:
            z.extract(e, rdir)
    flat = os.path.join(work, name + '.zip')
    run('aapt2', 'compile', '--dir', os.path.join(rdir, 'res'), '-o', flat)
    return package, flat


def stable_ids(path):
    ids = dict(EXTRA_IDS)
    for rel in FIXED:
        kind = None
        for line in open(os.path.join(SRC, 'java', rel), encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r'\s*public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
            if m and kind != 'styleable':
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    with open(path, 'w') as f:
        for (kind, name), value in sorted(ids.items()):
            f.write('com.pririvel.seller:%s/%s = 0x%08x\n' % (kind, name, value))


def main():
    framework = sys.argv[1]
    libs = aars()
    digest = stamp(libs)
    done = os.path.join(A, 'stamp')
    if os.path.exists(done) and open(done).read() == digest and os.path.exists(os.path.join(A, 'resources.ap_')):
        return
    for d in (A, GEN, os.path.join(T, 'classes-aar'), os.path.join(T, 'test-classes-aar')):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(A)
    os.makedirs(GEN)
    work = os.path.join(A, 'work')
    os.makedirs(work)
    flats, packages = [], []
    for scope, aar in libs:
        package, flat = unpack(scope, aar, work)
        if flat:
            flats.append(flat)
            packages.append(package)
    app = os.path.join(work, 'app.zip')
    run('aapt2', 'compile', '--dir', os.path.join(SRC, 'res'), '-o', app)
    ids = os.path.join(A, 'stable-ids.txt')
    stable_ids(ids)
    extra = [p for p in OWN + packages if p not in FIXED_PACKAGES and p != 'com.pririvel.seller']
    cmd = ['aapt2', 'link', '-o', os.path.join(A, 'resources.ap_'), '-I', framework,
           '--manifest', os.path.join(SRC, 'AndroidManifest.xml'), '--auto-add-overlay', '--no-version-vectors',
           '--java', GEN, '--extra-packages', ':'.join(sorted(set(extra))), '--stable-ids', ids,
           '--output-text-symbols', os.path.join(A, 'R.txt')]
    if os.path.isdir(os.path.join(SRC, 'assets')):
        cmd += ['-A', os.path.join(SRC, 'assets')]
    for flat in flats + [app]:
        cmd += ['-R', flat]
    run(*cmd)
    shutil.rmtree(work)
    # javac and surefire see target/classes; classes-aar keeps the libraries' classes apart from the app's.
    for kind in ('classes', 'test-classes'):
        if os.path.isdir(os.path.join(T, kind + '-aar')):
            shutil.copytree(os.path.join(T, kind + '-aar'), os.path.join(T, kind), dirs_exist_ok=True)
    with open(done, 'w') as f:
        f.write(digest)


if __name__ == '__main__':
    main()
