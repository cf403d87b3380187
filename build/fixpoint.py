#!/usr/bin/env python3
"""Recomputes build/excluded.txt: compiles every file of src/main/java (with the stand-ins in
stubs/, the generated protobuf classes and R) with the Kotlin compiler, then javac, drops each
file that has an error, and repeats until what is left compiles. Run `mvn -o generate-sources`
first (it prepares target/). Logs go to target/fixpoint/. Usage: python3 build/fixpoint.py"""
import glob, os, re, shutil, subprocess, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src, tgt = f'{root}/src/main/java', f'{root}/target'
work = f'{tgt}/fixpoint'
m2 = os.path.expanduser('~/.m2/repository')
kotlin = re.search(r'<kotlin.version>(.*?)<', open(f'{root}/pom.xml').read()).group(1)


def jar(group, artifact, version):
    return f'{m2}/{group.replace(".", "/")}/{artifact}/{version}/{artifact}-{version}.jar'


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True, cwd=root)
    return p.stdout + p.stderr


os.makedirs(work, exist_ok=True)
run(['mvn', '-q', '-B', '-o', 'dependency:build-classpath', '-DincludeScope=compile',
     f'-Dmdep.outputFile={work}/classpath.txt'])
# the AARs' classes apart from target/classes, which may hold classes of files now listed
aar_classes = f'{work}/aar-classes'
if not os.path.isdir(aar_classes):
    for j in glob.glob(f'{tgt}/aar/*/classes.jar') + glob.glob(f'{tgt}/aar/*/libs/*.jar'):
        zipfile.ZipFile(j).extractall(aar_classes)
classpath = open(f'{work}/classpath.txt').read().strip() + ':' + aar_classes
compiler = ':'.join([jar('org.jetbrains.kotlin', a, kotlin) for a in
                     ('kotlin-compiler', 'kotlin-stdlib', 'kotlin-script-runtime', 'kotlin-reflect')]
                    + [jar('org.jetbrains.intellij.deps', 'trove4j', '1.0.20200330'),
                       jar('org.jetbrains.kotlinx', 'kotlinx-coroutines-core-jvm', '1.8.1'),
                       jar('org.jetbrains', 'annotations', '13.0')])

files = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs)
extra = [os.path.join(d, f) for s in glob.glob(f'{root}/stubs/*') if not s.endswith('/server')
         for d, _, fs in os.walk(s) for f in fs if f.endswith(('.java', '.kt'))]
extra += [os.path.join(d, f) for top in (f'{tgt}/generated-sources/protobuf/java', f'{tgt}/src')
          for d, _, fs in os.walk(top) for f in fs
          if f.endswith('.java') and (top.endswith('java') or f == 'R.java'
                                      and not os.path.exists(f'{src}/{os.path.relpath(d, top)}/{f}'))]
excluded = set()


def failing(log):
    bad = set()
    for m in re.finditer(r'^(?:e: file://)?(\S+?\.(?:kt|java)):\d+:(?:\d+:)? ?error', log, re.M):
        path = os.path.relpath(os.path.join(root, m.group(1)), src)
        if not path.startswith('..'):
            bad.add(path)
    if not bad and re.search(r'error', log):
        raise SystemExit('a compiler failed without naming a file of src/main/java:\n' + log[-3000:])
    return bad


for rnd in range(1, 100):
    kept = [f'{src}/{f}' for f in files if f not in excluded]
    for d in ('kotlin-out', 'java-out'):
        shutil.rmtree(f'{work}/{d}', ignore_errors=True)
    with open(f'{work}/kotlin-args', 'w') as f:
        f.write('\n'.join(['-nowarn', '-Xnullability-annotations=@android.annotation:ignore', '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-cp', classpath,
                           '-d', f'{work}/kotlin-out'] + kept + extra))
    log = run(['java', '-Xmx8g', '-cp', compiler, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
               f'@{work}/kotlin-args'])
    step, bad = 'kotlin', failing(log)
    if not bad:
        with open(f'{work}/java-args', 'w') as f:
            f.write('\n'.join(['-nowarn', '-Xmaxerrs', '100000', '-proc:none', '--release', '17', '-cp',
                               f'{classpath}:{work}/kotlin-out', '-d', f'{work}/java-out']
                              + [k for k in kept + extra if k.endswith('.java')]))
        log = run(['javac', '-J-Xmx8g', f'@{work}/java-args'])
        step, bad = 'javac', failing(log)
    open(f'{work}/{step}-{rnd}.log', 'w').write(log)
    print(f'round {rnd} {step}: {len(bad)} files fail of {len(kept)}', flush=True)
    if not bad:
        break
    excluded |= bad
with open(f'{root}/build/excluded.txt', 'w') as f:
    f.write(''.join(p + '\n' for p in sorted(excluded)))
print(f'{len(files) - len(excluded)} of {len(files)} files compile')
