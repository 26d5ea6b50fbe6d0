/*
 * Build step (run by exec-maven-plugin in generate-sources, as a single-file Java program):
 * unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes into
 * target/classes (Maven puts no AAR on a class path), links src/main/res with the libraries'
 * resources through Debian's aapt 1 into target/resources.ap_ (the package Robolectric loads
 * through com/android/tools/test_config.properties), and writes R for the app and, from each
 * library's R.txt, the R class that the library's own code reads. Before linking, it rewrites
 * src/main/res/values/public.xml so that every resource the app defines keeps the id that
 * com.jalverex.ai.AppResources gives it (anim stays unpinned: aapt 1 wants attr at type 0x01).
 *
 * Usage: java build/AndroidResources.java <basedir> <target dir> <framework-res.apk>
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Steps run in a fixed order: unpack each AAR, pin the app's ids, run aapt once over all resource
 * dirs, then write R sources from its symbols.
 */
public class AndroidResources {
    /**
     * Takes the first package attribute in a manifest; it is used for both library manifests and
     * the app's own.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]), target = Path.of(args[1]), framework = Path.of(args[2]);
        Path classes = target.resolve("classes"), unpacked = target.resolve("aar");
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res"));
        Map<String, List<String>> librarySymbols = new TreeMap<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting fixes the order of AARs, so the extracted classes, the -S order and the
            // merged R.txt lines are the same on every run.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // For example, "foo-1.2.aar" unpacks to target/aar/foo-1.2.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // unzip deletes the directory first, so a rerun never keeps files from an earlier
            // version of the AAR.
            unzip(aar, dir);
            for (Path jar : jars(dir)) unzipClasses(jar, classes);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // The fixes edit only the unpacked copy, which the next run recreates anyway.
                fixForAapt1(res);
                resDirs.add(res);
            }
            Path rTxt = dir.resolve("R.txt"), manifest = dir.resolve("AndroidManifest.xml");
            if (Files.isRegularFile(rTxt) && Files.isRegularFile(manifest)) {
                Matcher m = PACKAGE.matcher(Files.readString(manifest));
                // AARs sharing one package append their R.txt lines to a single list; the TreeMap
                // writes the R classes in package order.
                if (m.find()) librarySymbols.computeIfAbsent(m.group(1), k -> new ArrayList<>())
                        .addAll(Files.readAllLines(rTxt));
            }
        }

        // public.xml must be rewritten before aapt runs, because aapt reads it as part of
        // src/main/res.
        writePublicXml(base);
        Path gen = target.resolve("generated-sources/r"), symbols = target.resolve("r-symbols");
        // Clearing gen removes library R sources from packages that are no longer among the AARs.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // -f overwrites resources.ap_, and --auto-add-overlay lets the extra -S dirs add resources
        // the app does not define; the app's res is passed first.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-J", gen.toString(),
                "--output-text-symbols", symbols.toString()));
        for (Path res : resDirs) {
            // Library dirs were already checked, so in practice this guards only an app without
            // src/main/res.
            if (Files.isDirectory(res)) {
                cmd.add("-S");
                cmd.add(res.toString());
            }
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build and prints the full command that failed.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        String appPackage = appPackage(base);
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        Files.createDirectories(appR.getParent());
        // The R.java found at the root of gen is moved into the app's package directory so its
        // path matches its package.
        Files.move(gen.resolve("R.java"), appR, StandardCopyOption.REPLACE_EXISTING);
        Map<String, String> merged = new LinkedHashMap<>();
        // An R.txt line looks like "int string app_name 0x7f0e0001" or "int[] styleable Foo {
        // 0x0101..., ... }". The limit of 4 keeps a styleable array as one value, and the key
        // becomes "string app_name".
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) merged.put(p[1] + " " + p[2], line);
        }
        for (Map.Entry<String, List<String>> lib : librarySymbols.entrySet()) {
            // A library in the app's own package is skipped, because its R was already written by
            // aapt above.
            if (!lib.getKey().equals(appPackage)) writeLibraryR(gen, lib.getKey(), lib.getValue(), merged);
        }
    }

    /** Writes a library's R from the names in its R.txt with the values of the linked table. */
    static void writeLibraryR(Path gen, String pkg, List<String> names, Map<String, String> merged)
            throws IOException {
        // Nested TreeMaps sort the inner classes by type and the fields by name, so the output is
        // stable.
        Map<String, Map<String, String>> types = new TreeMap<>();
        for (String line : names) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            // Only the type and name are taken from the library's line; the value always comes
            // from the linked table. For example, "int string x 0x7f0e0000" in the library becomes
            // "public static int x = 0x7f0f0012;" when the link gave x that id.
            String linked = merged.get(p[1] + " " + p[2]);
            if (linked == null) continue; // a symbol with no value in this closure
            String[] q = linked.split(" ", 4);
            // Type, name and Java type also come from the linked line, and a repeated name in the
            // library's R.txt yields a single field.
            types.computeIfAbsent(q[1], k -> new TreeMap<>())
                    .put(q[2], "public static " + q[0] + " " + q[2] + " = " + q[3] + ";");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> type : types.entrySet()) {
            sb.append("  public static final class ").append(type.getKey()).append(" {\n");
            for (String field : type.getValue().values()) sb.append("    ").append(field).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString());
    }

    static final Pattern FIELD = Pattern.compile("public static int (\\w+) = (\\d+);");
    static final Pattern VALUE = Pattern.compile("<(string|color|dimen|style|drawable|item)\\s([^>]*)>");
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\""), TYPE = Pattern.compile("\\btype=\"(\\w+)\"");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/(\\w+)");

    /**
     * Pins each resource that src/main/res defines to its AppResources id, in public.xml (aapt 1
     * takes public names only from the app's own set, not from the libraries' overlays).
     */
    static void writePublicXml(Path base) throws IOException {
        // Keys are "type/name", e.g. "string/app_name", mapped to the decimal id parsed from the
        // AppResources field.
        Map<String, Long> ids = new TreeMap<>();
        String type = null;
        for (String line : Files.readAllLines(base.resolve("src/main/java/com/jalverex/ai/AppResources.java"))) {
            Matcher t = Pattern.compile("public static final class (\\w+)").matcher(line);
            // Each field is credited to the most recent nested class seen, so AppResources must
            // declare its fields inside their type's class.
            if (t.find()) type = t.group(1);
            Matcher f = FIELD.matcher(line);
            // Only fields written as "public static int name = digits;" match, so hex literals or
            // final fields are not read.
            if (f.find() && !"anim".equals(type)) ids.put(type + "/" + f.group(1), Long.parseLong(f.group(2)));
        }
        Path res = base.resolve("src/main/res"), out = res.resolve("values/public.xml");
        Map<Long, String> pinned = new TreeMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // public.xml itself is left out so its own entries are not parsed as app resources.
            files = s.filter(Files::isRegularFile).filter(p -> !p.equals(out)).toList();
        }
        for (Path f : files) {
            // The qualifier is dropped, so "drawable-xxhdpi" becomes "drawable" and "values-zh"
            // becomes "values".
            String dir = f.getParent().getFileName().toString().replaceFirst("-.*", "");
            String file = f.getFileName().toString();
            if (dir.equals("values")) {
                // Matches opening tags only. For <item> the pinned type comes from its type
                // attribute, so <item type="id" name="x"/> pins id/x.
                Matcher m = VALUE.matcher(Files.readString(f));
                while (m.find()) {
                    Matcher name = NAME.matcher(m.group(2)), itemType = TYPE.matcher(m.group(2));
                    // A matched tag without a name attribute is skipped.
                    if (!name.find()) continue;
                    if (m.group(1).equals("item")) {
                        if (itemType.find()) pin(ids, pinned, itemType.group(1), name.group(1));
                    } else {
                        pin(ids, pinned, m.group(1), name.group(1));
                    }
                }
            } else {
                // A file resource is named by the text before its first dot, so
                // "ic_launcher.9.png" pins drawable/ic_launcher.
                pin(ids, pinned, dir, file.indexOf('.') < 0 ? file : file.substring(0, file.indexOf('.')));
            }
            // Ids declared inline with @+id in layouts, menus and similar XML get pinned too.
            if (file.endsWith(".xml") && !dir.equals("values")) {
                Matcher m = NEW_ID.matcher(Files.readString(f));
                while (m.find()) pin(ids, pinned, "id", m.group(1));
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- Written by build/AndroidResources.java from com.jalverex.ai.AppResources -->\n<resources>\n");
        // Entries come out sorted by id, and a resource defined in several qualified dirs appears
        // once.
        for (String entry : pinned.values()) sb.append(entry).append('\n');
        sb.append("</resources>\n");
        // Writing only on change leaves the file and its timestamp untouched when the ids are the
        // same.
        if (!Files.exists(out) || !Files.readString(out).equals(sb.toString())) Files.writeString(out, sb.toString());
    }

    static void pin(Map<String, Long> ids, Map<Long, String> pinned, String type, String name) {
        // Dots become underscores because the Java field name does, e.g. style "Theme.App" looks
        // up style/Theme_App. A resource with no matching field stays unpinned.
        Long id = ids.get(type + "/" + name.replace('.', '_'));
        // For example, id 2131099648 prints as 0x7f060000.
        if (id != null) pinned.put(id, String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>", type, name, id));
    }

    static String appPackage(Path base) throws IOException {
        Matcher m = PACKAGE.matcher(Files.readString(base.resolve("src/main/AndroidManifest.xml")));
        // The app's package is required to place R.java and to tell the app apart from library
        // packages.
        if (!m.find()) throw new IllegalStateException("no package in the manifest");
        return m.group(1);
    }

    /** The three text fixes aapt 1 needs in these AARs' resources. */
    static void fixForAapt1(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            String text = Files.readString(f, StandardCharsets.UTF_8), fixed = text;
            if (dir.startsWith("values")) {
                // A bare <id name="x"/> is rewritten to the equivalent <item type="id" name="x"/>
                // form.
                fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // The format attribute is removed from attr elements that name an android:
                // attribute, in either attribute order.
                fixed = fixed.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
            } else {
                // Outside values, every @id/ reference becomes @+id/, so each reference can also
                // declare the id.
                fixed = fixed.replaceAll("\"@id/", "\"@+id/");
            }
            // Only changed files are written back.
            if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
        }
    }

    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                // classes.jar comes first and libs jars follow in name order; a later jar
                // overwrites a class at the same path.
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        return jars;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        // The target dir is emptied first so the unpacked tree matches this archive exactly.
        deleteTree(dir);
        extract(zip, dir, false);
    }

    static void unzipClasses(Path jar, Path classes) throws IOException {
        extract(jar, classes, true);
    }

    static void extract(Path zip, Path dir, boolean classesOnly) throws IOException {
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // For classes, META-INF entries such as manifests and signatures are skipped so
                // they don't mix into target/classes.
                if (e.isDirectory() || (classesOnly && e.getName().startsWith("META-INF/"))) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path would fall outside dir is skipped.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                // Reads just the current entry, which ends at the entry's boundary.
                byte[] bytes = z.readAllBytes();
                // Only class files are rewritten; resources inside jars are copied unchanged.
                if (classesOnly && e.getName().endsWith(".class")) bytes = toAndroidX(bytes);
                Files.write(out, bytes);
            }
        }
    }

    /**
     * The support-library classes that SmartRefreshLayout's served build (io.github.scwang90) was
     * compiled against, and their AndroidX names: what Android's jetifier does at build time.
     */
    static final String[][] ANDROIDX = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    /** Rewrites the support-library names in a class file's constant pool to their AndroidX names. */
    static byte[] toAndroidX(byte[] c) {
        // A class whose bytes never contain the support prefix is returned unchanged, with no
        // parsing.
        if (!new String(c, StandardCharsets.ISO_8859_1).contains("android/support/")) return c;
        java.nio.ByteBuffer in = java.nio.ByteBuffer.wrap(c);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(c.length + 256);
        // Copies the magic, the minor and major version and constant_pool_count: 4 + 2 + 2 + 2 =
        // 10 bytes.
        out.write(c, 0, 10);
        in.position(8);
        int count = in.getShort() & 0xffff;
        in.position(10);
        // Constant pool indexes run from 1 to count − 1.
        for (int i = 1; i < count; i++) {
            int tag = in.get(), start = in.position() - 1;
            if (tag == 1) {
                byte[] utf = new byte[in.getShort() & 0xffff];
                in.get(utf);
                // ISO-8859-1 maps each byte to one char and back, so non-ASCII modified-UTF-8
                // bytes survive the round trip unchanged.
                String text = new String(utf, StandardCharsets.ISO_8859_1);
                // Table order matters: the specific ViewPager entry comes before the general
                // "v4/view/" prefix. For example, "Landroid/support/v4/view/ViewCompat;" becomes
                // "Landroidx/core/view/ViewCompat;".
                for (String[] m : ANDROIDX) text = text.replace(m[0], m[1]);
                byte[] mapped = text.getBytes(StandardCharsets.ISO_8859_1);
                out.write(1);
                // The new length is written big-endian in two bytes, the same form as the original
                // entry.
                out.write(mapped.length >> 8);
                out.write(mapped.length);
                out.write(mapped, 0, mapped.length);
                continue;
            }
            int size = switch (tag) {
                // These are payload sizes after the tag byte: class, string and similar index
                // entries take 2 bytes, a method handle 3, an integer, float, member reference or
                // dynamic entry 4, and a long or double 8.
                case 7, 8, 16, 19, 20 -> 2;
                case 15 -> 3;
                case 3, 4, 9, 10, 11, 12, 17, 18 -> 4;
                case 5, 6 -> 8;
                default -> throw new IllegalStateException("constant pool tag " + tag);
            };
            in.position(in.position() + size);
            out.write(c, start, 1 + size);
            // A long or double takes two pool slots, so the index skips one.
            if (tag == 5 || tag == 6) i++;
        }
        // Everything after the pool is copied byte for byte; it refers to constants by index, and
        // the indexes don't change.
        out.write(c, in.position(), c.length - in.position());
        return out.toByteArray();
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Deepest paths are deleted first, so every directory is already empty when its turn
            // comes.
            for (Path p : s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).toList()) Files.delete(p);
        }
    }
}
