#!/usr/bin/env python3
"""Android side of the Maven build (run by exec-maven-plugin at generate-sources).

- runs Jetifier (build/Jetify.java) over the libraries' AARs, as the app's Android
  build does: their support-library names become androidx's;
- unpacks each AAR that maven-dependency-plugin copied to target/aars (main) and
  target/aars-test (main and test): its classes.jar and libs/*.jar go to
  target/classes, or target/test-classes for test-only AARs, so that they are on
  the compile and test classpaths; its res/ is normalised for Debian's aapt
  (<id name=../> -> <item type="id" ../>, no format on android: attrs, "@id/" ->
  "@+id/" in layouts);
- runs aapt on src/main/res and every AAR's res against the framework-res.apk,
  writing one R.java per module package and AAR package, and resources.ap_;
- writes butterknife's R2 (the same final fields) for the packages that use it;
- writes com/android/tools/test_config.properties, through which Robolectric
  finds the resources and the manifest.
"""
import argparse, io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.garterio.driver"

ap = argparse.ArgumentParser()
ap.add_argument("--target", required=True)
ap.add_argument("--r-packages", default="")
ap.add_argument("--r2-packages", default="")
args = ap.parse_args()

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.abspath(args.target)
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
work = os.path.join(target, "aar")
gen = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(base, "src", "main", "res")


def aars(folder):
    d = os.path.join(target, folder)
    return sorted(f for f in os.listdir(d) if f.endswith(".aar")) if os.path.isdir(d) else []


def unpack_jar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or name.upper().startswith("META-INF/MANIFEST") or name.endswith("module-info.class"):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


ID = re.compile(r"<id(\s+name=\"[^\"]+\")\s*/>")
ATTR = re.compile(r"<attr\b([^>]*?)\bname=\"(android:[^\"]+)\"([^>]*?)(/?)>")


def normalise_values(text):
    text = ID.sub(r'<item type="id"\1/>', text)

    def attr(m):
        rest = re.sub(r"\s*format=\"[^\"]*\"", "", m.group(1) + m.group(3))
        return f'<attr{rest} name="{m.group(2)}"{m.group(4)}>'
    return ATTR.sub(attr, text)


def copy_res(src, dest):
    shutil.rmtree(dest, ignore_errors=True)
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        folder = rel.split(os.sep)[0]
        for name in files:
            s, d = os.path.join(root, name), os.path.join(dest, rel, name)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if name.endswith(".xml") and (folder.startswith("values") or folder.startswith("layout")):
                text = open(s, encoding="utf-8").read()
                if folder.startswith("values"):
                    text = normalise_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                open(d, "w", encoding="utf-8").write(text)
            else:
                shutil.copyfile(s, d)


def manifest_package(aar):
    with zipfile.ZipFile(aar) as z:
        m = "AndroidManifest.xml" in z.namelist() and re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode("utf-8"))
    return m.group(1) if m else ""


main_aars = aars("aars")
def artifact(aar):
    return re.sub(r"-\d[^-]*(-[^-]*)?\.aar$", "", aar)


main_names = {artifact(a) for a in main_aars}
test_only = [a for a in aars("aars-test") if artifact(a) not in main_names]
# Jetifier, as the app's Android build runs it over its libraries: their support-library names (android.support.*,
# e.g. ARouter's fragment branch) become androidx's. androidx's own AARs and material are left as they are.
sources, pairs, jetified = {}, [], os.path.join(target, "aars-jetified")
shutil.rmtree(jetified, ignore_errors=True)
os.makedirs(jetified)
for folder, names in (("aars", main_aars), ("aars-test", test_only)):
    for name in names:
        sources[name] = os.path.join(target, folder, name)
        if not manifest_package(sources[name]).startswith(("androidx.", "android.support.", "com.google.android.material")):
            pairs += [sources[name], os.path.join(jetified, name)]
            sources[name] = pairs[-1]
if pairs:
    jars = [os.path.join(target, "jetifier", j) for j in sorted(os.listdir(os.path.join(target, "jetifier")))]
    p = subprocess.run(["java", "-cp", ":".join(jars), os.path.join(base, "build", "Jetify.java")] + pairs,
                       capture_output=True, text=True)
    if p.returncode:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit("android_resources: Jetifier failed")

res_dirs, packages = [], []
for folder, names, dest in (("aars", main_aars, classes), ("aars-test", test_only, test_classes)):
    for name in names:
        with zipfile.ZipFile(sources[name]) as aar:
            members = aar.namelist()
            for m in members:
                if m == "classes.jar" or (m.startswith("libs/") and m.endswith(".jar")):
                    unpack_jar(aar.read(m), dest)
            if "AndroidManifest.xml" in members:
                pkg = re.search(r'package="([^"]+)"', aar.read("AndroidManifest.xml").decode("utf-8"))
                if pkg:
                    packages.append(pkg.group(1))
            if folder == "aars" and any(m.startswith("res/") and not m.endswith("/") for m in members):
                raw = os.path.join(work, name[:-4], "raw")
                shutil.rmtree(raw, ignore_errors=True)
                for m in members:
                    if m.startswith("res/") and not m.endswith("/"):
                        aar.extract(m, raw)
                res = os.path.join(work, name[:-4], "res")
                copy_res(os.path.join(raw, "res"), res)
                res_dirs.append(res)

extra = []
for p in [p for p in args.r_packages.split(":") if p] + packages:
    if p != APP_PACKAGE and p not in extra:
        extra.append(p)

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", app_res]
for r in res_dirs:
    cmd += ["-S", r]
cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
        "--extra-packages", ":".join(extra)]
p = subprocess.run(cmd, capture_output=True, text=True)
if p.returncode:
    sys.stderr.write(p.stdout + p.stderr)
    sys.exit("android_resources: aapt failed")

for pkg in [p for p in args.r2_packages.split(":") if p]:
    folder = os.path.join(gen, *pkg.split("."))
    text = open(os.path.join(folder, "R.java"), encoding="utf-8").read()
    text = text.replace("public final class R {", "public final class R2 {", 1)
    open(os.path.join(folder, "R2.java"), "w", encoding="utf-8").write(text)

config = os.path.join(test_classes, "com", "android", "tools", "test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w") as f:
    f.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n")
    f.write(f"android_merged_manifest={manifest}\n")
    f.write(f"android_custom_package={APP_PACKAGE}\n")
print(f"android_resources: {len(main_aars)} AARs, {len(test_only)} test AARs, "
      f"{len(res_dirs)} res folders, R for {len(extra) + 1} packages")
