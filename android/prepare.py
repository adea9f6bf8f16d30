#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): what the Android Gradle plugin would do for this app.

usage: prepare.py BASEDIR TARGETDIR
- unpacks the AARs copied to TARGET/aars (main) and TARGET/test-aars (test): their classes.jar and
  libs/*.jar go to TARGET/classes and TARGET/test-aar-classes, their res/ to TARGET/aar/<name>/res;
- makes each AAR's res/ readable by Debian's aapt v1 (see the fixes in fix_values);
- runs aapt over the app's res/ and assets/ and the AARs' res/, into TARGET/resources.ap_, with the
  libraries' R classes in TARGET/generated-sources/r (the app keeps its committed R classes);
- writes Robolectric's com/android/tools/test_config.properties into TARGET/test-classes.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE, TARGET = sys.argv[1], sys.argv[2]
APP_PACKAGE = "com.galvilor.carlogos"
FIRST_LIBRARIES = ["material", "appcompat", "appcompat-resources", "constraintlayout", "recyclerview", "viewpager2"]


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if not name.endswith("/") and not name.startswith("META-INF/"):
                z.extract(name, dest)


def unpack_aar(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, "aar", name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.isfile(jar):
                unpack_jar(jar, classes_dir)
        fix_res(os.path.join(out, "res"))
    return out


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<item type="id" (name="[^"]*")\s*>\s*</id>', r'<item type="id" \1/>', text)
    text = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>', "", text)

    def styleable(m):
        seen, body = set(), m.group(2)

        def attr(a):
            n = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if n in seen:
                return ""
            seen.add(n)
            if n.startswith("android:"):
                return re.sub(r'\s+format="[^"]*"', "", a.group(0))
            return a.group(0)
        body = re.sub(r"<attr\b[^>]*?/>", attr, body)
        return m.group(1) + body + m.group(3)
    return re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)


def fix_res(res):
    if not os.path.isdir(res):
        return
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    macros = {}
    for f in files:
        for m in re.finditer(r'<macro name="([^"]*)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2)
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = fix_values(text) if os.path.basename(os.path.dirname(f)).startswith("values") else text
        for name, value in macros.items():
            new = new.replace("@macro/" + name, value)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def declared_ids(res_dirs):
    """Every @id/x referenced in the resources, declared once so aapt v1 finds it."""
    ids = set()
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, "*", "*.xml")):
            ids.update(re.findall(r'"@id/([A-Za-z0-9_.]+)"', open(f, encoding="utf-8").read()))
    out = os.path.join(TARGET, "aapt-ids", "values")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "ids.xml"), "w") as w:
        w.write("<resources>\n" + "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")
    return os.path.dirname(out)


def framework_apk():
    apk = os.path.join(TARGET, "framework", "framework-res.apk")
    if not os.path.isfile(apk):
        with zipfile.ZipFile(os.path.join(TARGET, "framework", "framework-res-source.jar")) as src, \
                zipfile.ZipFile(apk, "w", zipfile.ZIP_STORED) as dst:
            for name in ("AndroidManifest.xml", "resources.arsc"):
                dst.writestr(name, src.read(name))
    return apk


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-aar-classes")
    libraries = [unpack_aar(a, classes) for a in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar")))]
    for aar in glob.glob(os.path.join(TARGET, "test-aars", "*.aar")):
        unpack_aar(aar, test_classes)

    def order(lib):
        name = re.sub(r"-[0-9][^-]*$", "", os.path.basename(lib))
        return (FIRST_LIBRARIES.index(name) if name in FIRST_LIBRARIES else len(FIRST_LIBRARIES), name)
    libraries.sort(key=order)
    lib_res = [os.path.join(l, "res") for l in libraries if os.path.isdir(os.path.join(l, "res"))]
    packages = []
    for lib in libraries:
        manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

    app_res = os.path.join(BASE, "src", "main", "res")
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
               "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
               "-I", framework_apk(), "-F", os.path.join(TARGET, "resources.ap_"), "-J", gen,
               "-S", app_res, "-S", declared_ids([app_res] + lib_res)]
    for res in lib_res:
        command += ["-S", res]
    command += ["-A", os.path.join(BASE, "src", "main", "assets"),
                "--custom-package", "aapt.generated", "--extra-packages", ":".join(packages)]
    subprocess.run(command, check=True)
    shutil.rmtree(os.path.join(gen, "aapt"))

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as w:
        w.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        w.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
        w.write("android_merged_assets=%s\n" % os.path.join(BASE, "src", "main", "assets"))
        w.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
